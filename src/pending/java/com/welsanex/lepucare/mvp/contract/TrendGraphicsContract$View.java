package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * Trend graphics view; declares no callbacks.
 */
public interface TrendGraphicsContract$View extends IView {
}
