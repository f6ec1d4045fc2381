/*
 * Adds only a factory over DfuUpdateFragment; the download, DFU steps and Handler reporting all
 * come from the parent.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.content.Context;

import com.welsanex.lepucare.er1.DfuUpdateFragment;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;

/**
 * O2Ring 固件升级页：与 ER1 相同的 Nordic DFU 流程（先下载 app / bootloader 升级包，再经 DfuService 写入设备）。
 * 结果通过 setArgument 传入的 Handler 回报给 O2RingDeviceUpdateActivity：1007 完成，1020 失败，1006 无网络。
 */
public class O2RingDfuUpdateFragment extends DfuUpdateFragment {

    public static O2RingDfuUpdateFragment newInstance(Context context) {
        O2RingDfuUpdateFragment fragment = new O2RingDfuUpdateFragment();
        // Sets the inherited fields directly; a fragment built with the plain constructor has no
        // context or SharedPrefHelper.
        fragment.context = context;
        fragment.sharedPrefHelper = SharedPrefHelper.getInstance(context);
        return fragment;
    }
}
