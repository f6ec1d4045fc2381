/*
 * Shows the signed-in user's phone number and routes to the password reset or account removal
 * screen. Both rows follow one pattern: a repeated-click check drops rapid taps on the same view,
 * and otherwise navigation goes through a route path string.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.LoginUtil
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.armscomponent.commonsdk.utils.Utils

/**
 * desc  : 账号与安全
 */
@Route(path = "/app/AccountsSecurityActivity")
@AndroidEntryPoint
class AccountsSecurityActivity :  Hilt_AccountsSecurityActivity() {
    override fun getLayoutId(): Int {
       return R.layout.account_security
    }

    /**
     * bindView runs after super.onCreate because its findViewById calls need the layout from
     * getLayoutId to be in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView()
    }
    fun bindView(){
        // The number is read from the stored user each time the screen is created, so a change
        // shows on the next open.
        findViewById<TextView>(R.id.tv_phone).text= LoginUtil.getUser().MobilePhone
        findViewById<ConstraintLayout>(R.id.card_pwd).setOnClickListener { view: View ->
            if (AntiShakeUtil.isRepeatedClick(
                    view
                )
            )
                return@setOnClickListener
            Utils.startActivityByPath(this, "/app/ForgetPwdActivity")
        }
        findViewById<ConstraintLayout>(R.id.clear_account_cl).setOnClickListener { view: View ->
            if (AntiShakeUtil.isRepeatedClick(
                    view
                )
            )
                return@setOnClickListener
            Utils.startActivityByPath(
                this,
                "/app/LogOutAccountActivity"
            )
        }
    }

}
