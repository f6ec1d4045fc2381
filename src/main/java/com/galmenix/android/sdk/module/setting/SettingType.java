package com.galmenix.android.sdk.module.setting;

public enum  SettingType {
    /**
     * vip version
     */
    VIP,
    /**
     * 电子档案
     */
    MEDIC,
    /**
     * 激活码
     */
    CODE,
    /**
     * 订单
     */
    ORDER,
    /**
     * 地址管理
     */
    ADDRESS,
    /**
     * Separator row in the settings list, with no title and no click action.
     */
    SECTION,
    /**
     * 开通会员
     */
    BUY_VIP
}
