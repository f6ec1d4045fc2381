/*
 * Runs Android runtime permission requests: a PermissionUtils built through permission() expands
 * each requested name, keeps only names the app manifest declares, and request() splits them into
 * granted and ungranted lists. If something is missing it starts PermissionActivity, which asks
 * the system and on the result sorts the ungranted names into denied and permanently denied before
 * notifyResult hands the lists to the FullCallback. The activity reaches the request only through
 * the static instance field, which every constructor call overwrites, so only the most recently
 * built request is served. Callers chain permission(), then callback() and optionally rationale(),
 * then request(). Static helpers wrap this flow for camera, Bluetooth/location and storage, adding
 * explanation dialogs and storing a Bluetooth grant flag in the "config_user" SPUtils store.
 */
package com.welsanex.lepucare.util.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.brimevia.lib.utils.ToastUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.CustomEcgUtil;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

public final class PermissionUtils {

    /**
     * Filled once when the class loads, from the permissions this package declares; the
     * constructor drops any name not in this list, so a request naming only undeclared permissions
     * ends with an empty set and request() reports onGranted with an empty list.
     */
    public static final List<String> manifestPermissions = getAppManifestPermissions();
    /**
     * Set true in PermissionActivity.onResume and false in its onDestroy.
     */
    public static Boolean activityResumed = false;
    /**
     * LinkedHashSet keeps the order of expansion and stores each permission once, so two arguments
     * that expand to the same name produce a single entry.
     */
    public Set<String> permissionSet;
    /**
     * Both lists are rebuilt by every request() call and are null before it;
     * collectDeniedPermissions later adds to grantedPermissions any ungranted name the user has
     * since allowed.
     */
    public List<String> grantedPermissions;
    public List<String> ungrantedPermissions;
    /**
     * Created only in startPermissionActivity, so collectDeniedPermissions and the denial branch
     * of notifyResult depend on that method having run first.
     */
    public List<String> deniedPermissions;
    public List<String> permanentlyDeniedPermissions;
    public FullCallback fullCallback;
    public OnRationaleListener rationaleListener;
    /**
     * Overwritten by every constructor call and read by PermissionActivity, so building a second
     * request before the activity has finished makes the activity serve the second one.
     */
    public static PermissionUtils instance;

    /**
     * Grant-only callback for callers that take no action on denial.
     */
    public static interface PermissionSucc {
        void succ();
    }

    /**
     * succ runs on a full grant; onDenied2 receives only the permanently denied names, not the
     * ones the user can still be asked for again.
     */
    public static interface PermissionTipInterface {
        void succ();
        void onDenied2(List<String> permissionsDeniedForever);
    }

    /**
     * Each argument is expanded by PermissionConstants.getPermissions and every returned name is
     * kept only if the manifest declares it; the new object then becomes the shared instance that
     * PermissionActivity serves.
     */
    public PermissionUtils(String... permissions) {
        this.permissionSet = new LinkedHashSet<>();
        for (String permission : permissions) {
            for (String aPermission : PermissionConstants.getPermissions(permission)) {
                if (manifestPermissions.contains(aPermission)) {
                    permissionSet.add(aPermission);
                }
            }
        }
        instance = this;
    }

    /**
     * Combines every check with AND, so any single missing permission makes the result false; with
     * no arguments the loop never runs and the result is true.
     */
    public static boolean isAllGranted(@NonNull String... permissions) {
        boolean isAllGranted = true;
        for (String permission : permissions) {
            isAllGranted = isAllGranted && isPermissionGranted(permission);
        }
        return isAllGranted;
    }


    // 展示相机权限用途
    public static void showCameraRationale(Context context, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        // The message is the shared permission tip followed by the camera description; the
        // ShouldRequest goes along to the dialog, which uses it to continue or end the pending
        // request.
        String startContent = context.getString(R.string.tips_user_permission);
        String endContent = context.getString(R.string.permission_camera_info);
        DialogHelper.showRationaleDialog(context,  request, startContent + endContent);
    }

