/*
 * Implements BleServiceObserver. onCreate does nothing, and onDestroy closes the Realm held by
 * RealmManager and then logs that it did.
 */
package com.welsanex.lepucare.app;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.blepro.observer.BleServiceObserver;
import com.welsanex.db.realm.RealmManager;

public class BleServiceObserverImpl implements BleServiceObserver {
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        //关闭realm
        RealmManager.Companion.getRealmManager().closeRealm();
        LogUtils.i("Realm close yes");
    }
}
