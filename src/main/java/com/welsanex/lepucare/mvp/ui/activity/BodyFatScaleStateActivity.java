/*
 * Drives a screen that looks for a body-fat scale over Bluetooth LE and binds it. initData shows a
 * loading dialog and starts a 30-tick timeout. It then either starts BodyFatService right away or
 * first asks the user to turn Bluetooth on, in which case onActivityResult starts the service once
 * the request is accepted. A "bindFatScale" event stores the found device, sets isBindFatSuccess
 * and moves to the success state, which closes the screen and opens the main page. If the timeout
 * ends before that flag is set, a toast is shown and the screen simply closes.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.data.service.BodyFatService;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerBodyFatScaleStateComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleStateContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.entity.BeanUpdateInfo;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.BodyFatScaleStatePresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.view.CompleteUserInfoDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体脂秤绑定状态
 */
@Route(path = "/app/BodyFatScaleStateActivity")
public class BodyFatScaleStateActivity extends BaseActivity<BodyFatScaleStatePresenter> implements
        BodyFatScaleStateContract.View, MainContract.View {
    @BindView(R.id.public_toolbar_right_tv) TextView publicToolbarRightTv;
    @BindView(R.id.public_toolbar_right) RelativeLayout publicToolbarRight;
    @BindView(R.id.tip_search_body_scale) TextView tipSearchBodyScale;

    /**
     * Injected on its own, apart from the base presenter; in this class it is used only for the
     * shop-link request from the buy button.
     */
    @Inject MainPresenter mainPresenter;

    //蓝牙连接的状态
    private int STATE_UNSTAND = 1;
    /**
     * showSearchDeviceTip compares these values with ==, so they must stay distinct and keep
     * matching the numbered legend in that method.
     */
    private int STATE_LINKING = 2;
    private int STATE_UNSEARCH_DEVICE = 3;
    private int STATE_FAL_TO_LINK_BLE = 4;
    private int STATE_CONNECT_SUCCESS = 5;

    private BluetoothAdapter mBluetoothAdapter;
    private Disposable countDisposable;
    private Disposable finishDisposable;
    /**
     * The timer emits its first tick with no delay, so with 30 ticks the last one (index 29)
     * arrives about 29 seconds after initData runs.
     */
    private int TIME_COUNTER = 30; //扫描总时间长
    /**
     * Three ticks are indexed 0, 1 and 2, so the screen closes about 2 seconds after
     * finishTheActivity is called.
     */
    private int finishCount = 3; //等待3秒，自己跳转

    /**
     * Opens this screen by route only when the current member's profile is complete; otherwise it
     * only shows a dialog asking for the missing details.
     */
    public static void actionStart() {
        //如果资料不全,弹窗提示
        if (BodyFatDataParser.isCurrentMemberInfoComplete()) {
            ARouter.getInstance()
                .build("/app/BodyFatScaleStateActivity")
                .navigation();
        } else {
            new CompleteUserInfoDialog().show();
        }
    }

    /**
     * The same activity is passed as both view and mainView because it implements both contracts,
     * so both presenters call back into this instance.
     */
    @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBodyFatScaleStateComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .mainView(this)
            .build()
            .inject(this);
    }

    public void dealWithUpdate(BeanUpdateInfo info) {
    }

    public void addTwoHundredAiTimesSuccess(boolean isSuccess) {
    }

    /**
     * Opens WebActivity with the shop link taken from Const.shopUrl.
     */
    @Override public void dealWithShopUrl() {
        //跳到商城url
        ARouter.getInstance()
            .build("/app/WebActivity")
            .withString("url", Const.shopUrl)
            .navigation(this);
    }

    @Override public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_body_fat_scale_state;
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.str_0414);
        publicToolbarRightTv.setVisibility(View.GONE);
        // The dialog must exist before the first showSearchDeviceTip call, because every state
        // branch reads tipDialog.
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.str_0998))
            .create();
        // Touching outside only hides the dialog; the service and the timeout keep running.
        tipDialog.setCanceledOnTouchOutside(true);
        showSearchDeviceTip(STATE_UNSTAND);
        //30秒没搜到设备，调回 30秒没有搜到设备，请重试提示
        countDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(TIME_COUNTER)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override public void accept(Long aLong) {
                    // aLong is the tick index. On the last tick (29) failure is reported only if
                    // no bind event has arrived, since the success path has already scheduled its
                    // own close.
                    if (aLong == TIME_COUNTER - 1) {
                        //30秒没搜到设备
                        if (!isBindFatSuccess) {
                            showSearchDeviceTip(STATE_UNSEARCH_DEVICE);
                            finishTheActivity(false);
                        }
                    }
                }
            });

        // 并且蓝牙是否打开
        if (isOpenBLE()) {
            showSearchDeviceTip(STATE_LINKING);
            // The service is started only once Bluetooth is on; if it is off, the start waits for
            // the enable request below.
            BodyFatService.startBodyService(this);
        } else {
            //提示蓝牙没有打开
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The request code 0xcb must match the check in onActivityResult.
            startActivityForResult(mIntent, 0xcb);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanning starts once the enable request is accepted.
        if (requestCode == 0xcb && resultCode == RESULT_OK) {
            // If the user declines, nothing starts here; the timeout still runs and ends with the
            // no-device toast and a close.
            showSearchDeviceTip(STATE_LINKING);
            BodyFatService.startBodyService(this);
        }
    }

    /**
     * States 3 and 4 take the same steps. Only state 5 posts an event and leaves for the main
     * page, and state 3 is the one that closes without navigating.
     */
    public void showSearchDeviceTip(int flag) {
        // 五种状态变化，1 => 什么都不显示, 2 => 正在搜索，3 => 未发现设备 4 => 连接失败，5 => 连接成功
        if (flag == STATE_UNSTAND) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        } else if (flag == STATE_LINKING) {
            if (!tipDialog.isShowing()) {
                tipDialog.show();
            }
        } else if (flag == STATE_UNSEARCH_DEVICE) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            CustomUtils.showToastRes(R.string.str_0b33);
            // Stops the scan service so it does not keep searching after failure has been
            // reported.
            BodyFatService.stopBodyService();
        } else if (flag == STATE_FAL_TO_LINK_BLE) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            CustomUtils.showToastRes(R.string.str_0b33);
            BodyFatService.stopBodyService();
        } else if (flag == STATE_CONNECT_SUCCESS) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            CustomUtils.showToastRes(R.string.str_0224);
            // The "bindFatScaleAlready" event is posted before the delayed close begins, so other
            // subscribers hear of the bind at once.
            EventBus.getDefault().post(new Event("bindFatScaleAlready"));
            finishTheActivity(true);
        }
    }

    //倒计时结束后关闭页面，goto_main 为 true 时先跳转首页
    private void finishTheActivity(boolean goto_main) {
        // Each call starts its own one-second ticker; on tick finishCount - 1 (that is, 2) it
        // optionally opens the main page and then finishes this activity.
        finishDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(finishCount)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override public void accept(Long aLong) {
                    if (aLong == finishCount - 1) {
                        if (goto_main) {
                            ARouter.getInstance()
                                .build("/app/MainActivity")
                                .navigation();
                        }
                        finish();
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
            });
    }

    //是否能扫描到Ble设备,蓝牙是否打开
    private boolean isOpenBLE() {
        // Returns false when the device has no BLE feature; otherwise it returns whether the
        // adapter is enabled. It also stores the adapter in mBluetoothAdapter.
        if (!this.getPackageManager()
            .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        final BluetoothManager bluetoothManager =
            (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        //是否打开蓝牙
        return mBluetoothAdapter.isEnabled();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Disposing both timers stops their callbacks from showing toasts or calling finish after
        // this activity is gone.
        if (countDisposable != null && !countDisposable.isDisposed()) {
            countDisposable.dispose();
        }
        if (finishDisposable != null && !finishDisposable.isDisposed()) {
            finishDisposable.dispose();
        }
        // The service is stopped on every exit path, including back navigation and the timeout
        // close.
        BodyFatService.stopBodyService();
    }

    /**
     * Set by the first bind event and never reset. Later bind events become no-ops, and the
     * timeout no longer reports failure.
     */
    private boolean isBindFatSuccess = false;

    /**
     * Runs on the main thread, so it may touch the dialog and show toasts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventBus(Event event) {
        //体脂秤样机绑定
        if (event.getName()
            .equals("bindFatScale")) {
            if (isBindFatSuccess) {
                return;
            }
            isBindFatSuccess = true;
            //绑定成功就停止service,绑定设备
            BodyFatService.stopBodyService();
            // The device is read from the event's data map under the key "MyDevice", which is the
            // simple name of the class.
            MyDevice device = (MyDevice) event.getData()
                .get(MyDevice.class.getSimpleName());
            // The device is handed to BindDeviceUtils.addDevice before the success state is shown.
            BindDeviceUtils.addDevice(device);
            LogUtils.i(device.toString());
            showSearchDeviceTip(STATE_CONNECT_SUCCESS);
        }
    }

    @OnClick({ R.id.public_toolbar_back, R.id.buy_btn })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_back:
                // Repeated taps caught by AntiShakeUtil are ignored, so finish is not called
                // twice.
                if (AntiShakeUtil.isRepeatedClick(view)) return;
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.buy_btn) public void onClickBuy(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        // Passes the literal 4 as a string to the shop-URL request.
        mainPresenter.fetchShopUrl(String.valueOf(4));
    }
}
