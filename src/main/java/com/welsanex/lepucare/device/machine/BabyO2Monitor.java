/*
 * Describes the BabyO2 device kind for the app screens: icons and labels, scan page content,
 * binding, trend data types, dashboard fragment and device settings. Binding builds a MyDevice
 * from the scanned Bluetooth entry (with the serial number if device info is given), saves its
 * name and address through SPTool and registers it with BindDeviceUtils. getDeviceAddress reads
 * the address from the "config_user" preferences. bleServiceUnbind disconnects model 13, drops the
 * BLE interface entry stored under mDeviceType and deletes the saved name and address keys. The
 * model number 13 is used by the scan fragment, the disconnect loop and the settings route.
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
import com.welsanex.blepro.ble.cmd.OxyBleResponse;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.bind.ConnectBabyO2Fragment;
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
import com.welsanex.lepucare.mvp.ui.fragment.BabyO2DashboardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.DeviceDataType;
import com.welsanex.lepucare.util.ToastHelper;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

public class BabyO2Monitor extends BaseDevice{

    /**
     * Static and mutable. It serves both as the substring matched in scanned names and as the
     * value of getNameCommonString.
     */
    public static String deviceName = "BabyO2";

    public BabyO2Monitor(int mDeviceType) {
        super(mDeviceType);
    }

    @Override
    public boolean isBleDevice() {
        return true;
    }

    @Override
    public boolean isReconnectByMac() {
        return false;
    }

    @Override
    public ParamsMyDeviceAdapter getMyDeviceAdapterUI(int unbind) {
        return new ParamsMyDeviceAdapter(R.drawable.ic_baby_o2_35100, getString(R.string.baby_o2));
    }

    @Override
    public ParamsScanDeviceAdapter getScanDeviceAdapterUI(Object item) {
        if (item instanceof Bluetooth){
            String name = ((Bluetooth) item).getName();
            // The device-name part is replaced with the localized oximeter label. For example,
            // "BabyO2 1234" becomes that label followed by " 1234".
            if (name.contains(deviceName)){
                name = name.replace(deviceName,getString(R.string.oximeter));
            }
            return new ParamsScanDeviceAdapter(R.drawable.ic_baby_o2_35100,name);
        }
        // Items that are not Bluetooth entries give null, so callers must check for it.
        return null;
    }


    @Override
    public int getAppBarDeviceIcon() {
        return R.drawable.ic_baby_o2_appbar;
    }

    // MyFragment
    @Override
    public int[] getBluetoothModel() {
        return new int[]{13};
    }

    @Override
    public ParamsMyFragment getCurrentUIParams(MyDevice currentDevice) {
        // This local shadows the static deviceName and holds the title text shown for the
        // connection state.
        String deviceName;
        String state;
        boolean connectState;
        // The connection check selects both the title and the status suffix appended to the
        // device's own name, and sets connectState to match.
        if (BleUtilService.Companion.isConnected(currentDevice)) {
            deviceName = getString(R.string.device_connection_state_title_connected);
            state = currentDevice.getDeviceName() + " " + getString(R.string.device_connection_status);
            connectState = true;
        } else {
            deviceName = getString(R.string.nerry_connect);
            state = currentDevice.getDeviceName() + " " + getString(R.string.device_connection_status_bluetooth_connected);
            connectState = false;
        }
        return new ParamsMyFragment(R.drawable.ic_baby_o2_35100, getString(R.string.baby_o2), deviceName, state, connectState);
    }

    @Override
    public boolean goConnectAfterSwitch(int model) {
        return true;
    }

    @Override
    public void goBindPage(Activity activity) {
        // The scan page is opened for a result, which comes back with request code 200.
        ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", 20).navigation(activity, 200);
    }

    @Override
    public ParamsTrendGraphicsActivity getTrendListItemIcon() {
        return new ParamsTrendGraphicsActivity(R.drawable.ic_baby_o2_35100,getString(R.string.baby_o2));
    }

    @Override
    public ParamsTrendGraphicsActivity getTrendAppbarIcon() {
        return new ParamsTrendGraphicsActivity(R.drawable.ic_baby_o2_appbar);
    }

    @Override
    public TrendGraphicsActivity.DataType[] getSupportedDataType() {
        return new TrendGraphicsActivity.DataType[]{TrendGraphicsActivity.DataType.OXY};
    }

    @Override
    public int getUnbindTipImage() {
        return R.drawable.ic_baby_o2_dashboard;
    }

    @Override
    public boolean isBtnVisibility(int[] model) {
        return true;
    }

    @Override
    public void onDownloadBtnClick(FragmentActivity currentActivity) {
        SyncManager.getInstance().startDownLoad(currentActivity);
    }

    @Override
    public ParamsMainBaseFragment getParamsBeforeDoctorReview(int unBidnType) {
        // This device supplies no parameters for that screen, so callers receive null.
        return null;
    }

    //BleDashboard
    @Override
    public boolean isEcgType() {return false;}

    @Override
    public Fragment newDashboardFragment() {
        return BabyO2DashboardFragment.Companion.newInstance();
    }

    //Scan page
    @Override
    public ParamsScanActivity getContent() {
        return new ParamsScanActivity(false,true,getDeviceTypeName(),
                ConnectBabyO2Fragment.newInstance(13,false));
    }

    @Override
    public boolean isAddEachOneToList() {
        return true;
    }

    @Override
    public ParamsBindNewDeviceActivity getParamsNewDeviceBindClick() {
        // The array holds only this instance's device type.
        return new ParamsBindNewDeviceActivity(2
                ,new int[]{mDeviceType});
    }

    //Ble operation
    @Override
    public Boolean bind(Object obj, Bluetooth bluetooth) {
        // The serial number is set only when obj is an OxyInfo. For any other object it stays
        // unset. The method always reports success.
        MyDevice device = new MyDevice();
        device.setDeviceName(bluetooth.getName());
        device.setMacAddress(bluetooth.getMacAddr());
        device.setDeviceType(mDeviceType + "");
        if (obj instanceof OxyBleResponse.OxyInfo){
            OxyBleResponse.OxyInfo oxyInfo = (OxyBleResponse.OxyInfo) obj;
            device.setSerialNumber(oxyInfo.getSn());
        }

        // The name and address are saved before the device is added to the bound list.
        SPTool.setBabyO2DeviceName(device.getDeviceName());
        SPTool.setBabyO2DeviceAddress(device.getMacAddress());

        BindDeviceUtils.addDevice(device);
        return true;
    }


    @Override
    public String getDeviceAddress() {
        return SPUtils.getInstance("config_user").getString("BabyO2_device_address");
    }

    @Override
    public void bleServiceUnbind() {
        int[] values = getBluetoothModel();
        SparseArray<BleInterface> bleInterfaceMapCatch = BleServiceHelper.getInstance().getBleInterfaces();
        // The list holds a single model, so this runs once. The removal is keyed by mDeviceType,
        // not by the model value.
        for (int value : values) {
            BleUtilService.Companion.disconnect(value,false);
            if (null != bleInterfaceMapCatch) {
                bleInterfaceMapCatch.remove(mDeviceType);
            }
        }
        // Passing true makes each removal commit synchronously, so the keys are gone when this
        // method returns.
        SPUtils.getInstance("config_user")
                .remove("BabyO2_device_address",true);
        SPUtils.getInstance("config_user")
                .remove("BabyO2_device_name",true);
    }

    @Override
    public void unbind() {
        BleUtilService.Companion.unbindDeviceType(mDeviceType);
    }

    @Override
    public void disconnectAll(MyDevice currentDevice) {
        BleUtilService.Companion.disconnectDevice(currentDevice,false);
    }


    @Override
    public void goDeviceSetting() {
        MyDevice currentDevice = BindDeviceUtils.findCurrentDevice();
        // Settings open only for a current device whose bound state is 1. Otherwise the user is
        // asked to connect first.
        if (currentDevice != null && BleUtilService.Companion.getDeviceBoundState(currentDevice) == 1){
            ARouter.getInstance().build("/app/O2RingSettingActivity")
                    .withInt("model", 13).navigation();
        }else {
            ToastHelper.show(R.string.plz_connect_device);
        }
    }

    @Override
    public String getDeviceTypeName() {
        return getString(R.string.baby_o2);
    }

    @Override
    public String getNameCommonString() {
        return deviceName;
    }

    @Override
    public String[] getSupportDataTypeName() {
        // Index 2 of the shared label table names this device's single data type.
        return new String[]{DeviceDataType.labels[2]};
    }
}
