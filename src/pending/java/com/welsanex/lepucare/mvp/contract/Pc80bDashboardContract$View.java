package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * Pc80b dashboard view; declares no callbacks.
 */
public interface Pc80bDashboardContract$View extends IView {
}
