/*
 * Each launch step starts the next one. initData either shows the consent dialog or asks the
 * presenter for an update check. The contract callback showUpgrade leads to afterUpdateCheck,
 * which fires the advertisement, hot-fix and token requests without waiting and starts a
 * one-second countdown. The presenter's answers, showAdvertise and showTinyVersion, arrive on
 * their own; an advertisement replaces the countdown with a three-second one. Every exit
 * (countdown completion, skip, advertisement tap) goes through goNext, where the leaving flag lets
 * only the first caller navigate. The countdown Disposable is released in onDestroy.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.brimevia.lib.bean.VersionModel
import com.jess.arms.di.component.AppComponent
import com.taobao.sophix.SophixManager
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.di.component.DaggerWelcomeActivityComponent
import com.welsanex.lepucare.di.module.WelcomeModule
import com.welsanex.lepucare.mvp.contract.WelcomeContract
import com.welsanex.lepucare.mvp.presenter.WelcomePresenter
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PushHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.duoek.model.PageSettingBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import me.jessyan.armscomponent.commonres.app.BaseActivity
import me.jessyan.armscomponent.commonsdk.utils.SPTool

/**
 * 启动页 (launcher). In order: the privacy consent on first use, the app update check, then the
 * start page advertisement, the hot-fix check and the token refresh, and after a short countdown
 * MainActivity when a login is stored, else the login screen WXEntryActivity.
 */
@Route(path = "/app/WelcomeActivity")
class WelcomeActivity : BaseActivity<WelcomePresenter>(), WelcomeContract.View {

    companion object {
        /** Seconds the splash stays without an advertisement. */
        private const val SPLASH_SECONDS = 1L
        /** Seconds an advertisement stays unless skipped. */
        private const val ADVERTISE_SECONDS = 3L
        /**
         * Key in the Const.SP_NAME preferences that holds the last hot-fix version seen;
         * showTinyVersion compares against it.
         */
        private const val KEY_HOTFIX_VERSION = "hotfix_version"
    }

    private lateinit var ivAdvertise: ImageView
    private lateinit var tvSkip: TextView

