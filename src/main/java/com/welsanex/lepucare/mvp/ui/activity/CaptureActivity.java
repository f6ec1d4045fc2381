/*
 * Scans QR codes and sends each decoded text to the presenter to bind, together with the logged-in
 * user's id. The scanner view is added in initData, started in onResume and stopped in onPause.
 * The outcome comes back through bindComplete or bindError, which show a dialog or reopen
 * scanning. The presenter is provided through the Dagger component set up in
 * setupActivityComponent.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.google.zxing.Result;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerCaptureComponent;
import com.welsanex.lepucare.mvp.contract.CaptureContract;
import com.welsanex.lepucare.mvp.presenter.CapturePresenter;
import com.welsanex.lepucare.util.LoginUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/CaptureActivity")
public class CaptureActivity extends BaseActivity<CapturePresenter> implements CaptureContract.View, ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;//扫描
    private boolean mHasSurface;
    private String mTip;
    private static final String CHARACTER_SET = "ISO-8859-1";
    public static final int BACK_PHOTO = 100;

    private void initSetting() {

        //保持亮屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * On success it shows a dialog that cannot be dismissed by tapping outside or going back. Its
     * only button sets RESULT_OK and closes the screen. On failure no dialog appears, and the
     * camera preview resumes so another code can be scanned.
     */
    public void bindComplete(boolean bindSuccess, String msg) {

        if (bindSuccess) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.app_ok)
                    .setMessage(getString(R.string.bind_deviceSN) + msg)
                    .addAction(0, R.string.app_exit, 1, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            setResult(RESULT_OK);
                            dialog.dismiss();
                            CaptureActivity.this.finish();
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .create()
                    .show();
        } else {

            // Passing this re-registers the activity, so the next code read calls handleResult
            // again.
            mScannerView.resumeCameraPreview(this);
        }
    }

    /**
     * The dialog cannot be cancelled, and its only button closes the screen without calling
     * setResult.
     */
    public void bindError(String error) {

        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.app_ok)
                .setMessage(error)
                .addAction(0, R.string.app_exit, 1, (dialog, index) -> {

                    dialog.dismiss();
                    finish();
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Each scan binds the code read; the preview stays stopped until resumeCameraPreview (a code
     * the server refuses) or onResume.
     */
    @Override
    public void handleResult(Result rawResult) {

        LogUtils.i("二维码扫一扫结果:" + rawResult.getText());
        // The third argument is passed as null here.
        mPresenter.bindServiceCode(rawResult.getText(), LoginUtil.getUserId(), null);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.scan_deviceSN);
        //初始化扫码View
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        // The scanner is created in code and added to content_frame; onResume and onPause use
        // mScannerView, so it has to exist before they run.
        mScannerView = new ZXingScannerView(this);
        contentFrame.addView(mScannerView);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_capture;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, so the keep-screen-on flag is already on the window when the
        // content is built.
        initSetting();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the screen is no longer in the foreground.
        mScannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        //二维码解析回调
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity's
        // dependencies, including the presenter that handleResult calls.
        DaggerCaptureComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
