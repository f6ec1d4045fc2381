/*
 * Maps numeric device types to DeviceOperation handlers and to the Bluetooth model numbers each
 * type uses, then answers UI, binding and connection questions by looking up the handler for a
 * type. Most queries follow one pattern: getOperation fetches the handler, the result is read
 * through one capability interface, and a fixed default is returned when the type is not
 * registered. Types absent from the map, such as 1, 2, 3, 6, 9 and 12 to 14, are handled by
 * hard-coded switches instead. handleDeviceClick is the entry for a tap in the device list: it
 * checks bond and connection state, then starts a sync, calls the handler, or shows one of the
 * guide or tip dialogs defined lower down. One shared instance is built lazily through a holder
 * class, and its two maps are filled in the private constructor.
 */
package com.welsanex.lepucare.device;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.BaseContext;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.device.Operation.IBindDeviceUtils;
import com.welsanex.lepucare.device.Operation.IBindNewDeviceActivity;
import com.welsanex.lepucare.device.Operation.IBindUIHelper;
import com.welsanex.lepucare.device.Operation.IBleUtilService;
import com.welsanex.lepucare.device.Operation.IDeviceDataType;
import com.welsanex.lepucare.device.Operation.IDeviceEcgType;
import com.welsanex.lepucare.device.Operation.IMainActivity;
import com.welsanex.lepucare.device.Operation.IMainBaseFragment;
import com.welsanex.lepucare.device.Operation.IMainDashboardInterface;
import com.welsanex.lepucare.device.Operation.IMyDeviceAdapter;
import com.welsanex.lepucare.device.Operation.IMyFragment;
import com.welsanex.lepucare.device.Operation.IScanActivity;
import com.welsanex.lepucare.device.Operation.IScanDeviceAdapter;
import com.welsanex.lepucare.device.Operation.ITrendGraphicActivity;
import com.welsanex.lepucare.device.machine.Aoj20a;
import com.welsanex.lepucare.device.machine.BabyO2Monitor;
import com.welsanex.lepucare.device.machine.BabyO2S2Monitor;
import com.welsanex.lepucare.device.machine.BloodGlucoseMonitor;
import com.welsanex.lepucare.device.machine.Bp2Pro;
import com.welsanex.lepucare.device.machine.Bp3;
import com.welsanex.lepucare.device.machine.Bp3Bp;
import com.welsanex.lepucare.device.machine.CheckmeLite;
import com.welsanex.lepucare.device.machine.CheckmeO2;
import com.welsanex.lepucare.device.machine.CheckmeO2Max;
import com.welsanex.lepucare.device.machine.CheckmePro;
import com.welsanex.lepucare.device.machine.ER3;
import com.welsanex.lepucare.device.machine.EcgWatchW20Monitor;
import com.welsanex.lepucare.device.machine.F2Pro;
import com.welsanex.lepucare.device.machine.FHRMonitor;
import com.welsanex.lepucare.device.machine.O2RingMini;
import com.welsanex.lepucare.device.machine.OxyFitMonitor;
import com.welsanex.lepucare.device.machine.PF10AW;
import com.welsanex.lepucare.device.machine.Pc102;
import com.welsanex.lepucare.device.machine.Pod1w;
import com.welsanex.lepucare.device.machine.TH12Monitor;
import com.welsanex.lepucare.device.machine.WearO2;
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
import com.welsanex.lepucare.mvp.ui.fragment.CheckmeProDashboardFragment;
import com.welsanex.lepucare.mvp.ui.fragment.EmptyDashboardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BindUIHelper;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.DeviceDataType;
import com.welsanex.lepucare.util.GpsUtil;
import com.welsanex.lepucare.util.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 创建Device类
public class Device {

    /**
     * Static bridge used by the confirm button of the bind-tip dialog. It only forwards to
     * checkGpsAndBind on the given instance, so the GPS check always runs before binding starts
     * from that dialog.
     */
    public static void startBindFromDialog(Device device, Activity activity, View view, int deviceType) {
        device.checkGpsAndBind(activity, view, deviceType);
    }

    //将DeviceOperation集成到一个HashMap
    public final HashMap<Integer, DeviceOperation> deviceOperations = new HashMap<>();
    //设备类型对应的蓝牙模块
    public final HashMap<Integer, Integer[]> bluetoothModels = new HashMap<>();

