/*
 * TH12Monitor fills in the BaseDevice contract for a device type that lists no Bluetooth models
 * and has no trend data. It is bound through a camera-gated screen and reads its records from
 * Realm for doctor review. The bound address is kept in "config_user" preferences:
 * getDeviceAddress reads it, getNameCommonString picks a label from it, and unbind removes it.
 * goBindPage calls checkCameraThenBind, which either routes straight to the bind activity or asks
 * for confirmation first. After that it requests the camera permission group and shows a rationale
 * or settings dialog depending on how the user answers.
 */
package com.welsanex.lepucare.device.machine;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.ConnectFHrFragment;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.device.params.ParamsBindNewDeviceActivity;
import com.welsanex.lepucare.device.params.ParamsMainBaseFragment;
import com.welsanex.lepucare.device.params.ParamsMyDeviceAdapter;
import com.welsanex.lepucare.device.params.ParamsMyFragment;
import com.welsanex.lepucare.device.params.ParamsScanActivity;
import com.welsanex.lepucare.device.params.ParamsScanDeviceAdapter;
import com.welsanex.lepucare.device.params.ParamsTrendGraphicsActivity;
import com.welsanex.lepucare.manager.SyncManager;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity;
import com.welsanex.lepucare.mvp.ui.fragment.EmptyDashboardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.DeviceDataType;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.evvelor.lib.duoek.model.TH12Record;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;

import java.util.List;

public class TH12Monitor extends BaseDevice {
  public TH12Monitor(int mDeviceType) {
    super(mDeviceType);
  }

  @Override public int[] getBluetoothModel() {
    return new int[0];
  }

  @Override public String getNameCommonString() {
    // The label choice is a substring test on the stored address: an address containing "TH13"
    // anywhere gets the longer label, and anything else keeps "Th12".
    String nameCommonStr = "Th12";
    String address = getDeviceAddress();
    if (address.contains("TH13")) {
      nameCommonStr = "Th12 专家版";
    }
    return nameCommonStr;
  }

  @Override public String getDeviceTypeName() {
    return getString(R.string.po_pr_fhr_my_rr_tfhrs);
  }

  @Override public ParamsScanActivity getContent() {
    return new ParamsScanActivity(getDeviceTypeName(), ConnectFHrFragment.newInstance());
  }

  @Override public Fragment newDashboardFragment() {
    return EmptyDashboardFragment.newInstance(getString(R.string.monitor_will_be_upgraded));
  }

  /**
   * Ignores both arguments and reports success without storing anything.
   */
  @Override public Boolean bind(Object device, Bluetooth bluetooth) {
    return true;
  }

  /**
   * The record is queried by id and the realm is closed once the fields read below have been
   * used. The last constructor argument is true when the ECG duration is
   * under 900, for example 600 gives true and 900 gives false.
   */
  @Override public ParamsMainBaseFragment getParamsBeforeDoctorReview(int fileId) {
    Realm realm = Constant.getRealm();
    // A missing id gives null from findFirst, and the method then returns null instead of building
    // parameters.
    TH12Record currentFile = realm.where(TH12Record.class).equalTo("id", fileId).findFirst();
    ParamsMainBaseFragment params = currentFile == null ? null
        : new ParamsMainBaseFragment(currentFile.getFileId(), currentFile.getAutoAnalysisState(),
            currentFile.getEcgTime() < 900);
    realm.close();

    return params;
  }

  @Override public boolean isAddEachOneToList() {
    return false;
  }

  @Override public String[] getSupportDataTypeName() {
    return new String[] { DeviceDataType.labels[0] };
  }

  @Override public String getDeviceAddress() {
    return SPUtils.getInstance("config_user").getString("th12_device_address");
  }

  @Override public boolean goConnectAfterSwitch(int fileType) {
    return false;
  }

  @Override public ParamsMyFragment getCurrentUIParams(MyDevice myDevice) {
    ParamsMyFragment params;
    // The bonded state comes from BindDeviceUtils.findCurrentDevice, not from the myDevice
    // argument. That lookup must return non-null here, or a NullPointerException follows. The
    // serial number shown still comes from myDevice.
    if (BindDeviceUtils.findCurrentDevice().isBonded) {
      params = new ParamsMyFragment(R.drawable.device_rec_po, getString(R.string.po_pr_fhr_my_rr_tfhrs), getString(R.string.connected), myDevice.getSerialNumber() + " " + getString(R.string.Waiting_for_app_interface), true);
    } else {
      // The unbonded branch passes an empty status string, unlike Pc102, which shows a
      // disconnected text.
      params = new ParamsMyFragment(R.drawable.device_rec_po, getString(R.string.po_pr_fhr_my_rr_tfhrs), "", myDevice.getSerialNumber() + " " + getString(R.string.device_is_not_bound), false);
    }
    return params;
  }

