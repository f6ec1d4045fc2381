/*
 * MVP contract for the Pc60fw oxygen detail screen: the Model fetches an article and saves a
 * remark keyed by device mac, and the View shows the article and the remark's outcome.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import io.reactivex.Observable;
import com.jess.arms.mvp.IView;

public interface Pc60fwOxyDetailContract {

    /**
     * Loads a related article and saves a remark keyed by device mac.
     */
    public interface Model extends IModel {

        /**
         * The id is a string and the type is an int; the article arrives wrapped in
         * NewBaseResponse.
         */
        Observable<NewBaseResponse<ArticleBean>> getArticle(String articleId, int articleType);

        /**
         * The remark text is sent with the mac, and the response body is untyped.
         */
        Observable<NewBaseResponse<Object>> updateRemark(String mac, String remark);
    }

    /**
     * Article display plus success and failure outcomes of saving a remark.
     */
    public interface View extends IView {
        void initArticleUI(ArticleBean data);

        /**
         * Receives the saved remark text so the View can show it.
         */
        void updateRemarkSuccess(String remark);

        /**
         * Takes no arguments, so any error detail stays with the caller.
         */
        void updateRemarkFailed();
    }
}
