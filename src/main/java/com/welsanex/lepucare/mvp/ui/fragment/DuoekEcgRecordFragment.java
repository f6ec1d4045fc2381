/*
 * Inherits everything from Er1EcgRecordFragment except isDownloadEnabled, which returns
 * BleUtilService's connection state for the inherited model.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.bind.BleUtilService;

/**
 * DuoEK（curModel 8）的心电记录页：记录与 ER1 同为 Record，列表和操作沿用 Er1EcgRecordFragment；
 * 数据经蓝牙读取，所以设备连上即可下载，不需要 U 盘。
 */
public class DuoekEcgRecordFragment extends Er1EcgRecordFragment {

    @Override
    public boolean isDownloadEnabled() {
        return BleUtilService.Companion.isConnected(model);
    }
}
