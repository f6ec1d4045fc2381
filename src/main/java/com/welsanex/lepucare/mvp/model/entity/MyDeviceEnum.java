package com.welsanex.lepucare.mvp.model.entity;

import com.blankj.utilcode.util.Utils;
import com.welsanex.lepucare.R;

/**
 * The descriptions are resolved once, when the enum class is first loaded, so they keep the locale
 * active at that moment; Utils.getApp() must already be usable by then.
 */
public enum MyDeviceEnum {

    /**
     * 设备名称
     */
    FAT_SCALE(
            "4",
            Utils.getApp().getResources().getString(R.string.fat_scale)), //体成分
    WATCH(
            "1",
            Utils.getApp().getResources().getString(R.string.watch));

    private String typeString;//设备类型
    private String content;//类型描述

    MyDeviceEnum(String typeString, String content) {
        this.typeString = typeString;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return typeString;
    }
}
