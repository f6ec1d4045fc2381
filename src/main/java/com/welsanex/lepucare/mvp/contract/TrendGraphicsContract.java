/*
 * Pairs an empty model and view for the trend graphics screen, so its presenter and view share
 * only the base MVP calls.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface TrendGraphicsContract {

    /**
     * Trend graphics model; declares no calls.
     */
    public interface Model extends IModel {
    }

    /**
     * Trend graphics view; declares no callbacks.
     */
    public interface View extends IView {
    }
}
