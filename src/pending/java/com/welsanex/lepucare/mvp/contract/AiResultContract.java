package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;

import io.reactivex.Observable;

/**
 * Fetches AI details for a record by its uuid, one method per device type.
 */
public interface AiResultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Each success callback matches one model query: ECG item, ER1 record, ER2 record.
         */
        void detailSuccess(EcgItem ecgItem);
        void er1DetailSuccess(Record record);
        void er2DetailSuccess(Er2Record record);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        //获取AI结果
        Observable<BaseResponse<Object, EcgItem>> getAIDetail(String uuid);
        //获取AI-ER1结果
        Observable<BaseResponse<Object, Record>> getEr1AIDetail(String uuid);
        //获取AI-ER2结果
        Observable<BaseResponse<Object, Er2Record>> getEr2AIDetail(String uuid);
    }
}
