/*
 * Connects an ECG list screen to its data. The Model loads ECG items through three query forms,
 * fills in lead data, downloads and deletes recordings, uploads health data and ECG metadata, and
 * starts AI analysis. The View refreshes the list, single items or the ECG layout, shows body-fat
 * user lists, and receives an AITimes result together with the item and a click code.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.EcgUploadResponse;
import com.welsanex.lepucare.mvp.model.BeanBuyVip;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface EcgListContract {

    interface View extends IView {

        void updateAdapter(List<EcgItem> mECGHandleItems);

        /**
         * This overload of refreshEcgLayout also carries the list position that changed.
         */
        void refreshEcgLayout(EcgItem ecgItem, int changePosition);

        void refreshItem(EcgItem ecgItem, int position);

        void refreshEcgLayout(EcgItem ecgItem);

        void refreshEcgLayoutByGetAIResult(EcgItem ecgItem);

        void deleteSuccess(EcgItem ecgItem);

        void setBodyFatScaleUserList(List<BodyFatUserBean> bodyFatUserBeanList);

        void aiTimeComplete(AITimes aiTimes, EcgItem ecgItem, int sendEcgClick);

    }

    interface Model extends IModel {

        Observable<List<EcgItem>> getWatchECGList(String currentUserId);

        Observable<List<EcgItem>> getFatECGList(String currentUserId, String startTime, String endTime);

        Observable<List<EcgItem>> getEcgIndexData(String currentUserId, String startTime);

        Observable<EcgItem> getEcgLeadData(EcgItem ecgItem);


        Observable<NewBaseResponse<Object>> deleteEcg(String ecgId);

        Observable<NewBaseResponse<Object>> uploadHealthData();



        Observable<ResponseBody> downloadEcg(String fileName);

        /**
         * Every field is a String except the leading int data type. The arguments are positional,
         * so callers must pass them in the declared order.
         */
        Observable<NewBaseResponse<EcgUploadResponse>> upDataEcg(int ecgDataType, String familyId, String measureTime,
                String deviceSn, String dataLength, String algFileId, String fileId);

        /**
         * Asks the server to start the AI analysis of an uploaded record (analysisOrReview).
         */
        Observable<NewBaseResponse<BeanBuyVip>> analysisEcg(EcgItem ecgItem);
    }

}
