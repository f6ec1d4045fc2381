/*
 * The model queries ZxRecord rows into RealmResults by month, date range and user ID. Deleting by
 * ID, uploading a record and querying one record's AI state each return a BaseResponse observable.
 * The view gets the RealmResults for its adapter, a general change notification, and the record
 * that was deleted so it can drop that entry.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.BeanEcgSyncedResult;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.ZxRecord;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.List;

public interface ZxEcgListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void deleteSuccess(ZxRecord zxRecord);

        void notifyDataChanged();

        /**
         * Hands over the RealmResults instance itself rather than a copied list.
         */
        void updateAdapter(RealmResults<ZxRecord> zxRecords);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<RealmResults<ZxRecord>> getEcgIndexData(String currMonth, String startDate, String endDate, String userId);

        Observable<BaseResponse<Object, ZxRecord>> getAiProState(ZxRecord zxRecord);

        Observable<BaseResponse<Object, Object>> deleteEcg(String id);

        Observable<BaseResponse<List<BeanEcgSyncedResult>, ZxRecord>> uploadEcg(ZxRecord zxRecord);
    }
}
