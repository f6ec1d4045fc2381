/*
 * Lets the user bind a new measuring device. It lists products by group and also lists nearby
 * devices found by two scans: a wristband scan that reports through EventBus events, and a
 * platform BLE scan that reports through InnerScanCallBack into checkDevice. Tapping an entry can
 * switch to a device that is already bonded, stop with a bound-device tip, connect directly
 * through BleUtilService, or open a type-specific screen through ARouter with request code 200.
 * For direct connections, device-information messages on LiveEventBus channels call BleUtilService
 * bindDevice, save the device and send the user to the main screen. The click handler and those
 * observers share mConnectBluetooth, and isPause silences some events while the screen is in the
 * background.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.blepro.ble.cmd.OxyBleResponse;
import com.welsanex.blepro.ble.data.BoDeviceInfo;
import com.welsanex.blepro.ble.data.LepuDevice;
import com.welsanex.blepro.ble.data.Pc100DeviceInfo;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.db.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.ble.util.MyBleUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.device.params.ParamsBindNewDeviceActivity;
import com.welsanex.lepucare.di.component.DaggerBindNewDeviceComponent;
import com.welsanex.lepucare.mvp.contract.ConnectBleContract;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.ProductAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.ProductTypeAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.ScanDeviceAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BindUIHelper;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.GpsUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.Product;
import com.welsanex.lepucare.util.ProductKt;
import com.welsanex.lepucare.util.ProductType;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.ModelCategoryKt;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.v2.event.Er1Event;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;
import com.melsavia.blemidautumn.utils.BluetoothUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.Utils;
import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the screen under this path, so ARouter build calls with the same string open it and
 * can inject the Autowired fields.
 */
@Route(path = "/app/BindNewDeviceActivity")
public class BindNewDeviceActivity extends BaseActivity<Er1InfoPresenter> implements ConnectBleContract.View, Er1InfoContract.View {

    /**
     * Each type constant equals a tab position in the product-group switch in initData, so passing
     * DEVICE_FAT_TYPE (4) under DEVICE_TYPE_ACTION opens the screen filtered to ProductType.FAT.
     */
    public static final int DEVICE_BLOOD_OXYGEN_TYPE = 2;
    public static final int DEVICE_BP_TYPE = 5;
    public static final int DEVICE_ECG_TYPE = 1;
    public static final int DEVICE_FAT_TYPE = 4;
    /**
     * Key of the int extra that initData reads to preselect a product-group tab; a missing extra
     * reads as 0, which leaves the All tab shown.
     */
    public static final String DEVICE_TYPE_ACTION = "device_type_action";
    public static final int DEVICE_WATCH_TYPE = 3;

    /**
     * Horizontal list of devices found nearby, backed by mScanDeviceList.
     */
    @BindView(R.id.device_list_view)
    RecyclerView deviceListView;


    /**
     * The right toolbar button is shown as a skip action only when mIsFirst is true, and the back
     * button is hidden in that case.
     */
    @BindView(R.id.public_toolbar_right)
    RelativeLayout mLayoutRight;

    @BindView(R.id.public_toolbar_back)
    RelativeLayout mLayoutBack;
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;
    /**
     * Vertical list of product-group names; a tap on one refilters the product grid through
     * changeDisplayProduct.
     */
    @BindView(R.id.recycler_product)
    RecyclerView recyclerProduct;


    /**
     * Backs the scan adapter and mixes WristBand items (view types 1 and 2) with Bluetooth items;
     * the click handler casts by item view type, so each item's view type must match its class.
     */
    List<Object> mScanDeviceList;
    /**
     * Used only to skip wristbands that are already listed; every entry is also in
     * mScanDeviceList.
     */
    List<WristBand> mScanWristBandList;

    ScanDeviceAdapter mScanDeviceAdapter;
    /**
     * View type of the last tapped scan item, reused as the device-type code for hasBoundDevice
     * checks, for the saved "device_type" and for the ScanActivity "currentType" extra.
     */
    int mAdapterItemViewType;

    /**
     * Duplicate guard for platform-scan results; every entry is also in mScanDeviceList.
     */
    List<Bluetooth> mScanBluetoothList;

    /**
     * Device currently being connected or switched to. It stays null until a Bluetooth item is
     * tapped, so the observers that check it ignore device events that arrive before then.
     */
    Bluetooth mConnectBluetooth;

    int showToast;

    /**
     * Overwritten by each scan result in onDataReceiver and checkDevice; it only carries the type
     * of the latest result.
     */
    int scanDeviceType;

    /**
     * Per-type flag that is set to false once a device of that type has been listed, so
     * addScanDevice lets later devices of limited types be refused.
     */
    Map<Integer, Boolean> mAddTouchTypeValue;

    /**
     * Set in initData before any bind and compared with isHasBindEcgDeviceAfter when leaving.
     * firstBindEcgDevice is true only when no supported device existed before and one exists after
     * the bind.
     */
    private boolean isHasBindEcgDeviceBefore;
    private boolean isHasBindEcgDeviceAfter;

    /**
     * Injected by ARouter from the "is_first" extra. When true it changes the toolbar, makes back
     * and skip open the main screen, makes onActivityResult post a sticky connected event, and
     * silences wristband connect-status events.
     */
    @Autowired(name = "is_first")
    boolean mIsFirst;

    /**
     * Device that was current when the screen opened. The switch-to-bonded branches compare its
     * type with the tapped type and disconnect it, and the finish methods refresh it.
     */
    private MyDevice myDevice;
    private ProductAdapter productAdapter;
    /**
     * Replaced as a whole by changeDisplayProduct; the product click handler reads
     * products.get(position), so it must always be the list the adapter shows.
     */
    private List<Product> products;
    private RecyclerView recProduct;

    /**
     * Filled from the products string array in initData; its size is the upper bound for the
     * preselected tab.
     */
    private List<String> productNameList = new ArrayList<>();


    private ProductTypeAdapter productTypeAdapter;

    /**
     * Set only when the device reports the BLE feature, so it stays null otherwise; onBackPressed
     * and onDestroy check it before stopping.
     */
    private BluetoothLeScanner mBluetoothScanner;
    /**
     * Created in initData before scanning begins; the same instance must be passed to stopScan
     * because the platform identifies a running scan by its callback.
     */
    private InnerScanCallBack mScanCallback;
    /**
     * Counts failed wristband connection reports: the first failure shows a toast, and the second
     * and later ones show a dialog.
     */
    private int retryTimes = 0;

