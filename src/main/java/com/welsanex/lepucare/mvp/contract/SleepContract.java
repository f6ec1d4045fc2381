/*
 * The model returns lists of TB_SLEEP_Final_DATA as RxJava observables, looked up either by date
 * alone or by date, user ID and an int type. The view takes three results: the list itself, a
 * SparseArray of SleepDesBean keyed by int, and an int score.
 */
package com.welsanex.lepucare.mvp.contract;

import android.util.SparseArray;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.SleepDesBean;
import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA;

import io.reactivex.Observable;

import java.util.List;

public interface SleepContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void refreshView(List<TB_SLEEP_Final_DATA> sleepList);

        void refreshDesLayout(SparseArray<SleepDesBean> desArray);

        void refreshScore(int score);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<List<TB_SLEEP_Final_DATA>> getSleepData(String date, String userID, int type);

        /**
         * Date-only overload; the caller passes no user ID or type.
         */
        Observable<List<TB_SLEEP_Final_DATA>> getSleepData(String date);
    }
}
