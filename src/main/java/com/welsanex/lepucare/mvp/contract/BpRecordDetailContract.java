/*
 * MVP contract for the blood pressure record detail screen: the Model fetches an article by id and
 * type inside a NewBaseResponse, and the View gets only the unwrapped ArticleBean.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import io.reactivex.Observable;
import com.jess.arms.mvp.IView;

public interface BpRecordDetailContract {

    /**
     * Fetches an article by id and article type for the blood pressure record detail screen.
     */
    public interface Model extends IModel {


        /**
         * The id is a string and the type is an int, and both are passed through to the Model
         * implementation unchanged.
         */
        Observable<NewBaseResponse<ArticleBean>> getArticle(String id, int articleType);
    }

    /**
     * Receives the fetched article to build the detail screen's article section.
     */
    public interface View extends IView {
        /**
         * Called with the response payload, not the wrapper, so any status handling must happen
         * before this call.
         */
        void initArticleUI(ArticleBean data);
    }
}
