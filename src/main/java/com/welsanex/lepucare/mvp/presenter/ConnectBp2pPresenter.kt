package com.welsanex.lepucare.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter

/**
 * Presenter with no model or view and nothing injected.
 */
@FragmentScope
class ConnectBp2pPresenter : BasePresenter<Any, Any>() {

    override fun onDestroy() {
        super.onDestroy()
    }
}
