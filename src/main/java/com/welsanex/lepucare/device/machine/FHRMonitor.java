/*
 * Describes the FHR device kind for the app screens: icons and labels, scan page content, binding,
 * trend data type, dashboard fragment and device settings. It uses BLE model 28, reconnects by MAC
 * address and offers no download button. Binding stores a MyDevice built from the scanned
 * Bluetooth entry with an empty serial, saves its name and address through SPTool and registers it
 * with BindDeviceUtils. getDeviceAddress reads the "fhr_device_address" preference.
 * bleServiceUnbind disconnects the model, drops the BLE interface stored under mDeviceType and
 * deletes the saved keys.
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
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.bind.ConnectFHrFragment;
import com.welsanex.lepucare.device.params.ParamsBindNewDeviceActivity;
import com.welsanex.lepucare.device.params.ParamsMainBaseFragment;
import com.welsanex.lepucare.device.params.ParamsMyDeviceAdapter;
import com.welsanex.lepucare.device.params.ParamsMyFragment;
import com.welsanex.lepucare.device.params.ParamsScanActivity;
import com.welsanex.lepucare.device.params.ParamsScanDeviceAdapter;
import com.welsanex.lepucare.device.params.ParamsTrendGraphicsActivity;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity;
import com.welsanex.lepucare.mvp.ui.fragment.FhrDashBoardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.DeviceDataType;
import com.welsanex.lepucare.util.ToastHelper;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

public class FHRMonitor extends BaseDevice{


    public FHRMonitor(int mDeviceType) {
        super(mDeviceType);
    }

    @Override
    public boolean isBleDevice() {
        return true;
    }

    @Override
    public boolean isReconnectByMac() {
        // Reconnects by MAC address, which BabyO2Monitor does not.
        return true;
    }


    @Override
    public boolean isEcgType() {
        return false;
    }

    @Override
    public ParamsMyDeviceAdapter getMyDeviceAdapterUI(int unbind) {
        return new ParamsMyDeviceAdapter(R.drawable.ic_prancare_fhr_23b, getString(R.string.my_fhr));
    }

    @Override
    public ParamsScanDeviceAdapter getScanDeviceAdapterUI(Object item) {
        if (item instanceof Bluetooth){
            // The scanned name is shown unchanged. Non-Bluetooth items give null.
            return new ParamsScanDeviceAdapter(R.drawable.ic_prancare_fhr_23b,((Bluetooth) item).getName());
        }
        return null;
    }


    @Override
    public int getAppBarDeviceIcon() {
        return R.drawable.ic_prancare_fhr_dashboard;
    }

    @Override
    public int[] getBluetoothModel() {
        // The only model number. bleServiceUnbind disconnects exactly this one.
        return new int[]{28};
    }

    @Override
    public ParamsMyFragment getCurrentUIParams(MyDevice currentDevice) {
        String deviceName;
        String state;
        boolean connectState;
        // The connection check selects the title and the status suffix appended to the device's
        // name, and sets connectState to match.
        if (BleUtilService.Companion.isConnected(currentDevice)) {
            deviceName = getString(R.string.device_connection_state_title_connected);
            state = currentDevice.getDeviceName() + " " + getString(R.string.device_connection_status);
            connectState = true;
        } else {
            deviceName = getString(R.string.nerry_connect);
            state = currentDevice.getDeviceName() + " " + getString(R.string.device_connection_status_bluetooth_connected);
            connectState = false;
        }
        return new ParamsMyFragment(R.drawable.ic_prancare_fhr_23b, getString(R.string.my_fhr), deviceName, state, connectState);
    }

    @Override
    public boolean goConnectAfterSwitch(int model) {
        return true;
    }

    @Override
    public void goBindPage(Activity activity) {
        // The scan page is opened for a result with request code 200.
        ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", 17).navigation(activity, 200);
    }

    @Override
    public int getUnbindTipImage() {
        // -1 means there is no image, so callers must check it before treating the value as a
        // resource id.
        return -1;
    }


    @Override
    public boolean isBtnVisibility(int[] model) {
        // The download button is hidden, which is why its click handler below does nothing.
        return false;
    }

    @Override
    public void onDownloadBtnClick(FragmentActivity currentActivity) {
    }

    @Override
    public ParamsMainBaseFragment getParamsBeforeDoctorReview(int unBidnType) {
        return null;
    }

    //BleDashboard
    @Override
    public Fragment newDashboardFragment() {
        return new FhrDashBoardFragment();
    }

    //Scan page
    @Override
    public ParamsScanActivity getContent() {
        return new ParamsScanActivity(false,true,getDeviceTypeName(), ConnectFHrFragment.newInstance());
    }

    @Override
    public boolean isAddEachOneToList() {
        return true;
    }

    @Override
    public ParamsBindNewDeviceActivity getParamsNewDeviceBindClick() {
        // The array holds only this instance's device type.
        return new ParamsBindNewDeviceActivity(1
                ,new int[]{mDeviceType});
    }

    //Ble operation
    @Override
    public Boolean bind(Object obj, Bluetooth bluetooth) {
        // obj is not read. The serial is always set to an empty string and the method always
        // returns true.
        MyDevice device = new MyDevice();
        device.setDeviceName(bluetooth.getName());
        device.setMacAddress(bluetooth.getMacAddr());
        device.setDeviceType(mDeviceType + "");
        device.setSerialNumber("");
        // The name and address are saved before the device is added to the bound list.
        SPTool.setFhrDeviceName(device.getDeviceName());
        SPTool.setFhrDeviceAddress(device.getMacAddress());
        BindDeviceUtils.addDevice(device);
        return true;
    }


    @Override
    public String getDeviceAddress() {
        return SPUtils.getInstance("config_user").getString("fhr_device_address");
    }

    @Override
    public void bleServiceUnbind() {
        int[] values = getBluetoothModel();
        SparseArray<BleInterface> bleInterfaceMapCatch = BleServiceHelper.getInstance().getBleInterfaces();
        // Runs once for model 28. The removal is keyed by mDeviceType, not by the loop value.
        for (int value : values) {
            BleUtilService.Companion.disconnect(value, false);
            if (null != bleInterfaceMapCatch) {
                bleInterfaceMapCatch.remove(mDeviceType);
            }
        }
        // Passing true commits each removal synchronously.
        SPUtils.getInstance("config_user")
                .remove("fhr_device_address",true);
        SPUtils.getInstance("config_user")
                .remove("fhr_device_name",true);
    }

    @Override
    public void unbind() {
        BleUtilService.Companion.unbindDeviceType(mDeviceType);
    }

    @Override
    public void disconnectAll(MyDevice currentDevice) {
        // Same as the inherited BaseDevice behaviour: disconnects the current device with false as
        // the flag.
        BleUtilService.Companion.disconnectDevice(currentDevice,false);
    }

    @Override
    public void goDeviceSetting() {
        MyDevice currentDevice = BindDeviceUtils.findCurrentDevice();
        // A bound state of 1 is required. Unlike BabyO2, the settings route gets no model extra.
        if (currentDevice != null && BleUtilService.Companion.getDeviceBoundState(currentDevice) == 1){
            ARouter.getInstance().build("/app/FHRSettingActivity")
                    .navigation();
        }else {
            ToastHelper.show(R.string.plz_connect_device);
        }
    }

    @Override
    public String getDeviceTypeName() {
        return getString(R.string.my_fhr);
    }

    @Override
    public String getNameCommonString() {
        // A fixed literal, unlike BabyO2, which returns a mutable static field.
        return "FHR";
    }

    @Override
    public String[] getSupportDataTypeName() {
        // Index 7 of the shared label table names this device's single data type.
        return new String[]{DeviceDataType.labels[7]};
    }

    @Override
    public TrendGraphicsActivity.DataType[] getSupportedDataType() {
        return new TrendGraphicsActivity.DataType[]{TrendGraphicsActivity.DataType.FHR};
    }

    @Override
    public ParamsTrendGraphicsActivity getTrendAppbarIcon() {
        return new ParamsTrendGraphicsActivity(R.drawable.ic_prancare_fhr_dashboard);
    }

    @Override
    public ParamsTrendGraphicsActivity getTrendListItemIcon() {
        return new ParamsTrendGraphicsActivity(R.drawable.ic_prancare_fhr_23b,getString(R.string.my_fhr));
    }
}
