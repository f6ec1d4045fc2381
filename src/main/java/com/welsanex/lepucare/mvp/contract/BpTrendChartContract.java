/*
 * MVP contract for the blood pressure trend chart, with Model and View adding nothing to IModel
 * and IView.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BpTrendChartContract {

    /**
     * Blood pressure trend chart model; declares no calls.
     */
    public interface Model extends IModel {
    }

    /**
     * Blood pressure trend chart view; declares no callbacks.
     */
    public interface View extends IView {
    }
}
