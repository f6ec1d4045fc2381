/*
 * Drives the body-fat scale binding screen. Once BLE permission is granted and Bluetooth is on, it
 * starts a bind scan and waits for a realtime weight event that names a scale. Page state lives in
 * currentLayoutStatus and is posted to the bus key "BleBindState". That key's observer switches
 * between the search layout and the BindStateFragment container and runs the side effects. One
 * 15-second RxJava timer at a time guards the search and bind-state phases, and it is cancelled
 * when a scale is found or the screen is destroyed. A found scale is saved to SPTool, CustomUtils
 * and BindDeviceUtils before scanning stops.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.bind.BindStateFragment;
import com.welsanex.lepucare.ble.data.BleBfsRealtimeMeasureBean;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerBleBfsBindJComponent;
import com.welsanex.lepucare.manager.BleBfsRealMeasureManager;
import com.welsanex.lepucare.mvp.contract.BleBfsBindJContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.entity.BeanUpdateInfo;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.BleBfsBindJPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.permission.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;

@Route(path = "/app/BleBfsBindJActivity")
public class BleBfsBindJActivity extends BaseActivity<BleBfsBindJPresenter> implements BleBfsBindJContract.View, MainContract.View {

    /**
     * Injected by the same component as the screen presenter; in this class it is used only to
     * fetch the shop URL for the buy button.
     */
    @Inject
    MainPresenter mainPresenter;

    private LinearLayout llSearch;
    private FrameLayout bfsBindState;
    private Fragment bfsBindFragment;
    /**
     * Last value received on "BleBindState"; onBackPressed compares it with 2, the value posted
     * after a scale is found.
     */
    private int bindState;
    /**
     * Besides the listed values, 4 is set when the bind-state timer started by bus value 0
     * expires. The field starts at 0, so the first setLayoutStatus call always goes through.
     */
    private int currentLayoutStatus; // 1 搜索中，2 搜索超时，3 搜索成功
    private Disposable connectDisposable;
    /**
     * Passed to the enable-Bluetooth dialog and matched again in onActivityResult.
     */
    private int requestCode = 400;
    /**
     * Set by the first matching weight event and never reset in this class, so later readings
     * cannot add a second device.
     */
    private boolean isScanFatSuccess = false;
    /**
     * Timeout in seconds for every timer created by connectTimeOut.
     */
    private int outTime = 15;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The activity is registered as both the bind view and the main view, so one component
        // serves both presenters and also injects mainPresenter.
        DaggerBleBfsBindJComponent.builder()
                .appComponent(appComponent)
                .bleBfsBindJView(this)
                .mainView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ble_bfs_bind_j;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.home_bfs);

        llSearch = findViewById(R.id.ll_bfs_search);
        bfsBindState = findViewById(R.id.fl_bfs_bind_state);
        // The argument 10 is the same value this screen uses as the device type and the shop-URL
        // key.
        bfsBindFragment = BindStateFragment.newInstance(10);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_bfs_bind_state, bfsBindFragment)
                .commitAllowingStateLoss();

        // Scanning begins only inside the permission callback or in onActivityResult, so no search
        // state is set before permission is granted.
        requestPermission();

        // The payload is unboxed to int, so anything posted on this key must be an Integer; using
        // this as owner ties delivery to the activity lifecycle.
        LiveEventBus.get("BleBindState").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                bindStateUi((int) o);
            }
        });

        LiveEventBus.get("bind_finish").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Returns to the main screen at tab index 1 and closes this screen with a fade.
                ARouter.getInstance().build("/app/MainActivity")
                        .withInt("currentIndex", 1)
                        .navigation();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        });
        /**
         * 搜索体脂秤
         */
        LiveEventBus.get("REAL_TIME_WEIGHT").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object obj) {
                // Payloads of any other type on this key are ignored.
                if (obj instanceof BleBfsRealtimeMeasureBean) {
                    BleBfsRealtimeMeasureBean data = (BleBfsRealtimeMeasureBean) obj;
                    // Makes the handler act once: if two readings arrive, only the first builds a
                    // device.
                    if (isScanFatSuccess) return;
                    isScanFatSuccess = true;
                    MyDevice device = new MyDevice();
                    // Concatenating with "" turns a null name or MAC into the text "null" instead
                    // of passing null on.
                    device.setDeviceName("" + data.getDeviceName());
                    device.setDeviceType("10");
                    device.setMacAddress("" + data.getDeviceMac());
                    device.setSerialNumber("00000000");
                    // Saved before setLayoutStatus(3), so the name and address are stored by the
                    // time scanning stops and state 2 is posted.
                    SPTool.setBleBfsDeviceName(data.getDeviceName());
                    SPTool.setBleBfsDeviceAddress(data.getDeviceMac());
                    CustomUtils.setCurrentFatScaleName(device.getDeviceName());
                    BindDeviceUtils.addDevice(device);
                    setLayoutStatus(3);
                }
            }
        });
    }

    /**
     * Applies a bus state to the UI. Values 0, 1, 2 and 4 show the bind-state container, and 5 and
     * 6 show the search layout. Any other value only updates bindState.
     */
    private void bindStateUi(int state) {
        bindState = state;
        switch (state) {
            case 0:
                bfsBindState.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                // Starts the bind-state timeout; if it fires, setLayoutStatus(4) posts 1, which
                // stops scanning in the next branch.
                connectTimeOut(0);
                break;
            case 1:
                bfsBindState.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                BluetoothUtil.stopScanning();
                break;
            case 2:
                bfsBindState.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                break;
            case 4:// 蓝牙扫描失败
                llSearch.setVisibility(View.GONE);
                bfsBindState.setVisibility(View.VISIBLE);
                break;
            case 5:
                llSearch.setVisibility(View.VISIBLE);
                bfsBindState.setVisibility(View.GONE);
                break;
            case 6://刷新 重新搜索
                llSearch.setVisibility(View.VISIBLE);
                bfsBindState.setVisibility(View.GONE);
                // Restart path: after a timeout currentLayoutStatus is 2, so setLayoutStatus(1) is
                // not skipped and the search timer starts again.
                BleBfsRealMeasureManager.INSTANCE.startScanBleBfsDeviceByBind();
                setLayoutStatus(1);
                break;
        }
    }


    /**
     * Any earlier timer is disposed first, so at most one timeout is pending. It counts on the io
     * scheduler, delivers on the main thread and is dropped with the lifecycle. Example: status 5
     * with outTime 15 sets layout 2 fifteen seconds later unless a scale is found first. Status
     * values other than 0 and 5 do nothing when the timer fires.
     */
    private void connectTimeOut(int status) {
        disposable();
        connectDisposable = Observable.timer(outTime, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.mvp.IView) this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (status == 0) {
                            setLayoutStatus(4);
                        } else if (status == 5) {
                            setLayoutStatus(2);
                        }
                    }
                });
    }


    public void onClickBuy(View view) {
        // Ignores rapid repeat taps on the same view before asking the presenter for the shop URL.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        mainPresenter.fetchShopUrl(String.valueOf(10));
    }

    public void dealWithUpdate(BeanUpdateInfo beanUpdateInfo) {

    }

    @Override
    public void dealWithShopUrl() {
        // Opens the constant purchase URL in WebActivity; this method reads nothing from the
        // fetch.
        ARouter.getInstance().build("/app/WebActivity")
                .withString("url", Const.BUY_BF_SCALE)
                .navigation(this);
    }

    public void addTwoHundredAiTimesSuccess(boolean isSuccess) {
    }

    /**
     * Does nothing before the first timer has been created.
     */
    public void disposable() {
        if (connectDisposable != null) connectDisposable.dispose();
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // If Bluetooth is off, the user is asked to turn it on and scanning starts in
        // onActivityResult under requestCode; otherwise scanning and the searching state start at
        // once.
        PermissionUtils.requestBlePermission(this, new PermissionUtils.PermissionSucc() {
            @Override
            public void succ() {
                if (!BluetoothUtil.isBluetoothEnabled(BleBfsBindJActivity.this)) {
                    BluetoothUtil.showEnableBluetoothDialog(BleBfsBindJActivity.this, requestCode, true);
                } else {
                    BleBfsRealMeasureManager.INSTANCE.startScanBleBfsDeviceByBind();
                    setLayoutStatus(1); // 搜索
                }
            }
        });
    }

    /**
     * 页面UI的状态
     */
    private void setLayoutStatus(int currentStatus) {
        // Repeating the current status does nothing, so a second start-scan call does not reset
        // the running timeout.
        if (currentLayoutStatus == currentStatus) return;
        currentLayoutStatus = currentStatus;
        // Each status maps to a bus value. Status 1 posts 5 and starts the search timer, and 4
        // posts 1. Status 3 cancels the timer, stops scanning and posts 2, and 2 posts 4 and stops
        // scanning.
        if (currentLayoutStatus == 1) {//搜索体脂秤中
            LiveEventBus.get("BleBindState").post(5);
            connectTimeOut(5);
        } else if (currentLayoutStatus == 4) {
            LiveEventBus.get("BleBindState").post(1);
        } else if (currentLayoutStatus == 3) {//已获取到体脂秤，停止扫描
            disposable();
            BleBfsRealMeasureManager.INSTANCE.stopScanBleBfsDevice();
            LiveEventBus.get("BleBindState").post(2);
        } else if (currentLayoutStatus == 2) {//搜索超时，停止扫描
            LiveEventBus.get("BleBindState").post(4);
            BleBfsRealMeasureManager.INSTANCE.stopScanBleBfsDevice();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is compared, so scanning starts whenever this dialog returns.
        if (this.requestCode == requestCode) {
            BleBfsRealMeasureManager.INSTANCE.startScanBleBfsDeviceByBind();
            setLayoutStatus(1); // 扫描中
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With bindState 2, after a scale was found, only the default back handling runs.
        if (bindState != 2) finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable();
        // Status 3 already stopped scanning in setLayoutStatus, so only the other states need the
        // scan cancelled here.
        if (currentLayoutStatus != 3) {
            LogUtils.i("没有绑定蓝牙体脂秤成功，需要取消正在运转的蓝牙扫描");
            BleBfsRealMeasureManager.INSTANCE.stopScanBleBfsDevice();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics span that onResume opens with the same two ids, so each visible
        // period is recorded as one pair.
        DataCollector.INSTANCE.buriedEnd("13.8", "2.1");

    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollector.INSTANCE.buriedStart("13.8", "2.1");
    }
}
