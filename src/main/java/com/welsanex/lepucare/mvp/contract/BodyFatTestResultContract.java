/*
 * MVP contract for a body-fat result screen. The view receives the stored measurement, a matching
 * ECG item and a title, and the model looks up ECG lead data by time.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;

import io.reactivex.Observable;

public interface BodyFatTestResultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void searchBodyFatDataSuccess(BodyFatItem mOldData);

        void searchBodyFatEcgDataSuccess(EcgItem mTmpEcgItem);

        void setTopTitle(String topTitle);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Emits one EcgItem for the given time, and searchBodyFatEcgDataSuccess takes it.
         */
        Observable<EcgItem> getLastEcgLeadData(long time);
    }
}
