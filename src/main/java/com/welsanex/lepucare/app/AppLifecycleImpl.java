/*
 * Runs the application's one-time start-up through the AppLifecycles hook. onCreate sets UI
 * defaults and a global RxJava error handler, stores the Application and registers server domains.
 * It then calls the init steps in a fixed order: login data, services, third-party libraries,
 * push, the shared typeface, Bluetooth routing and finally the O2 reminder reset. The static eager
 * instance and its application field are the state other code reads. initBluetooth runs after
 * initLoginInfo, which may merge the stored user's devices, and it reloads the local bound-device
 * list before looking up the current device.
 */
package com.welsanex.lepucare.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.util.MyBleUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.notification.NotificationServicePelmenex;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MyCatchException;
import com.welsanex.lepucare.util.O2ReminderAudioTool;
import com.welsanex.lepucare.util.PushHelper;
import com.umeng.commonsdk.UMConfigure;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.ModelCategoryKt;

import coms.mediatek.wearable.WearableManager;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonsdk.utils.CrashExceptionHandler;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonservice.user.bean.User;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

import org.litepal.LitePal;
import org.xutils.x;

import timber.log.Timber;

public class AppLifecycleImpl implements AppLifecycles {
    /**
     * Created eagerly; application stays null until onCreate() runs.
     */
    public static final AppLifecycleImpl instance = new AppLifecycleImpl();
    public Application application;

