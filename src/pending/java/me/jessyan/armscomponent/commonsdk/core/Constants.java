package me.jessyan.armscomponent.commonsdk.core;

import android.util.SparseArray;

import com.blankj.utilcode.util.PathUtils;

/**
 * @description CommonSDK组件模块通用的一些常量
 */
public interface Constants {

    interface BLUETOOTH {
        /**
         * Shared mutable map with no synchronization; entries added anywhere are visible app-wide.
         */
        SparseArray<String> deviceNames = new SparseArray<>();
    }

    interface DeviceType {
    }

    interface PATH {

        /**
         * Paths are computed once when the interface is first loaded, so a later change in the
         * value of PathUtils.a() does not update them.
         */
        String er1EcgPath = PathUtils.a() + "/lepucare/er1/ecg/";
        String er2EcgPath = PathUtils.a() + "/lepucare/er2/ecg/";
        String er2nEcgPath = PathUtils.a() + "/lepucare/er2n/ecg/";
        String er1PdfPath = PathUtils.a() + "/lepucare/er1/pdf/";
        String er2PdfPath = PathUtils.a() + "/lepucare/er2/pdf/";
        String zxEcgPath = PathUtils.a() + "/lepucare/zx/ecg/";
        String zxPdfPath = PathUtils.a() + "/lepucare/zx/pdf/";
        /**
         * Unlike the other paths, this one has no trailing slash, so callers must add a separator
         * before a file name.
         */
        String o2ringSharePath = PathUtils.a() + "/lepucare/o2ring/share";
        String o2ringOxyPath = PathUtils.a() + "/lepucare/o2ring/oxy/";
    }
}
