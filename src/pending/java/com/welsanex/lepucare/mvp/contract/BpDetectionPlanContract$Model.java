package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Blood pressure detection plan model; no members beyond IModel.
 */
public interface BpDetectionPlanContract$Model extends IModel {
}
