package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * Body fat trend chart view; declares no callbacks of its own.
 */
public interface BfTrendChartContract$View extends IView {
}
