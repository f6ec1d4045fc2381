/*
 * Shows the connected device's current firmware version and, once the server answers, the latest
 * release, and starts the update flow from its update button. onCreate loads the DeviceInfo record
 * and registers with EventBus; an O2MobilePatchDFUEvent stores the release as updateInfo and
 * reveals the new-version views. A click on the update button checks network and BLE state. It
 * then either posts 1002 to ask the activity for the release, or posts 1003 with updateInfo so the
 * activity opens the update fragment. The activity's handler must be supplied through setHandler
 * before the button is used.
 */
package com.welsanex.lepucare.er1;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.evvelor.lib.duoek.fragment.BaseFragment;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.LogTool;
import com.evvelor.lib.duoek.utils.MsgUtils;
import com.evvelor.lib.duoek.utils.MyStringUtils;
import com.evvelor.lib.duoek.utils.NetWorkUtils;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DfuInfoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R2.id.version_up_to_date)
    @Nullable
    TextView version_up_to_date;
    @BindView(R2.id.update_software)
    @Nullable
    TextView mSoftware;
    @BindView(R2.id.update_software_new)
    @Nullable
    TextView mSoftwareNew;
    @BindView(R2.id.btn_update)
    @Nullable
    Button mUpdate;
    @BindView(R2.id.rl_update_back)
    @Nullable
    RelativeLayout rl_update_back;
    /**
     * Required: binding fails if the layout lacks this view.
     */
    @BindView(R2.id.lin_update_back)
    LinearLayout lin_update_back;
    @BindView(R2.id.tv_last_ver)
    @Nullable
    TextView tv_last_ver;

    public Context context;
    /**
     * Activity handler that receives codes 1002 and 1003; null until setHandler is called.
     */
    public Handler handler;
    public DeviceInfo deviceInfo;
    /**
     * Stays null until an O2MobilePatchDFUEvent arrives.
     */
    public Er1UpdateBean updateInfo;
    /**
     * Set true only when the server version is newer than the device's; nothing in this class
     * resets it.
     */
    public boolean needsUpdate = false;

    public static DfuInfoFragment newInstance(Context context) {
        DfuInfoFragment fragment = new DfuInfoFragment();
        fragment.context = context;
        // Set here because onCreate reads currentDeviceId from it to find the device record.
        fragment.sharedPrefHelper = SharedPrefHelper.getInstance(context);
        return fragment;
    }

    /**
     * Runs on the main thread; updateInfo is stored even when offline or disconnected, but the
     * views are revealed only when both BLE and network are up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnO2MobilePatchEvent(@NonNull O2MobilePatchDFUEvent event) {
        LogTool.log("DUF接收事件");
        updateInfo = event.getUpdateBean();
        if (Constant.isConnected() && NetWorkUtils.isNetworkAvailable(getActivity())) {
            if (updateInfo != null) {
                LogTool.log("DUF接收事件,从服务器中获取到的版本：" + updateInfo.getVersionCode() + "当前版本："  + deviceInfo.getFwVersion());
                        showUpdateInfo();
            }
        }
    }

    /**
     * Enables the update button and shows the release description, the release version code and
     * its label; absent views or a null updateInfo are skipped.
     */
    public final void showUpdateInfo() {
        if (mUpdate != null){
            mUpdate.setEnabled(true);
            mUpdate.setBackgroundResource(R.drawable.bg_button_normal);
        }

        if (version_up_to_date != null){
            version_up_to_date.setVisibility(View.VISIBLE);
            if (updateInfo != null){
                version_up_to_date.setText(updateInfo.getDescription());
            }
        }
        if (mSoftwareNew != null){
            mSoftwareNew.setVisibility(View.VISIBLE);
            if (updateInfo != null){
                mSoftwareNew.setText(updateInfo.getVersionCode());
            }
        }
        if (tv_last_ver != null){
            tv_last_ver.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_dfu_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceInfo = realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.getInt("currentDeviceId")).findFirst();
        // The isRegistered check keeps a second register call from making EventBus throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        if (lin_update_back != null)
            lin_update_back.setOnClickListener(this);
        if (mUpdate != null)
            mUpdate.setOnClickListener(this);
        // deviceInfo must be non-null here, as set in onCreate.
        if (mSoftware != null)
            mSoftware.setText(deviceInfo.getFwVersion());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_update) {
            // Checks run in order: network first, then BLE connection, each failing with its own
            // snackbar.
            if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
                Snackbar.make(view, R.string.public_offline_check_for_update_tip, Snackbar.LENGTH_SHORT)
                        .setAction(R.string.menu_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .show();
                LogTool.log("网络不可用");
            } else if (!Constant.isConnected()) {
                Snackbar.make(view, R.string.device_status_connect_disconnected, Snackbar.LENGTH_SHORT)
                        .setAction(R.string.menu_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .show();
                LogTool.log("BLE未连接");
            } else {
                // No release known yet, so ask the activity to fetch it; the user has to press
                // again once it arrives.
                if (updateInfo == null && NetWorkUtils.isNetworkAvailable(getActivity())){
                    // 还没有拿到服务器版本信息，重新请求
                    MsgUtils.sendMessage(handler, 1002);
                }else {
                    if (Constant.isConnected() && NetWorkUtils.isNetworkAvailable(getActivity())) {
                        if (updateInfo != null) {
                            String lastVersion = updateInfo.getVersionCode();
                            String curVersion = deviceInfo.getFwVersion();
                            LogTool.log("lastVersion:" + lastVersion + ", curVersion:" + curVersion);
                            // Both outcomes send 1003 with updateInfo; only a newer server version
                            // sets needsUpdate, while an equal or older one also shows the
                            // up-to-date snackbar first.
                            if (MyStringUtils.isNewerVersion(lastVersion, curVersion)) {
                                needsUpdate = true;
                                MsgUtils.sendMessage(handler, updateInfo, 1003);
                            } else {
                                Snackbar.make(view, R.string.device_setting_newest_version, Snackbar.LENGTH_SHORT)
                                        .setAction(R.string.menu_ok, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        })
                                        .show();
                                LogTool.log("版本已是最新");
                                MsgUtils.sendMessage(handler, updateInfo, 1003);
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.lin_update_back) {
            if (getActivity() != null) {
                // The back area closes the host activity, if the fragment is still attached.
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so a destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }


    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
