/*
 * Starts the flow for binding a measuring device from a toolbar menu tap. startDeviceBinding
 * records the activity and drops repeated taps. In scan mode (bundType 0) it first lets
 * checkBindTip stop the flow, then picks a screen by device type; any other bundType opens the
 * manual binding screen. resetSdkType and the camera-permission callbacks read the activity field
 * rather than a parameter, so they depend on startDeviceBinding having run on the same object. For
 * type 8, checkBindTip offers to unbind the already bonded device instead of binding again.
 */
package com.welsanex.lepucare.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.ConnectZhixinActivity;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import java.util.List;

public class CustomTollBarUtil {

    public static CustomTollBarUtil instance;
    public Activity activity;

    /**
     * Returns the stored instance when instance is set. Otherwise it returns a new object without
     * storing it, so the activity field set through one call is not seen by the object another
     * call returns.
     */
    public static CustomTollBarUtil getInstance() {
        return instance == null ? new CustomTollBarUtil() : CustomTollBarUtil.instance;
    }

    public void startDeviceBinding(final Activity activity, final View menuView, final int bundType, final int devieType) {
        // Stored first, even for a repeated tap, because resetSdkType and the permission callbacks
        // read this field.
        this.activity = activity;
        if (AntiShakeUtil.isRepeatedClick(menuView)) {
            return;
        }
        if (bundType == 0) {//扫码连接
            final Context mContext = activity;
            //弹出提示框
            if(checkBindTip(mContext, devieType)){
                return ;
            }
            switch (devieType) {
                case 1:
                case 2:
                    // Types 1 and 2 share one binding screen, so the chosen type is saved for it
                    // and the BLE SDK is switched to type 4 before it opens. Request code 200 lets
                    // the activity receive its result.
                    SPUtils.getInstance(Const.SP_APP).put("device_type",devieType);
                    resetSdkType(4);
                    ARouter
                        .getInstance()
                        .build("/app/BleBoundActivity")
                        .navigation(activity, 200);
                    break;
                case 3:
                case 6:
                case 8:
                case 9:
                case 12:
                case 13:
                case 14:
                case 15:
                    // These types share the scan screen, which learns the type from the
                    // currentType extra.
                    ARouter.getInstance()
                        .build("/app/ScanActivity")
                        .withInt("currentType", devieType)
                        .navigation(activity, 200);
                    break;
                case 4:
                    // Opened without an activity or request code, so no result comes back to the
                    // caller for this type; type 10 below works the same way.
                    ARouter.getInstance().build("/app/BodyFatScaleConnActivity").navigation();
                    break;
                case 7:
                    // Type 7 opens its screen only after the camera permission is granted.
                    requestCameraPermission();
                    break;
                case 10:
                    ARouter.getInstance().build("/app/BleBfsBindJActivity").navigation();
                    break;
                default:
                    // Every type not listed above is left to Device to route.
                    Device.getInstance().goBindPage(devieType,activity);
                    break;
            }
        } else {//手动连接
            if(devieType != 4 && devieType != 8 && devieType != 10){
                me.jessyan.armscomponent.commonsdk.utils.Utils.startActivityByPath(activity, "/app/BindNewDeviceActivity");
            }else{
                me.jessyan.armscomponent.commonsdk.utils.Utils.startActivityByPath(activity, "/app/BindNewDeviceActivity");
            }
        }
    }

    /**
     * Returns true when the caller should stop because a dialog is showing. For type 8 the dialog
     * appears only when a stored device of that type is bonded; Cancel just closes it, and Unbind
     * closes it and unbinds. Other types defer entirely to BindUIHelper's answer.
     */
    public final boolean checkBindTip(final Context context, final int type){
        if(type == 8){
            MyDevice current = BindDeviceUtils.findDeviceByType(String.valueOf(type));
            if(current == null || !current.isBonded){
                return false;
            }

            new MaterialDialog.Builder(context)
                .title(R.string.warm_tips)
                .content(R.string.bone_density_bond_tip)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> dismissDialog(dialog, which))
                .positiveText(R.string.unbinding)
                .onPositive((dialog, which) -> {
                    dismissAndUnbind(type, dialog, which);
                })
                .show();
            return  true;
        }else{
            return BindUIHelper.getInstance().showBindTip(type);
        }
    }

    public static void dismissDialog(MaterialDialog dialog, DialogAction action){
        dialog.dismiss();
    }

    /**
     * Unbinds the given type in the local device records, then type 8 in the BLE service. It is
     * only wired to the type-8 dialog, where both are the same type.
     */
    public static void dismissAndUnbind(int type, MaterialDialog dialog, DialogAction action){
        dialog.dismiss();
        BindDeviceUtils.unbindDeviceType(type);
        BleUtilService.Companion.unbindDeviceType(8);
    }

    /**
     * Uses the activity field set in startDeviceBinding; calling this before that method has
     * run leaves activity null.
     */
    public final void requestCameraPermission(){
        PermissionUtils.permission("android.permission-group.CAMERA").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // Request code 200 matches the other scan-mode routes, so the result comes back to
                // the same activity.
                ConnectZhixinActivity.actionStart(activity,7,200);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A message pointing to settings appears only for permanent denial; a plain denial
                // does nothing.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogHelper.showPermissionSettingDialogOnCurrent(activity.getString(R.string.permission_denied_camera) + activity.getString(R.string.can_not_scan_qr_code));
                }
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // Shows why the camera is needed and lets the user decide whether the system
                // request proceeds.
                DialogHelper.showRationaleDialogOnCurrent(shouldRequest, activity.getString(R.string.permission_denied_camera) + activity.getString(R.string.can_not_scan_qr_code));
            }
        }).request();
    }

    public final void resetSdkType(int type){
        // The saved device name and address are removed after the switch, so none saved under the
        // previous SDK type is reused.
        SuperBleSDK.switchSDKTYpe(activity, type);
        SPUtils.getInstance(Const.SP_APP).remove("com.melsavia.app.ACTION_DEVICE_NAME");
        SPUtils.getInstance(Const.SP_APP).remove("com.melsavia.app.ACTION_DEVICE_ADDRESS");
    }
}
