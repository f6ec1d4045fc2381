package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Body fat trend chart model; declares no calls of its own.
 */
public interface BfTrendChartContract$Model extends IModel {
}
