/*
 * MVP contract for the body fat trend chart whose Model and View declare no members of their own.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BfTrendChartContract {

    /**
     * Body fat trend chart model; declares no calls of its own.
     */
    public interface Model extends IModel {
    }

    /**
     * Body fat trend chart view; declares no callbacks of its own.
     */
    public interface View extends IView {
    }
}
