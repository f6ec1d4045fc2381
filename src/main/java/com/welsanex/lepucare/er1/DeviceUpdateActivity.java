/*
 * Runs the firmware update screen for the device whose id is stored under currentDeviceId.
 * onCreate injects the bean and curModel extras before super.onCreate. initParam loads the
 * DeviceInfo record from Realm and builds a main-looper Handler, and initView opens the update
 * fragment when an injected bean is present. Fragments steer the activity by posting numbered
 * messages to that shared handler: 1002 asks for a version check, 1003 opens the update fragment,
 * and 1006, 1007, 1020 and 1021 report offline, completion, failure and a reconnect request.
 * getO2Version fetches the latest release and posts it on EventBus as an O2MobilePatchDFUEvent.
 */
package com.welsanex.lepucare.er1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.mvp.model.api.service.Er1Service;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.lib.duoek.dialog.JProgressDialog;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.evvelor.lib.duoek.utils.LogTool;
import com.evvelor.lib.duoek.utils.NetWorkUtils;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.v2.ble.callback.OnBleConnectResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Route(path = "/app/DeviceUpdateActivity")
public class DeviceUpdateActivity extends BaseActivity implements OnBleConnectResult {

    /**
     * Set only by initO2UpdateFragment; onBackPressed consults it to keep the user on the screen
     * while an update is running.
     */
    DfuUpdateFragment dfuUpdateFragment;
    /**
     * Realm record looked up in initParam; the 1003 branch and getO2Version dereference it, so a
     * missing record surfaces there as a NullPointerException.
     */
    DeviceInfo deviceInfo;


    /**
     * Filled from the "bean" Parcelable extra; a non-null value makes initView open the update
     * fragment straight away.
     */
    @Autowired
    Er1UpdateBean bean;
    /**
     * Filled from the "curModel" int extra, staying 0 when the extra is absent because injection
     * runs before anything else assigns it; passed to BleUtilService when reconnecting.
     */
    @Autowired
    int curModel;

    /**
     * Bound to the main looper, so every message a fragment posts is handled on the UI thread
     * whatever thread sent it.
     */
    private Handler handler;

    @Override
    public int getContentViewId() {
        return R.layout.activity_er_update;
    }

