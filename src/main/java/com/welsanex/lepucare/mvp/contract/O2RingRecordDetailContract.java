/*
 * Declares a record detail contract. The model updates a remark for a time string and loads an
 * ArticleBean by id and int type. The view gets the saved remark text on success, a failure
 * callback with no arguments, and the article.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Arms-Base Contract 管理类
 */
public interface O2RingRecordDetailContract {

    interface View extends IView {

        void updateRemarkSuccess(String remark);

        void updateRemarkFailed();

        void initArticleUI(ArticleBean articleBean);
    }


    interface Model extends IModel {

        Observable<NewBaseResponse<Object>> updateRemark(String time,String content);

        Observable<NewBaseResponse<ArticleBean>> getArticle(String id, int mtype);
    }
}