  @Override public boolean isReconnectByMac() {
    return false;
  }

  @Override public ParamsTrendGraphicsActivity getTrendListItemIcon() {
    return null;
  }

  @Override public boolean isEcgType() {
    return true;
  }

  @Override public ParamsTrendGraphicsActivity getTrendAppbarIcon() {
    return null;
  }

  @Override public TrendGraphicsActivity.DataType[] getSupportedDataType() {
    // No trend types are listed, and getTrendListItemIcon and getTrendAppbarIcon return null to
    // match.
    return new TrendGraphicsActivity.DataType[0];
  }

  /**
   * Removes the keys from "config_user", where the bind screen keeps them and getDeviceAddress
   * reads them.
   */
  @Override public void unbind() {
    SPUtils.getInstance("config_user").remove("th12_device_name");
    SPUtils.getInstance("config_user").remove("th12_device_address");
  }

  /**
   * Both Bluetooth teardown hooks are empty; unbind alone clears this device's stored state.
   */
  @Override public void disconnectAll(MyDevice myDevice) {

  }

  @Override public void bleServiceUnbind() {

  }

  @Override public boolean isBtnVisibility(int[] mSupportDevices) {
    return true;
  }

  @Override public int getUnbindTipImage() {
    return -1;
  }

  @Override public boolean isBleDevice() {
    return false;
  }

  @Override public int getAppBarDeviceIcon() {
    return R.drawable.appbar_th12;
  }

  @Override public void goBindPage(Activity activity) {
    checkCameraThenBind(activity);

  }

  @Override public void onDownloadBtnClick(FragmentActivity activity) {
    // Downloading is delegated to the SyncManager singleton, which receives the activity.
    SyncManager.getInstance().startDownLoad(activity);
  }

  @Override public void goDeviceSetting() {
    ARouter.getInstance().build("/app/Th12SettingActivity").navigation();
  }

  @Override public ParamsScanDeviceAdapter getScanDeviceAdapterUI(Object device) {
    return null;
  }

  @Override public ParamsMyDeviceAdapter getMyDeviceAdapterUI(int state) {
    return new ParamsMyDeviceAdapter(R.drawable.device_rec_po, getString(R.string.po_pr_fhr_my_rr_tfhrs));
  }

  @Override public ParamsBindNewDeviceActivity getParamsNewDeviceBindClick() {
    return null;
  }

  public final void checkCameraThenBind(Activity activity) {
    // When the permission is already granted, the bind screen opens at once, started for a result
    // so it returns to activity. Otherwise a confirmation dialog appears, and its callback starts
    // the permission request.
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      DialogUtil.showConfirmDialog(activity, "扫码需要允许相机权限，是否打开相机和存储使用权限",
          true, () -> {
            requestCameraPermission(activity);
          });
    } else {
      ARouter.getInstance().build("/app/TH12BoundActivity").withInt("currentType", 18).navigation(activity, 200);
    }
  }

  private void requestCameraPermission(Activity activity) {
    // Asks for the whole camera permission group. On grant it opens the same route as the granted
    // branch of checkCameraThenBind, so the two calls must stay alike.
    PermissionUtils.permission("android.permission-group.CAMERA").callback(new PermissionUtils.FullCallback() {
      @Override public void onGranted(List<String> granted) {
        ARouter.getInstance().build("/app/TH12BoundActivity").withInt("currentType", 18).navigation(activity, 200);
      }

      @Override public void onDenied(List<String> deniedForever, List<String> denied) {
        // The settings dialog appears only when some permission was denied permanently; a plain
        // denial leaves the user where they are.
        if (!deniedForever.isEmpty()) {
          DialogHelper.showPermissionSettingDialog(activity, getString(R.string.scan_need_to_open) + getString(R.string.chooseDevice_camera_permission), null);
        }
      }
    }).rationale(shouldRequest -> {
      // The rationale step passes shouldRequest on to the dialog so the user's choice there can
      // continue or stop the request.
      showCameraRationale(activity, shouldRequest);
    }).request();
  }

  private void showCameraRationale(Activity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
    // The message joins two string resources, the same pair used in the permanent-denial dialog.
    DialogHelper.showRationaleDialog(activity,
        shouldRequest,
        getString(R.string.scan_need_to_open) + getString(R.string.chooseDevice_camera_permission));
  }
}
