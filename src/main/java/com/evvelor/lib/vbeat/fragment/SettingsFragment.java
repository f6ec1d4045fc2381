/*
 * Shows and edits settings for the currently selected device. initView looks up the DeviceInfo
 * record whose id matches the saved currentDeviceId and fills in the name, the MAC without colons
 * and the branch code. It also restores the heart-beat sound switch and shows the heart-rate
 * target pair. Taps on setting rows pass the isFastClick guard and are then turned into numbered
 * messages on an externally supplied Handler, so the host decides what each row does. Between
 * onStart and onStop the fragment listens for VibrationConfigEvent to refresh the target text, and
 * onResume re-applies connection-dependent visibility from Constant.
 */
package com.evvelor.lib.vbeat.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.fragment.BaseFragment;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.SwitchButton;
import com.evvelor.lib.vbeat.event.VibrationConfigEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsFragment extends BaseFragment {
    @BindView(R2.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R2.id.tv_device_mac)
    TextView tv_device_mac;
    @BindView(R2.id.ll_container_status_connected)
    LinearLayout ll_container_status_connected;
    @BindView(R2.id.ll_container_admin_mode)
    LinearLayout ll_container_admin_mode;
    @BindView(R2.id.tv_val_branch_code)
    TextView tv_val_branch_code;
    @BindView(R2.id.rl_container_switcher)
    RelativeLayout rl_container_switcher;
    @BindView(R2.id.btn_switch_btn)
    SwitchButton btn_vb_heart_beat_switch_btn;
    @BindView(R2.id.rl_container_hr_target)
    RelativeLayout rl_container_hr_target;
    @BindView(R2.id.tv_val_hr_target)
    TextView tv_val_hr_target;
    @BindView(R2.id.tv_val_vector_config)
    TextView tv_val_vector_config;
    @BindView(R2.id.rl_container_data_source)
    RelativeLayout rl_container_data_source;
    /**
     * Realm result for the current device id, or null when no record has that id; in that case
     * initView leaves the name, MAC and branch-code views as laid out.
     */
    public DeviceInfo deviceInfo;

    /**
     * Static, so it is shared by every instance of the fragment. It holds the time of the previous
     * isFastClick call in milliseconds and starts at zero, so the first call is never treated as
     * fast.
     */
    public static long lastClickTime;

    /**
     * Returns true when less than 1000 ms passed since the previous call: calls at 5000 and 5400
     * give 400, so the result is true. The timestamp is updated on every call, including rejected
     * ones, so taps spaced 600 ms apart keep being rejected after the first one.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        lastClickTime = currentTime;
        return timeD < 1000;
    }


    @Override
    public int getContentViewId() {
        return R.layout.vb_fragment_settings;
    }

    @Override
    public void initView() {
        // sharedPrefHelper and realm are inherited from BaseFragment; sharedPrefHelper is assigned
        // here, so updateHrTargetText does nothing until initView has run.
        sharedPrefHelper = SharedPrefHelper.getInstance(context);
        deviceInfo = realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.getInt("currentDeviceId")).findFirst();

        if (deviceInfo != null) {
            // The displayed name is a fixed string and is not read from the record.
            tv_device_name.setText("ER1");
            String strMac = deviceInfo.getDeviceMacAddress();
            // Colons are stripped, so AA:BB:CC:DD:EE:FF is shown as AABBCCDDEEFF.
            strMac = strMac.replace(":", "");
            tv_device_mac.setText(strMac);
            tv_val_branch_code.setText(deviceInfo.getBranchCode());

        }

        // The saved switch state is copied into Constant.heartBeatSoundOn before the listener is
        // attached. That way the global flag matches the preference even if the user never touches
        // the switch.
        boolean state = sharedPrefHelper.getBoolean("KEY_HEART_BEAT_STATE", false);
        Constant.heartBeatSoundOn = state;
        btn_vb_heart_beat_switch_btn.setChecked(state);
        // Each toggle writes the same value to Constant.heartBeatSoundOn and to
        // KEY_HEART_BEAT_STATE, so the next initView restores the last choice.
        btn_vb_heart_beat_switch_btn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (btn_vb_heart_beat_switch_btn.isChecked()) {
                    Constant.heartBeatSoundOn = true;
                    sharedPrefHelper.putBoolean("KEY_HEART_BEAT_STATE", true);
                } else {
                    Constant.heartBeatSoundOn = false;
                    sharedPrefHelper.putBoolean("KEY_HEART_BEAT_STATE", false);
                }
            }
        });



        // Defaults of 120 and 170 apply until targets are saved under these keys, giving the text
        // 120/170 while Constant.vibrationEnabled is set; otherwise the vibration-off string is
        // shown. updateHrTargetText repeats this logic for later refreshes.
        int hrTarget1 = sharedPrefHelper.getInt("HR_TARGET_1", 120);
        int hrTarget2 = sharedPrefHelper.getInt("HR_TARGET_2", 170);
        if (Constant.vibrationEnabled) {
            tv_val_hr_target.setText(String.valueOf(hrTarget1).concat("/").concat(String.valueOf(hrTarget2)));
        } else {
            tv_val_hr_target.setText(R.string.duoek_vb_vibration_state_off);
        }

    }

    /**
     * Every listed id is wired to this method by SettingsFragment_ViewBinding through a
     * DebouncingOnClickListener; isFastClick adds a one-second guard on top of that.
     */
    @OnClick({R2.id.tv_factory_reset, R2.id.tv_reset_all, R2.id.rl_container_lock_flash, R2.id.rl_container_burn_sn_code, R2.id.rl_container_device_info, R2.id.rl_container_data_source, R2.id.rl_container_device_update, R2.id.rl_container_hr_target, R2.id.rl_container_visit_wellue, R2.id.rl_container_about_app, R2.id.rl_container_help_center})
    public void onClick(View v) {
        if (isFastClick()) return;
        int id = v.getId();
        // Each row sends its own message code to the handler, and the handler's owner acts on it.
        // If no Handler has been assigned, the tap does nothing.
        if (id == R.id.rl_container_hr_target) {
            if (handler != null) handler.sendEmptyMessage(1);
        } else if (id == R.id.rl_container_device_update) {
            if (handler != null) handler.sendEmptyMessage(2);
        } else if (id == R.id.rl_container_lock_flash) {
            if (handler != null) handler.sendEmptyMessage(3);
        } else if (id == R.id.rl_container_burn_sn_code) {
            if (handler != null) handler.sendEmptyMessage(4);
        } else if (id == R.id.rl_container_device_info) {
            if (handler != null) handler.sendEmptyMessage(5);
        } else if (id == R.id.tv_reset_all) {
            if (handler != null) handler.sendEmptyMessage(6);
        } else if (id == R.id.tv_factory_reset) {
            if (handler != null) handler.sendEmptyMessage(7);

        } else if (id == R.id.rl_container_data_source) {
            if (handler != null) handler.sendEmptyMessage(8);
        } else if (id == R.id.rl_container_help_center) {
            if (handler != null) handler.sendEmptyMessage(11);
        } else if (id == R.id.rl_container_about_app) {
            if (handler != null) handler.sendEmptyMessage(12);
        } else if (id == R.id.rl_container_visit_wellue) {
            if (handler != null) {
                // Opens a fixed web address in a browsable app with ACTION_VIEW instead of
                // messaging the handler.
                Intent action = new Intent(Intent.ACTION_VIEW);
                action.addCategory(Intent.CATEGORY_BROWSABLE);
                action.setData(Uri.parse("https://www.vendor.example/"));
                startActivity(action);
            }
        }
    }

    /**
     * Assigned from outside the fragment; it receives the message codes from onClick, so row taps
     * have no effect until it is set.
     */
    public Handler handler;

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check is needed because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the fragment is stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread allows onMessageEvent to update the TextView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VibrationConfigEvent event) {
        updateHrTargetText();
    }

    /**
     * When connected, the status block is shown, the data-source row is hidden, and the admin
     * block is shown only in admin mode, where the branch code is refreshed from
     * Constant.getDeviceInfo. When disconnected, the status block is hidden, the data-source row
     * is shown and the admin block is left as it was. The null checks cover calls made before the
     * views are bound or after unbind.
     */
    public void updateConnectionState() {
        if (Constant.isConnected()) {
            if (ll_container_status_connected != null) {
                ll_container_status_connected.setVisibility(View.VISIBLE);
            }
            if (Constant.adminMode) {
                if (ll_container_admin_mode != null) {
                    ll_container_admin_mode.setVisibility(View.VISIBLE);
                    tv_val_branch_code.setText(Constant.getDeviceInfo().getBranchCode());
                }
            } else {
                if (ll_container_admin_mode != null) {
                    ll_container_admin_mode.setVisibility(View.GONE);
                }
            }

            if (rl_container_data_source != null) {
                rl_container_data_source.setVisibility(View.GONE);
            }

        } else {
            if (ll_container_status_connected != null) {
                ll_container_status_connected.setVisibility(View.GONE);
            }

            if (rl_container_data_source != null) {
                rl_container_data_source.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the layout follows connection changes made while the fragment
        // was not visible.
        updateConnectionState();
    }

    public void updateHrTargetText() {
        // sharedPrefHelper is null until initView runs, so events that arrive before then are
        // ignored.
        if (sharedPrefHelper == null) {
            return;
        }
        int hrTarget1 = sharedPrefHelper.getInt("HR_TARGET_1", 120);
        int hrTarget2 = sharedPrefHelper.getInt("HR_TARGET_2", 170);
        if (Constant.vibrationEnabled) {
            tv_val_hr_target.setText(String.valueOf(hrTarget1).concat("/").concat(String.valueOf(hrTarget2)));
        } else {
            tv_val_hr_target.setText(R.string.duoek_vb_vibration_state_off);
        }
    }
}