    // 请求相机权限
    public static void requestCameraPermission(final PermissionTipInterface tip, Context context) {
        // Grant calls tip.succ; denial forwards only the permanently denied list to onDenied2. The
        // rationale lambda is used only if the system reports that an explanation should be shown.
        PermissionUtils.permission(Manifest.permission_group.CAMERA)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        tip.succ();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        tip.onDenied2(permissionsDeniedForever);
                    }
                })
                .rationale(request -> showCameraRationale(context,request)) // 设置申请权限说明
                .request();
    }

    // 展示蓝牙权限用途
    public static void showBluetoothRationale(Context context,PermissionUtils.OnRationaleListener.ShouldRequest request) {
        // Uses the same location description string as the two location rationale helpers below,
        // so all three dialogs show the same text.
        String startContent = context.getString(R.string.tips_user_permission);
        String endContent = context.getString(R.string.permission_location_info);
        DialogHelper.showRationaleDialog(context,
                request,
                startContent + endContent);
    }
    // 展示位置权限用途
    public static void showBleLocationRationale(Context context, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        String startContent = context.getString(R.string.tips_user_permission);
        String endContent = context.getString(R.string.permission_location_info);
        DialogHelper.showRationaleDialog(context,
                request,
                startContent + endContent);
    }


    // 请求蓝牙权限
    public static void requestBluetoothPermission(final PermissionTipInterface tip, Context context) {
        // On grant, BLE_LOCAL_PERMISSION is written as true to "config_user" with the commit flag
        // set, so it is stored synchronously; checkBlePermission reads this flag to skip its own
        // explanation dialog on later calls.
        PermissionUtils.permission(getBlePermissions())
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        SPUtils.getInstance("config_user").put("BLE_LOCAL_PERMISSION", true, true);
                        tip.succ();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        tip.onDenied2(permissionsDeniedForever);
                    }
                })
                .rationale(request -> showBleLocationRationale(context, request)) // 设置申请权限说明
                .request();
    }

    // 展示位置权限用途
    public static void showLocationRationale(Context context, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        String startContent = context.getString(R.string.tips_user_permission);
        String endContent = context.getString(R.string.permission_location_info);
        DialogHelper.showRationaleDialog(context,
                request,
                startContent + endContent);
    }
    // 请求蓝牙权限
    public static void requestLocationPermission(final PermissionTipInterface tip, Context context) {
        // Requests the same set as requestBluetoothPermission, so on Android 12 (API 31) and above
        // it also asks for Bluetooth connect and scan; only the rationale helper differs.
        PermissionUtils.permission(getBlePermissions())
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        SPUtils.getInstance("config_user").put("BLE_LOCAL_PERMISSION", true, true);
                        tip.succ();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        tip.onDenied2(permissionsDeniedForever);
                    }
                })
                .rationale(request -> showLocationRationale(context, request)) // 设置申请权限说明
                .request();
    }


    /**
     * Because the constructor replaces the shared instance, calling this while another request is
     * still waiting for its system result makes PermissionActivity report to the new one.
     */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    @SuppressLint("WrongConstant")
    public static void requestPermissionsSilently() {
        // Requests the getStoragePermissions set with callbacks that do nothing and no rationale
        // listener, so the system dialog can still appear but its outcome is discarded.
        PermissionUtils.permission(getStoragePermissions())
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                    }
                })
                .request();
    }


    /**
     * At most one method runs per request because notifyResult clears the callback after calling
     * it; onDenied receives the permanently denied names first and all denied names second.
     */
    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /**
     * The listener must eventually call onDecision: true launches PermissionActivity again to ask
     * the system, false reports the result as it stands.
     */
    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void onDecision(boolean decision);
        }
    }

    /**
     * Carries no methods; getThemeCallback always returns null and PermissionActivity discards the
     * value.
     */
    public interface ThemeCallback {
    }

    /**
     * Bridges for the anonymous ShouldRequest in requestRationaleIfNeeded: accepting restarts the
     * system request, rejecting reports immediately.
     */
    public static void onRationaleAccepted(PermissionUtils utils) {
        utils.startPermissionActivity();
    }

    public static void onRationaleRejected(PermissionUtils utils) {
        utils.notifyResult();
    }

    /**
     * Null until the first PermissionUtils is constructed; PermissionActivity checks for that and
     * finishes at once.
     */
    public static PermissionUtils getInstance() {
        return instance;
    }

    public static ThemeCallback getThemeCallback(PermissionUtils utils) {
        return null;
    }

    /**
     * True means a rationale was handed to the listener, and PermissionActivity then finishes
     * without asking the system.
     */
    public static boolean showRationaleIfNeeded(PermissionUtils utils, Activity activity) {
        return utils.requestRationaleIfNeeded(activity);
    }

    /**
     * Raw list, null until request() has run on this object.
     */
    public static List getUngrantedPermissions(PermissionUtils utils) {
        return utils.ungrantedPermissions;
    }

    public static void handleActivityResult(PermissionUtils utils, Activity activity) {
        utils.handleRequestResult(activity);
    }

    // 检查相机权限，没有就请求权限
    public static void checkCameraPermission(Context context, final PermissionTipInterface pti) {
        // Checks only the CAMERA permission; if it is missing, a confirmation dialog with a fixed
        // message is shown and given a lambda that calls requestCameraPermission, so nothing is
        // requested until that lambda runs. If granted, succ runs at once without building a
        // request.
        int hasCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {//没有权限
            DialogUtil.showConfirmDialog(context, "\u76f8\u673a\u6743\u9650\u4f7f\u7528\u8bf4\u660e\uff1a\u7528\u4e8e\u4e8c\u7ef4\u7801\u626b\u63cf\uff0c\u5361\u5bc6\uff0c\u8bbe\u5907\u8bc6\u522b\u7b49\u573a\u666f", true, () -> requestCameraPermission(pti, context));
        } else {
            pti.succ();
        }
    }

    /**
     * Once the stored flag is true, the explanation dialog is skipped and the request goes
     * straight through PermissionUtils, which reports a grant immediately when nothing is missing;
     * otherwise the path depends on the API level.
     */
    public static void checkBlePermission(Context context, final PermissionTipInterface tip) {
        // 如果已经点击过了，就从公共缓存里进行判断
        boolean isBlePermission = SPUtils.getInstance("config_user").getBoolean("BLE_LOCAL_PERMISSION", false);
        // The flag is set only by the grant callbacks and nothing here clears it, so once a grant
        // is recorded every later call takes this branch.
        if(isBlePermission){
            PermissionUtils.permission(getBlePermissions())
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            SPUtils.getInstance("config_user").put("BLE_LOCAL_PERMISSION", true, true);
                            tip.succ();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            tip.onDenied2(permissionsDeniedForever);
                        }
                    })
                    .rationale(request -> showBluetoothRationale(context,request)) // 设置申请权限说明
                    .request();
            return;
        }
        // On Android 12 and above, any of the three checks failing shows the dialog that leads to
        // requestBluetoothPermission; below that, only the location check is made and
        // requestLocationPermission follows, whose set there contains location alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int hasBluetoothPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT);
            int hasBluetoothScanPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN);
            int hasLocationPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission_group.LOCATION);
            if (hasBluetoothPermission != PackageManager.PERMISSION_GRANTED
                    || hasBluetoothScanPermission != PackageManager.PERMISSION_GRANTED
                    || hasLocationPermission != PackageManager.PERMISSION_GRANTED) {//没有权限
                DialogUtil.showConfirmDialog(context, "\u5b9a\u4f4d\u6743\u9650\u4f7f\u7528\u6743\u9650\u8bf4\u660e\uff1a\u7528\u4e8e\u84dd\u7259\u626b\u63cf\u8bbe\u5907\u7b49\u573a\u666f", true, () -> requestBluetoothPermission(tip, context));
            } else {
                tip.succ();
            }
        } else {
            // Pre-Android 12 path: only the location check decides between the dialog and an
            // immediate succ.
            int hasLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission_group.LOCATION);
            if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.showConfirmDialog(context, "\u5b9a\u4f4d\u6743\u9650\u4f7f\u7528\u6743\u9650\u8bf4\u660e\uff1a\u7528\u4e8e\u84dd\u7259\u626b\u63cf\u8bbe\u5907\u7b49\u573a\u666f", true, () -> requestLocationPermission(tip, context));
            } else {
                tip.succ();
            }
        }


    }

    /**
     * Same flow as checkBlePermission for callers that only act on a grant: the callback runs once
     * the Bluetooth permissions are held; a denial ends the request without calling back.
     */
    public static void requestBlePermission(Context context, final PermissionSucc callback) {
        checkBlePermission(context, new PermissionTipInterface() {
            @Override
            public void succ() {
                callback.succ();
            }

            @Override
            public void onDenied2(List<String> permissionsDeniedForever) {
            }
        });
    }

    /**
     * API 31 and above returns three entries (connect, scan, location group); earlier versions
     * return the location group alone. Each call builds a new array, which the constructor expands
     * further.
     */
    public static String[] getBlePermissions() {
        String[] commonPermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            commonPermissions = new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission_group.LOCATION,
            };
        } else {
            commonPermissions = new String[]{Manifest.permission_group.LOCATION};
        }
        return commonPermissions;

    }


    /**
     * Starts the request and returns the array passed to it right away, before any result arrives.
     * Example: on API 31 or above, a type 1 or 2 device whose custom list has two names returns 6
     * + 2 = 8 strings; duplicates among them are merged in permissionSet.
     */
    @SuppressLint("WrongConstant")
    public static String[] requestStoragePermissions(Context ctx, PermissionSucc callback) {
        String[] commonPermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            commonPermissions = new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission_group.STORAGE,
                    Manifest.permission_group.LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            commonPermissions = new String[]{Manifest.permission_group.LOCATION, Manifest.permission_group.STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        // Only these devices add the names from CustomEcgUtil.getRequiredPermissions, appended
        // after the common ones so their order is kept in permissionSet.
        if(SPTool.isType1Or2Device()){
            List<String> totalPermission = new ArrayList<>();
            Collections.addAll(totalPermission, commonPermissions);//添加普通权限
            String[] customPermissions = CustomEcgUtil.getRequiredPermissions();//获取定制的权限
            for(int i=0 ; i< customPermissions.length;i++ ) totalPermission.add(customPermissions[i]);//整合权限
            commonPermissions = totalPermission.toArray(new String[totalPermission.size()]);//转数组
        }
        PermissionUtils.permission(commonPermissions)//整个权限申请过程在此开始执行
                .callback(new PermissionUtils.FullCallback() {//此为回调函数，其中有两个回调：onGranted与onDenied
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The caller's callback is optional; with null, a grant ends silently.
                        if (callback != null) {
                            callback.succ();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        //提示用户哪些权限被拒绝
                        if (permissionsDenied.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                                    || permissionsDenied.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            ToastUtils.show(ctx, ctx.getString(R.string.permission_location_error));
                        }
                        else if (permissionsDenied.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                                || permissionsDenied.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtils.show(ctx, ctx.getString(R.string.accept_storage_permission));
                        }
                    }
                })
                .request();
        return commonPermissions;
    }

    /**
     * Same flow as requestStoragePermissions, but without the separate READ/WRITE storage names,
     * and custom names are skipped when excludeCustom is true. Example: on API 31 or above with
     * excludeCustom true, a type 1 or 2 device requests only the four common entries.
     */
    @SuppressLint("WrongConstant")
    public static String[] requestStoragePermissionsExcludingCustom(Context ctx, PermissionSucc callback, boolean excludeCustom) {
        String[] commonPermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            commonPermissions = new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission_group.STORAGE,
                    Manifest.permission_group.LOCATION};
        } else {
            commonPermissions = new String[]{Manifest.permission_group.LOCATION, Manifest.permission_group.STORAGE};
        }
        if(SPTool.isType1Or2Device() && !excludeCustom){
            List<String> totalPermission = new ArrayList<>();
            Collections.addAll(totalPermission, commonPermissions);//添加普通权限
            String[] customPermissions = CustomEcgUtil.getRequiredPermissions();//获取定制的权限
            for(int i=0 ; i< customPermissions.length;i++ ) totalPermission.add(customPermissions[i]);//整合权限
            commonPermissions = totalPermission.toArray(new String[totalPermission.size()]);//转数组
        }
        PermissionUtils.permission(commonPermissions)//整个权限申请过程在此开始执行
                .callback(new PermissionUtils.FullCallback() {//此为回调函数，其中有两个回调：onGranted与onDenied
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        if (callback != null) {
                            callback.succ();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        //提示用户哪些权限被拒绝
                        if (permissionsDenied.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                                || permissionsDenied.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            ToastUtils.show(ctx, ctx.getString(R.string.permission_location_error));
                        }
                        else if (permissionsDenied.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                                || permissionsDenied.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtils.show(ctx, ctx.getString(R.string.accept_storage_permission));
                        }
                    }
                })
                .request();
        return commonPermissions;
    }

    /**
     * Returns the same set as getDefaultPermissions; requestPermissionsSilently requests this set.
     */
    public static String[] getStoragePermissions() {
        String[] commonPermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            commonPermissions = new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission_group.STORAGE,
                    Manifest.permission_group.LOCATION};
        } else {
            commonPermissions = new String[]{Manifest.permission_group.LOCATION, Manifest.permission_group.STORAGE};
        }
        return commonPermissions;
    }

    /**
     * A new array on each call, so callers can change it without affecting later calls.
     */
    public static String[] getDefaultPermissions() {
        String[] commonPermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            commonPermissions = new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission_group.STORAGE,
                    Manifest.permission_group.LOCATION};
        } else {
            commonPermissions = new String[]{Manifest.permission_group.LOCATION, Manifest.permission_group.STORAGE};
        }
        return commonPermissions;
    }

    /**
     * Runs during static initialisation through manifestPermissions, so Utils must already hold
     * the application when this class is first touched.
     */
    public static List<String> getAppManifestPermissions() {
        return getRequestedPermissions(Utils.getApp().getPackageName());
    }

    /**
     * If the package cannot be found, the error is printed and an empty list is returned, after
     * which the constructor keeps nothing. Arrays.asList gives a fixed-size view, so callers
     * cannot add to the result.
     */
    public static List<String> getRequestedPermissions(String packageName) {
        PackageManager pm = Utils.getApp().getPackageManager();
        List<String> permissions;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            permissions = Arrays.asList(packageInfo.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            permissions = Collections.emptyList();
        }
        return permissions;
    }

    /**
     * Uses the application context, so the answer does not depend on which activity is showing.
     */
    public static boolean isPermissionGranted(final String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called from PermissionActivity.onRequestPermissionsResult: the ungranted names are sorted
     * against the current system state before the callback is chosen.
     */
    public final void handleRequestResult(Activity activity) {
        collectDeniedPermissions(activity);
        notifyResult();
    }

    /**
     * The listener is used at most once, because requestRationaleIfNeeded and notifyResult both
     * clear it.
     */
    public PermissionUtils rationale(OnRationaleListener listener) {
        rationaleListener = listener;
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final boolean requestRationaleIfNeeded(Activity activity) {
        boolean isRationale = false;
        if (rationaleListener == null) {
            return false;
        }
        for (String permission : ungrantedPermissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                isRationale = true;
                collectDeniedPermissions(activity);
                rationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                    @Override
                    public void onDecision(boolean accept) {
                        if (accept) {
                            onRationaleAccepted(PermissionUtils.this);
                        } else {
                            onRationaleRejected(PermissionUtils.this);
                        }
                    }
                });
                break;
            }
        }
        rationaleListener = null;
        return isRationale;
    }

    /**
     * Partitions the set with fresh lists; when nothing is missing the result is reported at once
     * and no activity is started.
     */
    public void request() {
        grantedPermissions = new ArrayList<>();
        ungrantedPermissions = new ArrayList<>();
        for (String permission : permissionSet) {
            if (isPermissionGranted(permission)) {
                grantedPermissions.add(permission);
            } else {
                ungrantedPermissions.add(permission);
            }
        }
        if (ungrantedPermissions.isEmpty()) {
            notifyResult();
        } else {
            startPermissionActivity();
        }
    }

    // 最终调用到这里，走回调
    public final void notifyResult() {
        if (fullCallback != null) {
            if (ungrantedPermissions.size() == 0 || permissionSet.size() == grantedPermissions.size()) {
                fullCallback.onGranted(grantedPermissions);
            } else {
                if (!deniedPermissions.isEmpty()) {
                    fullCallback.onDenied(permanentlyDeniedPermissions, deniedPermissions);
                }
            }
            fullCallback = null;
        }
        rationaleListener = null;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void startPermissionActivity() {
        deniedPermissions = new ArrayList<>();
        permanentlyDeniedPermissions = new ArrayList<>();
        PermissionActivity.start(Utils.getApp());
    }

    /**
     * Replaces any callback set earlier; only the last one is notified.
     */
    public PermissionUtils callback(FullCallback callback) {
        this.fullCallback = callback;
        return this;
    }

    /**
     * Names granted since request() are added to grantedPermissions; the rest are denied, and also
     * permanently denied when the system no longer offers a rationale. Example: CAMERA refused
     * with "don't ask again" gives false from shouldShowRequestPermissionRationale, so it goes
     * into both lists.
     */
    public final void collectDeniedPermissions(Activity activity) {
        for (String permission : ungrantedPermissions) {
            if (isPermissionGranted(permission)) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    permanentlyDeniedPermissions.add(permission);
                }
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public static class PermissionActivity extends Activity {

        /**
         * NEW_TASK is required because startPermissionActivity passes the application context, not
         * an activity.
         */
        public static void start(Context context) {
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * Any touch that reaches the activity finishes it at once; the window flags set in
         * onCreate keep it from taking touches.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            finish();
            return true;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (getInstance() == null) {
                super.onCreate(savedInstanceState);
                Log.e("PermissionUtils", "request permissions failed");
                finish();
                return;
            }

            getThemeCallback(getInstance());
            super.onCreate(savedInstanceState);

            // When a rationale was handed to the listener, this activity closes and the listener's
            // decision either starts it again or reports the result.
            if (showRationaleIfNeeded(getInstance(), this)) {
                finish();
                return;
            }

            if (getUngrantedPermissions(getInstance()) != null) {
                int ungrantedLength = getUngrantedPermissions(getInstance()).size();
                // An empty ungranted list means there is nothing to ask for, so the activity
                // closes without requesting.
                if (ungrantedLength <= 0) {
                    finish();
                    return;
                }
                // The raw list is copied into a String array for requestPermissions; request code
                // 1 is not checked when the result arrives.
                String[] permissions = (String[]) getUngrantedPermissions(getInstance())
                        .toArray(new String[ungrantedLength]);
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            activityResumed = false;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            handleActivityResult(getInstance(), this);
            finish();
        }

        @Override
        public void onResume() {
            super.onResume();
            activityResumed = true;
        }
    }

}
