package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.SportDetail;

import io.reactivex.Observable;

/**
 * Contract for one sport record, loaded by its data id and type.
 */
public interface SportItemContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The type is passed back so the view can tell which request this detail answers.
         */
        void refreshSport(int type, SportDetail sport);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<SportDetail> getSportDetails(String dataId, int type);
    }
}
