/*
 * Pc102 fills in the BaseDevice contract for one Bluetooth device type. It builds the screen
 * parameter objects for scanning, the dashboard, the device list and trends, and it opens the bind
 * and settings screens through ARouter. bind saves the device into SPTool and BindDeviceUtils.
 * bleServiceUnbind disconnects the device, drops its BleInterface entry and clears its
 * "config_user" keys. Names advertised with "PC-100" are shown with the PC-102 label by
 * replaceWithPc102Model and getScanDeviceAdapterUI.
 */
package com.welsanex.lepucare.device.machine;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.blepro.base.BleInterface;
import com.welsanex.blepro.ble.data.Pc100DeviceInfo;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.bind.ConnectPC102Fragment;
import com.welsanex.lepucare.device.params.ParamsBindNewDeviceActivity;
import com.welsanex.lepucare.device.params.ParamsMainBaseFragment;
import com.welsanex.lepucare.device.params.ParamsMyDeviceAdapter;
import com.welsanex.lepucare.device.params.ParamsMyFragment;
import com.welsanex.lepucare.device.params.ParamsScanActivity;
import com.welsanex.lepucare.device.params.ParamsScanDeviceAdapter;
import com.welsanex.lepucare.device.params.ParamsTrendGraphicsActivity;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity;
import com.welsanex.lepucare.mvp.ui.fragment.Pc102DashBoardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.DeviceDataType;
import com.welsanex.lepucare.util.ToastHelper;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

public class Pc102 extends BaseDevice {

  /**
   * This substring is matched against advertised names and also returned by getNameCommonString.
   * It is public, static and not final, so changing it anywhere changes matching in both rename
   * helpers.
   */
  public static String baseModelName = "PC-100";

  public Pc102(int mDeviceType) {
    super(mDeviceType);
  }

  @Override public int[] getBluetoothModel() {
    return new int[] { 17 };
  }

  @Override public String getNameCommonString() {
    return baseModelName;
  }

  @Override public String getDeviceTypeName() {
    return getString(R.string.Pc102);
  }

  @Override public ParamsScanActivity getContent() {
    // Each call builds a new ParamsScanActivity around a new ConnectPC102Fragment, so callers get
    // a fresh fragment every time.
    ParamsScanActivity scanActivity = new ParamsScanActivity(false, true, getDeviceTypeName(), ConnectPC102Fragment.newInstance());
    scanActivity.setShopPath("packages/goods/detail/index?alias=26y5l7j46lxt4&shopAutoEnter=1");
    return scanActivity;
  }

  @Override public Fragment newDashboardFragment() {
    return Pc102DashBoardFragment.Companion.newInstance();
  }

  /**
   * Returns true for any input. bluetooth must be non-null because its name and address are read
   * directly, but device may be any object.
   */
  @Override public Boolean bind(Object device, Bluetooth bluetooth) {
    MyDevice myDevice = new MyDevice();
    myDevice.setDeviceName(bluetooth.getName());
    myDevice.setMacAddress(bluetooth.getMacAddr());
    // The int device type is stored as its decimal string, for example 5 becomes "5".
    myDevice.setDeviceType(mDeviceType + "");
    // The serial number is filled only when device is a Pc100DeviceInfo; otherwise MyDevice keeps
    // its default.
    if (device instanceof Pc100DeviceInfo) {
      myDevice.setSerialNumber(((Pc100DeviceInfo) device).getSn());
    }
    // Name and address are written to SPTool before BindDeviceUtils.addDevice registers the
    // device.
    SPTool.setPc102DeviceName(myDevice.getDeviceName());
    SPTool.setPc102DeviceAddress(myDevice.getMacAddress());
    BindDeviceUtils.addDevice(myDevice);
    return true;
  }

  @Override public ParamsMainBaseFragment getParamsBeforeDoctorReview(int fileId) {
    return null;
  }

  @Override public boolean isAddEachOneToList() {
    return true;
  }

  @Override public String[] getSupportDataTypeName() {
    // Indexes 1 and 2 of DeviceDataType.labels are read, so that array needs at least three
    // entries.
    return new String[]{ DeviceDataType.labels[1], DeviceDataType.labels[2] };
  }

  @Override public String getDeviceAddress() {
    return SPUtils.getInstance("config_user").getString("pc102_device_name");
  }

  @Override public boolean goConnectAfterSwitch(int fileType) {
    return true;
  }

  @Override public ParamsMyFragment getCurrentUIParams(MyDevice myDevice) {
    ParamsMyFragment params;
    // The BleUtilService connection check picks between the connected and disconnected texts. The
    // final flag matches that state. Either way the name passes through replaceWithPc102Model, so
    // "PC-100 A1" is shown as "PC-102 A1".
    if (BleUtilService.Companion.isConnected(myDevice)) {
      params =
          new ParamsMyFragment(
              R.drawable.device_rec_pc102,
              getString(R.string.Pc102),
              getString(R.string.connected),
              replaceWithPc102Model(myDevice.getDeviceName()) + " " + getString(R.string.unbind_arrow),
              true);
    } else {
      params = new ParamsMyFragment(
          R.drawable.device_rec_pc102, getString(R.string.Pc102),
          getString(R.string.disconnected),
          replaceWithPc102Model(myDevice.getDeviceName()) + " " + getString(R.string.bind_immediately),
          false);
    }
    return params;
  }

