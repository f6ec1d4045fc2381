/*
 * Model layer for fatigue data. getFatigue turns stored per-day records into one BeanFatigue per
 * day, reading them through ViewData and ProtoBuf_80_data for the user that LoginUtil reports.
 * onDestroy releases the injected Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.mvp.contract.FatigueContract;
import com.welsanex.lepucare.util.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 疲劳度的Model层
 *
 */
@ActivityScope
public class FatigueModel extends BaseModel implements FatigueContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FatigueModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<BeanFatigue>> getFatigue() {
        // apply ignores its argument; map only defers the database reads until something
        // subscribes, and they run on the thread the subscription uses.
        return Observable.just("").map(new Function<String, List<BeanFatigue>>() {
            @Override
            public List<BeanFatigue> apply(String s) throws Exception {
                List<String> list = ViewData.getDateHasFatigueData();
                List<BeanFatigue> listBean = new ArrayList<>();
                for (String daybegin :
                        list) {
                    List<ProtoBuf_80_data> dataList = ProtoBuf_80_data.getItems(LoginUtil.getUserId(), daybegin);
                    BeanFatigue items = new BeanFatigue();

                    List<ProtoBuf_80_data> temp = new ArrayList<>();
                    float total = 0;
                    for (int i = 0; i < dataList.size(); i++) {
                        //疲劳度异常值为0或-1000  为此，所有去掉
                        float value = dataList.get(i).Fatigue;
                        //去除图上异常点
                        if (value != 0 && value != -1000) {
                            temp.add(dataList.get(i));
                            total += value;
                        }
                    }
                    // Days whose kept values sum to zero are dropped, which includes a day with no
                    // kept records, so the division below never divides by zero. For example,
                    // values 40, 0 and 60 keep 40 and 60, the total is 100, and lastFatigue
                    // becomes 50.
                    if (total != 0) {
                        // The int cast truncates toward zero, so kept values 70 and 85 give 155 /
                        // 2 = 77.5, which is stored as 77.
                        items.lastFatigue = (int) (total / temp.size());
                        items.FatigueList = temp;
                        // The stored date is the day key with every dash removed.
                        items.date = daybegin.replace("-", "");
                        listBean.add(items);
                    }
                }
                return listBean;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