    //Device的构造方法
    private Device() {
        //将DeviceOperation(设备类型)添加到HashMap
        deviceOperations.put(16, new Pc102(16));
        // The handler must be put before this line: toBluetoothModelArray reads it back through
        // getOperation. Without it the models entry for the type would be null, and the for-each
        // loops in findTypeByBluetoothModel and getAllBluetoothModels would throw on it.
        bluetoothModels.put(16, toBluetoothModelArray(16));

        deviceOperations.put(17, new FHRMonitor(17));
        bluetoothModels.put(17, toBluetoothModelArray(17));

        deviceOperations.put(18, new TH12Monitor(18));
        bluetoothModels.put(18, toBluetoothModelArray(18));

        deviceOperations.put(20, new BabyO2Monitor(20));
        bluetoothModels.put(20, toBluetoothModelArray(20));

        deviceOperations.put(21, new Bp2Pro(21));
        bluetoothModels.put(21, toBluetoothModelArray(21));

        deviceOperations.put(51, new Bp3(51));
        bluetoothModels.put(51, toBluetoothModelArray(51));

        deviceOperations.put(51, new Bp3(51));
        bluetoothModels.put(51, toBluetoothModelArray(51));

        deviceOperations.put(48, new Bp3Bp(48));
        bluetoothModels.put(48, toBluetoothModelArray(48));

        deviceOperations.put(24, new BabyO2S2Monitor(24));
        bluetoothModels.put(24, toBluetoothModelArray(24));

        deviceOperations.put(22, new OxyFitMonitor(22));
        bluetoothModels.put(22, toBluetoothModelArray(22));

        deviceOperations.put(23, new Pod1w(23));
        bluetoothModels.put(23, toBluetoothModelArray(23));

        deviceOperations.put(25, new Aoj20a(25));
        bluetoothModels.put(25, toBluetoothModelArray(25));

        deviceOperations.put(32, new BloodGlucoseMonitor(32));
        bluetoothModels.put(32, toBluetoothModelArray(32));

        deviceOperations.put(33, new CheckmeLite(33));
        bluetoothModels.put(33, toBluetoothModelArray(33));

        deviceOperations.put(35, new ER3(35));
        bluetoothModels.put(35, toBluetoothModelArray(35));

        deviceOperations.put(34, new CheckmeO2(34));
        bluetoothModels.put(34, toBluetoothModelArray(34));

        deviceOperations.put(36, new EcgWatchW20Monitor(36));
        bluetoothModels.put(36, toBluetoothModelArray(36));

        deviceOperations.put(37, new WearO2(37));
        bluetoothModels.put(37, toBluetoothModelArray(37));

        deviceOperations.put(38, new PF10AW(38));
        bluetoothModels.put(38, toBluetoothModelArray(38));

        deviceOperations.put(45, new O2RingMini(45));
        bluetoothModels.put(45, toBluetoothModelArray(45));

        deviceOperations.put(44, new F2Pro(44));
        bluetoothModels.put(44, toBluetoothModelArray(44));

        deviceOperations.put(47, new CheckmePro(47));
        bluetoothModels.put(47, toBluetoothModelArray(47));

        deviceOperations.put(50, new CheckmeO2Max(50));
        bluetoothModels.put(50, toBluetoothModelArray(50));
    }

    // 单例
    public static Device getInstance() {
        // The Device is built when DeviceIntegrationHolder is first initialized, which the JVM
        // does once and under its own lock, so this needs no extra synchronization.
        return Device.DeviceIntegrationHolder.getDevice();
    }

    // 启动静态内部类作为单例类的属性
    public static final class DeviceIntegrationHolder {
        /**
         * Created when the holder class is first used, not when Device itself is loaded, so the
         * constructor and all handler creation run on the first getInstance call.
         */
        public static final Device instance = new Device();

        public static Device getDevice() {
            return instance;
        }
    }

    /**
     * 获取趋势列表项icon的参数
     */
    public ParamsTrendGraphicsActivity getTrendListItemIcon(int deviceType) {
        // The DeviceOperation from getOperation is assigned to ITrendGraphicActivity without a
        // cast, so DeviceOperation implements that interface; the same holds for every interface
        // used this way below. Unregistered types give null.
        ITrendGraphicActivity op = getOperation(deviceType);
        return op != null ? op.getTrendListItemIcon() : null;
    }

    /*通过设备名中包含的通用名称查找设备类型*/
    public int findTypeByCommonName(String name) {
        // Null or empty names return 0, the same value as no match.
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        // The first handler whose common string occurs anywhere in the name wins. HashMap
        // iteration order is unspecified, so if a name contains the common strings of two
        // handlers, which type comes back is not fixed.
        for (Map.Entry<Integer, DeviceOperation> entry : deviceOperations.entrySet()) {
            if (name.contains(entry.getValue().getNameCommonString())) {
                return entry.getKey();
            }
        }
        return 0;
    }

    /**
     * 通过设备类型名称查找设备类型
     */
    public int findTypeByDeviceTypeName(String name) {
        // -99 is returned both for empty input and for no match. Unlike findTypeByCommonName, the
        // whole name must equal the type name exactly.
        if (TextUtils.isEmpty(name)) {
            return -99;
        }
        for (Map.Entry<Integer, DeviceOperation> entry : deviceOperations.entrySet()) {
            if (name.equals(entry.getValue().getDeviceTypeName())) {
                return entry.getKey();
            }
        }
        return -99;
    }

    /**
     * 通过蓝牙模块查找设备类型
     */
    public int findTypeByBluetoothModel(int model) {
        // Every type's model list is scanned; a model listed under more than one type resolves to
        // whichever entry the HashMap yields first. 0 means not found, and since no handler is
        // registered for type 0, callers such as bindBleService then get a null handler.
        for (Map.Entry<Integer, Integer[]> entry : bluetoothModels.entrySet()) {
            for (Integer model1 : entry.getValue()) {
                // model1 is unboxed before the compare, so this is an int equality, not an Integer
                // reference check.
                if (model1 == model) {
                    return entry.getKey();
                }
            }
        }
        return 0;
    }

