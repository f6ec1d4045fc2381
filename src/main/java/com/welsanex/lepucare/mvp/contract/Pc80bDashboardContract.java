/*
 * MVP contract for the Pc80b dashboard whose Model and View declare nothing beyond IModel and
 * IView.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface Pc80bDashboardContract {

    /**
     * Pc80b dashboard model; declares no calls.
     */
    public interface Model extends IModel {
    }

    /**
     * Pc80b dashboard view; declares no callbacks.
     */
    public interface View extends IView {
    }
}
