/*
 * Runs a two-step account deletion. The first tap on next asks the presenter to checkLogout, which
 * answers through isLogout with a LogoutAccountBean. When deletion is allowed, an SMS code is sent
 * and the code input is shown. A completed code enables next again, and the second tap calls
 * logOutAccount with the phone number and code. logoutSuccess then routes to the success screen.
 * When deletion is refused, a dialog lists the blocking VIP expiry and balance, and the flow
 * resets. The isLogOut flag decides which of the two actions the next button performs. A
 * successful SMS send starts a 60-second countdown on the resend label.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.LogoutAccountBean
import com.welsanex.lepucare.di.component.DaggerLogOutAccountComponent
import com.welsanex.lepucare.mvp.contract.LogOutAccountContract
import com.welsanex.lepucare.mvp.presenter.LogOutAccountPresenter
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.view.PhoneCode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_log_out_account.*
import me.jessyan.armscomponent.commonres.app.BaseActivity
import me.jessyan.armscomponent.commonsdk.utils.Utils

@Route(path = "/app/LogOutAccountActivity")
class LogOutAccountActivity : BaseActivity<LogOutAccountPresenter>(), LogOutAccountContract.View {
    /**
     * When false, next runs the eligibility check; when true, it submits the deletion. It is set
     * before the check and cleared again only when the check refuses.
     */
    var isLogOut = false
    /**
     * Incremented once per successful SMS send in getVeriSuccess.
     */
    private var verificationNum = 0 //验证次数
    /**
     * Holds the countdown subscription so onDestroy can stop it.
     */
    private var subscribe: Disposable? = null
    private val mCount = 60 //倒计时时间
    /**
     * Empty until PhoneCode reports a complete code through onSuccess.
     */
    var phoneCode: String = ""
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLogOutAccountComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_log_out_account

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.log_out))

        var mobilePhone = LoginUtil.getUser().MobilePhone

        // Masks only 11-character numbers, e.g. "12345678901" becomes "123" + "****" + "8901"; any
        // other length is shown unmasked.
        if (mobilePhone != null && mobilePhone.length == 11) {
            mobilePhone = mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7)
        }
        tv_logout.text = String.format(getString(R.string.logout_account), mobilePhone)

        tv_phone_code.setOnClickListener {
            // Disabled until getVeriSuccess either starts the countdown or re-enables it after a
            // failed send.
            tv_phone_code.isEnabled = false
            mPresenter?.sendSms2(LoginUtil.getUser().MobilePhone)
        }

        tv_logout_next.setOnClickListener {
            if (isLogOut) {
                mPresenter?.logOutAccount(LoginUtil.getUser().MobilePhone, phoneCode)
            } else {
                // Both buttons stay disabled while the check is pending; only the refusal branch
                // of isLogout re-enables next.
                tv_logout_next.isEnabled = false
                tv_phone_code.isEnabled = false
                isLogOut = true
                mPresenter?.checkLogout()
            }
        }
        pc_code.setOnInputListener(object : PhoneCode.OnInputListener {
            override fun onInput() {}
            // Called once the full code is entered; it undoes the 0.5 alpha and disabled state set
            // when the code input appeared.
            override fun onSuccess(code: String) {
                phoneCode = code
                tv_logout_next.alpha=1f
                tv_logout_next.isEnabled = true
            }
        })
    }

    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun killMyself() {

    }

    fun countdown() {
        tv_phone_code.visibility = View.VISIBLE
        // intervalRange(1, 60, 0, 1s) emits 1..60, the first value at once and then one per
        // second. The label shows 60 - value, counting 59 down to 1. At value 60 the difference is
        // 0 and the button is re-enabled. Results are observed on the main thread because they
        // touch views.
        subscribe = Observable.intervalRange(1, mCount.toLong(), 0, 1, TimeUnit.SECONDS) //倒计时的控制
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong ->
                if (mCount - aLong == 0L) {
                    tv_phone_code.isEnabled = true
                    tv_phone_code.text = String.format(getString(R.string.logout_sms_obtain),"")
                    tv_phone_code.setTextColor(getColor( R.color.theme_color))
                } else {
                    tv_phone_code.setTextColor(getColor( R.color.gray_888888))
                    tv_phone_code.text = String.format(getString(R.string.logout_sms_obtain),"(${(mCount - aLong).toString()})")
                }
            }
    }

    /**
     * On failure the resend label is re-enabled so the user can retry; no countdown runs.
     */
    override fun getVeriSuccess(success: Boolean) {
        if (success) {
            verificationNum++
            ToastHelper.show(R.string.register_code_success)
            tv_phone_code.isEnabled = false
            countdown()
        } else {
            tv_phone_code.isEnabled = true
        }
    }

    /**
     * Only success navigates; a failure leaves the screen unchanged.
     */
    override fun logoutSuccess(success: Boolean) {
        if (success) {
            Utils.startActivityByPath(this, "/app/LogOutSuccessActivity")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops countdown ticks from updating views after the activity is destroyed.
        if (subscribe != null) {
            subscribe!!.dispose()
        }

    }

    /**
     * Handles the checkLogout result.
     */
    override fun isLogout(logoutAccount: LogoutAccountBean) {
        if (logoutAccount.isLogoutFlag) {
            // Sends the first code automatically, so the user does not have to tap the resend
            // label. Next stays disabled from the first tap and is dimmed to 0.5 until a code is
            // entered.
            mPresenter?.sendSms2(LoginUtil.getUser().MobilePhone)
            tv_next_text.visibility = View.GONE
            pc_code.visibility = View.VISIBLE
            var phone = LoginUtil.getUser().MobilePhone
            if (phone != null && phone.length == 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7)
            }
            content_tv.text = String.format(
                getString(R.string.logout_sms_remind),
                phone
            )
            tv_logout_next.alpha=0.5f
        } else {
            // The refusal resets the flow, so the next tap runs the check again.
            isLogOut = false
            tv_logout_next.isEnabled = true
            var contentText: String = ""
            // Builds the dialog text from up to two parts. The expiry line is added when
            // expirationTime is not blank. The balance line is added when balance > 0, joined by "
            // \n " if both are present. With neither, the content is empty.
            if (!logoutAccount.expirationTime.isNullOrBlank()) {
                contentText = String.format(
                    getString(R.string.logout_dialog_vip_date),
                    logoutAccount.expirationTime
                )
            }
            if (logoutAccount.balance > 0) {
                if (contentText.isNullOrBlank()) {
                    contentText = String.format(
                        getString(R.string.logout_dialog_money),
                        logoutAccount.balance.toString()
                    )
                } else {
                    contentText += " \n " + String.format(
                        getString(R.string.logout_dialog_money),
                        logoutAccount.balance.toString()
                    )
                }
            }
            // The positive button only dismisses the dialog, and cancellation is turned off below,
            // so that button is the only way to close it.
            val build = MaterialDialog.Builder(this).title(getString(R.string.log_out_confirm_title))
                .content(contentText)
                .positiveText(
                    R.string.register_agree
                ).onPositive { dialog, which ->
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                }
                .show()
            build.setCancelable(false)
            build.setCanceledOnTouchOutside(false)
        }
    }
}
