/*
 * Shared base for download helpers tied to a FragmentActivity. setData, which the two-argument
 * constructor calls, records the activity, a model value and the current device from
 * BindDeviceUtils, and later calls read that activity. autoDownLoad and downLoad here only replace
 * the stored activity, and insertRecordError and addLiveDataObserver are empty hooks.
 * jumpToMeasureActivity uses which of device 4 and device 10 is bonded and current to choose one
 * of three outcomes: open a measuring screen, ask the system to turn Bluetooth on with request
 * code 203, or show a dialog that routes to binding or device selection.
 */
package com.welsanex.lepucare.mvp.inter;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.BleBfsMeasureActivity;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleTestActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;

public abstract class BaseDownLoadIm {
    FragmentActivity activity;
    boolean isPaused;
    int curModel;
    /**
     * Snapshot of BindDeviceUtils.findCurrentDevice() taken in setData; it is not refreshed if the
     * current device changes later.
     */
    MyDevice myDevice;

    /**
     * Leaves activity null, so setData, autoDownLoad or downLoad must run before
     * jumpToMeasureActivity, which dereferences activity without a check.
     */
    public BaseDownLoadIm () {

    }

    // 初始化参数
    public BaseDownLoadIm (FragmentActivity activity, int model) {
        setData(activity, model);
    }

    public void setData(FragmentActivity activity, int model) {
        myDevice = BindDeviceUtils.findCurrentDevice();
        curModel = model;
        this.activity = activity;
    }

    /**
     * Builds a progress label such as "3/10" from downloaded 3 and sum 10; neither value is
     * checked, so a sum of 0 gives "0/0".
     */
    public String getPerNumStr(int downloaded, int sum) {
        return new StringBuilder().append(downloaded).append("/").append(sum).toString();
    }

    /**
     * 设置屏幕常亮
     */
    public void keepScreenOn(boolean isOn) {

        // Without an activity there is no window to flag, so the call does nothing.
        if (activity == null) {
            return;
        }

        if (isOn) {
            // The flag lives on the activity window, so it only applies while that activity is
            // shown.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 插入数据异常
     */
    public void insertRecordError(String proces) {}
    /**
     * 自动下载数据
     */
    public void autoDownLoad(FragmentActivity activity) {
        // The base version only stores the activity, so later calls such as keepScreenOn and
        // jumpToMeasureActivity act on this one.
        this.activity = activity;
    }

    /**
     * 添加live数据监听
     */
    public void addLiveDataObserver() {

    }


    /**
     * 手动下载数据
     */
    public void downLoad(FragmentActivity activity) {
        // As with autoDownLoad, the base version only swaps in the activity that later calls will
        // use.
        this.activity = activity;
    }


    /**
     * 跳转测量
     */
    public void jumpToMeasureActivity() {
        // With both scale types bonded, the current device decides the screen. If neither is
        // current, the user is asked to pick one (dialog type 2).
        if (CustomUtils.isDevice4Bonded() && CustomUtils.isDevice10Bonded()) {
            if (CustomUtils.isCurrentDevice4()) {
                // 是设备4
                boolean isOpenBle = isOpenBLE();
                if (isOpenBle) {
                    BodyFatScaleTestActivity.actionStart();
                    return;
                } else {
                    // The system prompt reports back to the activity's onActivityResult under
                    // request code 203, which is the same code in every branch.
                    Intent bleOpenIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Each branch checks BLUETOOTH_CONNECT before asking to enable Bluetooth,
                    // and returns without any prompt when the permission is missing.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    activity.startActivityForResult(bleOpenIntent, 203);
                    return;
                }
            } else if (CustomUtils.isCurrentDevice10()) {
                boolean isOpenBle = isOpenBLE();
                if (isOpenBle) {
                    BleBfsMeasureActivity.Companion.startMeasure();
                    return;
                } else {
                    Intent bleOpenIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // BLUETOOTH_CONNECT is a runtime permission only from API level S, so below S
                    // the check is skipped and the prompt is always shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    activity.startActivityForResult(bleOpenIntent, 203);
                    return;
                }

            } else {
                // Both types are bonded but the current device is neither, so the dialog leads to
                // the device list.
                measureBeforeTip(activity.getString(R.string.sw_bfs_measure_tips),
                        R.string.func_select_dev, 2);
            }
        } else {
            // At most one of the two types is bonded here, and device 4 is tested first.
            if (CustomUtils.isDevice4Bonded()) {
                if (CustomUtils.isCurrentDevice4()) {
                    boolean isOpenBle = isOpenBLE();
                    if (isOpenBle) {
                        BodyFatScaleTestActivity.actionStart();
                    } else {
                        Intent bleOpenIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT)
                                != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        activity.startActivityForResult(bleOpenIntent, 203);
                    }
                } else {
                    // Device 4 is bonded but another device is current, so the user is sent to
                    // pick a device rather than to bind.
                    measureBeforeTip(activity.getString(R.string.sw_bfs_measure_tips),
                            R.string.func_select_dev, 2);
                }
            } else if (CustomUtils.isDevice10Bonded()) {
                if (CustomUtils.isCurrentDevice10()) {
                    boolean isOpenBle = isOpenBLE();
                    if (isOpenBle) {
                        BleBfsMeasureActivity.Companion.startMeasure();
                        return;
                    } else {
                        Intent bleOpenIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT)
                                != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        activity.startActivityForResult(bleOpenIntent, 203);
                        return;
                    }

                } else {
                    measureBeforeTip(activity.getString(R.string.sw_bfs_measure_tips),
                            R.string.func_select_dev, 2);
                }
            } else {
                // 未绑定设备
                measureBeforeTip(activity.getString(R.string.app_bind_watch2),
                        R.string.str_bind_device4, 1);
            }
        }

    }

    /**
     * 检查蓝牙
     */
    private boolean isOpenBLE() {
        // A false result, including on hardware without BLE, sends the caller into the
        // enable-Bluetooth branch rather than the measuring screen.
        PackageManager pms = activity.getPackageManager();
        if (!pms.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        BluetoothManager bluetoothManager = (BluetoothManager)activity.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter comes from the system BluetoothManager, and isEnabled reports whether the
        // radio is on right now.
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        boolean isOpenBle = bluetoothAdapter.isEnabled();
        return isOpenBle;
    }

    /**
     * @param msg 提示语言
     * @param confirm 确认按钮语言
     * @param type 1 -> bind device
     *             2 -> select device
     */
    private void measureBeforeTip(String msg, int confirm, final int type) {
        // The negative button has no handler, so cancelling only closes the dialog.
        new MaterialDialog.Builder(activity)
                .content(msg)
                .positiveText(confirm)
                .onPositive((dialog, which) -> {
                    // Any type other than 1 opens the device list, and for type 1 the current
                    // device picks between the two bind activities.
                    if (type == 1) {
                        if (CustomUtils.isCurrentDevice4()) {
                            ARouter.getInstance().build("/app/BodyFatScaleConnActivity").navigation();
                        } else {
                            ARouter.getInstance().build("/app/BleBfsBindJActivity").navigation();
                        }
                    } else {
                        ARouter.getInstance().build("/app/MyDeviceActivity").navigation();
                    }
                })
                .negativeText(R.string.app_cancel)
                .show();
    }
}