    public static AppLifecycleImpl getInstance() {
        return instance;
    }
    public Application getApplication() {
        return application;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    @Override
    public void onCreate(@NonNull Application application) {


        // Pins the app to the light theme whatever the system night-mode setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        BGASwipeBackHelper.init(application,null);
        // Without a global handler, RxJava sends errors it cannot deliver, such as those raised
        // after disposal, to the thread's uncaught-exception handler, and the process crashes.
        // This handler only prints and logs them.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                e.printStackTrace();
                LogUtils.e("rxjava error handler:" + e);
            }
        });

        this.application = application;


        MyCatchException.getInstance().init(application);

        // All four domain keys read the same system property, lepucare.server, so setting it
        // points every domain at one host. When the property is unset, each key falls back to its
        // own default base URL.
        RetrofitUrlManager.getInstance().putDomain("in", System.getProperty("lepucare.server", "https://app.dev.example"));
        RetrofitUrlManager.getInstance().putDomain("yocally", System.getProperty("lepucare.server", "https://api.partner.example"));
        RetrofitUrlManager.getInstance().putDomain("old_server", System.getProperty("lepucare.server", "https://app.dev.example"));
        RetrofitUrlManager.getInstance().putDomain("old_server_api", System.getProperty("lepucare.server", "https://api.vendor.example"));

        NotificationServicePelmenex.isRunning(application);

        initReserved();
        initLoginInfo(application);
        initServices(application);
        initThirdParty(application);
        initPush(application);
        // The typeface is loaded once and stored in the app component's extras under
        // Const.typeFaceKey, so screens reuse one instance. createFromAsset throws if the asset is
        // missing, which aborts start-up.
        Typeface typeface = Typeface.createFromAsset(application.getAssets(), "akrobat-extrabold.ttf");
        ArmsUtils.obtainAppComponentFromContext(application).extras().put(Const.typeFaceKey, typeface);

        initBluetooth(application);


        LogUtils.getConfig().setLogSwitch(true);
        LiveEventBus.config().enableLogger(false);

        resetO2Reminder();
    }

    public final void initReserved() {
    }

    /**
     * Fills the shared table from model id to route and configures the Bluetooth helper for the
     * current device. Bound devices are loaded first so that findCurrentDevice can see them.
     */
    public final void initBluetooth(Application application) {
        initBindDevice(application);
        // SparseArray.put replaces an existing key, so when an id appears in more than one
        // category list, the later loop's path wins.
        for (int model : ModelCategoryKt.getSupportedModels()) {
            Constants.BLUETOOTH.MODEL_ROUTES.put(model, Constants.PATH.SUPPORTED_MODEL_MAIN);
        }
        for (int model : ModelCategoryKt.getModelsPair()) {
            Constants.BLUETOOTH.MODEL_ROUTES.put(model, Constants.PATH.PAIRED_MODEL_MAIN);
        }
        for (int model : ModelCategoryKt.getModel155Ids()) {
            Constants.BLUETOOTH.MODEL_ROUTES.put(model, Constants.PATH.PAIRED_MODEL_MAIN);
        }
        // raw file folder for each device model id
        SparseArray<String> bluetoothPaths = Constants.BLUETOOTH.MODEL_ROUTES;
        // bluetoothPaths is MODEL_ROUTES itself, not a copy. These entries change the global table
        // and override any path the loops above wrote for the same id.
        bluetoothPaths.put(8, Constants.PATH.BP_MAIN);
        bluetoothPaths.put(149, Constants.PATH.BP_MAIN);
        bluetoothPaths.put(33, Constants.PATH.TEMPERATURE_MAIN);
        bluetoothPaths.put(19, Constants.PATH.WEIGHT_MAIN);
        bluetoothPaths.put(23, Constants.PATH.B20_MAIN);
        bluetoothPaths.put(52, Constants.PATH.PAIRED_MODEL_MAIN);
        bluetoothPaths.put(177, Constants.PATH.PAIRED_MODEL_MAIN);
        bluetoothPaths.put(9, Constants.PATH.BODY_FAT_MAIN);

        MyDevice device = BindDeviceUtils.findCurrentDevice();
        BleUtilService.Companion companion = BleUtilService.Companion;
        companion.getModelBoundMap(device);

        // device may be null here. It is passed on as is, and only the user-directory step below
        // is guarded.
        SparseArray<Integer> supportModelIds = companion.getModelIds(device);

        // The per-user directory is set up only when a current device exists, and it is keyed by
        // that device's DeviceName.
        if(device != null) {
            Constant.setupUserDir(application, device.DeviceName);
        }

        // Configures the helper in chain order: raw folders from the route table, the supported
        // model ids, the service with the BleSO singleton, then logging switched on.
        companion.getHelper()
                .initRawFolder(bluetoothPaths)
                .initModelConfig(supportModelIds)
                .initService(application, BleSO.Companion.getInstance(application))
                .initLog(true);

        LogUtils.i("BleUtilService=====Companion");
    }

    /**
     * Installs the crash handler first, then the library set-up, constants, Realm and the DFU
     * notification channel. Constant.init runs here, before initBluetooth calls
     * Constant.setupUserDir.
     */
    public final void initThirdParty(Application application) {
        initCrashHandler(application);

        x.Ext.init(application);
        x.Ext.setDebug(false);

        initConstants(application.getApplicationContext());

        initRealm(application);

        DfuServiceInitiator.createDfuNotificationChannel(application.getApplicationContext());

    }

    public final void initCrashHandler(final Application application) {
        // Replaces the process-wide default uncaught-exception handler, so whichever default
        // handler was set earlier in onCreate stops receiving crashes.
        Thread.setDefaultUncaughtExceptionHandler(new CrashExceptionHandler(application.getApplicationContext(), "Log", "Crash"));
    }

    public final void initConstants(final Context context) {
        Constant.init(context);
    }

    public final void initServices(Application application) {
        LitePal.initialize(application);

        WearableManager.g().k(true, application, null, R.mipmap.error);
        // The BLE service is bound before the listener is registered, and both use the same
        // Application context.
        MyBleUtil.getInstance().bindBleService(application);
        MyBleUtil.getInstance().registerBleListener(application);
    }

    /**
     * Restores the saved user from the JSON string stored under app_login_info and hands it to
     * LoginUtil.saveUser.
     */
    public final void initLoginInfo(Application application) {
        SPUtils spUtils = SPUtils.getInstance(Const.configUserPrefsName);

        String userInfo = spUtils.getString("app_login_info", "");
        Timber.i("initLoginInfo User:%s", userInfo);

        User user = null;
        try {
            user = JSON.parseObject(userInfo, User.class);
            if (user != null) {
                // Merging runs only when the global device list is empty, so an existing list is
                // never rebuilt from the stored user.
                if (TextUtils.isEmpty(SPTool.getGlobalMyDeviceList())) {
                    BindDeviceUtils.mergeDevices(user, new ArrayList<>());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This block runs even after a parse exception. When nothing is stored, user becomes a
            // new empty User, so on first launch saveUser receives an object.
            if (TextUtils.isEmpty(userInfo)) {
                user = new User();
            }
        }

        LoginUtil.saveUser(application, user);
    }

    public final void initBindDevice(Application application) {
        BindDeviceUtils.loadLocalData();
    }

    /**
     * Clears the living-home flag for the current device's model at start-up, and does nothing
     * when there is no current device. For example, a device whose name maps to model 20 has its
     * set flag cleared, while model 85 returns early and keeps the flag.
     */
    public final void resetO2Reminder(){
        MyDevice bleDevice = BindDeviceUtils.findCurrentDevice();
        if(bleDevice == null)return;
        int type = Bluetooth.getDeviceModel(bleDevice.DeviceName);
        if(O2ReminderAudioTool.INSTANCE.isLivingHome(type)){
            if(type == 85)
                return;

            O2ReminderAudioTool.INSTANCE.setLivingHome(type, false);
        }
    }

    public final void initRealm(final Application application) {
        Realm.init(application);
    }

    /**
     * Push helper set-up always runs. Push initialisation runs only after privacy consent, on a
     * new thread, so onCreate returns without waiting for it.
     */
    public final void initPush(final Application application) {
        UMConfigure.setLogEnabled(false);
        PushHelper.setupPush(application);

        if (SPTool.getAgreedPrivacy()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.initPush(application);
                }
            }).start();
        }

    }

}