    /**
     * 未绑定提示的设备图片
     */
    @DrawableRes
    public final int getUnbindTipImageRes(int deviceType) {
        // None of the types with a case here has a handler in deviceOperations; every other type
        // defers to its handler.
        switch (deviceType) {
            case 1:
                return R.mipmap.tip_unconnect_ect_watch;
            case 2:
                return R.mipmap.tip_unconnect_ect_band;
            case 6:
                return R.mipmap.tip_unconnect_er2;
            case 9:
                return R.mipmap.tip_unconnect_o2ring;
            case 12:
            case 13:
                return R.mipmap.tip_unconnect_bp2;
            case 14:
                return R.mipmap.tip_unconnect_pc80b;
            default: {
                IMainBaseFragment op = getOperation(deviceType);
                if (op != null) {
                    return op.getUnbindTipImage();
                }
            }
            break;
        }
        // -1 means no image; showDeviceTipDialog then leaves the layout's own image in place.
        return -1;
    }

    /**
     * 跳转到绑定界面
     */
    public void goBindPage(int deviceType, Activity activity) {
        IMyFragment op = getOperation(deviceType);
        // Unregistered types do nothing here.
        if (op != null) {
            op.goBindPage(activity);
        }
    }

    //通过设备类型切换设备的连接
    public boolean connectAfterSwitch(int deviceType) {
        IMyFragment op = getOperation(deviceType);
        // Unregistered types report false without any switch being tried; the type is passed back
        // into the handler too.
        return op != null ? op.goConnectAfterSwitch(deviceType) : false;
    }

    //通过设备类型打开相应的设备设置
    public void openDeviceSetting(int deviceType) {
        IMainActivity op = getOperation(deviceType);
        if (op != null) {
            op.goDeviceSetting();
        }
    }

    //是否逐个添加到列表
    public boolean isAddedToList(int deviceType) {
        IBindNewDeviceActivity op = getOperation(deviceType);
        // False for unregistered types.
        return op != null ? op.isAddEachOneToList() : false;
    }

    /* 判断设备类型是否蓝牙设备，未知类型视为蓝牙设备 */
    public boolean isBleDeviceType(int deviceType) {
        IMainActivity op = getOperation(deviceType);
        return op != null ? op.isBleDevice() : true;
    }

    //设备列表页设备button的显示状态
    public boolean isBtnVisible(int deviceType) {
        IMainBaseFragment op = getOperation(deviceType);
        // For an unregistered type getBluetoothModel returns {-1}, so the else branch asks
        // BleUtilService whether model -1 is bonded; for example type 3 ends in isBonded(-1).
        int[] model = getBluetoothModel(deviceType);
        if (op != null) {
            return op.isBtnVisibility(model);
        } else {
            return model.length == 1 && BleUtilService.Companion.isBonded(model[0]);
        }
    }

    //判断设备类型是否为心电
    public boolean isEcgType(int deviceType) {
        IDeviceEcgType obj = getOperation(deviceType);
        // False for unregistered types, as is isReconnectByMac below.
        return obj != null && obj.isEcgType();
    }

    //判断设备类型是否通过蓝牙MAC地址重连
    public boolean isReconnectByMac(int deviceType) {
        DeviceOperation ob = getOperation(deviceType);
        return ob != null && ob.isReconnectByMac();
    }

    //判断设备是否支持第二种数据类型
    public boolean supportsSecondDataType(int deviceType) {
        boolean isDisplay = false;
        // A null array, which an unregistered type gives, leaves the result false. The loop keeps
        // scanning after a match, which does not change the result.
        String[] names = getSupportDataTypeNames(deviceType);
        if (names != null) {
            for (String name : names) {
                // Exact, case-sensitive compare with the second label of DeviceDataType;
                // supportsFirstDataType does the same with labels[0].
                if (name.equals(DeviceDataType.labels[1])) {
                    isDisplay = true;
                }
            }
        }
        return isDisplay;
    }

    //判断设备是否支持该趋势图数据类型
    public boolean isTrendDataTypeSupported(TrendGraphicsActivity.DataType type, int deviceType) {
        ITrendGraphicActivity op = getOperation(deviceType);
        if (op != null) {
            // Identity compare is enough for enum constants; unregistered types fall through to
            // false.
            for (TrendGraphicsActivity.DataType supported : op.getSupportedDataType()) {
                if (supported == type) {
                    return true;
                }
            }
        }
        return false;
    }

    //判断设备是否支持第一种数据类型
    public boolean supportsFirstDataType(int deviceType) {
        boolean isFirst = false;
        IDeviceDataType op = getOperation(deviceType);
        if (op != null) {
            // Unlike supportsSecondDataType, the array comes straight from the handler and is
            // iterated without a null check, so a registered handler must return a non-null array.
            String[] names = op.getSupportDataTypeName();
            for (String name : names) {
                if (name.equals(DeviceDataType.labels[0])) {
                    isFirst = true;
                }
            }
        }
        return isFirst;
    }

    //判断是否是特殊dashboard的设备类型
    public boolean isSpecialDashboardDevice(int deviceType) {
        // Fixed list, independent of the handler map; types 3 and 7 have no handler registered at
        // all.
        return deviceType == 3
                || deviceType == 7
                || deviceType == 18
                || deviceType == 35;
    }

