/*
 * Backs an ECG diagnosis screen. The Model fills in lead data for an ECG item and downloads an ECG
 * file by name, and the View refreshes its layout, shows detail or learns of a deletion.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface EcgDiagnosisContract {

    interface View extends IView {

        void refreshEcgLayout(EcgItem ecgItem);

        void deleteSuccess();

        void detailSuccess(EcgItem ecgItem);

    }

    interface Model extends IModel {

        Observable<EcgItem> getEcgLeadData(EcgItem ecgItem);



        Observable<ResponseBody> downloadEcg(String fileName);
    }

}