  // Names containing "PC-100" are displayed as "PC-102".
  public static String replaceWithPc102Model(String deviceName) {
    // deviceName must be non-null because contains is called on it. Every occurrence of the base
    // name is replaced, not just the first.
    String replacedName = deviceName;
    if (replacedName.contains(baseModelName)) {
      replacedName = replacedName.replace(baseModelName, "PC-102");
    }
    return replacedName;
  }

  @Override public boolean isReconnectByMac() {
    return false;
  }

  @Override public ParamsTrendGraphicsActivity getTrendListItemIcon() {
    return new ParamsTrendGraphicsActivity(R.drawable.device_rec_pc102, getString(R.string.Pc102));
  }

  @Override public boolean isEcgType() {
    return false;
  }

  @Override public ParamsTrendGraphicsActivity getTrendAppbarIcon() {
    return new ParamsTrendGraphicsActivity(R.drawable.appbar_pc102);
  }

  @Override public TrendGraphicsActivity.DataType[] getSupportedDataType() {
    return new TrendGraphicsActivity.DataType[] { TrendGraphicsActivity.DataType.BP, TrendGraphicsActivity.DataType.OXY };
  }

  @Override public void unbind() {
    BleUtilService.Companion.unbindDeviceType(mDeviceType);
  }

  @Override public void disconnectAll(MyDevice myDevice) {
    BleUtilService.Companion.disconnectDevice(myDevice, false);
  }

  @Override public void bleServiceUnbind() {
    int[] bleModel = getBluetoothModel();
    SparseArray<BleInterface> bleServers = BleServiceHelper.getInstance().getBleInterfaces();

    // Each model from getBluetoothModel is disconnected in turn, one model here. The registry
    // removal is keyed by mDeviceType rather than the model, so repeating it per model only
    // removes the same entry again.
    for (int model : bleModel) {
      BleUtilService.Companion.disconnect(model, false);

      if (bleServers != null) {
        bleServers.remove(mDeviceType);
      }
    }

    // The true argument makes SPUtils commit synchronously, so the keys are gone before this
    // method returns.
    SPUtils.getInstance("config_user").remove("pc102_device_address", true);
    SPUtils.getInstance("config_user").remove("pc102_device_name", true);
  }

  @Override public boolean isBtnVisibility(int[] mSupportDevices) {
    return false;
  }

  @Override public int getUnbindTipImage() {
    return -1;
  }

  @Override public boolean isBleDevice() {
    return true;
  }

  @Override public int getAppBarDeviceIcon() {
    return R.drawable.appbar_pc102;
  }

  @Override public void goBindPage(Activity activity) {
    // navigation with a request code starts the scan screen for a result, which is delivered back
    // to the calling activity.
    ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", 16).navigation(activity, 200);
  }

  @Override public void onDownloadBtnClick(FragmentActivity activity) {

  }

  @Override public void goDeviceSetting() {
    MyDevice currentDevice = BindDeviceUtils.findCurrentDevice();
    // The settings screen opens only when a current device exists and BleUtilService reports bound
    // state 1. A missing device or any other state shows the disconnected toast.
    if (currentDevice != null && BleUtilService.Companion.getDeviceBoundState(currentDevice) == 1) {
      ARouter.getInstance().build("/app/Pc102SettingActivity").navigation();
    } else {
      ToastHelper.show(R.string.setting_devicedisconnected);
    }
  }

  @Override public ParamsScanDeviceAdapter getScanDeviceAdapterUI(Object device) {
    ParamsScanDeviceAdapter params = null;
    // Only Bluetooth objects yield parameters; null or any other type returns null. Here the base
    // name is replaced with the localized R.string.Pc102 text instead of the literal used by
    // replaceWithPc102Model.
    if (device instanceof Bluetooth) {
      String pc102Name = ((Bluetooth) device).getName();
      if (pc102Name.contains(baseModelName)) {
        pc102Name = pc102Name.replace(baseModelName, getString(R.string.Pc102));
      }
      params = new ParamsScanDeviceAdapter(R.drawable.device_rec_pc102, pc102Name);
    }
    return params;
  }

  @Override public ParamsMyDeviceAdapter getMyDeviceAdapterUI(int state) {
    return new ParamsMyDeviceAdapter(R.drawable.device_rec_pc102, getString(R.string.Pc102));
  }

  @Override public ParamsBindNewDeviceActivity getParamsNewDeviceBindClick() {
    // This device's own type is the single entry in the array passed to the bind screen.
    return new ParamsBindNewDeviceActivity(1, new int [] {mDeviceType});
  }
}