    //创建设备的dashboard fragment，不支持时返回空dashboard
    public Fragment getDashboardFragment(int deviceType) {
        IMainDashboardInterface obj = getOperation(deviceType);
        if (obj != null) {
            // Each call builds a new fragment for the caller to attach.
            return obj.newDashboardFragment();
        } else {
            // Unregistered types get a placeholder fragment with a fixed message that the device
            // has no live data, rather than null.
            return EmptyDashboardFragment.newInstance("此设备无实时数据");
        }
    }

    //设备报告能够直接下载
    public boolean isDownloadableType(int deviceType) {
        // Fixed list; none of these types is registered in deviceOperations, so this does not
        // consult any handler.
        return deviceType == 3
                || deviceType == 1
                || deviceType == 2
                || deviceType == 4
                || deviceType == 6
                || deviceType == 7
                || deviceType == 8
                || deviceType == 12
                || deviceType == 13
                || deviceType == 14;
    }

    //设备列表页点击设备引导
    public void handleDeviceClick(MyDevice device, FragmentActivity activity) {
        // The Bluetooth model is taken from the device name, not the type, because one type can
        // map to several models. parseInt throws NumberFormatException if DeviceType is not a
        // decimal number.
        int deviceBluetoothModel = Bluetooth.getDeviceModel(device.DeviceName);
        int deviceType = Integer.parseInt(device.DeviceType);

        //当前设备未绑定
        if (!device.isBonded) {
            // An unbound device always gets the bind prompt first, whatever its type.
            showBindTipDialog(activity, deviceType);
            return;
        }

        // Types 1 and 2 depend on BluetoothUtil's connection, not on BleUtilService bonding; once
        // connected they go straight to the sync download below.
        if ((deviceType == 1 || deviceType == 2) && !BluetoothUtil.isConnected()) {
            showDeviceTipDialog(activity, deviceType);
            return;
        }
        if (deviceType == 1 || deviceType == 2) {
            SyncManager.getInstance().startDownLoad(activity);
            return;
        }
        // From here on, the bond state of the name-derived model picks the path: not bonded leads
        // to per-type guidance, bonded leads to the handler's download action.
        if (!BleUtilService.Companion.isBonded(deviceBluetoothModel)) {
            switch (deviceType) {
                case 3: {
                    SyncManager.getInstance().startDownLoad(activity);
                    break;
                }
                case 7:
                case 18: {
                    IMainBaseFragment op = getOperation(deviceType);
                    if (op != null) {
                        op.onDownloadBtnClick(activity);
                    } else {
                        SyncManager.getInstance().startDownLoad(activity);
                    }
                    break;
                }
                case 8: {
                    // For type 8 the check is on model 33, not on the name-derived model; if 33 is
                    // not bonded the two-image bind guide is shown instead of a sync.
                    if (!BleUtilService.Companion.isBonded(33)) {
                        showBindGuideDialog(activity);
                    } else {
                        SyncManager.getInstance().startDownLoad(activity);
                    }
                    break;
                }
                case 33: {
                    // Types 33 and 47 get picture guides rather than a tip: three pages for 33,
                    // two for 47.
                    showThreePageGuideDialog(activity);//指引
                    break;
                }
                case 47: {
                    showTwoPageGuideDialog(activity);//指引
                    break;
                }
                default: {
                    // Any other unbonded type, registered or not, gets the tip dialog with its
                    // text and image.
                    showDeviceTipDialog(activity, deviceType);
                    break;
                }
            }
        } else {
            // Type 47 while CheckmeProDashboardFragment reports its dashboard active is not
            // downloaded; the dialog asks the user to leave realtime monitoring first.
            if (deviceType == 47 && CheckmeProDashboardFragment.Companion.isDashboard()) {
                showExitRealtimeRetryDialog(activity);//指引
                return;
            }
            // Registered types use their handler's download-button logic; unregistered bonded
            // types fall back to a plain sync download.
            IMainBaseFragment op = getOperation(deviceType);
            if (op != null) {
                op.onDownloadBtnClick(activity);
            } else {
                SyncManager.getInstance().startDownLoad(activity);
            }
        }
    }

