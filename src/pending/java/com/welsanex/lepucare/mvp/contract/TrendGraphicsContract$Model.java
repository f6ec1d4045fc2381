package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Trend graphics model; declares no calls.
 */
public interface TrendGraphicsContract$Model extends IModel {
}