    /**
     * A Handler built without a Looper uses the constructing thread's looper, here the main
     * thread, so mTimeOutRunnable runs on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Posted 20 seconds after a direct connection in the default click branch and removed in
     * onDestroy. If it runs first, it closes the loading dialog and shows a connection-failure
     * toast.
     */
    private final Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (tipDialog != null) {
                tipDialog.dismiss();
            }
            ToastHelper.showShort(getString(R.string.connect_failed));
        }
    };

    /**
     * True from onPause until onResume; the updater-connected observer and the wristband
     * connect-status handler return early while it is set.
     */
    boolean isPause = false;


    /**
     * Registers interface 7 with BleUtilService before returning the layout id that BaseActivity
     * inflates.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BleUtilService.Companion.setInterfaceAndRun(7);
        return R.layout.activity_bind_new_device;
    }

    /**
     * The order of these steps matters: ARouter injection must set mIsFirst before the toolbar
     * check, the scan callback must exist before scanDevice starts the scan, and initProductRec
     * must create productAdapter before the preselected tab click calls changeDisplayProduct.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        mScanCallback = new InnerScanCallBack(this);

        setTitle(R.string.bind_device);
        SPUtils.getInstance().getBoolean("big_size_model", false);

        // Going back opens the main screen instead of just popping this one; AntiShakeUtil drops
        // repeated taps so only one navigation happens.
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> {
            if (AntiShakeUtil.isRepeatedClick(v)) {
                return;
            }
            Utils.startActivityByPath(BindNewDeviceActivity.this, "/app/MainActivity");
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        });


        // The array order must match the positions in the switch below: 0 All, 1 ECG, 2 the three
        // oxygen types, 3 watch, 4 fat, 5 blood pressure, up to 9 combination.
        String[] arrNames = getResources().getStringArray(R.array.products_array);
        for (int i = 0; i < arrNames.length; i++) {
            productNameList.add(arrNames[i]);
        }
        productTypeAdapter = new ProductTypeAdapter(R.layout.item_product_type, productNameList);
        recyclerProduct.setLayoutManager(new LinearLayoutManager(this));
        recyclerProduct.setAdapter(productTypeAdapter);
        // Highlights the tapped group, then rebuilds the product grid from that group's
        // ProductType values; a position above 9 only moves the highlight.
        productTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                productTypeAdapter.setSelectedPosition(position);
                switch (position) {
                    case 0:
                        changeDisplayProduct(
                                ProductType.ALL
                        );
                        break;
                    case 1:
                        changeDisplayProduct(
                                ProductType.ECG
                        );
                        break;
                    case 2:
                        changeDisplayProduct(
                                ProductType.O2,
                                ProductType.FINGER_OXY,
                                ProductType.BABY_O2
                        );
                        break;
                    case 3:
                        changeDisplayProduct(
                                ProductType.WATCH
                        );
                        break;
                    case 4:
                        changeDisplayProduct(
                                ProductType.FAT
                        );
                        break;
                    case 5:
                        changeDisplayProduct(
                                ProductType.BP
                        );
                        break;
                    case 6:
                        changeDisplayProduct(
                                ProductType.FETAL_DESIRE
                        );
                        break;
                    case 7:
                        changeDisplayProduct(
                                ProductType.BLOOD_SUGAR
                        );
                        break;
                    case 8:
                        changeDisplayProduct(
                                ProductType.THERMOMETER
                        );
                        break;
                    case 9:
                        changeDisplayProduct(
                                ProductType.COMBINATION
                        );
                        break;
                    default:
                        break;
                }

            }
        });


        // Built once here and reused by the finish methods and the connection timeout, which
        // dismiss it.
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.connecting)).create();

        if (mIsFirst) {
            mLayoutRight.setVisibility(View.VISIBLE);
            mTvRight.setText(getString(R.string.skip));
            mLayoutBack.setVisibility(View.GONE);
        }

        myDevice = BindDeviceUtils.findCurrentDevice();
        // Snapshot taken before any bind, so the finish methods can tell whether this bind added
        // the first supported device.
        isHasBindEcgDeviceBefore = BindDeviceUtils.hasSupportedType();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        deviceListView.setLayoutManager(mLayoutManager);
        // Scrolling is turned off because the list is horizontal and nested.
        deviceListView.setNestedScrollingEnabled(false);

        mScanDeviceList = new ArrayList<>();
        mScanBluetoothList = new ArrayList<>();
        mScanWristBandList = new ArrayList<>();

        mAddTouchTypeValue = new HashMap<>();
        mScanDeviceAdapter = new ScanDeviceAdapter(R.layout.item_product, mScanDeviceList);
        deviceListView.setAdapter(mScanDeviceAdapter);

        // Dispatches on the tapped item's view type, which is used directly as a device-type code.
        // Each branch first checks whether a device of that type is already bound, then connects
        // or opens a bind screen.
        mScanDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapterItemViewType = mScanDeviceAdapter.getItemViewType(position);
            switch (mAdapterItemViewType) {
                case 1:
                case 2: {
                    MyDevice currentDevice = myDevice;
                    // a wristband of another type that is already bound is switched to instead of bound again
                    boolean switched = false;
                    // getDeviceType is a string, and parseInt throws on a non-numeric stored type;
                    // the branch is entered only when the current device is of another type.
                    if (currentDevice != null && Integer.parseInt(currentDevice.getDeviceType()) != mAdapterItemViewType) {
                        MyDevice boundDevice = BindDeviceUtils.findBondedDeviceByType(mAdapterItemViewType);
                        if (boundDevice != null
                                && boundDevice.getDeviceName().equals(((WristBand) mScanDeviceAdapter.getItem(position)).getName())) {
                            BindDeviceUtils.disconnectDevice(myDevice);
                            BindDeviceUtils.selectDevice(boundDevice);
                            DeviceInfo deviceInfo = RealmHelper.getDeviceInfoByName(boundDevice.getDeviceName());
                            if (deviceInfo != null) {
                                Constant.setDeviceInfo(deviceInfo);
                            }
                            BleUtilService.Companion.switchCurrentInterfaces(boundDevice, getApplication(), false);
                            switched = true;
                        }
                    }
                    // After a switch, the bound check is skipped and the wristband is still
                    // connected below.
                    if (!switched && hasBoundDevice(mAdapterItemViewType)) {
                        return;
                    }
                    // The saved SDK type is reapplied and the wristband scan stopped before
                    // connecting. "device_type" is stored first because bind reads it when the
                    // connect-status event arrives.
                    showLoading();
                    int model = SuperBleSDK.readSdkType(BindNewDeviceActivity.this);
                    SuperBleSDK.switchSDKTYpe(com.blankj.utilcode.util.Utils.getApp().getApplicationContext(), model);
                    BluetoothUtil.stopScanning();
                    WristBand wristBand = (WristBand) mScanDeviceAdapter.getItem(position);
                    SPUtils.getInstance(Const.SP_NAME).put("device_type", mAdapterItemViewType);
                    BluetoothUtil.connectWristBand(wristBand);
                    break;
                }

                // Unlike the wristband case, switching to a bonded device returns right after
                // showing the loading dialog; the device-ready and info observers finish the flow
                // using mConnectBluetooth.
                case 3: {
                    MyDevice currentDevice = myDevice;
                    if (currentDevice != null && Integer.parseInt(currentDevice.getDeviceType()) != mAdapterItemViewType) {
                        MyDevice boundDevice = BindDeviceUtils.findBondedDeviceByType(mAdapterItemViewType);
                        if (boundDevice != null
                                && boundDevice.getDeviceName().equals(((Bluetooth) mScanDeviceAdapter.getItem(position)).getName())) {
                            BindDeviceUtils.disconnectDevice(myDevice);
                            BindDeviceUtils.selectDevice(boundDevice);
                            DeviceInfo deviceInfo = RealmHelper.getDeviceInfoByName(boundDevice.getDeviceName());
                            if (deviceInfo != null) {
                                Constant.setDeviceInfo(deviceInfo);
                            }
                            BleUtilService.Companion.switchCurrentInterfaces(boundDevice, getApplication(), true);
                            mConnectBluetooth = (Bluetooth) mScanDeviceAdapter.getItem(position);
                            showLoading();
                            return;
                        }
                    }
                    if (hasBoundDevice(mAdapterItemViewType)) {
                        return;
                    }
                    mConnectBluetooth = (Bluetooth) mScanDeviceAdapter.getItem(position);
                    showLoading();
                    // All supported models are registered as interfaces before connecting, so the
                    // model that answers can be handled whichever it is.
                    int[] intTypes = ModelCategoryKt.getSupportedModels();
                    BleUtilService.Companion services = BleUtilService.Companion;
                    services.setInterfaces(intTypes);
                    // Names containing "ER1 Updater" are connected with the two boolean flags
                    // reversed compared with every other device.
                    if (mConnectBluetooth.getName().contains("ER1 Updater")) {
                        services.connect(getApplicationContext(), mConnectBluetooth, false, true);
                    } else {
                        services.connect(getApplicationContext(), mConnectBluetooth, true, false);
                    }
                    break;
                }

                // Types 4 and 10 exclude each other: if either is bound, tapping either does
                // nothing beyond the tip.
                case 4:
                    if (hasBoundDevice(10)) {
                        return;
                    }

                    if (hasBoundDevice(4)) {
                        return;
                    }

                    ARouter.getInstance().build("/app/BodyFatScaleConnActivity").navigation();
                    break;

                // These types are bound on ScanActivity, which gets the type as "currentType"; its
                // result comes back to onActivityResult under request code 200.
                case 6:
                case 8:
                case 9:
                case 12:
                case 13:
                case 14:
                case 45:
                case 50:
                    if (hasBoundDevice(mAdapterItemViewType)) {
                        return;
                    }
                    ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", mAdapterItemViewType).navigation(this, 200);
                    break;

                // Type 7 needs the camera, so it goes through the permission flow in
                // requestPermission.
                case 7:
                    if (hasBoundDevice(mAdapterItemViewType)) {
                        return;
                    }
                    requestPermission();
                    break;

                case 10:
                    if (hasBoundDevice(10)) {
                        return;
                    }
                    if (hasBoundDevice(4)) {
                        return;
                    }

                    ARouter.getInstance().build("/app/BleBfsBindJActivity").navigation();
                    break;

                // Same flow as case 3, except that only interface 30 is registered before
                // connecting.
                case 15: {
                    MyDevice currentDevice = myDevice;
                    if (currentDevice != null && Integer.parseInt(currentDevice.getDeviceType()) != mAdapterItemViewType) {
                        MyDevice boundDevice = BindDeviceUtils.findBondedDeviceByType(mAdapterItemViewType);
                        if (boundDevice != null
                                && boundDevice.getDeviceName().equals(((Bluetooth) mScanDeviceAdapter.getItem(position)).getName())) {
                            BindDeviceUtils.disconnectDevice(myDevice);
                            BindDeviceUtils.selectDevice(boundDevice);
                            DeviceInfo deviceInfo = RealmHelper.getDeviceInfoByName(boundDevice.getDeviceName());
                            if (deviceInfo != null) {
                                Constant.setDeviceInfo(deviceInfo);
                            }
                            BleUtilService.Companion.switchCurrentInterfaces(boundDevice, getApplication(), true);
                            mConnectBluetooth = (Bluetooth) mScanDeviceAdapter.getItem(position);
                            showLoading();
                            return;
                        }
                    }
                    if (hasBoundDevice(mAdapterItemViewType)) {
                        return;
                    }
                    mConnectBluetooth = (Bluetooth) mScanDeviceAdapter.getItem(position);
                    showLoading();
                    BleUtilService.Companion services = BleUtilService.Companion;
                    services.setInterfaceAndRun(30);
                    services.connect(getApplicationContext(), mConnectBluetooth, true, false);
                    break;
                }

                default: {
                    // The remaining types are described by bind parameters from Device; a type
                    // without parameters is ignored.
                    ParamsBindNewDeviceActivity params = Device.getInstance().getNewDeviceBindParams(mAdapterItemViewType);
                    if (params == null) {
                        return;
                    }
                    int bindType = params.getBindType();
                    // Bind type 1 connects directly from here, type 2 opens ScanActivity like the
                    // fixed cases, and any other value does nothing.
                    if (bindType == 1) {
                        MyDevice currentDevice = myDevice;
                        if (currentDevice != null && Integer.parseInt(currentDevice.getDeviceType()) != mAdapterItemViewType) {
                            MyDevice boundDevice = BindDeviceUtils.findBondedDeviceByType(mAdapterItemViewType);
                            if (boundDevice != null
                                    && boundDevice.getDeviceName().equals(((Bluetooth) mScanDeviceAdapter.getItem(position)).getName())) {
                                BindDeviceUtils.disconnectDevice(myDevice);
                                BindDeviceUtils.selectDevice(boundDevice);
                                DeviceInfo deviceInfo = RealmHelper.getDeviceInfoByName(boundDevice.getDeviceName());
                                if (deviceInfo != null) {
                                    Constant.setDeviceInfo(deviceInfo);
                                }
                                BleUtilService.Companion.switchCurrentInterfaces(boundDevice, getApplication(), true);
                                mConnectBluetooth = (Bluetooth) mScanDeviceAdapter.getItem(position);
                                showLoading();
                                // The timeout is also armed after a switch to a bonded device, so
                                // a switch that never reports back still ends with a failure
                                // toast.
                                handler.postDelayed(mTimeOutRunnable, 20000);
                                return;
                            }
                        }
                        // When the parameters list check types, those types are checked together
                        // in place of the tapped type alone, so a bound device of any related type
                        // stops the bind.
                        int[] checkTypes = params.getCheckTypes();
                        if (checkTypes != null) {
                            if (hasBoundDevice(checkTypes)) {
                                return;
                            }
                        } else if (hasBoundDevice(mAdapterItemViewType)) {
                            return;
                        }
                        mConnectBluetooth = (Bluetooth) mScanDeviceAdapter.getItem(position);
                        showLoading();
                        // Every model that Device maps to this type is registered and started
                        // before the single connect call.
                        int[] types2 = Device.getInstance().getBluetoothModel(mAdapterItemViewType);
                        for (int type : types2) {
                            BleUtilService.Companion.setInterfaceAndRun(type);
                        }
                        BleUtilService.Companion.connect(getApplicationContext(), mConnectBluetooth, true, false);
                        handler.postDelayed(mTimeOutRunnable, 20000);
                    } else if (bindType == 2) {
                        int[] checkTypes = params.getCheckTypes();
                        if (checkTypes != null) {
                            if (hasBoundDevice(checkTypes)) {
                                return;
                            }
                        } else if (hasBoundDevice(mAdapterItemViewType)) {
                            return;
                        }
                        ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", mAdapterItemViewType).navigation(this, 200);
                    }
                    break;
                }
            }
        });

        scanDevice(this);
        initProductRec();
        // The bind-type chooser opens this screen on one product group (1 ECG ... 5 blood pressure),
        // the group tab of that position.
        int typeAction = getIntent().getIntExtra(DEVICE_TYPE_ACTION, 0);
        // A value of 0 or one at or past the number of groups is ignored. The listener is called
        // directly with a null view, which it never reads.
        if (typeAction > 0 && typeAction < productNameList.size()) {
            productTypeAdapter.getOnItemClickListener().onItemClick(productTypeAdapter, null, typeAction);
        }

        initLiveEvent();
    }

    /**
     * Registers observers with this activity as the lifecycle owner. A connection usually raises
     * "device.ready" first; the handler for it then asks for device info (for example name type 23
     * asks model 37, which returns on the pc60fw info channel), and the info observers call
     * bindDevice, save the device and finish.
     */
    private void initLiveEvent() {

        // Ignored while paused. Otherwise it makes an updater DeviceInfo built from the device
        // address the current device info and records the device name.
        LiveEventBus.get("com.welsanex.ble.updater.ble.connected").observe(this, event -> {
            if (isPause) {
                return;
            }
            BluetoothDevice device = (BluetoothDevice) event;
            LogUtils.i("去获取升级包");
            DeviceInfo deviceInfo = DeviceInfo.getUpdaterDeviceInfo(device.getAddress());
            Constant.setDeviceInfo(deviceInfo);
            Constant.setCurrentDeviceName(this, device.getName());
        });

        // When the ER1 time-set step is reported, the info for the connecting device's model is
        // requested; the answer arrives on the er1.info channel.
        LiveEventBus.get("com.welsanex.ble.er1.set.time").observe(this, event -> {
            if (event == null) {
                return;
            }
            if (mConnectBluetooth == null) {
                return;
            }
            BleUtilService.Companion.getInfo(mConnectBluetooth.getModel());
        });

        LiveEventBus.get("com.welsanex.ble.er1.info").observe(this, event -> {
            if (event == null) {
                return;
            }
            if (mConnectBluetooth == null) {
                return;
            }
            InterfaceEvent interfaceEvent = (InterfaceEvent) event;
            LepuDevice lepuDevice = (LepuDevice) interfaceEvent.getData();
            LogUtils.i("currentDevice", mConnectBluetooth);
            // bindDevice decides whether binding goes ahead; on false the screen stays open and
            // nothing is saved.
            if (BleUtilService.Companion.bindDevice(lepuDevice, mConnectBluetooth)) {
                Constant.setCurrentDeviceName(BindNewDeviceActivity.this, mConnectBluetooth.getName());

                RealmHelper.saveGenericDeviceInfo(mConnectBluetooth.getDevice(), lepuDevice.getSn(), Constant.getSharedPrefHelper());
                finishBindNoDisconnect();
            }
        });

        LiveEventBus.get("com.welsanex.ble.device.ready").observe(this, event -> {
            LogUtils.i("lq==", "EventBleDeviceReady");
            if (mConnectBluetooth == null) {
                return;
            }
            String deviceName = mConnectBluetooth.getName();

            if (!TextUtils.isEmpty(deviceName)) {
                int model = BindDeviceUtils.getDeviceTypeByName(deviceName);
                // Maps the name-derived type to what must happen next: types 23, 38 and 16 request
                // info for models 37, 85 and 17, while types 17 and 15 bind at once without a
                // further request.
                switch (model) {
                    case 23:
                        BleUtilService.Companion.getInfo(37);
                        break;

                    case 38:
                        BleUtilService.Companion.getInfo(85);
                        break;

                    case 16:
                        BleUtilService.Companion.getInfo(17);
                        break;

                    case 17:
                        // Binds without a serial number and shows a first-use notice after
                        // leaving.
                        String serialNumber = "";
                        if (BleUtilService.Companion.bindDevice(serialNumber, mConnectBluetooth)) {
                            Constant.setCurrentDeviceName(BindNewDeviceActivity.this, mConnectBluetooth.getName());
                            RealmHelper.savePc80bDeviceInfo(mConnectBluetooth.getDevice(), Constant.getSharedPrefHelper());
                            finishBindNoDisconnect();
                            ToastUtils.show(BindNewDeviceActivity.this, getString(R.string.notice_first_use));
                        }

                        break;

                    case 15:
                        // The serial number is the device name with its first nine characters
                        // removed; a 13-character name leaves a 4-character serial.
                        String serialNumbers = deviceName.substring(9);
                        if (BleUtilService.Companion.bindDevice(serialNumbers, mConnectBluetooth)) {
                            Constant.setCurrentDeviceName(BindNewDeviceActivity.this, mConnectBluetooth.getName());
                            RealmHelper.savePc60fwO2DeviceInfo(mConnectBluetooth.getDevice(), serialNumbers, Constant.getSharedPrefHelper());
                            finishBindNoDisconnect();
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        LiveEventBus.get("com.welsanex.ble.pc100.device.info").observe(this, event -> {
            LogUtils.i("lq==", "EventPc100DeviceInfo");
            // Acts only on an InterfaceEvent carrying Pc100DeviceInfo; any other payload is
            // ignored.
            if (event instanceof InterfaceEvent) {
                Object data = ((InterfaceEvent) event).getData();
                if (data instanceof Pc100DeviceInfo) {
                    Pc100DeviceInfo deviceInfo = (Pc100DeviceInfo) data;
                    if (BleUtilService.Companion.bindDevice(deviceInfo, mConnectBluetooth)) {
                        Constant.setCurrentDeviceName(BindNewDeviceActivity.this, mConnectBluetooth.getName());
                        RealmHelper.savePc102DeviceInfo(deviceInfo, mConnectBluetooth.getDevice(), Constant.getSharedPrefHelper());
                        finishBindNoDisconnect();
                    }
                }
            }
        });

        LiveEventBus.get("com.welsanex.ble.pc60fw.device.info", InterfaceEvent.class).observe(this, event -> {
            // Model 37 also records the current device name before saving; model 85 saves and
            // finishes without setting it.
            if (event.getModel() == 37) {
                BoDeviceInfo info = (BoDeviceInfo) event.getData();
                if (BleUtilService.Companion.bindDevice(info, mConnectBluetooth)) {
                    Constant.setCurrentDeviceName(BindNewDeviceActivity.this, mConnectBluetooth.getName());
                    RealmHelper.savePc60fwBoDeviceInfo(mConnectBluetooth.getDevice(), info, Constant.getSharedPrefHelper());
                    finishBindNoDisconnect();
                }
            } else if (event.getModel() == 85) {
                BoDeviceInfo info = (BoDeviceInfo) event.getData();
                if (BleUtilService.Companion.bindDevice(info, mConnectBluetooth)) {
                    RealmHelper.savePf10awDeviceInfo(mConnectBluetooth.getDevice(), info, Constant.getSharedPrefHelper());
                    finishBindNoDisconnect();
                }
            }
        });

        // This set-time event alone completes the bind; no info request comes before it.
        LiveEventBus.get("com.welsanex.ble.aoj20a.set.time").observe(this, event -> {

            if (BleUtilService.Companion.bindDevice("", mConnectBluetooth)) {
                RealmHelper.saveAoj20aDeviceInfo(mConnectBluetooth.getDevice(), Constant.getSharedPrefHelper());
                finishBindNoDisconnect();
            }

        });

        LiveEventBus.get("com.welsanex.ble.oxy.sync", InterfaceEvent.class).observe(this, event -> {
            LogUtils.i("EventOxySyncDeviceInfo");
            // Only model 5 triggers the info request, whose answer is handled by the oxy.info
            // observer below.
            if (event.getModel() == 5) {
                BleUtilService.getInfo(event.getModel());
            }
        });

        LiveEventBus.get("com.welsanex.ble.oxy.info", InterfaceEvent.class).observe(this, event -> {
            if (event.getModel() == 5) {
                OxyBleResponse.OxyInfo oxyInfo = (OxyBleResponse.OxyInfo) event.getData();
                if (BleUtilService.Companion.bindDevice(oxyInfo, mConnectBluetooth)) {
                    RealmHelper.saveWearO2DeviceInfo(mConnectBluetooth.getDevice(), Constant.getSharedPrefHelper(), oxyInfo);
                    finishBindNoDisconnect();
                }
            }
        });

    }

    /**
     * The grid starts with all products. A tap first checks the product's bound group, then starts
     * the connection path in toConnect only if nothing in that group is bound.
     */
    private void initProductRec() {
        recProduct = findViewById(R.id.recycler_product_type);

        products = ProductKt.buildProductList(ProductType.ALL);

        productAdapter = new ProductAdapter(R.layout.item_product, products);
        recProduct.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AntiShakeUtil.isRepeatedClick(view)) {
                return;
            }
            Product product = products.get(position);
            boolean binded;
            switch (product.getDeviceType()) {
                case 1:
                case 2:
                    // Types 1, 2 and 36 form one group: a bound device of any of them blocks
                    // binding the others.
                    binded = hasBoundDevice(
                            2,
                            1,
                            36
                    );
                    break;
                case 4:
                case 10:
                    binded = hasBoundDevice(
                            4,
                            10
                    );
                    break;
                case 36:
                    binded = hasBoundDevice(
                            2,
                            1,
                            36
                    );
                    break;
                default:
                    binded = hasBoundDevice(product.getDeviceType());
                    break;
            }
            if (!binded) {
                toConnect(product.getDeviceType());
            }

        });
    }

    /**
     * Replaces the products field as well as the adapter data, so click positions keep indexing
     * the list that is shown.
     */
    private void changeDisplayProduct(ProductType... types) {
        products = ProductKt.buildProductList(types);
        productAdapter.setNewData(products);
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Each call in the loop resolves to the single-int overload rather than back to this one. The
     * loop stops at the first type reporting bound, so later types are not checked; an empty list
     * returns false.
     */
    private boolean hasBoundDevice(int... deviceTypes) {
        boolean rs = false;
        for (int type : deviceTypes) {
            if (hasBoundDevice(type)) {
                rs = true;
                break;
            }
        }
        return rs;
    }


    /**
     * Returns true when binding must stop. Type 8 is handled here: a bonded record shows a dialog
     * and returns true whatever the user picks, and choosing rebind only unbinds the type, so the
     * user must tap again to bind. Other types take their answer and tip from BindUIHelper.
     */
    private boolean hasBoundDevice(int deviceType) {

        if (deviceType == 8) {
            MyDevice myDevice1 = BindDeviceUtils.findDeviceByType(String.valueOf(deviceType));
            if (myDevice1 != null) {
                if (myDevice1.isBonded) {
                    new MaterialDialog.Builder(this)
                            .title(R.string.device_have_been_bound)
                            .content(R.string.device_bind_again)
                            .positiveText(R.string.cancel)
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                            }).negativeText(R.string.rebind)
                            .onNegative((dialog, which) -> {
                                dialog.dismiss();
                                BindDeviceUtils.unbindDeviceType(deviceType);
                                BleUtilService.Companion.unbindDeviceType(deviceType);
                            }).show();
                    return true;
                }
            }
            return false;
        }
        return BindUIHelper.getInstance().showBindTip(deviceType);
    }

    /**
     * Same as finishBindNoDisconnect except that the previous current device is disconnected
     * first. The isDestroyed check keeps late events from touching a closed screen.
     */
    private void finishBind() {
        if (isDestroyed()) {
            return;
        }
        tipDialog.dismiss();
        BindDeviceUtils.disconnectDevice(myDevice);
        myDevice = BindDeviceUtils.findCurrentDevice();
        BindDeviceUtils.selectDevice(myDevice);
        BleUtilService.Companion.switchCurrentInterfaces(myDevice, getApplication());
        setResult(RESULT_OK);
        isHasBindEcgDeviceAfter = BindDeviceUtils.hasSupportedType();
        Bundle bundle = new Bundle();
        bundle.putInt("currentIndex", 1);
        // firstBindEcgDevice is true only in the case before false and after true; every other
        // pair gives false.
        if (isHasBindEcgDeviceBefore) {
            bundle.putBoolean("firstBindEcgDevice", false);
        } else if (isHasBindEcgDeviceAfter) {
            bundle.putBoolean("firstBindEcgDevice", true);
        } else {
            bundle.putBoolean("firstBindEcgDevice", false);
        }
        Utils.startActivityByPathWithBundle(this, "/app/MainActivity", bundle);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Keeps the new connection open: the newly current device is selected and BleUtilService
     * interfaces are switched to it before the main screen opens on index 1.
     */
    private void finishBindNoDisconnect() {
        if (isDestroyed()) {
            return;
        }
        tipDialog.dismiss();
        myDevice = BindDeviceUtils.findCurrentDevice();
        BindDeviceUtils.selectDevice(myDevice);
        BleUtilService.Companion.switchCurrentInterfaces(myDevice, getApplication());
        setResult(RESULT_OK);
        isHasBindEcgDeviceAfter = BindDeviceUtils.hasSupportedType();
        Bundle bundle = new Bundle();
        bundle.putInt("currentIndex", 1);
        if (isHasBindEcgDeviceBefore) {
            bundle.putBoolean("firstBindEcgDevice", false);
        } else if (isHasBindEcgDeviceAfter) {
            bundle.putBoolean("firstBindEcgDevice", true);
        } else {
            bundle.putBoolean("firstBindEcgDevice", false);
        }
        Utils.startActivityByPathWithBundle(this, "/app/MainActivity", bundle);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * With the camera already granted, it opens the scan-code screen for type 7 under request code
     * 200. Otherwise a confirmation dialog runs the permission request, and a denial with entries
     * in the first list shows a dialog pointing to settings.
     */
    private void requestPermission() {
        boolean isSDKContain = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (isSDKContain) {
            ConnectZhixinActivity.actionStart(BindNewDeviceActivity.this, 7, 200);
        } else {
            DialogUtil.showConfirmDialog(BindNewDeviceActivity.this,
                    "\u626b\u7801\u9700\u8981\u5141\u8bb8\u76f8\u673a\u6743\u9650\uff0c\u662f\u5426\u6253\u5f00\u76f8\u673a\u548c\u5b58\u50a8\u4f7f\u7528\u6743\u9650",
                    true, () -> PermissionUtils
                    .permission("android.permission-group.CAMERA")
                    .callback(new PermissionUtils.FullCallback() {

                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            ConnectZhixinActivity.actionStart(BindNewDeviceActivity.this, 7, 200);
                        }

                        @Override
                        public void onDenied(List<String> permsanentDenied, List<String> deniedForever) {
                            if (!permsanentDenied.isEmpty()) {
                                DialogHelper.showPermissionSettingDialog(BindNewDeviceActivity.this, getString(R.string.get_camera_sd_failed) + getString(R.string.zhixin_permission_denied), null);
                            }
                        }
                    })
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            DialogHelper.showRationaleDialog(BindNewDeviceActivity.this, shouldRequest, getString(R.string.get_camera_sd_failed) + getString(R.string.zhixin_permission_denied));
                        }
                    })
                    .request());
        }
    }

    /**
     * After the Bluetooth permission is granted, scanning starts, or the enable-Bluetooth dialog
     * is shown if the adapter is off; its answer returns to onActivityResult under
     * Const.REQUEST_ENABLE_BT. A permanent denial shows a settings dialog, and any other denial
     * closes the screen.
     */
    private void scanDevice(Context context) {
        PermissionUtils.requestBluetoothPermission(new PermissionUtils.PermissionTipInterface() {

            @Override
            public void succ() {
                if (!BluetoothUtil.isBluetoothEnabled(BindNewDeviceActivity.this)) {
                    BluetoothUtil.showEnableBluetoothDialog(BindNewDeviceActivity.this, Const.REQUEST_ENABLE_BT, true);
                } else {
                    startScanDevice(context);
                }
            }

            @Override
            public void onDenied2(List<String> deniedForever) {
                if (!deniedForever.isEmpty()) {
                    DialogHelper.showPermissionSettingDialog(BindNewDeviceActivity.this, getString(R.string.get_camera_sd_failed) + getString(R.string.zhixin_permission_denied_bluetooth), null);
                } else {
                    finish();
                }
            }
        }, this);
    }

    /**
     * Restarts the wristband scan so only one is running, starts the 11-second timer, then starts
     * the platform scan on a new thread when the BLE feature exists.
     */
    public void startScanDevice(Context context) {
        BluetoothUtil.stopScanning();
        BluetoothUtil.startScanning();

        startTimeOut();

        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            mBluetoothScanner = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mBluetoothScanner.startScan(mScanCallback);
                }
            }).start();
        }
    }

    /**
     * The timer ticks once on the io scheduler, is delivered on the main thread, and is bound to
     * the activity lifecycle so it is disposed with the screen.
     */
    private void startTimeOut() {
        DisposableObserver<Long> disposable = getTimeDisposable();
        Observable.timer(11, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.mvp.IView) this))
                .subscribeWith(disposable);
    }

    /**
     * Location services must be on before any bind path starts; if they are off, only the GPS
     * dialog is shown.
     */
    private void toConnect(int deviceType) {

        if (!GpsUtil.isGpsEnabled(BindNewDeviceActivity.this)) {
            GpsUtil.showGpsDialog(this);
            return;
        }
        switch (deviceType) {
            // Types 1 and 2 store the type, switch the wristband SDK to type 4 through updateType,
            // and open the bound screen under request code 200.
            case 1:
            case 2:
                SPUtils.getInstance(Const.SP_NAME).put("device_type", deviceType);
                updateType(4);
                ARouter.getInstance().build("/app/BleBoundActivity").navigation(this, 200);
                break;
            case 3:
            case 6:
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
            case 15:
                ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", deviceType).navigation(this, 200);
                break;
            case 7:
                requestPermission();
                break;
            default:
                // Types without a fixed route use their type code as the position passed to Device
                // for its bind page.
                int position = deviceType;
                Device.getInstance().goBindPage(position, this);
                break;
        }
    }

    /**
     * Clears the stored device name and address after switching SDK type, so bind does not read
     * values left by an earlier device.
     */
    private void updateType(int model) {
        SuperBleSDK.switchSDKTYpe(getApplicationContext(), model);
        SPUtils.getInstance(Const.SP_NAME).remove("com.melsavia.app.ACTION_DEVICE_NAME");
        SPUtils.getInstance(Const.SP_NAME).remove("com.melsavia.app.ACTION_DEVICE_ADDRESS");
    }

    private DisposableObserver<Long> getTimeDisposable() {
        return new DisposableObserver<Long>() {
            @Override
            public void onNext(Long number) {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }


    /**
     * The skip action opens the main screen and closes this one; onActivityResult also calls it on
     * a first-run success.
     */
    @OnClick(R.id.public_toolbar_right)
    public void onClickRight(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        Utils.startActivityByPath(BindNewDeviceActivity.this, "/app/MainActivity");
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onBackPressed() {

        // The platform scan is stopped only when a scanner exists and Bluetooth is still on.
        if (mBluetoothScanner != null && BluetoothUtils.isEnabledBluetooth(this)) {
            mBluetoothScanner.stopScan(mScanCallback);
        }

        BluetoothUtil.stopScanning();
        if (mIsFirst) {
            Utils.startActivityByPath(BindNewDeviceActivity.this, "/app/MainActivity");
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Any ER1 connect-status event just closes the loading dialog; success is handled elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr1Event(Er1Event event) {
        switch (event.getName()) {
            case "com.melsavia.app.BleConnectStatue":
                hideLoading();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        switch (event.getName()) {
            case "com.melsavia.app.Ble_Scan_Result":
                // Only wristbands whose name maps to type 1 or 2 are listed. The contains check
                // relies on WristBand equality, so an equal band found again is not added twice.
                WristBand wristBandScan = (WristBand) event.getData().get("device");
                scanDeviceType = BindDeviceUtils.getDeviceTypeByName(wristBandScan.getName());
                if (!mScanWristBandList.contains(wristBandScan)) {
                    if (scanDeviceType == 1 || scanDeviceType == 2) {
                        mScanDeviceList.add(wristBandScan);
                        mScanWristBandList.add(wristBandScan);
                        mScanDeviceAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case "com.melsavia.app.BleConnectStatue":
                // Status events are ignored on the first-run screen and while paused, so a
                // background connection neither binds nor shows failure UI here.
                if (mIsFirst) {
                    return;
                }
                if (isPause) {
                    return;
                }
                hideLoading();

                // Success binds the band if the event carries one, then leaves through
                // connectSuccess; failure raises retryTimes, e.g. a toast at 1 and a dialog at 2
                // or more.
                boolean connectStatus = (Boolean) event.getData().get("com.melsavia.app.BleConnectStatue");
                if (connectStatus) {
                    WristBand wristBandConnect = (WristBand) event.getData().get("device");
                    if (wristBandConnect != null) {
                        bind(wristBandConnect);
                    }
                    connectSuccess();
                } else {
                    retryTimes++;
                    if (retryTimes > 1) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.connection_failed)
                                .content(R.string.connection_failed_to_check_the_device_during_the_binding_reset)
                                .positiveText(R.string.ok)
                                .onPositive((dialog, which) -> {
                                    dialog.dismiss();
                                }).show();
                    } else {
                        ToastHelper.showShort(R.string.connect_failed);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Records the connected wristband locally, then on the server. Name and address come from
     * preferences, the type comes from "device_type" (default 2), and the serial number comes from
     * the latest hardware info.
     */
    private void bind(WristBand wristBandConnect) {

        String name = SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME");
        String mac = SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS");

        User user = LoginUtil.getUser();
        user.DeviceName = name;
        user.MacAddress = mac;
        LoginUtil.saveUser(this, user);


        // The band is tagged with SDK type 4, the same type toConnect switches to for types 1 and
        // 2.
        wristBandConnect.setSdkType(4);

        int deviceType = SPUtils.getInstance(Const.SP_NAME).getInt("device_type", 2);
        Const.CURRENT_DEVICE_NAME = name;
        ProtoBufHardwareInfo data = ViewData.getHardwareInfoData();

        MyDevice device = new MyDevice();
        device.setDeviceName(name);
        device.setMacAddress(wristBandConnect.getAddress());
        device.setDeviceType(String.valueOf(deviceType));
        device.setSerialNumber(data.getSn());

        // The device is added locally before the server step, so it stays bound locally even when
        // the server call is skipped below.
        BindDeviceUtils.addDevice(device);

        if ("1".equals(device.DeviceType) || "2".equals(device.DeviceType)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
                jsonObject.put("deviceType", deviceType);
                // The server bind needs a serial number; with an empty one the method returns
                // without calling the server.
                if (!TextUtils.isEmpty(data.getSn())) {
                    jsonObject.put("deviceSn", data.getSn());
                    jsonObject.put("macAddress", wristBandConnect.getAddress());
                    jsonObject.put("deviceName", name);
                } else {
                    return;
                }
                BindDeviceUtils.bindDeviceToServer(jsonObject);

                Map<String, Object> map = new HashMap<>();
                map.put("DeviceType", String.valueOf(deviceType));
                map.put("MacAddress", wristBandConnect.getAddress());
                map.put("SDKType", wristBandConnect.getSdkType());
                map.put("DeviceName", name);
                map.put("SerialNumber", data.getSn());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Leaves through killMyself after setting RESULT_OK, passing the same firstBindEcgDevice rule
     * as the finish methods.
     */
    public void connectSuccess() {
        hideLoading();
        ToastHelper.showShort(R.string.successful_connection);

        isHasBindEcgDeviceAfter = BindDeviceUtils.hasSupportedType();
        setResult(RESULT_OK);

        Bundle bundle = new Bundle();
        bundle.putInt("currentIndex", 1);
        if (isHasBindEcgDeviceBefore) {
            bundle.putBoolean("firstBindEcgDevice", false);
        } else {
            if (isHasBindEcgDeviceAfter) {
                bundle.putBoolean("firstBindEcgDevice", true);
            } else {
                bundle.putBoolean("firstBindEcgDevice", false);
            }
        }
        Utils.startActivityByPathWithBundle(this, "/app/MainActivity", bundle);
        killMyself();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * Opens the ER1 firmware update screen with the update bean, the device address, the fixed
     * name "ER1 Updater" and the model derived from the device name.
     */
    public void gotoUpgradeEr1(Er1UpdateBean er1UpdateBean, DeviceInfo deviceInfo) {
        Toast.makeText(BindNewDeviceActivity.this, getString(R.string.upgrading_ecg_product), Toast.LENGTH_SHORT).show();
        String address = deviceInfo.getDeviceMacAddress();
        int model = Bluetooth.getDeviceModel(deviceInfo.getDeviceName());
        ARouter.getInstance().build("/app/er1DfuActivity")
                .withParcelable("bean", er1UpdateBean)
                .withString("dfuDeviceAddress", address)
                .withString("dfuDeviceName", "ER1 Updater")
                .withInt("curModel", model)
                .navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 200 the interfaces are switched back to the current device whatever the
        // result, since the child screen may have bound or changed devices.
        if (requestCode == 200) {
            if (BindDeviceUtils.findCurrentDevice() != null) {
                BleUtilService.Companion.switchCurrentInterfaces(BindDeviceUtils.findCurrentDevice(), getApplication());
            }
        }
        if (resultCode == RESULT_OK && requestCode == 200) {
            // On first run a success posts a sticky connected event for later subscribers, then
            // leaves through the skip handler; otherwise the screen just closes.
            if (mIsFirst) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("com.melsavia.app.BleConnectStatue", true);
                EventBus.getDefault().postSticky(new Event("com.melsavia.app.BleConnectStatue", map));
                onClickRight(mLayoutRight);
            } else {
                finish();
            }
        } else {
            // The answer to the enable-Bluetooth dialog either starts scanning or closes the
            // screen.
            if (requestCode == Const.REQUEST_ENABLE_BT) {
                if (resultCode == RESULT_OK) {
                    startScanDevice(BindNewDeviceActivity.this);
                } else {
                    finish();
                }
            }
        }

    }

    /**
     * Types 0, 1 and 2 are dropped here: wristbands are listed through the EventBus scan, and 0
     * means no type matched the name.
     */
    private void checkDevice(Bluetooth bluetooth) {
        scanDeviceType = BindDeviceUtils.getDeviceTypeByName(bluetooth.getName());
        if (scanDeviceType == 0 || scanDeviceType == 1 || scanDeviceType == 2) {
            return;
        }

        if (!mScanBluetoothList.contains(bluetooth)) {
            if (addScanDevice(scanDeviceType)) {
                mScanDeviceList.add(bluetooth);
                mScanBluetoothList.add(bluetooth);
                mScanDeviceAdapter.notifyDataSetChanged();
                mAddTouchTypeValue.put(scanDeviceType, false);
            }
        }
    }

    /**
     * Types 3 and 15 are always listed. Other types list only their first device: the first type-6
     * result finds no map entry and returns true, checkDevice stores false, and a second type-6
     * result returns false. Types Device reports as added to the list are always listed.
     */
    public boolean addScanDevice(int scanDeviceType) {
        LogUtils.i("addScanDevice", scanDeviceType);
        switch (scanDeviceType) {
            case 3:
            case 15:
                return true;
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
                return mAddTouchTypeValue.getOrDefault(scanDeviceType, true);
            default:
                if (Device.getInstance().isAddedToList(scanDeviceType)) {
                    return true;
                }
                return mAddTouchTypeValue.getOrDefault(scanDeviceType, true);
        }
    }


    /**
     * Stops both scans and removes a pending connection timeout so it cannot fire after the screen
     * is gone.
     */
    @Override
    public void onDestroy() {
        if (mBluetoothScanner != null && BluetoothUtils.isEnabledBluetooth(this)) {
            mBluetoothScanner.stopScan(mScanCallback);
        }
        BluetoothUtil.stopScanning();
        handler.removeCallbacks(mTimeOutRunnable);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    /**
     * Builds the Dagger component with the app component and this view, which injects the
     * presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindNewDeviceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Holding only a weak reference lets the activity be collected while the platform scanner
     * still holds this callback; results that arrive after that are dropped.
     */
    public static class InnerScanCallBack extends ScanCallback {
        public final WeakReference<BindNewDeviceActivity> activityRef;

        public InnerScanCallBack(BindNewDeviceActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            BindNewDeviceActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (device != null) {
                Bluetooth bluetooth;
                int type = BindDeviceUtils.getDeviceTypeByName(device.getName());
                // Name types 10 and 4 are wrapped with that type code. Any other device needs a
                // nonzero model derived from its name and is skipped when the model is 0.
                if (type == 10 || type == 4) {
                    bluetooth = new Bluetooth(type, result.getDevice().getName(), result.getDevice(), result.getRssi());
                } else {

                    int model = Bluetooth.getDeviceModel(result.getDevice().getName());
                    if (model == 0) {
                        return;
                    }
                    bluetooth = new Bluetooth(model, result.getDevice().getName(), result.getDevice(), result.getRssi());
                }

                activity.checkDevice(bluetooth);
            }
        }
    }
}