    // 通用指引
    public final void showBindGuideDialog(Activity activity) {
        // This method only fills in the custom view of the dialog that DialogUtil creates.
        MaterialDialog dialog = DialogUtil.createDialog(activity, R.layout.device, Gravity.CENTER);
        View view = dialog.getCustomView();
        // The banner gets two plain image pages, built by createImageView.
        BGABanner pagerGuide = view.findViewById(R.id.pager_guide);
        TextView tvReportGuideCenterTitle = view.findViewById(R.id.tv_bpm_dialog_title);
        List<View> views = new ArrayList<>();
        views.add(createImageView(activity, R.mipmap.tip_unconnect_bpm));
        views.add(createImageView(activity, R.mipmap.tip_unconnect_er2));
        pagerGuide.setData(views);
        pagerGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The title tracks the page: page 0 sets str_01c0, page 1 sets str_01bd. It is set
                // only from this callback, so the layout's own title text stands until a page is
                // selected.
                if (i == 0) {
                    tvReportGuideCenterTitle.setText(R.string.str_01c0);
                } else if (i == 1) {
                    tvReportGuideCenterTitle.setText(R.string.str_01bd);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The OK button only dismisses; no other action follows.
        view.findViewById(R.id.tv_bpm_ok).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    //退出实时监测后重试  CKP
    public final void showExitRealtimeRetryDialog(Activity activity) {
        // Same layout as the two- and three-page guides, but with one page, a fixed title and a
        // fixed retry message.
        MaterialDialog dialog = DialogUtil.createDialog(activity, R.layout.layout_0116, Gravity.CENTER);
        View view = dialog.getCustomView();
        BGABanner pagerGuide = view.findViewById(R.id.id_028a);
        TextView tvReportGuideCenterTitle2 = view.findViewById(R.id.tv_checkme_dialog_title);
        TextView tvReportGuideCenterContent2 = view.findViewById(R.id.tv_checkme_dialog_disconnect);
        tvReportGuideCenterTitle2.setText(getResString(R.string.str_0282));
        tvReportGuideCenterContent2.setText("退出实时监测后重试");
        List<View> views = new ArrayList<>();
        // Inflated without a parent, so the root's layout_ attributes are not applied; the banner
        // hosts the view once it is passed to setData.
        View guideView = activity.getLayoutInflater().inflate(R.layout.layout_0329, null);
        ((ImageView) guideView.findViewById(R.id.id_0286)).setImageResource(R.mipmap.checkmepro_dashboarding);
        ((TextView) guideView.findViewById(R.id.id_0287)).setText("");
        views.add(guideView);
        pagerGuide.setData(views);
        view.findViewById(R.id.tv_checkme_ok).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    //两页指引
    public final void showTwoPageGuideDialog(Activity activity) {
        MaterialDialog dialog = DialogUtil.createDialog(activity, R.layout.layout_0116, Gravity.CENTER);
        View view = dialog.getCustomView();
        BGABanner pagerGuide = view.findViewById(R.id.id_028a);
        TextView tvReportGuideCenterTitle = view.findViewById(R.id.tv_checkme_dialog_title);
        tvReportGuideCenterTitle.setText(getResString(R.string.str_0282));
        ArrayList<View> views = new ArrayList<>();
        // Pages are added to the local list before setData so the banner receives both at once.
        addTwoGuidePages(activity.getLayoutInflater(), views);
        pagerGuide.setData(views);

        view.findViewById(R.id.tv_checkme_ok).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Appends two pages to the caller's list, in order. The first page matches addThreeGuidePages;
     * the second differs from that method's second page in both image and text.
     */
    public final void addTwoGuidePages(LayoutInflater inflater, List<View> views) {
        View page1 = inflater.inflate(R.layout.layout_0329, null);
        ((ImageView) page1.findViewById(R.id.id_0286)).setImageResource(R.mipmap.checkme_tip_one);
        ((TextView) page1.findViewById(R.id.id_0287)).setText(R.string.str_01f8);
        views.add(page1);

        View page2 = inflater.inflate(R.layout.layout_0329, null);
        ((ImageView) page2.findViewById(R.id.id_0286)).setImageResource(R.mipmap.checkme_pro_tip_two);
        ((TextView) page2.findViewById(R.id.id_0287)).setText(R.string.str_01ff);
        views.add(page2);
    }

    //三页指引
    public final void showThreePageGuideDialog(Activity activity) {
        // No title is set here, unlike the two-page dialog, so the layout's own title stays.
        MaterialDialog dialog = DialogUtil.createDialog(activity, R.layout.layout_0116, Gravity.CENTER);
        View view = dialog.getCustomView();
        BGABanner pagerGuide = view.findViewById(R.id.id_028a);
        ArrayList<View> views = new ArrayList<>();
        addThreeGuidePages(activity.getLayoutInflater(), views);
        pagerGuide.setData(views);

        view.findViewById(R.id.tv_checkme_ok).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Appends three pages to the caller's list, in order; the first is the same page
     * addTwoGuidePages builds.
     */
    public final void addThreeGuidePages(LayoutInflater inflater, List<View> views) {
        View page1 = inflater.inflate(R.layout.layout_0329, null);
        ((ImageView) page1.findViewById(R.id.id_0286)).setImageResource(R.mipmap.checkme_tip_one);
        ((TextView) page1.findViewById(R.id.id_0287)).setText(R.string.str_01f8);
        views.add(page1);

        View page2 = inflater.inflate(R.layout.layout_0329, null);
        ((ImageView) page2.findViewById(R.id.id_0286)).setImageResource(R.mipmap.checkme_tip_two);
        ((TextView) page2.findViewById(R.id.id_0287)).setText(R.string.str_01fb);
        views.add(page2);

        View page3 = inflater.inflate(R.layout.layout_0329, null);
        ((ImageView) page3.findViewById(R.id.id_0286)).setImageResource(R.mipmap.checkme_tip_three);
        ((TextView) page3.findViewById(R.id.id_0287)).setText(R.string.str_01fa);
        views.add(page3);
    }

    //未绑定设备弹窗
    public final void showBindTipDialog(Activity activity, int deviceType) {
        MaterialDialog dialog = DialogUtil.createDialog(activity, R.layout.layout_0361, Gravity.CENTER);
        View view = dialog.getCustomView();
        // With a null custom view nothing is filled in and no button is wired.
        if (view != null) {
            ((TextView) view.findViewById(R.id.id_1403)).setText(getTipText(deviceType));
            //为弹窗view设置监听
            view.findViewById(R.id.id_11bf).setOnClickListener(v -> {
                // The dialog is dismissed before binding starts; startBindFromDialog runs the GPS
                // check and may show the GPS dialog instead of the binding flow.
                dialog.dismiss();
                startBindFromDialog(Device.this, activity, v, deviceType);
            });

            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }

    public final void showDeviceTipDialog(Activity activity, int deviceType) {
        // Shows the same tip text as the bind prompt, with a device image added when one exists
        // for the type.
        MaterialDialog dialog = DialogUtil.createDialog(activity, R.layout.layout_0362, Gravity.CENTER);
        View view = dialog.getCustomView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.id_1406)).setText(getTipText(deviceType));
            // -1 from getTipImageRes means no image, so the layout's default image is kept.
            int resId = getTipImageRes(deviceType);
            if (resId != -1) {
                ((ImageView) view.findViewById(R.id.iv_tip_unconnected)).setImageResource(resId);
            }
            view.findViewById(R.id.iv_btn_confirm).setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }

    //切换到设备的蓝牙模块，需要时发起重连
    public void connectDevice(MyDevice device, boolean connect) {
        // The models come from the type's handler; an unregistered type yields {-1} and so takes
        // the single-model branch.
        int[] model = getBluetoothModel(Integer.parseInt(device.getDeviceType()));
        // Runs before the length check, so it happens even when the method then returns early on
        // an empty array.
        BleUtilService.Companion.keepOnlyInterfaces(model);
        if (model.length == 0) {
            return;
        } else if (model.length == 1) {
            BleUtilService.Companion.setInterfaceAndRun(model[0], true);
            // Reconnects only when asked and getBoundState reports 2. isReconnectByMac decides
            // whether the saved MAC address or the device name identifies the device.
            if (BleUtilService.Companion.getBoundState(model[0]) == 2 && connect) {
                if (isReconnectByMac(Integer.parseInt(device.DeviceType))) {
                    BleServiceHelper.getInstance().reconnectByAddress(model[0], device.getMacAddress(), false, false);
                } else {
                    BleServiceHelper.getInstance().reconnect(model[0], device.getDeviceName(), false, false);
                }
            }
        } else {
            // With several models the device name picks which one to run. Note the one-argument
            // setInterfaceAndRun here, unlike the single-model branch, and that reconnect is
            // always by address.
            int bluetoothModel = Bluetooth.getDeviceModel(device.DeviceName);
            BleUtilService.Companion.setInterfaceAndRun(bluetoothModel);
            // getConnectStatus returns 2 when the live state is neither 1 nor 3 but a saved name
            // or address exists, so stored device data alone is enough to trigger this reconnect.
            if (getConnectStatus(bluetoothModel) == 2 && connect) {
                BleServiceHelper.getInstance().reconnectByAddress(bluetoothModel, device.getMacAddress(), false, false);
            }
        }
    }

    //检查GPS后显示绑定入口
    public final void checkGpsAndBind(Activity activity, View view, int deviceType) {
        // Without GPS only the GPS dialog is shown and binding does not start.
        if (!GpsUtil.isGpsEnabled(activity)) {
            GpsUtil.showGpsDialog(activity);
            return;
        }
        // When a current device exists, types 10 and 4 check each other: binding 10 asks
        // showBindTip(4), binding 4 asks showBindTip(10), and a true result stops here.
        if (BindDeviceUtils.findCurrentDevice() != null) {
            if (deviceType == 10) {
                if (BindUIHelper.getInstance().showBindTip(4)) {
                    return;
                }
            } else if (deviceType == 4 && BindUIHelper.getInstance().showBindTip(10)) {
                return;
            }
        }
        // From this path the third argument is always 0, whatever the type.
        CustomTollBarUtil.getInstance().startDeviceBinding(activity, view, 0, deviceType);
    }

    //通过蓝牙模块找到设备并绑定服务
    public boolean bindBleService(Object object, Bluetooth bluetooth) {
        // An unknown model maps to type 0, which has no handler, so the result is false.
        int type = findTypeByBluetoothModel(bluetooth.getModel());
        IBleUtilService op = getOperation(type);
        return op != null ? op.bind(object, bluetooth) : false;
    }

    //设备提示弹窗的图片
    @DrawableRes
    public final int getTipImageRes(int deviceType) {
        // Same value as getUnbindTipImageRes, including -1 for types with no image.
        int resId = getUnbindTipImageRes(deviceType);
        return resId;
    }

    //取消bindService（）
    public void unbindBleService(int deviceType) {
        IBleUtilService op = getOperation(deviceType);
        if (op != null) {
            // Unregistered types do nothing here, as in unbindHelper and disconnectDevice below.
            op.bleServiceUnbind();
        }
    }

    //解除设备的绑定
    public void unbindHelper(int deviceType) {
        IBindUIHelper op = getOperation(deviceType);
        if (op != null) {
            op.unbind();
        }
    }

    //对设备的每个蓝牙模块设置状态
    public void setBleConnectionState(MyDevice device, boolean bonded) {
        int type = Integer.parseInt(device.getDeviceType());
        int[] model = getBluetoothModel(type);
        // Each model of the type is disconnected with the same flag; for an unregistered type this
        // is the single model -1.
        for (int i : model) {
            BleServiceHelper.getInstance().disconnect(i, bonded);
        }
    }

    //断开设备
    public void disconnectDevice(int deviceType, MyDevice device) {
        IBindDeviceUtils op = getOperation(deviceType);
        if (op != null) {
            op.disconnectAll(device);
        }
    }

    // Drops the links of each Bluetooth model of the device's type, for the types that
    // BleUtilService.disconnectDevice doesn't name itself (their disconnectAll ends there).
    public void disconnectDevice(MyDevice device, boolean autoReconnect) {
        for (int model : getBluetoothModel(Integer.parseInt(device.getDeviceType()))) {
            BleUtilService.Companion.disconnect(model, autoReconnect);
        }
    }

    //获取所有蓝牙模块
    public List<Integer> getAllBluetoothModels() {
        // Each model appears once, in HashMap iteration order, so the order of the list is not
        // fixed; contains makes the dedup scan the list once per model.
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer[]> entry : bluetoothModels.entrySet()) {
            for (Integer i : entry.getValue()) {
                if (!list.contains(i)) {
                    list.add(i);
                }
            }
        }
        return list;
    }

    //获取所有设备的AppBar图标
    public List<Pair<Integer, Integer>> getAppBarIcons() {
        List<Pair<Integer, Integer>> list = new ArrayList<>();
        // One pair per registered type, in HashMap order: first the type key, then the handler's
        // app-bar drawable id.
        for (Map.Entry<Integer, DeviceOperation> entry : deviceOperations.entrySet()) {
            int deviceType = entry.getKey();
            int resId = entry.getValue().getAppBarDeviceIcon();
            list.add(new Pair<>(deviceType, resId));
        }
        return list;
    }

    //通过设备类型获取蓝牙模块
    public int[] getBluetoothModel(int deviceType) {
        IMyFragment op = getOperation(deviceType);
        // Unregistered types get the one-element array {-1} rather than null, so callers can loop
        // over it or read index 0 without a null check.
        return op != null ? op.getBluetoothModel() : new int[]{-1};
    }

    //通过设备类型获取设备
    public DeviceOperation getOperation(int deviceType) {
        // Plain map lookup that gives null for any type not registered in the constructor; callers
        // assign the result to whichever capability interface they need.
        return deviceOperations.get(deviceType);
    }

    //蓝牙模块的连接状态，未连接时按已保存的设备信息判断
    public int getConnectStatus(int bluetoothModel) {
        //BleServiceHelper获取连接状态
        int status = BleServiceHelper.getInstance().getConnectState(bluetoothModel);
        // Live states 1 and 3 pass through unchanged; any other live state is replaced by 0 or 2
        // based on saved data.
        if (status == 1 || status == 3) {
            return status;
        } else {
            String name;
            // the bound device's name or address, where SPTool keeps it (the user's file)
            switch (bluetoothModel) {
                case 4: {
                    name = SPUtils.getInstance(Const.SP_USER).getString("o2ring_device_name");
                    break;
                }
                case 19: {
                    name = SPUtils.getInstance(Const.SP_USER).getString("bp2_device_address");
                    break;
                }
                case 23: {
                    name = SPUtils.getInstance(Const.SP_USER).getString("bp2A_device_address");
                    break;
                }
                case 30: {
                    name = SPUtils.getInstance(Const.SP_USER).getString("pc60fw_device_address");
                    break;
                }
                case 43:
                case 92: {
                    name = SPUtils.getInstance(Const.SP_USER).getString("pc80b_device_address");
                    break;
                }
                case 161: {
                    name = SPUtils.getInstance(Const.SP_USER).getString("Checkme_Pro_device_name");
                    break;
                }
                // These six models share the er1 saved name, and 8 and 149 below share the er2
                // one, so a saved name for any model in a group gives every model in it status 2.
                case 7:
                case 127:
                case 145:
                case 146:
                case 147:
                case 148: {
                    name = SPUtils.getInstance(Const.SP_USER).getString("er1_device_name");
                    break;
                }
                case 8:
                case 149: {
                    name = SPUtils.getInstance(Const.SP_USER).getString("er2_device_name");
                    break;
                }
                default: {
                    // Other models ask the handler of the type found by findTypeByBluetoothModel;
                    // with no handler the name stays null and the result is 0.
                    IBleUtilService op = getOperation(findTypeByBluetoothModel(bluetoothModel));
                    name = op != null ? op.getDeviceAddress() : null;
                }
            }
            // For example, live state 0 with a non-empty saved address returns 2; with nothing
            // saved it returns 0.
            return TextUtils.isEmpty(name) ? 0 : 2;
        }
    }

    //设备状态
    public int getDeviceStatus(MyDevice device) {
        // Unbound devices report 0 without any Bluetooth query.
        if (!device.isBonded) {
            return 0;
        }
        int deviceType = Integer.parseInt(device.DeviceType);
        // Listed types use fixed models or the name-derived model; for example type 12 always
        // checks model 19, whose saved key in getConnectStatus is bp2_device_address.
        switch (deviceType) {
            case 3:
            case 6:
                return getConnectStatus(Bluetooth.getDeviceModel(device.DeviceName));
            case 8:
                return getConnectStatus(26);
            case 9:
                return getConnectStatus(4);
            case 12:
                return getConnectStatus(19);
            case 13:
                return getConnectStatus(23);
            case 15:
                return getConnectStatus(30);
            case 14:
            case 24:
            case 48:
            case 51:
                return getConnectStatus(Bluetooth.getDeviceModel(device.DeviceName));
            default: {
                // Registered types use the models from the constructor: several means the name
                // picks one, exactly one is used directly, and a missing entry or an empty array
                // gives -1.
                Integer[] model = bluetoothModels.get(deviceType);
                if (model != null && model.length > 1) {
                    return getConnectStatus(Bluetooth.getDeviceModel(device.DeviceName));
                } else if (model != null && model.length == 1) {
                    return getConnectStatus(model[0]);
                }
                return -1;
            }
        }
    }

    //设备类型名字
    public String getDeviceTypeName2(int deviceType) {
        IBindUIHelper op = getOperation(deviceType);
        // An empty string, not null, for unregistered types; getTipText uses this as its default.
        return op != null ? op.getDeviceTypeName() : "";
    }

    //获取我的设备列表项的UI参数
    public ParamsMyDeviceAdapter getMyDeviceAdapter(int deviceType, int itemType) {
        IMyDeviceAdapter op = getOperation(deviceType);
        return op != null ? op.getMyDeviceAdapterUI(itemType) : null;
    }

    //获取ui界面参数
    public ParamsMyFragment getCurrentUIParams(MyDevice device) {
        IMyFragment op = getOperation(Integer.parseInt(device.DeviceType));
        return op != null ? op.getCurrentUIParams(device) : null;
    }

    //连接所需蓝牙模块
    public Integer[] toBluetoothModelArray(int deviceType) {
        // Copies the handler's int array into boxed Integers so it fits the bluetoothModels map.
        // Returns null when the type has no handler yet, which is why the constructor registers
        // each handler first.
        IMyFragment op = getOperation(deviceType);
        if (op != null) {//不为空
            int[] arr1 = op.getBluetoothModel();
            Integer[] arr2 = new Integer[arr1.length];
            for (int i = 0; i < arr1.length; i++) {
                arr2[i] = arr1[i];
            }
            return arr2;
        }
        return null;
    }

    public final ImageView createImageView(Activity activity, int imageResId) {
        // Plain ImageView with no layout params set; showBindGuideDialog uses it for its banner
        // pages.
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(imageResId);
        return imageView;
    }

    //获取医生审阅前的参数
    public ParamsMainBaseFragment getReviewParams(int deviceType, int id) {
        IMainBaseFragment op = getOperation(deviceType);
        return op != null ? op.getParamsBeforeDoctorReview(id) : null;
    }

    // 通过设备类型在Activity添加新设备界面，来获取设备
    public ParamsBindNewDeviceActivity getNewDeviceBindParams(int deviceType) {
        IBindNewDeviceActivity op = getOperation(deviceType);
        return op != null ? op.getParamsNewDeviceBindClick() : null;
    }

    //通过设备类型，扫描Activity
    public ParamsScanActivity getScanActivityParams(int deviceType) {
        IScanActivity op = getOperation(deviceType);
        return op != null ? op.getContent() : null;
    }

    //通过设备类型，扫描设备适配器Adapter
    public ParamsScanDeviceAdapter getScanAdapterParams(int deviceType, Object map) {
        IScanDeviceAdapter op = getOperation(deviceType);
        return op != null ? op.getScanDeviceAdapterUI(map) : null;
    }

    //获取字符串资源
    public final String getResString(@StringRes int res) {
        // Resolved through BaseContext's context rather than a calling Activity, so no Activity is
        // needed.
        return BaseContext.getContext().getString(res);
    }

    //获取数据类型名称
    public String[] getSupportDataTypeNames(int deviceType) {
        IDeviceDataType op = getOperation(deviceType);
        return op != null ? op.getSupportDataTypeName() : null;
    }

    //趋势界面AppBar图标
    public ParamsTrendGraphicsActivity getTrendAppbarIconParams(int deviceType) {
        ITrendGraphicActivity op = getOperation(deviceType);
        // Unlike getTrendListItemIcon, an unregistered type gets a generic no-device icon instead
        // of null.
        return op != null ? op.getTrendAppbarIcon() : new ParamsTrendGraphicsActivity(R.mipmap.nodevice_icon);
    }

    public final String getTipText(int deviceType) {
        // None of the types with a case here is registered; every other type uses its handler's
        // type name, or an empty string when unregistered.
        switch (deviceType) {
            case 1:
                return getResString(R.string.str_0c68);
            case 2:
                return getResString(R.string.str_0c8b);
            case 3:
                return getResString(R.string.str_03b8);
            case 4:
                return getResString(R.string.str_0415);
            case 6:
                return getResString(R.string.str_03d8);
            case 7:
                return getResString(R.string.str_0236);
            case 8:
                return getResString(R.string.str_0279);
            case 9:
                return getResString(R.string.str_07a0);
            case 10:
                return getResString(R.string.str_014d);
            case 12:
                return getResString(R.string.str_017e);
            case 13:
                return getResString(R.string.str_017f);
            case 14:
                return getResString(R.string.str_07ff);
            case 15:
                return getResString(R.string.str_028d);
            default:
                return getDeviceTypeName2(deviceType);
        }
    }
}
