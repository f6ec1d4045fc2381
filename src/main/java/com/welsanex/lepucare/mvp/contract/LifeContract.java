/*
 * MVP contract for lifestyle articles: the Model fetches a page for a category, and the View
 * receives that page together with its type and an end-of-data flag.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import io.reactivex.Observable;
import java.util.List;
import com.jess.arms.mvp.IView;

public interface LifeContract {

    /**
     * Lifestyle articles paged by index, filtered by category, with the tab position passed along.
     */
    public interface Model extends IModel {

        /**
         * categoryTabPos is passed along with the category so a response can be tied to the tab
         * that asked for it.
         */
        Observable<BaseResponse<List<BeanMyArticle>, BeanMyArticle>> getLifeList(int pageIndex, String category, int categoryTabPos);
    }

    /**
     * Gets one page of articles for a type, plus whether more pages remain.
     */
    public interface View extends IView {
        /**
         * isNoMore tells the View to stop paging; the articleType lets one View tell apart results
         * meant for different lists.
         */
        void loadComplete(int articleType, List<BeanMyArticle> data, boolean isNoMore);
    }
}
