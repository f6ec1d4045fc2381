package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Trend chart model; declares no calls.
 */
public interface TrendChartContract$Model extends IModel {
}
