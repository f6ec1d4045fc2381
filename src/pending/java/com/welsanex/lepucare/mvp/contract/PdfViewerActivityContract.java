package com.welsanex.lepucare.mvp.contract;

import android.net.Uri;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface PdfViewerActivityContract {

    /**
     * The viewer screen needs no callbacks.
     */
    interface View extends IView {

    }


    interface Model extends IModel {

        /**
         * Emits whether the file at path was saved to the Uri.
         */
        Observable<Boolean> saveFileToUri(String path, Uri uri);
    }
}
