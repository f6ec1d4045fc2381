/*
 * Declares saving a file path to an Android Uri, which emits a Boolean, and loading ECG record
 * info by id. The view receives EcgDataBean items rather than the EcgListResponse.Record list, so
 * a mapping sits in between.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.model.EcgListResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import java.util.List;
import android.net.Uri;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface PdfViewerActivityContract {

    interface View extends IView {

        void returnEcgItemInfo(List<EcgDataBean> beans);
    }


    interface Model extends IModel {

        Observable<Boolean> saveFileToUri(String path, Uri uri);

        Observable<NewBaseResponse<List<EcgListResponse.Record>>> getEcgItemInfo(String id);
    }
}
