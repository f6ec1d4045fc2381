/*
 * The model fetches pages of BeanMyArticle by type, keyword and page number. Discover data comes
 * from a separate call with no arguments. Both results arrive as BaseResponse observables.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.BeanDiscoveryList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;

import io.reactivex.Observable;

import java.util.List;

public interface SpecialContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * isLoadMore tells the view whether this is a further page or a fresh first load.
         * totalCount is passed with the page items.
         */
        void loadComplete(int totalCount, List<BeanMyArticle> list, boolean isLoadMore);

        void refresh(boolean isLoadMore, BeanDiscoveryList data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<BeanMyArticle>, BeanMyArticle>> getArticleList(int type, String keyword, int pagenum);

        Observable<BaseResponse<Object, BeanDiscoveryList>> getDiscoverData();
    }
}
