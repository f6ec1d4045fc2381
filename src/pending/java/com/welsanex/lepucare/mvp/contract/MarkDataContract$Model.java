package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.MarkBean;

import io.reactivex.Observable;

/**
 * Deletes one ECG mark on the server.
 */
public interface MarkDataContract$Model extends IModel {


    Observable<BaseResponse<Object, MarkBean>> deleteEcgMark(MarkBean markBean);
}
