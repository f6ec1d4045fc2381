package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Blood pressure trend chart model; declares no calls.
 */
public interface BpTrendChartContract$Model extends IModel {
}
