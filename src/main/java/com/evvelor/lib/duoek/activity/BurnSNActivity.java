/*
 * Writes a serial number (SN), a one-character hardware version and, on devices that report one,
 * an 8-character branch code into the connected device through the bound DuoekBleService. Values
 * come from text fields, from a scanner activity started for a result and from a wheel-picker
 * dialog. The send button chooses sendBurnCmd or sendBurnCmdFull, based on branchCodeEnabled,
 * which initView sets. Replies arrive through this activity's OnCmdCallback methods, and a success
 * triggers a fresh device-info query. The branch code lock is kept in sharedPrefHelper under
 * "code_lock_switch" and "locked_branchcode", and initView restores it.
 */
package com.evvelor.lib.duoek.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.duoek.widget.DialogWheelPicker;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.item.FactoryConfig;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.utils.DataConvert;

public class BurnSNActivity extends BaseActivity implements OnCmdCallback {
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R2.id.et_input_SN)
    EditText et_input_SN;
    @BindView(R2.id.tv_hardware_version)
    TextView tv_hardware_version;
    @BindView(R2.id.et_hardware_version)
    EditText et_hardware_version;

    @BindView(R2.id.rl_container_branchCode)
    RelativeLayout rl_container_branchCode;
    @BindView(R2.id.et_input_branch_code)
    EditText et_input_branch_code;
    @BindView(R2.id.switch_branch_code_lock)
    Switch switch_branch_code_lock;


    /**
     * Set only while the service connection is live. Every send and the device-info query check it
     * for null, so a command issued before binding completes is dropped without a message.
     */
    public DuoekBleService bleService;
    /**
     * Holds the last value chosen on the wheel picker. fillHwVersion copies it into the hardware
     * version field when the dialog's OK button is pressed.
     */
    public String hwVersion;


    /**
     * Set to true only in initView, when the stored device info has a branch code. It makes the
     * send button use sendBurnCmdFull instead of sendBurnCmd.
     */
    public boolean branchCodeEnabled = false;  //是否可编辑BranchCode
    /**
     * Mirrors the lock switch. toggleBranchCodeLock flips it and saves it under
     * "code_lock_switch".
     */
    public boolean branchCodeLocked = false;   //是否锁定BranchCode

    @Override
    public int getContentViewId() {
        return R.layout.duoek_activity_burn_sn;
    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar_title.setText(R.string.duoek_tv_burn_sn_code);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hardware version field takes no typed input. The keyboard is hidden and TYPE_NULL
        // keeps it from opening for this field, so the value comes only from the wheel picker.
        imm.hideSoftInputFromWindow(et_hardware_version.getWindowToken(), 0);
        et_hardware_version.setInputType(InputType.TYPE_NULL);

        et_hardware_version.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus highlights the label and opens the picker. Losing focus restores
                // the grey label colour.
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_input_SN.getWindowToken(), 0);
                    tv_hardware_version.setTextColor(getResources().getColor(R.color.colorBlueLight));
                    showVersionPicker();
                } else
                    tv_hardware_version.setTextColor(getResources().getColor(R.color.colorDeviceGrey));
            }
        });

        // branchCodeEnabled, and with it sendBurnCmdFull, is switched on only here, after device
        // info was found non-null; sendBurnCmdFull reads that device info for its defaults.
        if (Constant.getDeviceInfo() != null) {
            //判断是否有Branch字段
            if (!TextUtils.isEmpty(Constant.getDeviceInfo().getBranchCode())) {
                branchCodeEnabled = true;
                rl_container_branchCode.setVisibility(View.VISIBLE);

                //判断branchCode编辑锁定开关状态
                if (sharedPrefHelper.getBoolean("code_lock_switch") &&
                        !TextUtils.isEmpty(sharedPrefHelper.getString("locked_branchcode"))) {
                    branchCodeLocked = true;
                    switch_branch_code_lock.setChecked(true);
                    et_input_branch_code.clearFocus();
                    et_input_branch_code.setEnabled(false);
                    et_input_branch_code.setText(sharedPrefHelper.getString("locked_branchcode"));
                } else {
                    switch_branch_code_lock.setChecked(false);
                    et_input_branch_code.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BIND_AUTO_CREATE creates the service if it is not running. bleService stays null until
        // onServiceConnected runs.
        Intent intent = new Intent(getApplicationContext(), DuoekBleService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }


    /**
     * If no wheel selection has been recorded, for example when OK is pressed at once, the field
     * gets the default "A".
     */
    private void fillHwVersion(View view) {
        if (hwVersion != null && !"".equals(hwVersion))
            et_hardware_version.setText(hwVersion);
        else
            et_hardware_version.setText("A");
    }

    private void onVersionSelected(WheelPicker picker, Object data, int position) {
        if (data != null)
            hwVersion = (String) data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only if a connection set bleService. After onServiceDisconnected has cleared it,
        // no unbind is made.
        if (bleService != null) unbindService(serviceConnection);
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // The cast expects the service's LocalBinder, which is only handed out to clients in
            // the same process.
            DuoekBleService.LocalBinder b = (DuoekBleService.LocalBinder) binder;
            bleService = b.getService();

            // Also starting the service keeps it running after this activity unbinds in onDestroy.
            Intent foregroundService = new Intent(getApplicationContext(), DuoekBleService.class);
            startService(foregroundService);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            bleService = null;
        }
    };

    public final void startScanner() {
        Intent intent = new Intent(this, ScannerActivity.class);
        // Request code 11 is matched in onActivityResult, which accepts the scan only with result
        // code 22.
        startActivityForResult(intent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == 22) {
            // The scanned text replaces the SN field. Its length is not checked until a send.
            String result = data.getStringExtra("code");
            et_input_SN.setText(result);
        }
    }

    @OnClick({R2.id.tv_bar_back, R2.id.iv_bar_back})
    public void back() {
        onBackPressed();
    }

    @OnClick({R2.id.iv_scanner, R2.id.et_hardware_version, R2.id.switch_branch_code_lock,
            R2.id.btn_send_burn_sn_cmd})
    public void onClick(View view) {
        if (view.getId() == R.id.et_hardware_version) {
            showVersionPicker();
        } else if (view.getId() == R.id.switch_branch_code_lock) {
            toggleBranchCodeLock();
        } else if (view.getId() == R.id.btn_send_burn_sn_cmd) {
            // The full command, carrying a branch code, is used only when initView found a branch
            // code on the device.
            if (branchCodeEnabled) {
                sendBurnCmdFull();
            } else {
                sendBurnCmd();
            }
        } else if (view.getId() == R.id.iv_scanner) {
            requestPermission();
        }
    }


    @Override
    public void onFailed(Throwable throwable, byte b) {
        // The failure byte from the device layer is shown to the user as hex through DataConvert.
        String errCode = DataConvert.toHex(b);
        ToastUtils.show(getApplicationContext(), "烧录失败 errCode == " + errCode);
    }

    @Override
    public void onCmdSuccess(RespPkg respPkg) {
        byte cmd = respPkg.getCommand();
        // Only a response with status 1 for the burn command counts as success, and any other
        // response reaching this callback is ignored. On success the device info is requested
        // again from the service.
        if (respPkg.getStatus() == 1 && cmd == -22) { //0xEA

            ToastUtils.show(getApplicationContext(), "烧录成功");
            queryDeviceInfo();
        }
    }

    public final void requestPermission() {
        int hasCamera = checkSelfPermission(Manifest.permission.CAMERA);
        // Without camera permission, the request is made with code 100 and this call does not
        // start the scanner.
        if (hasCamera != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            startScanner();  //已有相机权限，直接扫码
        }
    }


    public void queryDeviceInfo() {
        if (bleService != null) {
            // The reply's content is not used here. Failures are only printed, with the error byte
            // in the message.
            bleService.retrieveDeviceInfoWithCallback(new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg respPkg) {
                    respPkg.getCommand();
                }

                @Override
                public void onFailed(Throwable throwable, byte b) {
                    Exception exception = new Exception("retrieveDeviceInfo exception errorCode == " + b, throwable);
                    exception.printStackTrace();
                }
            });
        }
    }

    public final void sendBurnCmd() {
        String et_SN = et_input_SN.getText().toString();
        String et_brachCode = et_input_branch_code.getText().toString();
        String et_hardVer = et_hardware_version.getText().toString();

        // An empty SN together with an empty hardware version sends nothing. Each later branch
        // fills only the fields that are present: setFlags gets true in the first position when
        // the SN is set through setDate, and in the second when the hardware code is set through
        // setCode.
        if (TextUtils.isEmpty(et_SN) && TextUtils.isEmpty(et_hardVer)) {
            ToastUtils.show(getApplicationContext(), "Please input the SN no. or hardware ver. .");
            return;
        }

        // SN only: it must be exactly 10 characters. validateSnLength checks this and marks the
        // field with an error if it fails.
        if (!TextUtils.isEmpty(et_SN) && TextUtils.isEmpty(et_hardVer)) {
            //验证SN长度
            boolean isSnOk = validateSnLength();
            if (!isSnOk) {
                return;
            }
            FactoryConfig factoryConfig = new FactoryConfig();
            factoryConfig.setFlags(true, false, false);
            factoryConfig.setDate(et_SN);
            // If the service is missing or not connected, the command is skipped without a
            // message, here and in each other branch.
            if (bleService != null) {
                if (bleService.isBleConnected2()) {
                    bleService.setFactoryConfig(factoryConfig, this);
                }
            }
        } else if (TextUtils.isEmpty(et_SN) && !TextUtils.isEmpty(et_hardVer)) {
            //只有硬件版本
            FactoryConfig factoryConfig = new FactoryConfig();
            factoryConfig.setFlags(false, true, false);
            // Only the first character is sent, so a field showing "B" sends 'B'.
            factoryConfig.setCode(et_hardVer.charAt(0));
            if (bleService != null) {
                if (bleService.isBleConnected2()) {
                    bleService.setFactoryConfig(factoryConfig, this);
                }
            }
        } else {
            //验证SN长度
            boolean isSnOk = validateSnLength();
            if (!isSnOk) {
                return;
            }
            FactoryConfig factoryConfig = new FactoryConfig();
            factoryConfig.setFlags(true, true, false);
            factoryConfig.setDate(et_SN);
            factoryConfig.setCode(et_hardVer.charAt(0));
            if (bleService != null) {
                if (bleService.isBleConnected2()) {
                    bleService.setFactoryConfig(factoryConfig, this);
                }
            }
        }
    }

    public final void sendBurnCmdFull() {
        String et_SN = et_input_SN.getText().toString();
        String et_brachCode = et_input_branch_code.getText().toString();
        String et_hardVer = et_hardware_version.getText().toString();

        if(et_SN.isEmpty() && et_hardVer.isEmpty() && et_brachCode.isEmpty()){
            ToastUtils.show(getApplicationContext(), "Please input the SN no. or hardware ver or BranchCode. .");
            return;
        }
        //全都传
        //验证SN和BranchCode长度
        boolean isVerifyOk = validateInputs();
        if (!isVerifyOk) {
            return;
        }
        // Blank fields fall back to the device's current values, or to fixed defaults that meet
        // the length rules: ten zeros for the SN, "A" for the hardware version and eight zeros for
        // the branch code. For example, a blank SN with no stored serial becomes "0000000000".
        if (et_SN.isEmpty()) {
            et_SN = TextUtils.isEmpty(Constant.getDeviceInfo().getSerialNum()) ? "0000000000" : Constant.getDeviceInfo().getSerialNum();
        }
        if (et_hardVer.isEmpty()) {
            et_hardVer = TextUtils.isEmpty(Constant.getDeviceInfo().getHwVersion()) ? "A" : Constant.getDeviceInfo().getHwVersion();
        }
        if (et_brachCode.isEmpty()) {
            et_brachCode = TextUtils.isEmpty(Constant.getDeviceInfo().getBranchCode()) ? "00000000" : Constant.getDeviceInfo().getBranchCode();
        }

        FactoryConfig factoryConfig = new FactoryConfig();
        // All three flags are set because every field now has a value. The branch code is passed
        // through setSerialNumber.
        factoryConfig.setFlags(true, true, true);
        factoryConfig.setDate(et_SN);
        factoryConfig.setCode(et_hardVer.charAt(0));
        factoryConfig.setSerialNumber(et_brachCode);

        if (bleService != null) {
            if (bleService.isBleConnected2()) {
                bleService.setFactoryConfig(factoryConfig, this);
            }
        }
    }

    public final void showWheelPicker(DialogWheelPicker.ButtonOkClickListener listener, DialogWheelPicker.SelectItemListener selectItemListener) {
        Dialog wheelPickerDialog = new DialogWheelPicker(this, listener, selectItemListener);        // 创建Dialog
        // No dialog is shown over an activity that is already finishing.
        if (!isFinishing()) wheelPickerDialog.show();
    }

    public final void showVersionPicker() {
        // OK on the dialog calls fillHwVersion. Moving the wheel calls onVersionSelected, which
        // records the choice in hwVersion.
        showWheelPicker(this::fillHwVersion, this::onVersionSelected);
    }

    //切换BranchCode锁定开关
    public final void toggleBranchCodeLock() {
        // The Switch has already changed its own checked state when this runs. The later
        // setChecked brings it back in line with branchCodeLocked, which undoes the flip when a
        // lock is refused.
        if (!branchCodeLocked) {
            String input = et_input_branch_code.getText().toString();
            // Locking needs exactly 8 characters. For example, "12345678" locks, while "1234"
            // shows a toast and leaves the field editable. The code is saved under
            // "locked_branchcode" for initView to restore.
            if (input.length() == 8) {
                branchCodeLocked = true;
                //保存BranchCode
                sharedPrefHelper.putString("locked_branchcode", et_input_branch_code.getText().toString());
                ToastUtils.show(this, "BranchCode已锁定");
            } else {
                ToastUtils.show(this, "BranchCode必须为八位数字");
                branchCodeLocked = false;
            }
        } else {
            // Unlocking keeps the saved code, but initView restores the lock only when the saved
            // switch state is also on.
            branchCodeLocked = false;

        }
        //保存BranchCode锁定开关状态
        sharedPrefHelper.putBoolean("code_lock_switch", branchCodeLocked);
        //设置switch状态
        switch_branch_code_lock.setChecked(branchCodeLocked);
        //置灰输入框
        et_input_branch_code.setEnabled(!branchCodeLocked);
        // After unlocking, focus moves to the field so the code can be edited.
        if (!branchCodeLocked) {
            et_input_branch_code.requestFocus();
        }
    }

    public boolean validateInputs() {
        String et_SN = et_input_SN.getText().toString();
        String et_brachCode = et_input_branch_code.getText().toString();

        // Both checks always run, so each field shows or clears its own error in one pass. An
        // empty value passes because sendBurnCmdFull fills it in.
        boolean isSnOk = false, isBranchOK = false;

        if (et_SN.isEmpty() || et_SN.length() == 10) {
            isSnOk = true;
            et_input_SN.setError(null);
        } else {
            isSnOk = false;
            et_input_SN.setError("Length must equals 10.");
        }

        if (et_brachCode.isEmpty() || et_brachCode.length() == 8) {
            isBranchOK = true;
            et_input_branch_code.setError(null);
        } else {
            isBranchOK = false;
            et_input_branch_code.setError("Length must equals 8.");
        }
        return isBranchOK && isSnOk;
    }

    public boolean validateSnLength() {
        boolean isSnOk = false;
        String et_SN = et_input_SN.getText().toString();
        String et_brachCode = et_input_branch_code.getText().toString();
        // Unlike validateInputs, an empty SN fails here. For example, "123456789" (9 characters)
        // gets the error and returns false.
        if (!et_SN.isEmpty() && et_SN.length() == 10) {
            isSnOk = true;
            et_input_SN.setError(null);
        } else {
            isSnOk = false;
            et_input_SN.setError("Length must equals 10.");
        }
        return isSnOk;
    }
}