    @Override
    public void initParam() {
        deviceInfo = realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.getInt("currentDeviceId")).findFirst();
        // 处理更新页面发来的消息
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case 1002:
                        getO2Version();
                        break;
                    case 1003:
                        LogUtils.i(deviceInfo.getDeviceType(), "deviceType");
                        // Devices of type 1611 never get the update fragment from this message;
                        // every other type does.
                        if (deviceInfo.getDeviceType() != 1611) {
                            // obj must be an Er1UpdateBean, as DfuInfoFragment sends with code
                            // 1003; a null obj is dropped by initO2UpdateFragment.
                            Er1UpdateBean updateBean = (Er1UpdateBean) message.obj;
                            initO2UpdateFragment(updateBean);
                        }
                        break;
                    case 1006:
                        showCantUpdateInOffline();
                        break;
                    case 1007:
                        ToastHelper.show(R.string.public_update_over);
                        // Clears the global connected flag and returns RESULT_OK before closing,
                        // so the caller learns the update finished.
                        Constant.setConnected(false);
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 1020:
                        showUpdateFailedDialog();
                        break;
                    case 1021:
                        String address = (String) message.obj;
                        reConnectDevice(address);
                        break;
                }
            }
        };
    }


    @Override
    public void onBleConnectedError(Throwable throwable) {
        Constant.setConnected(false);
    }

    private void getO2Version() {
        // When offline, the progress dialog is cancelled and no request is sent.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            JProgressDialog.cancel();
            Toast.makeText(getApplicationContext(), R.string.public_offline_check_for_update_tip, Toast.LENGTH_SHORT).show();
            LogTool.log("网络不可用");
            return;
        }

        String str = deviceInfo.getDeviceName();
        str = str.replace("DuoEK", "er2").replace("VBeat", "ic_er1").toLowerCase();
        str = str.split(" ")[0];
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountId", LoginUtil.getUserId());
        // A fixed "121" is sent for every device, not the stored device type.
        jsonObject.put("deviceType", "121");
        //截取前10位的序列号
        jsonObject.put("serialNumber", deviceInfo.getSerialNum().substring(0, 10));
        jsonObject.put("bltVersion", deviceInfo.getBlVersion());
        jsonObject.put("versionCode", deviceInfo.getFwVersion());

        String json = jsonObject.toString();

        // A fresh Retrofit is built per call; the base URL comes from the lepucare.server system
        // property, falling back to the built-in address.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("lepucare.server", "https://api.example"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json, mediaType);
        Er1Service tempService = retrofit.create(Er1Service.class);
        // The signature is computed over the same JSON text that forms the body; the call runs on
        // the io scheduler and its result is delivered on the main thread.
        tempService.firmwareUpgradeVerification(PasmUtil.sign(jsonObject.toString()), requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(er1Bean -> {
                    // Only a successful response carrying data is forwarded; an unsuccessful
                    // response is dropped without notice and a null payload is only logged.
                    if (er1Bean.isSuccess()) {
                        Er1UpdateBean o2MobilePatch = er1Bean.getData();
                        if (o2MobilePatch != null) {
                            // DfuInfoFragment subscribes to this event on the main thread and
                            // stores the bean as its updateInfo.
                            EventBus.getDefault().post(new O2MobilePatchDFUEvent(o2MobilePatch));
                        }else{
                            LogTool.log("onSuccess: 网络请求到DFU的json：o2MobilePatch == null");
                        }
                    }
                }, throwable -> {
                    JProgressDialog.cancel();
                    LogTool.log("firmwareUpgradeVerification failed: " + throwable.getMessage());
                }
        );

    }

    @Override
    public void onBleConnected() {
    }

    private void initO2UpdateFragment(@Nullable Er1UpdateBean bean) {
        LogUtils.i("bean", this.bean);
        // Without a bean the content area is left unchanged.
        if (bean == null) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        dfuUpdateFragment = DfuUpdateFragment.newInstance(getApplicationContext());
        dfuUpdateFragment.setArgument(handler, bean);
        // replace removes whatever fragment currently fills the content area before adding the
        // update fragment.
        ft.replace(R.id.frag_device_update_content, dfuUpdateFragment);
        ft.commit();
    }

    private void initO2InfoFragment() {
    }

    private void initDfuInfoFragment() {
        getO2Version();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        DfuInfoFragment fragment = DfuInfoFragment.newInstance(getApplicationContext());
        fragment.setHandler(handler);
        ft.add(R.id.frag_device_update_content, fragment);
        ft.commit();
    }

    @Override
    public void initView() {
        // the patch's folder, where its release is downloaded (set up at start only when it was bound then)
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device != null) Constant.setupUserDir(this, device.DeviceName);
        // Relies on initParam having built the handler, since initO2UpdateFragment hands it to the
        // new fragment.
        initO2UpdateFragment(bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 初始化路由注解
        ARouter.getInstance().inject(this);
        Intent intent = new Intent(getApplicationContext(), DuoekBleService.class);
        super.onCreate(savedInstanceState);
    }

    private void showUpdateSuccess() {
        SweetAlertDialog dialog = new SweetAlertDialog(DeviceUpdateActivity.this, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(getResources().getString(R.string.public_update_over));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setConfirmText(getResources().getString(R.string.pc_device_bt_dialog_tip_yes));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Constant.isUpdating = false;
                finishAffinity();
                System.exit(0);
            }
        });
        dialog.show();
    }

    /**
     * Shown for code 1020; the dialog cannot be dismissed by touch or back, and its button ends
     * every activity in the task and then the whole process via System.exit(0).
     */
    private void showUpdateFailedDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(DeviceUpdateActivity.this, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getResources().getString(R.string.public_update_failed));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setConfirmText(getResources().getString(R.string.pc_device_bt_dialog_tip_yes));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Constant.isUpdating = false;
                finishAffinity();
                System.exit(0);
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        startActivity(intent);
        finishAffinity();
    }

    private void showCantUpdateInOffline() {
        ToastUtils.show(getApplicationContext(), getResources().getString(R.string.public_offline_update_tip));
    }

    @Override
    public void onBackPressed() {
        // While the update fragment reports an update in progress, back only shows a toast;
        // otherwise normal back handling runs.
        if (dfuUpdateFragment != null && dfuUpdateFragment.isUpdating())
            ToastHelper.show(R.string.public_update_not_leave);
        else
            super.onBackPressed();
    }

    private String dfuDeviceAddress = null;
    private String dfuDeviceName = null;

    /**
     * Records the address and reconnects with curModel after 3000 ms; new Handler() binds to the
     * calling thread's looper, the main one here since code 1021 arrives on the main handler.
     */
    private void reConnectDevice(String address) {
        dfuDeviceAddress = address;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BleUtilService.Companion.reconnect(curModel, address);
            }
        }, 3000);
    }
}
