/*
 * Holds one row of the settings list: an adapter view type plus a SettingType, from which the
 * row's icon and title are derived, and an optional subtitle text.
 */
package com.galmenix.android.sdk.module.setting;

import androidx.annotation.DrawableRes;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;

public class ItemEntity implements AdapterEntity {
    /**
     * View type returned to the adapter, one of SettingAdapter's TYPE_ constants; kept separate
     * from type, which only decides icon and title.
     */
    public int itemType;
    public SettingType type;
    /**
     * Only the VIP row gets a subtitle in SettingAct; other rows leave it null.
     */
    public String subtitle;

    public ItemEntity(int itemType, SettingType type) {
        this.itemType = itemType;
        this.type = type;
    }

    @DrawableRes
    public int getIconRes() {
        // A null type, and any type without its own case such as SECTION, falls back to the
        // medical-record icon.
        if (type == null) return R.drawable.hh_setting_icon_medic;
        switch (type) {
            case VIP:
                return R.drawable.hh_setting_icon_vip;
            case MEDIC:
                return R.drawable.hh_setting_icon_medic;
            case CODE:
                return R.drawable.hh_setting_icon_code;
            case ORDER:
                return R.drawable.hh_setting_icon_order;
            case ADDRESS:
                return R.drawable.hh_setting_icon_address;
            case BUY_VIP:
                return R.drawable.hh_setting_icon_buy_vip;
            default:
                return R.drawable.hh_setting_icon_medic;
        }
    }

    public String getTitle() {
        // Null or unlisted types, such as SECTION, get an empty title.
        if (type == null) return "";
        switch (type) {
            case VIP:
                return "会员有效期";
            case MEDIC:
                return "档案库";
            case CODE:
                return "激活码激活";
            case ORDER:
                return "我的订单";
            case ADDRESS:
                return "地址管理";
            case BUY_VIP:
                return "购买视频医生会员";
            default:
                return "";
        }
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
