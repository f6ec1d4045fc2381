package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * Blood pressure trend chart view; declares no callbacks.
 */
public interface BpTrendChartContract$View extends IView {
}
