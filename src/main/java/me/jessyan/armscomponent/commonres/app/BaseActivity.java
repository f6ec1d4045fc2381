/*
 * Gives the app's MVP activities a shared loading dialog with an optional auto-hide timer, a
 * finish shortcut and a white status bar with dark icons. The dialog is built on the first
 * showLoading and reused. A main-thread Handler runs hideLoading when a timeout expires, and
 * onDestroy cancels both.
 */
package me.jessyan.armscomponent.commonres.app;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.jessyan.armscomponent.commonsdk.utils.WindowHelper;

/**
 * Base of the app's MVP screens: MVPArms' activity (layout from initView(Bundle), then initData,
 * presenter injected by setupActivityComponent) with a loading dialog, killMyself and a light
 * status bar.
 */
public abstract class BaseActivity<P extends IPresenter> extends com.jess.arms.base.BaseActivity<P> implements com.jess.arms.mvp.IView {

    protected QMUITipDialog tipDialog;

    /**
     * Package-private so the members injector in this package can set mPresenter.
     */
    void injectPresenter(@Nullable P presenter) {
        this.mPresenter = presenter;
    }

    public void showLoading() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
        }
        // No show on a finishing activity, whose window may already be going away.
        if (!isFinishing()) {
            tipDialog.show();
        }
    }

    private final android.os.Handler loadingTimeoutHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable loadingTimeout = this::hideLoading;

    /** Shows the loading dialog and hides it after timeoutSeconds unless hideLoading came first. */
    public void showLoadingWithTimeOut(int timeoutSeconds) {
        showLoading();
        // Dropping any earlier timer first means the latest call decides; e.g. 10 s then 3 s hides
        // the dialog after 3 s.
        loadingTimeoutHandler.removeCallbacks(loadingTimeout);
        // 1000L keeps the product in long, so a large second count doesn't overflow int.
        loadingTimeoutHandler.postDelayed(loadingTimeout, timeoutSeconds * 1000L);
    }

    public void hideLoading() {
        loadingTimeoutHandler.removeCallbacks(loadingTimeout);
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    public void killMyself() {
        finish();
    }

    /** White status bar with dark icons; screens with their own bar colours override this. */
    public void initImmersionBar() {
        WindowHelper.setStatusBarColor(this, android.graphics.Color.WHITE);
        WindowHelper.setStatusBarLightMode(this, true);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        tipDialog = null;
        super.onDestroy();
    }
}
