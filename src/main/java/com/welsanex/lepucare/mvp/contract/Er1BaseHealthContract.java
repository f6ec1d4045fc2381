/*
 * Drives an ER1/ER2 health screen that reads ECG files from a USB device, syncs records and marks
 * from the server page by page, downloads ECG files and firmware archives, and deletes records.
 * The View is told to read the next file, update progress and the file count, refresh lists and
 * show detail. It also reports errors, deletions, a removal result or an upgrade. The Model also
 * offers cancel, pause and restart calls for a worker thread.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.github.mjdev.libaums.fs.UsbFile;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.BeanEcgSyncedResult;
import com.welsanex.lepucare.mvp.model.BeanEr2EcgSyncedResult;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.model.Record;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface Er1BaseHealthContract {

    interface View extends IView {

        /**
         * readNextFile, updateProgressVal and updateCurFileNum are the View's steps in a
         * file-by-file USB read, and readUsbFileError reports a failed read.
         */
        void readNextFile();

        void updateProgressVal(float progressVal);

        void updateCurFileNum();

        void readUsbFileError();

        void refreshEr1Ecg(Record record);

        void refreshEr1EcgList();

        void refreshEr2EcgList();

        void insertRecordError(String errorMsg);

        void detailSuccess(Record record);

        void deleteSuccess(Record record);

        void deleteEr2Success(Er2Record er2Record);

        void CompleteRemove(boolean success);

        void gotoUpgrade(BeanDeviceUpdate beanDeviceUpdate);


    }

    interface Model extends IModel {

        void cancelThread();

        void pauseThread();

        void restartThread();

        /**
         * Emits Integer values for the given USB file and index.
         */
        Observable<Integer> readUsbFile(UsbFile tempUsbFile, int index);




        Observable<ResponseBody> downloadZip(String fileName);









        Observable<ResponseBody> downloadEcg(String url);

        Observable<NewBaseResponse<Object>> deleteEcg(String recordId);

        /**
         * One page (counted from 1) of the account's ECG records changed since syncTime; "" asks
         * for all.
         */
        Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.EcgListResponse>> syncEcgPage(String syncTime, int current);

        /** One page of the account's ECG marks changed since syncTime. */
        Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.EcgMarkResponse>> syncEcgMarkPage(String syncTime, int current);

        /** The server's analysis entries for one uploaded file id. */
        Observable<NewBaseResponse<List<com.welsanex.lepucare.mvp.model.EcgListResponse.Record>>> getAnalysisResult(String fileId);
    }

}
