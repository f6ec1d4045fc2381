/*
 * The model loads ZxRecord rows as RealmResults for a month and a start and end date. It also
 * sends one analysis request string, which yields a BeanBuyVip. The view gets the loaded list, the
 * BeanBuyVip result, or a no-argument error callback.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.BeanBuyVip;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.ZxRecord;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

public interface ZxEcgGetAiContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void sendAiProAnalyseError();


        /**
         * RealmResults is a List, so the model's query result can be passed straight to this
         * callback.
         */
        void getEcgListSuccess(List<ZxRecord> zxRecord);

        void returnAnalysisEcg(BeanBuyVip beanBuyVip);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {


        Observable<RealmResults<ZxRecord>> getEcgList(String currMonth, String startDate, String endDate);

        Observable<NewBaseResponse<BeanBuyVip>> analysisEcg(String analysisEcgStr);
    }
}
