/*
 * Screen at router path "/app/BleBfsBindActivity" that uses the activity_ble_bfs layout and sets
 * its title, with no presenter logic of its own.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.welsanex.lepucare.R
import me.jessyan.armscomponent.commonres.app.BaseActivity

@Route(path = "/app/BleBfsBindActivity")
class BleBfsBindActivity: BaseActivity<IPresenter>()  {
    override fun initData(savedInstanceState: Bundle?) {

        setTitle(R.string.blebfs_str)
    }

    /**
     * Left empty, so no Dagger injection happens for this screen.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ble_bfs
    }

}
