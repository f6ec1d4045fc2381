/*
 * Declares empty Model and View interfaces for the dashboard's MVP contract.
 */
package com.welsanex.lepucare.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface O2RingDashboardContract {

    interface Model : IModel {

    }

    interface View : IView {

    }
}
