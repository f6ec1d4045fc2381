/*
 * Screen that scans a QR code to bind a TH12 or TH13 device: while the screen is resumed the
 * scanner hands each result to handleResult, which checks the code's last 13 characters for either
 * serial tag. On a match it saves the address in preferences, disconnects the current device,
 * registers a new device of type 18 keyed by those 13 characters, swaps the scan panel for an
 * embedded bind-state fragment and then blocks the back key. When a bind_finish event arrives it
 * opens the main screen with a first-bind flag and closes itself; on a mismatch a dialog lets the
 * user rescan.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.google.zxing.Result;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.bind.BindStateFragment;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.entity.BeanUpdateInfo;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.ConnectZhixinPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.util.ArticleUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper;

@Route(path = "/app/TH12BoundActivity")
public class ConnectTh12Activity extends BaseActivity<ConnectZhixinPresenter> implements ConnectZhixinContract.View, ZXingScannerView.ResultHandler, MainContract.View {
    /**
     * Whether a supported device was already bound when the screen opened; decides the first-bind
     * flag sent to the main screen.
     */
    private boolean isHasBindEcgDeviceBefore;
    /**
     * Turns true once a scan succeeds; from then on the back key is swallowed so the user cannot
     * leave mid-bind.
     */
    private boolean isIntercept;

    private ZXingScannerView mScannerView;

    RelativeLayout publicToolbarBack;
    ConstraintLayout clTh12Scan;
    FrameLayout th12BindState;

    private Fragment th12BindFragment;
    private Context mContext;
    String serialNumberName = "TH12";
    public static final String serialNumberNameTh13 = "TH13";

    @Inject
    MainPresenter mainPresenter;
    public static final String FIRST_BINDECGDEVICE_KEY = "firstBindEcgDevice";


    /**
     * Accepts a code only if its last 13 characters contain TH12 or TH13, and as a side effect
     * stores the full code as the device address and the name Th12 in preferences.
     */
    private boolean isCorPatchSn(String corPatchSn) {
        if (TextUtils.isEmpty(corPatchSn)) {
            return false;
        }

        try {
            // A code shorter than 13 characters makes the start index negative, e.g. length 5
            // gives substring(-8, 5), which throws and is caught below as a rejection.
            String str = corPatchSn.substring(corPatchSn.length() - 13, corPatchSn.length());
            LogUtils.i("str========" + str);
            if (str.contains(serialNumberName) || str.contains(serialNumberNameTh13)) {

            } else {
                return false;
            }

            SPTool.setTh12DeviceAddress(corPatchSn);
            SPTool.setTh12DeviceName("Th12");
            return true;
        } catch (StringIndexOutOfBoundsException e) {
            return false;
        }

    }

    public void dealWithUpdate(BeanUpdateInfo beanUpdateInfo) {
        throw new UnsupportedOperationException();
    }

    public void addTwoHundredAiTimesSuccess(boolean res) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick(R.id.bt_to_buy)
    public void onClick(View view) {
    }

    /**
     * 扫码结果处理
     *
     * @param rawResult
     */
    @Override
    public void handleResult(Result rawResult) {
        LogUtils.i("二维码扫一扫结果:" + rawResult.getText());
        if (isCorPatchSn(rawResult.getText())) {//成功
            // Drops the connection to whichever device is current before the new one is added.
            BindDeviceUtils.disconnectDevice(BindDeviceUtils.findCurrentDevice());
            // Same 13-character tail that isCorPatchSn checked; it serves as both MAC address and
            // serial number of the new device.
            String serial = rawResult.getText().substring(rawResult.getText().length() - 13, rawResult.getText().length());

            MyDevice myDevice = new MyDevice();
            myDevice.setDeviceName(getString(R.string.TH12));
            myDevice.setMacAddress(serial);
            myDevice.setSerialNumber(serial);
            // Type 18 matches the type given to the bind-state fragment in initData.
            myDevice.setDeviceType(String.valueOf(18));
            BindDeviceUtils.addDevice(myDevice);

            publicToolbarBack.setVisibility(View.GONE);

            // Set together with hiding the toolbar back button, so from here on there is no way
            // back off the screen.
            isIntercept = true;
            clTh12Scan.setVisibility(View.GONE);
            th12BindState.setVisibility(View.VISIBLE);
            // Posts 2 on the BleBindState channel once the bind-state panel is visible.
            LiveEventBus.get("BleBindState").post(2);
        } else {//失败
            // The dialog can only be closed by its button, and the scanner stays paused until that
            // button calls resumeCameraPreview.
            new MaterialDialog.Builder(this).content(R.string.qrcode_fail_hint)
                    .positiveText(R.string.qrcode_reset).canceledOnTouchOutside(false).cancelable(false)
                    .onPositive((dialog, which) -> {
                        //重置按钮
                        mScannerView.resumeCameraPreview(this);
                    }).show();
        }
    }

    @Override
    public void dealWithShopUrl() {
        ArticleUtil.routeUrl(this, Const.shopUrl);
    }

    @BindView(R.id.public_toolbar_right_tv)
    TextView mRight;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_zhixin_connect;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.setStatusBarColorRes(this, R.color.bg);
        WindowHelper.setStatusBarLightMode(getWindow(), true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mContext = this;
        setTitle(getString(R.string.autorecord_bp) + getString(R.string.TH12));
        publicToolbarBack = findViewById(R.id.public_toolbar_back);
        clTh12Scan = findViewById(R.id.cl_th12_scan);
        th12BindState = findViewById(R.id.tj_bind_state);
        th12BindFragment = BindStateFragment.newInstance(18);
        // Allowing state loss keeps the commit from throwing if the state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.tj_bind_state, th12BindFragment).commitAllowingStateLoss();

        mScannerView = findViewById(R.id.qr_scan_view);
        mScannerView.setAutoFocus(true);
        mScannerView.setAspectTolerance(0.5f);

        // Read before any scan so the bind_finish handler can tell whether this bind is the first
        // supported device.
        isHasBindEcgDeviceBefore = BindDeviceUtils.hasSupportedType();
        // Tied to this activity's lifecycle, so events stop being delivered once it is destroyed.
        LiveEventBus.get("bind_finish").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setResult(Activity.RESULT_OK);
                Bundle bundle = new Bundle();
                bundle.putInt("currentIndex", 1);
                // Example: nothing bound before and a supported device bound now gives true;
                // anything bound before always gives false.
                if (isHasBindEcgDeviceBefore) {
                    bundle.putBoolean(FIRST_BINDECGDEVICE_KEY, false);
                } else {
                    boolean isHasBindEcgAfter = BindDeviceUtils.hasSupportedType();
                    bundle.putBoolean(FIRST_BINDECGDEVICE_KEY, isHasBindEcgAfter);
                }
                Utils.startActivityByPathWithBundle(ConnectTh12Activity.this, "/app/MainActivity", bundle);
                killMyself();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is always consumed: it finishes only before a successful scan, and is
                // ignored after one.
                if (!isIntercept) {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera while paused; onResume restarts it and re-registers this activity as
        // the result handler, so the two must stay paired.
        mScannerView.stopCamera();
        //扫描二维码页面结束埋点
        DataCollector.INSTANCE.buriedEnd("13.15", "2.1");
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        // Starts the page timing that buriedEnd in onPause closes, under the same two ids.
        DataCollector.INSTANCE.buriedStart("13.15", "2.1");
    }
}
