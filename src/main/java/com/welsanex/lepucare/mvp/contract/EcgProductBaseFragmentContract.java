package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Empty base fragment contract kept for presenter wiring.
 */
public interface EcgProductBaseFragmentContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
