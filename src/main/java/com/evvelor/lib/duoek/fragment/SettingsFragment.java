/*
 * Displays the settings screen for the current device and turns taps and switch changes into
 * integer messages for a Handler supplied through setHandler. initView fills the device name, MAC
 * and branch code from a Realm DeviceInfo record, chosen by the id stored in shared preferences
 * under currentDeviceId, and then sets up the switch. The connected, admin and data-source
 * sections are shown or hidden from the static Constant state, which is reapplied in onResume and
 * by the update/show methods. A static lastClickTime throttles taps across instances.
 */
package com.evvelor.lib.duoek.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.SwitchButton;

public class SettingsFragment extends BaseFragment {

    /**
     * This field is static, so the one-second throttle covers taps on every SettingsFragment, not
     * just this one.
     */
    public static long lastClickTime;

    public DeviceInfo deviceInfo;

    public Handler handler;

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
    SwitchButton btn_switch_btn;

    @BindView(R2.id.tv_val_vector_config)
    TextView tv_val_vector_config;

    @BindView(R2.id.rl_container_data_source)
    RelativeLayout rl_container_data_source;

    @BindView(R2.id.iv_device_update_indicator)
    ImageView iv_device_update_indicator;

    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Returns true when less than 1000 ms have passed since the previous call, and records the
     * time in either case, so steady tapping keeps being blocked. For example, with the first call
     * long after any earlier one, calls at 0, 500 and 1200 ms return false, true and true, because
     * 1200 is measured from 500.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000) {
            flag = true;
        }
        lastClickTime = currentTime;
        return flag;
    }

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    /**
     * An op of 1 shows the update indicator, and any other value hides it.
     */
    public void setUpdateIndicator(int op) {
        switch (op) {
            case 1:
                iv_device_update_indicator.setVisibility(View.VISIBLE);
                break;
            default:
                iv_device_update_indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Reads Constant on each call, and the null checks let it run when the views are unbound. When
     * connected, it shows the status block and hides the data-source row. In admin mode it also
     * sets the branch code from Constant.getDeviceInfo() rather than from the Realm record.
     */
    public void updateConnectionViews() {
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

    /**
     * Matches the connected branch of updateConnectionViews but skips the isConnected check and
     * the branch code text. The admin container is only touched when the status container is
     * bound.
     */
    public void showConnectedViews() {
        if (ll_container_status_connected != null) {
            ll_container_status_connected.setVisibility(View.VISIBLE);
            if (ll_container_admin_mode != null) {
                if (Constant.adminMode) {
                    ll_container_admin_mode.setVisibility(View.VISIBLE);
                } else {
                    ll_container_admin_mode.setVisibility(View.GONE);
                }
            }
        }

        if (rl_container_data_source != null) {
            rl_container_data_source.setVisibility(View.GONE);
        }
    }

    public void showDisconnectedViews() {
        if (ll_container_status_connected != null) {
            ll_container_status_connected.setVisibility(View.GONE);
        }

        if (rl_container_data_source != null) {
            rl_container_data_source.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.duoek_fragment_settings;
    }

    /**
     * Re-enables the switch that the change listener disables and syncs its checked state with
     * Constant.switchChecked. Until this runs, the switch stays disabled.
     */
    public void refreshSwitch() {
        if (btn_switch_btn != null) {
            btn_switch_btn.setChecked(Constant.switchChecked);
            btn_switch_btn.setClickable(true);
            btn_switch_btn.setEnabled(true);
        }
    }

    @Override
    public void initView() {
        // The views are used below without null checks, so binding must already have happened.
        sharedPrefHelper = SharedPrefHelper.getInstance(context);
        deviceInfo = realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.getInt("currentDeviceId")).findFirst();

        if (deviceInfo != null) {
            tv_device_name.setText("ER1");

            // Strips the separators for display, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
            String macAddress = deviceInfo.getDeviceMacAddress().replace(":", "");
            tv_device_mac.setText(macAddress);

            tv_val_branch_code.setText(deviceInfo.getBranchCode());
        }

        rl_container_switcher.setVisibility(View.GONE);
        // The state is set before the listener is attached, so this first sync sends no message.
        btn_switch_btn.setChecked(Constant.switchChecked);
        btn_switch_btn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean checked) {
                // Checked sends 17 and unchecked sends 18. In both cases the switch is disabled
                // until refreshSwitch() runs, and Constant.switchChecked records the new state
                // even when no handler is set.
                if (btn_switch_btn.isChecked()) {
                    if (handler != null) {
                        handler.sendEmptyMessage(17);
                    }
                    btn_switch_btn.setClickable(false);
                    btn_switch_btn.setEnabled(false);

                    Constant.switchChecked = true;
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessage(18);
                    }
                    btn_switch_btn.setClickable(false);
                    btn_switch_btn.setEnabled(false);

                    Constant.switchChecked = false;
                }
            }
        });
    }

    @OnClick({R2.id.rl_container_lock_flash, R2.id.rl_container_burn_sn_code, R2.id.rl_container_device_info, R2.id.tv_factory_reset, R2.id.tv_reset_all, R2.id.rl_container_help_center, R2.id.rl_container_about_app, R2.id.rl_container_visit_wellue, R2.id.rl_container_data_source, R2.id.rl_container_device_update})
    public void onClick(View view) {
        // This check runs before the id dispatch, so a tap within a second of any earlier tap,
        // whether accepted or ignored, does nothing.
        if (isFastClick()) {
            return;
        }
        // Each listed id maps to a fixed message code (2 to 8, 11, 12). With no handler set, taps
        // do nothing, and that includes the browser launch.
        int viewId = view.getId();
        if (viewId == R.id.rl_container_device_update) {
            if (handler != null) {
                handler.sendEmptyMessage(2);
            }
        } else if (viewId == R.id.rl_container_lock_flash) {
            if (handler != null) {
                handler.sendEmptyMessage(3);
            }
        } else if (viewId == R.id.rl_container_burn_sn_code) {
            if (handler != null) {
                handler.sendEmptyMessage(4);
            }
        } else if (viewId == R.id.rl_container_device_info) {
            if (handler != null) {
                handler.sendEmptyMessage(5);
            }
        } else if (viewId == R.id.tv_reset_all) {
            if (handler != null) {
                handler.sendEmptyMessage(6);
            }
        } else if (viewId == R.id.tv_factory_reset) {
            if (handler != null) {
                handler.sendEmptyMessage(7);
            }
        } else if (viewId == R.id.rl_container_data_source) {
            if (handler != null) {
                handler.sendEmptyMessage(8);
            }
        } else if (viewId == R.id.rl_container_help_center) {
            if (handler != null) {
                handler.sendEmptyMessage(11);
            }
        } else if (viewId == R.id.rl_container_about_app) {
            if (handler != null) {
                handler.sendEmptyMessage(12);
            }
        } else if (viewId == R.id.rl_container_visit_wellue) {
            if (handler != null) {
                // Opens the fixed URL through an app that handles browsable VIEW intents instead
                // of messaging the handler.
                Intent visitSite = new Intent(Intent.ACTION_VIEW);
                visitSite.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri url = Uri.parse("https://vendor.example/");
                visitSite.setData(url);
                startActivity(visitSite);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies connection visibility each time the fragment resumes, since Constant may have
        // changed while it was not shown.
        updateConnectionViews();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
