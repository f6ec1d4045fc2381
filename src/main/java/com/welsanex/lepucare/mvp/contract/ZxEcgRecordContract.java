/*
 * The model reads a file from a device Uri and emits Integer values. It syncs ZxRecord pages for a
 * user ID and page number, and queries RealmResults by month and date range. It also deletes by ID
 * and uploads ECG data described by a data type, an account ID, a serial, file names and strings.
 * The view callbacks follow that flow: progress value and current file number while reading, then
 * save success or failure, a USB read error, the refreshed list and each deletion.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.EcgUploadResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import android.net.Uri;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.BeanEcgSyncedResult;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.ZxRecord;

import io.reactivex.Observable;
import io.realm.RealmResults;

import java.io.File;
import java.util.List;

public interface ZxEcgRecordContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void zxRefreshEcgList();

        void zxUpdateAdapter(RealmResults<ZxRecord> zxRecords);

        void zxSaveDeviceSuccess();

        void zxSaveDeviceFail();

        void zxReadUsbError();

        void zxUpdateProgressVal(float progressVal);

        void zxUpdateCurFileNum();

        void zxDeleteSuccess(ZxRecord zxRecord);

        void zxNotifyDataChanged();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<Integer> readUsbFile(File fp, Uri deviceUri, int totalNum, String filterSn, String curDate, long lastTimestamp);

        /**
         * pageNo lets the caller pull the server list one page at a time instead of all at once.
         */
        Observable<BaseResponse<List<ZxRecord>, Object>> syncZxEcgList(String mUserId, int pageNo);



        Observable<RealmResults<ZxRecord>> getEcgIndexData(String currMonth, String startDate, String endDate, String id);


        Observable<NewBaseResponse<Object>> deleteEcg(String id);

        Observable<NewBaseResponse<EcgUploadResponse>> upDataEcg(int ecgDataType, String accountId, String String, String deviceSerial, String ecgDataFileName, String ecgDataPicName, String saveString);
    }
}
