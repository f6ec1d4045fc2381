/*
 * Pairs each type code with a label read from the app's string resources. The labels are resolved
 * once, when the enum class first initializes, through Utils.getApp(). So the application must be
 * available before first use, and a later locale change does not update them. FAT_SCALE and
 * S1_FAT_SCALE share one label but keep the codes "2" and "9".
 */
package com.welsanex.lepucare.mvp.model.entity;

import com.blankj.utilcode.util.Utils;
import com.welsanex.lepucare.R;

public enum EcgDataTypeEnum
{
    WATCH("1", Utils.getApp().getResources().getString(R.string.ecg_data_from_device)),
    FAT_SCALE("2", Utils.getApp().getResources().getString(R.string.ecg_data_from_fat_scale)),
    S1_FAT_SCALE("9", Utils.getApp().getResources().getString(R.string.ecg_data_from_fat_scale));
    private String typeString;
    private String content;

    private EcgDataTypeEnum(String typeString, String content)
    {
        this.typeString = typeString;
        this.content = content;
    }

    public String getType()
    {
        return this.typeString;
    }

    public String getContent()
    {
        return this.content;
    }
}
