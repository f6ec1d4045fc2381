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

/**
 * Contract for ER1 and ER2 health pages: USB file import, upload, sync, AI results and device
 * binding.
 */
public interface Er1BaseHealthContract {

    interface View extends IView {

        /**
         * Files are read one at a time, and the view asks for the next file after each one
         * finishes.
         */
        void readNextFile();

        /**
         * progressVal is the fraction of the current file read so far.
         */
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

        /**
         * cancelThread, pauseThread and restartThread control the background USB reading, so
         * readUsbFile emissions may stop or resume.
         */
        void cancelThread();

        void pauseThread();

        void restartThread();

        /**
         * index is the file's position in the import queue; the Integer emissions report reading
         * progress.
         */
        Observable<Integer> readUsbFile(UsbFile tempUsbFile, int index);

        Observable<Record> getLastEr1EcgData(Record record);

        Observable<Record> getLastEr2EcgData(Er2Record er2Record);

        Observable<BaseResponse<Object, BeanDeviceUpdate>> upgradeFirmware();

        Observable<ResponseBody> downloadZip(String fileName);

        Observable<BaseResponse<Object, Record>> getAIDetail(String recordId);

        Observable<BaseResponse<Object, Record>> getAiResult(Record record);

        Observable<BaseResponse<Object, Er2Record>> getEr2AiResult(Er2Record record);

        /**
         * Sends pending ER1 recordings; the list type reports the sync result of each one.
         */
        Observable<BaseResponse<List<BeanEcgSyncedResult>, Record>> uploadEr1Ecg();

        Observable<BaseResponse<List<BeanEr2EcgSyncedResult>, Er2Record>> uploadEr2Ecg();

        /**
         * start is a paging offset; marked recordings are synced separately from the ECG list.
         */
        Observable<BaseResponse<List<MarkBean>, Object>> syncEr1MarkEcgList(int start);

        /**
         * start is a paging offset for fetching server records in batches.
         */
        Observable<BaseResponse<List<Record>, Object>> syncEr1EcgList(String currentUserId, int start);

        Observable<BaseResponse<List<Er2Record>, Object>> syncEr2EcgList(String currentUserId, int start);

        /**
         * Takes a full URL, whereas the other contracts' downloadEcg takes a file name.
         */
        Observable<ResponseBody> downloadEcg(String url);

        Observable<NewBaseResponse<Object>> deleteEcg(String recordId);

        /**
         * Registers the connected device with the server for the current user.
         */
        Observable<BaseResponse<Object, Object>> bindDevice(DeviceInfo deviceInfo);

        Observable<BaseResponse<Object, Object>> removeBindDevice();


    }

}
