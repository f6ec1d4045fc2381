package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface O2RingRecordDetailContract {

    /**
     * Receives the remark text that was saved.
     */
    interface View extends IView {

        void updateRemarkSuccess(String remark);
    }


    interface Model extends IModel {

        /**
         * The record is identified by its time string.
         */
        Observable<BaseResponse<Object,Object>> updateRemark(String time,String content);

    }
}
