/*
 * Screen that scans a QR code to bind a Cor-Patch device: while resumed the scanner hands each
 * code to handleResult, which validates it with isCorPatchSn, then registers it as a device of
 * type 7 and swaps the scan panel for an embedded bind-state fragment. Validation also writes the
 * serial, name and wear type to preferences. When a bind_finish event arrives the screen returns
 * RESULT_OK, opens the main screen with a first-bind flag and closes itself; before a scan
 * succeeds the toolbar back button and back key simply finish, afterwards the back key is ignored.
 * The buy button asks the main presenter for a shop URL.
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.zxing.Result;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.bind.BindStateFragment;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerConnectZhixinComponent;
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.entity.BeanUpdateInfo;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.ConnectZhixinPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.util.ArticleUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper;

@Route(path = "/app/ZhiXinBoundActivity")
public class ConnectZhixinActivity extends BaseActivity<ConnectZhixinPresenter> implements ConnectZhixinContract.View, ZXingScannerView.ResultHandler, MainContract.View {


    /**
     * Becomes true after a successful scan and makes the back key a no-op.
     */
    private boolean isIntercept;
    private ZXingScannerView mScannerView;

    @BindView(R.id.public_toolbar_right_tv)
    TextView mRight;
    RelativeLayout rlZhixinBack;
    ConstraintLayout clZhiXinScan;
    FrameLayout zhiXinBindState;
    private Fragment zhiXinBindFragment;
    private Context mContext;

    @Inject
    MainPresenter mainPresenter;
    /**
     * Captured in initData before scanning; compared with the after value to flag a first bind.
     */
    private boolean isHasBindEcgDeviceBefore;
    private boolean isHasBindEcgDeviceAfter;

    /**
     * Opens this screen by route path with the device type as an extra; the caller receives
     * RESULT_OK through requestCode when binding finishes.
     */
    public static void actionStart(Activity activity, int deviceType, int requestCode) {
        ARouter.getInstance().build("/app/ZhiXinBoundActivity").withInt("deviceType", deviceType ).navigation(activity, requestCode);
    }

    /**
     * Checks run in order, each rejecting with false: non-empty, exactly 12 characters, numeric, a
     * plausible production date, then the 01 or 03 prefix; only a full pass writes to preferences.
     */
    private boolean isCorPatchSn(String corPatchSn) {
        //校验SN：1）12位。2）“01”或“03”开头（预防意外）。
        if (TextUtils.isEmpty(corPatchSn)) {
            return false;
        }
        if (corPatchSn.length() != 12) {
            return false;
        }

        if(!StringUtil.isNumeric(corPatchSn)){
            return false;
        }
        // Today as yyyyMMdd; substring(2) below drops the century so it compares with the serial's
        // yyMMdd digits.
        String dateTime= TimeUtils.date2String(new Date(),new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
        String productionYear=corPatchSn.substring(2,4);
        // Characters 2 to 7 are read as yyMMdd and characters 2 to 3 as the year.
        int productionDate= Integer.parseInt(corPatchSn.substring(2,8));
        int currentDate= Integer.parseInt(dateTime.substring(2));
        // Passes only if that value is strictly before today and the year is 19 or later, so a
        // 12-digit code stamped with today's value or a later one, or with year 18, is rejected.
        if(productionDate<currentDate&& Integer.valueOf(productionYear)>=19){
            LogUtils.i(corPatchSn.substring(2,8),dateTime.substring(2),productionYear);
        }else {
            return false;
        }
        String myCorPatchSn = corPatchSn.substring(0, 2);
        if (!"01".equals(myCorPatchSn) && !"03".equals(myCorPatchSn)) {
            return false;
        } else {
            SPTool.setCorPatchDeviceSn(corPatchSn);
            SPTool.setCorPatchDeviceName("Cor-Patch");
            // Prefix "01" stores 24 and "03" stores 72 as the ZX type (its wear hours).
            int time="01".equals(myCorPatchSn)?24:72;
            SPTool.setZxType(time);
            return true;
        }
    }

    public void dealWithUpdate(BeanUpdateInfo beanUpdateInfo) {

    }

    public void addTwoHundredAiTimesSuccess(boolean res) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerConnectZhixinComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .mainView(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.bt_to_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_to_buy:
                // Passes type 7 to the shop lookup, the same type this screen binds.
                mainPresenter.fetchShopUrl(String.valueOf(7));
                //埋点
                Map<String, Object> map = new HashMap<>();
                // Reports the buy tap to the analytics event zx_buy with the user id and phone.
                map.put("uid", LoginUtil.getUserId());
                map.put("phone", LoginUtil.getUser().MobilePhone);
                MobclickAgent.onEventObject(this, "zx_buy", map);
                break;
        }
    }

    /**
     * 扫码结果处理
     *
     * @param rawResult 二维码
     */
    @Override
    public void handleResult(Result rawResult) {
        LogUtils.i("二维码扫一扫结果:" + rawResult.getText());
        if (isCorPatchSn(rawResult.getText())) {//成功
            // Disconnects the currently connected device before the new one is added.
            BindDeviceUtils.disconnectDevice(BindDeviceUtils.findCurrentDevice());
            MyDevice myDevice = new MyDevice();
            myDevice.setDeviceName("Cor-Patch");
            // The whole 12-digit code is used as both MAC address and serial number.
            myDevice.setMacAddress(rawResult.getText());
            myDevice.setSerialNumber(rawResult.getText());
            myDevice.setDeviceType(String.valueOf(7));
            BindDeviceUtils.addDevice(myDevice);

            // Hides the scan panel and toolbar back button and shows the bind-state fragment added
            // in initData.
            clZhiXinScan.setVisibility(View.GONE);
            zhiXinBindState.setVisibility(View.VISIBLE);
            rlZhixinBack.setVisibility(View.GONE);

            isIntercept = true;
            // Posts 2 on the BleBindState channel after the bind-state panel is shown.
            LiveEventBus.get("BleBindState").post(2);
        } else {//失败
            // Non-cancellable dialog; the scanner stays paused after a result until its button
            // calls resumeCameraPreview.
            new MaterialDialog.Builder(this).content(R.string.qrcode_fail_hint)
                    .positiveText(R.string.qrcode_reset).canceledOnTouchOutside(false).cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //重置按钮
                            mScannerView.resumeCameraPreview(ConnectZhixinActivity.this);
                        }
                    }).show();
        }

    }

    @Override
    public void dealWithShopUrl() {
        ArticleUtil.routeUrl(this, Const.shopUrl);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_th200_zhixin_connect;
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
        setTitle(R.string.cor_bp_m);
        clZhiXinScan=findViewById(R.id.cl_zx_scan);
        zhiXinBindState=findViewById(R.id.zx_bind_state);
        rlZhixinBack=findViewById(R.id.public_toolbar_back);
        // Toolbar back finishes directly, but handleResult hides this button once a scan succeeds.
        rlZhixinBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Type 7 matches the device type registered in handleResult.
        zhiXinBindFragment = BindStateFragment.newInstance(7);
        // Allowing state loss avoids an exception if state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.zx_bind_state, zhiXinBindFragment).commitAllowingStateLoss();

        mScannerView = findViewById(R.id.qr_scan_view);
        mScannerView.setAutoFocus(true);
        mScannerView.setAspectTolerance(0.5f);

        isHasBindEcgDeviceBefore = BindDeviceUtils.hasSupportedType();
        // Observed with this activity as lifecycle owner, so delivery stops when it is destroyed.
        LiveEventBus.get("bind_finish").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Example: no supported device before and one now sends firstBindEcgDevice true; a
                // device bound before always sends false.
                isHasBindEcgDeviceAfter = BindDeviceUtils.hasSupportedType();
                setResult(Activity.RESULT_OK);
                Bundle bundle = new Bundle();
                bundle.putInt("currentIndex", 1);
                if (isHasBindEcgDeviceBefore) {
                    bundle.putBoolean("firstBindEcgDevice", false);
                } else {
                    if (isHasBindEcgDeviceAfter) {
                        bundle.putBoolean("firstBindEcgDevice", true);
                    } else {
                        bundle.putBoolean("firstBindEcgDevice", false);
                    }
                }
                // Opens the main screen with the bundle, then closes this one with a fade
                // transition.
                Utils.startActivityByPathWithBundle(ConnectZhixinActivity.this, "/app/MainActivity", bundle);
                killMyself();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it finishes only while no scan has succeeded.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!isIntercept) {
                    finish();
                }

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Camera stops on pause and restarts in onResume, which also re-registers this activity as
        // the result handler.
        mScannerView.stopCamera();
        //扫描二维码页面结束埋点
        DataCollector.INSTANCE.buriedEnd("13.3", "2.1");
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        // Starts page timing under the same ids that buriedEnd in onPause closes.
        DataCollector.INSTANCE.buriedStart("13.3", "2.1");
    }

}
