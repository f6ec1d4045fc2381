package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * Blood pressure detection plan view; no members beyond IView.
 */
public interface BpDetectionPlanContract$View extends IView {
}
