/*
 * Uploads one ZxRecord together with two string keys, ecgKey and analysisKey. The server reply
 * comes back as an Observable of NewBaseResponse wrapping EcgUploadResponse. The view only learns
 * that the upload finished, through the no-argument uploadComplete.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.BeanEcgSyncedResult;
import com.welsanex.lepucare.mvp.model.EcgUploadResponse;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.ZxRecord;

import io.reactivex.Observable;

import java.util.List;

public interface ZxEcgDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void uploadComplete();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<NewBaseResponse<EcgUploadResponse>> uploadEcg(ZxRecord zxRecord, String ecgKey, String analysisKey);
    }
}
