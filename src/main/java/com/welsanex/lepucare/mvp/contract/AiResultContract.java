/*
 * MVP contract for ECG AI results. The model updates AI state for selected record ids, saves tags
 * on a file and loads a related article, each as an Observable of NewBaseResponse. The view
 * receives ECG detail and article data.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.mvp.model.EcgListResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import java.util.ArrayList;
import java.util.List;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;

import io.reactivex.Observable;

public interface AiResultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void ecgDateilsBean(EcgDataBean ecgDataBean);

        void initArticleUi(ArticleBean articleBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Takes a list of ids and emits the refreshed EcgListResponse.Record list.
         */
        Observable<NewBaseResponse<List<EcgListResponse.Record>>> updateEcgAiStateList(List<Long> selectedIds);

        Observable<NewBaseResponse<Object>> updateUserTags(String fileId, String tags);

        /**
         * Combines id with an int type; the ArticleBean it returns is what initArticleUi takes.
         */
        Observable<NewBaseResponse<ArticleBean>> getEcgArticle(String id, int type);
    }
}
