package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Pc80b dashboard model; declares no calls.
 */
public interface Pc80bDashboardContract$Model extends IModel {
}
