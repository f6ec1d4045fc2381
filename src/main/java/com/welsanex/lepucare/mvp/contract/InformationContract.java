/*
 * Declares a paged article list. The model fetches BeanMyArticle items by page number, article
 * type and page size. The view receives the total, that page's items, and a flag that tells a
 * load-more apart from a first load.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;

import io.reactivex.Observable;

import java.util.List;

/**
 * Arms-Base Contract 管理类
 */
public interface InformationContract {

    interface View extends IView {

        void loadComplete(int total, List<BeanMyArticle> data, boolean isLoadMore);
    }


    interface Model extends IModel {


        Observable<BaseResponse<List<BeanMyArticle>, BeanMyArticle>>
        getInFormationList(int page,String articleType,int pageSize);
    }
}