    /**
     * Only one countdown runs at a time; startCountdown disposes the previous one before replacing
     * it.
     */
    private var countdown: Disposable? = null
    /**
     * Link of the shown advertisement. It stays null until showAdvertise finds an entry, and
     * openAdvertise ignores taps while it is empty.
     */
    private var advertiseLink: String? = null
    // Set once the next screen is opened, so the countdown and the skip button cannot both open it.
    private var leaving = false

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWelcomeActivityComponent
            .builder()
            .setModule(WelcomeModule(this))
            .setAppComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_welcome
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Tapping the launcher icon while the app runs must not show the splash over it again.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
            finish()
            return
        }
        // Assigned only past the early finish; nothing on that path reads them.
        ivAdvertise = findViewById(R.id.iv_advertise)
        tvSkip = findViewById(R.id.tv_skip)
        // The skip button stays hidden until an advertisement appears, so the plain splash cannot
        // be skipped.
        tvSkip.visibility = View.GONE
        tvSkip.setOnClickListener { goNext() }
        ivAdvertise.setOnClickListener { openAdvertise() }

        // Consent is persisted, so the dialog appears on every launch until the user agrees once.
        if (SPTool.getAgreedPrivacy()) {
            mPresenter?.checkAppUpdate()
        } else {
            showPrivacyDialog()
        }
    }

    /**
     * 隐私政策: nothing else runs before the user agreed; refusing closes the app.
     */
    private fun showPrivacyDialog() {
        val dialog = DialogUtil.createDialog(this, R.layout.dialog_privacy, Gravity.CENTER)
        dialog.setCancelable(false)
        val customView = dialog.customView ?: return
        setPrivacyText(customView.findViewById(R.id.tv_protocol))
        customView.findViewById<View>(R.id.tv_cancle).setOnClickListener {
            dialog.dismiss()
            // Refusing stores nothing, so the dialog comes back on the next launch.
            finish()
        }
        customView.findViewById<View>(R.id.tv_agree).setOnClickListener {
            dialog.dismiss()
            SPTool.setAgreedPrivacy(true)
            // AppLifecycleImpl registers push only once consent is stored; on first use that is now.
            val app = application
            // initPush runs off the main thread; the update check starts without waiting for it.
            thread { PushHelper.initPush(app) }
            mPresenter?.checkAppUpdate()
        }
        dialog.show()
    }

    /**
     * The user agreement and privacy policy titles inside the consent text open their pages.
     */
    private fun setPrivacyText(tvProtocol: TextView) {
        val text = getString(R.string.read_agree_privacy_policy)
        val span = SpannableString(text)
        addLink(span, text, getString(R.string.user_protocol), Const.USER_AGREEMENT_URL)
        addLink(span, text, getString(R.string.privacy_policy), Const.PRIVACY_POLICY_URL)
        tvProtocol.text = span
        // LinkMovementMethod lets the ClickableSpans receive taps; without it the titles would
        // only be coloured. The transparent highlight hides the tap background.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        tvProtocol.highlightColor = Color.TRANSPARENT
    }

    private fun addLink(span: SpannableString, text: String, title: String, url: String) {
        // indexOf finds only the first occurrence, so a title that appears twice is linked only
        // the first time.
        val start = text.indexOf(title)
        // A translation without the title verbatim just shows plain text.
        if (start < 0) return
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/app/WebActivity").withString("url", url).navigation(this@WelcomeActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getColor(R.color.colorPrimary)
                ds.isUnderlineText = false
            }
        }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * @param distance true for a forced update: the app cannot be used without it
     */
    override fun showUpgrade(model: VersionModel?, distance: Boolean) {
        // A null model means there is no update, so the launch chain continues at once.
        if (model == null) {
            afterUpdateCheck()
            return
        }
        // Not cancelable, so one of the two buttons must be chosen, and each button either
        // finishes or continues.
        MaterialDialog.Builder(this)
            .title(getString(R.string.title_update) + " " + (model.versionName ?: ""))
            .content(model.content ?: "")
            .positiveText(R.string.public_update_now)
            .negativeText(R.string.cancel)
            .cancelable(false)
            .onPositive { _, _ ->
                openUrl(model.url)
                // A forced update closes the app after opening the download link. Otherwise the
                // launch continues, even if no app could open the link.
                if (distance) finish() else afterUpdateCheck()
            }
            .onNegative { dialog, _ ->
                dialog.dismiss()
                if (distance) finish() else afterUpdateCheck()
            }
            .show()
    }

    private fun afterUpdateCheck() {
        // These requests are fired without waiting. Their answers may arrive after goNext has
        // already run, which showAdvertise checks through leaving.
        mPresenter?.loadAdvertise(AppUtils.getAppVersionName())
        mPresenter?.loadTinyVersion()
        if (isLoggedIn()) {
            mPresenter?.upDataToken()
        }
        // Started last as the fallback exit: with no advertisement, goNext runs after about one
        // second.
        startCountdown(SPLASH_SECONDS)
    }

    /**
     * 广告位: the first Android entry with an image; the countdown restarts so it can be seen.
     */
    override fun showAdvertise(pagesettings: List<PageSettingBean>) {
        if (leaving) return
        // Entries with platform 1 come first, and any other entry with an image is the fallback.
        // With no image at all, the one-second countdown keeps running untouched.
        val advertise = pagesettings.firstOrNull { it.platform == 1 && !TextUtils.isEmpty(it.url) }
            ?: pagesettings.firstOrNull { !TextUtils.isEmpty(it.url) }
            ?: return
        advertiseLink = advertise.link
        Glide.with(this).load(advertise.url).into(ivAdvertise)
        tvSkip.visibility = View.VISIBLE
        // Replaces the shorter countdown, so an advertisement arriving half a second in still gets
        // three full seconds from its arrival.
        startCountdown(ADVERTISE_SECONDS)
    }

    /**
     * 热修复版本: a version other than the last one seen asks Sophix for the new patch.
     */
    override fun showTinyVersion(data: Any) {
        // Any object is accepted and compared by its toString.
        val version = data.toString()
        val sp = SPUtils.getInstance(Const.SP_NAME)
        // Empty or already-stored versions stop here. The version is stored before the query, so
        // the query runs once per new version.
        if (TextUtils.isEmpty(version) || version == sp.getString(KEY_HOTFIX_VERSION, "")) return
        LogUtils.i("hotfix version: $version")
        sp.put(KEY_HOTFIX_VERSION, version)
        SophixManager.getInstance().queryAndLoadNewPatch()
    }

    private fun startCountdown(seconds: Long) {
        // Disposing first keeps an older countdown from completing and calling goNext early.
        countdown?.dispose()
        // Ticks 0..seconds, one a second; the last one completes the countdown.
        countdown = Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tick ->
                if (tvSkip.visibility == View.VISIBLE && tick < seconds) {
                    // With seconds 3 the label reads 3, 2 and 1 on ticks 0 to 2. Tick 3 changes
                    // nothing, and completion then calls goNext about three seconds after the
                    // start.
                    tvSkip.text = getString(R.string.skip) + " " + (seconds - tick)
                }
            }, { e -> LogUtils.e(e) }, { goNext() })
    }

    private fun openAdvertise() {
        // Local copy so the empty check and the route use the same value.
        val link = advertiseLink
        if (TextUtils.isEmpty(link)) return
        // goNext starts the next screen and finishes this one first; the web page is then opened
        // on top of it.
        goNext()
        ARouter.getInstance().build("/app/WebActivity").withString("url", link).navigation(this)
    }

    private fun isLoggedIn(): Boolean {
        // Any non-empty stored token counts as logged in; its validity is not checked here.
        return !TextUtils.isEmpty(LoginUtil.getLoginToken())
    }

    private fun goNext() {
        if (leaving) return
        // Set before navigating, so a countdown completion or skip tap arriving later returns at
        // the check above.
        leaving = true
        countdown?.dispose()
        ARouter.getInstance()
            .build(if (isLoggedIn()) "/app/MainActivity" else "/app/WXEntryActivity")
            .navigation(this)
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    private fun openUrl(url: String?) {
        if (TextUtils.isEmpty(url)) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Without an app that can view the URL, nothing happens.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    // BaseActivity and IView both bring these; Kotlin needs the choice spelled out.
    override fun showLoading() = super<BaseActivity>.showLoading()

    override fun hideLoading() = super<BaseActivity>.hideLoading()

    override fun killMyself() = super<BaseActivity>.killMyself()

    override fun onDestroy() {
        // Disposing stops a pending completion from calling goNext on a destroyed activity.
        countdown?.dispose()
        countdown = null
        super.onDestroy()
    }
}
