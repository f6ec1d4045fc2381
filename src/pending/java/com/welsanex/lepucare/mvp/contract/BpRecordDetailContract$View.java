package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvvm.data.ArticleBean;

/**
 * Receives the fetched article to build the detail screen's article section.
 */
public interface BpRecordDetailContract$View extends IView {
    void initArticleUI(ArticleBean data);
}
