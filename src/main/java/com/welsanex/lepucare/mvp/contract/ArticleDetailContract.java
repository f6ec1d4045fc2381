/*
 * MVP contract for loading one article by id. The model returns a BaseResponse holding a
 * BeanMyArticle, and the view gets the result through loadComplete.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;

import io.reactivex.Observable;

public interface ArticleDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * One callback covers both success and failure, using the success flag.
         */
        void loadComplete(boolean success, BeanMyArticle data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        //查询文章详情
        Observable<BaseResponse<Object, BeanMyArticle>> getArticleDetail(String id);
    }
}
