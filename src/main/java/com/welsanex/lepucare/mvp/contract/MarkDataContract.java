/*
 * MVP contract for marked ECG data: the Model deletes a MarkBean on the server, and the View is
 * given that same bean back.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.evvelor.lib.duoek.model.MarkBean;
import io.reactivex.Observable;
import com.jess.arms.mvp.IView;

public interface MarkDataContract {

    /**
     * Deletes one ECG mark on the server.
     */
    public interface Model extends IModel {


        /**
         * Returns a BaseResponse typed with MarkBean as its second parameter; the caller still
         * holds the bean it passed in.
         */
        Observable<BaseResponse<Object, MarkBean>> deleteEcgMark(MarkBean markBean);
    }

    /**
     * Told which mark was deleted so the list can drop it.
     */
    public interface View extends IView {
        /**
         * Takes the mark that was removed, so the View can drop it from what it shows.
         */
        void deleteEcgMark(MarkBean markBean);
    }
}
