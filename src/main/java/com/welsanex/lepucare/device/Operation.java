/*
 * Groups the interfaces a device family implements so shared screens and services can ask it for
 * names, icons, parameter objects and actions. Each nested interface serves one screen or helper,
 * such as the new-device page, the main fragment, the device list, the scan page and the trend
 * page, so one family class can implement only the pieces it needs. The outer interface declares
 * no methods, and the nested ones do not extend one another.
 */
package com.welsanex.lepucare.device;

import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.device.params.ParamsBindNewDeviceActivity;
import com.welsanex.blepro.objs.Bluetooth;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;
import com.welsanex.lepucare.device.params.ParamsMainBaseFragment;
import androidx.fragment.app.Fragment;
import com.welsanex.lepucare.device.params.ParamsMyDeviceAdapter;
import android.app.Activity;
import com.welsanex.lepucare.device.params.ParamsMyFragment;
import com.welsanex.lepucare.device.params.ParamsScanActivity;
import com.welsanex.lepucare.device.params.ParamsScanDeviceAdapter;
import com.welsanex.lepucare.device.params.ParamsTrendGraphicsActivity;
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity;

public interface Operation {

    /**
     * Device-level helpers: disconnecting a device and giving the name string common to the
     * family.
     */
    public interface IBindDeviceUtils {
        /**
         * BaseDevice provides a default that disconnects the given device without the second flag set.
         */
        void disconnectAll(MyDevice device);

        /**
         * Returns the fixed name fragment for the device family, for example "BabyO2" or "FHR".
         */
        String getNameCommonString();
    }

    /**
     * Questions asked by the new-device binding page: whether each found device goes into the
     * list, and which parameters the bind click uses.
     */
    public interface IBindNewDeviceActivity {

        /**
         * Both monitors shown return true.
         */
        boolean isAddEachOneToList();

        /**
         * The int passed first differs per device: 2 for BabyO2Monitor, 1 for FHRMonitor. Each passes
         * only its own device type in the array.
         */
        ParamsBindNewDeviceActivity getParamsNewDeviceBindClick();
    }

    /**
     * Hooks for the bound-device screen: unbinding and the device type name.
     */
    public interface IBindUIHelper {

        /**
         * Implementations delegate to BleUtilService.unbindDevice with their own device type.
         */
        void unbind();

        String getDeviceTypeName();
    }

    /**
     * Bluetooth service hooks for one family: storing a bound device, reading its saved address
     * and undoing the binding.
     */
    public interface IBleUtilService {
        /**
         * Implementations build a MyDevice from the Bluetooth record, store it and always return TRUE.
         */
        Boolean bind(Object obj, Bluetooth bluetooth);

        /**
         * Read from the "config_user" preferences under a device-specific key. The result is empty
         * when nothing is stored.
         */
        String getDeviceAddress();

        /**
         * Disconnects every model from getBluetoothModel and clears the stored address and name keys.
         */
        void bleServiceUnbind();
    }

    /**
     * Each element is taken from DeviceDataType.labels.
     */
    public interface IDeviceDataType {

        /**
         * 对应device type, 通过DeviceDataType，获取对应名字。
         */
        String[] getSupportDataTypeName();
    }

    /**
     * Lets shared code tell whether the family records ECG.
     */
    public interface IDeviceEcgType {

        /**
         * Both monitors shown return false.
         */
        boolean isEcgType();
    }

    /**
     * Main activity hooks: whether the device is BLE, opening device settings, and the app bar
     * icon.
     */
    public interface IMainActivity {

        /**
         * 是不是ble device
         *
         * @return boolean
         */
        boolean isBleDevice();

        /**
         * 设备调整
         */
        void goDeviceSetting();

        /**
         * Returns a drawable resource id.
         */
        int getAppBarDeviceIcon();
    }

    /**
     * Main fragment hooks: download button visibility for given models, the unbind tip image, the
     * download click, and parameters shown before doctor review.
     */
    public interface IMainBaseFragment {

        /**
         * 设备是否支持下载按钮
         */
        boolean isBtnVisibility(int[] models);

        /**
         * @return -1 or drawable id
         */
        @DrawableRes
        int getUnbindTipImage();

        /**
         * Takes the hosting FragmentActivity rather than a Fragment.
         */
        void onDownloadBtnClick(FragmentActivity fragmentActivity);

        /**
         * Both monitors shown return null, so callers must handle null.
         */
        ParamsMainBaseFragment getParamsBeforeDoctorReview(int unBidnType);
    }

    /**
     * Supplies the family's dashboard fragment.
     */
    public interface IMainDashboardInterface {

        /**
         * Returns a new fragment instance on each call.
         */
        Fragment newDashboardFragment();
    }

    /**
     * Gives the UI parameters for one row of the my-device list.
     */
    public interface IMyDeviceAdapter {

        /**
         * Neither monitor shown reads the unbind argument.
         */
        ParamsMyDeviceAdapter getMyDeviceAdapterUI(int unbind);
    }

    /**
     * My-device fragment hooks: model numbers, UI parameters for the current device, opening the
     * bind page, and whether to connect after a switch.
     */
    public interface IMyFragment {

        /**
         * Bluetooth model numbers for this device family, for example {13} for BabyO2 and {28} for
         * FHR.
         */
        int[] getBluetoothModel();

        /**
         * currentDevice must not be null, since implementations call getDeviceName on it.
         */
        ParamsMyFragment getCurrentUIParams(MyDevice currentDevice);

        /**
         * Opens the scan page for a result with request code 200.
         */
        void goBindPage(Activity build);

        /**
         * Both monitors shown return true for every model.
         */
        boolean goConnectAfterSwitch(int model);

    }

    public interface IScanActivity {
        /**
         * Returns the content that configures the scan page for this device family.
         */
        ParamsScanActivity getContent();
    }

    /**
     * Maps a scanned item to the parameters for its row in the scan list.
     */
    public interface IScanDeviceAdapter {

        /**
         * @param item sdk中具体类型
         * @return {@link ParamsScanDeviceAdapter}  Device list item UI need to show
         */
        ParamsScanDeviceAdapter getScanDeviceAdapterUI(Object item);
    }

    /**
     * Trend page hooks: icons for the list item and the app bar, and the data types the family
     * supports.
     */
    public interface ITrendGraphicActivity {

        /**
         * Returns an icon together with the display name.
         */
        ParamsTrendGraphicsActivity getTrendListItemIcon();//for trend list item icon
        /**
         * Returns only the app-bar icon.
         */
        ParamsTrendGraphicsActivity getTrendAppbarIcon();
        /**
         * The array lists the TrendGraphicsActivity.DataType values the trend page may show for
         * this family.
         */
        TrendGraphicsActivity.DataType[] getSupportedDataType();
    }
}
