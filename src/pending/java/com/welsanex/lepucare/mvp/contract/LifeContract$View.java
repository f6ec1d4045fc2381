package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;

import java.util.List;

/**
 * Gets one page of articles for a type, plus whether more pages remain.
 */
public interface LifeContract$View extends IView {
    void loadComplete(int articleType, List<BeanMyArticle> data, boolean isNoMore);
}
