/*
 * Shows the scan-device screen, takes Bluetooth LE scan results through OnDeviceScanResult, and
 * turns a tap on the back button into a message with what 2000. That message goes to the Handler
 * in the public handler field, which must be assigned before back() runs.
 */
package com.evvelor.lib.duoek.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.polidea.rxandroidble2.scan.ScanResult;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;

public class ScanDeviceFragment extends BaseFragment implements OnDeviceScanResult {

    public Handler handler;

    public ScanDeviceFragment() {
        // Required empty public constructor
    }

    @Override
    public int getContentViewId() {
        return R.layout.duoek_fragment_scan_device;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBleDeviceFound(ScanResult bleDevice) {
        String advStr = DataConvert.bytesToHex(bleDevice.getScanRecord().getBytes()); // advertisement data
        // bytesToHex gives two hex characters per byte, so characters 10 to 15 are bytes 5, 6 and
        // 7 of the raw scan record. A record shorter than eight bytes makes substring throw.
        String branchCode = advStr.substring(10, 16);
        // the branch code match is evaluated but its result is not used
        "4EF301".equals(branchCode);
    }

    @OnClick(R2.id.btn_back)
    public void back() {
        Message msg = handler.obtainMessage();
        msg.what = 2000;
        handler.sendMessage(msg);
    }
}
