/*
 * Serves an ECG diagnosis screen for both ER1 and ER2 records. The Model fetches AI detail by ECG
 * id for each record type, deletes an ECG and downloads its file. The View gets the detail for the
 * matching type, a layout refresh or a deletion notice.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface Er1DiagnosisContract {

    interface View extends IView {

        void er1DetailSuccess(Record record);

        void er2DetailSuccess(Er2Record er2Record);

        void refreshEcgLayout(Record record);

        void deleteSuccess();

    }

    interface Model extends IModel {

        Observable<BaseResponse<Object, Record>> getEr1AIDetail(String ecgId);

        Observable<BaseResponse<Object, Er2Record>> getEr2AIDetail(String ecgId);

        Observable<BaseResponse<Object, Object>> deleteEcg(String ecgId);

        Observable<ResponseBody> downloadEcg(String fileName);

    }

}
