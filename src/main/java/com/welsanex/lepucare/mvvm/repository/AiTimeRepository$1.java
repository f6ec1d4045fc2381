/*
 * Observer that turns an AI count response into a Callback result. On success it forwards the
 * result's detail info to onSuccess; otherwise it forwards the result's message to onFailed. It
 * logs the outcome either way.
 */
package com.welsanex.lepucare.mvvm.repository;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvvm.Callback;
import com.welsanex.lepucare.mvvm.HandleSubscriber;

/**
 * 业务逻辑代码
 *
 */

public class AiTimeRepository$1 extends HandleSubscriber<BaseResponse<Object, AITimes>> {
    /**
     * Raw Callback type, so onSuccess accepts whatever getDetailInfo returns without a
     * compile-time type check.
     */
    public final Callback callback;
    public final AiTimeRepository repository;

    public AiTimeRepository$1(AiTimeRepository repository, Callback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(BaseResponse<Object, AITimes> response) {
        // Only isSuccess picks the branch; the failure path still reads getResult for message and
        // status, so the result must be non-null there.
        if (response.isSuccess()) {
            LogUtils.i("AI次数成功");
            this.callback.onSuccess(response.getResult().getDetailInfo());
            return;
        }
        // The callback is told first, so the log line runs only after onFailed returns.
        this.callback.onFailed(response.getResult().getMessage());
        LogUtils.i("AI次数失败:" + response.getResult().getStatus() + " " + response.getResult().getMessage());
    }
}
