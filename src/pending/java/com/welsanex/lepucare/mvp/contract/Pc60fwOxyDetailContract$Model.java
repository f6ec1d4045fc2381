package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.data.ArticleBean;

import io.reactivex.Observable;

/**
 * Loads a related article and saves a remark keyed by device mac.
 */
public interface Pc60fwOxyDetailContract$Model extends IModel {

    Observable<NewBaseResponse<ArticleBean>> getArticle(String articleId, int articleType);

    Observable<NewBaseResponse<Object>> updateRemark(String mac, String remark);
}
