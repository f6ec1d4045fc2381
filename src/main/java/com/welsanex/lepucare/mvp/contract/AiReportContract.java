/*
 * MVP contract for building report files from Record or Er2Record data. The model loads a record
 * by index, renders it to a File using a Context, and fetches the AI detail by uuid. The view
 * receives the finished file or the detail record.
 */
package com.welsanex.lepucare.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;

import io.reactivex.Observable;

import java.io.File;

public interface AiReportContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    public interface View extends IView {
        void onReportGenerated(File file);

        void detailSuccess(Record record);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    public interface Model extends IModel {
        /**
         * Both inflate methods emit a File, so the one onReportGenerated callback serves either
         * record type.
         */
        public Observable<File> inflateReportView(Context context, Record record);
        public Observable<File> inflateEr2ReportView(Context context, Er2Record record);

        /**
         * Each device type has its own index-based loader, matching the two inflate methods.
         */
        public Observable<Record> getRecordData(int index);
        public Observable<Er2Record> getEr2RecordData(int index);

        //获取AI结果
        Observable<BaseResponse<Object, Record>> getAIDetail(String uuid);
    }
}
