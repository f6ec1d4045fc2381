/*
 * Offers the same USB file read and server sync pair as the record contract. The read here also
 * takes a duration and an end timestamp, the upload takes no arguments, and one call maps a given
 * ZxRecord to an Observable of ZxRecord. The view gets read progress and file count, the save
 * outcome, a read error and a single record to show.
 */
package com.welsanex.lepucare.mvp.contract;

import android.net.Uri;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.BeanEcgSyncedResult;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.ZxRecord;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface ZxHealthContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void updateCurFileNum();

        void saveDeviceSuccess();

        void saveDeviceFail();

        void updateProgressVal(float progress);

        void readUsbError();

        void refreshEcg(ZxRecord record);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<Integer> readUsbFile(File fp, Uri uri, int total, String token, String date, int duration, long endStamp);

        Observable<BaseResponse<List<ZxRecord>, Object>> syncZxEcgList(String userId, int pageNo);

        Observable<BaseResponse<List<BeanEcgSyncedResult>, ZxRecord>> uploadEcg();

        Observable<ZxRecord> getLastEcgData(ZxRecord zxRecord);
    }
}
