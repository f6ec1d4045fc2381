package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvvm.data.ArticleBean;

/**
 * Article display plus success and failure outcomes of saving a remark.
 */
public interface Pc60fwOxyDetailContract$View extends IView {
    void initArticleUI(ArticleBean data);

    void updateRemarkSuccess(String remark);

    void updateRemarkFailed();
}
