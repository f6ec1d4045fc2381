/*
 * MVP contract for the blood pressure detection plan whose interfaces only inherit from IModel and
 * IView.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BpDetectionPlanContract {

    /**
     * Blood pressure detection plan model; no members beyond IModel.
     */
    public interface Model extends IModel {
    }

    /**
     * Blood pressure detection plan view; no members beyond IView.
     */
    public interface View extends IView {
    }
}
