/*
 * Maps an AI result code string to a drawable id for a list icon. Integer.MIN_VALUE is the value
 * for "no icon".
 */
package com.welsanex.lepucare.util;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.welsanex.lepucare.R;

public class EcgUtils {
    public static @DrawableRes
    int toResourceId(String aiResult) {
        // Only "1" and "0" map to icons. Null, empty, "-1", "2" and any other string all return
        // Integer.MIN_VALUE.
        if (TextUtils.isEmpty(aiResult))
            return Integer.MIN_VALUE;
        switch (aiResult) {
            case "-1":
                return Integer.MIN_VALUE;
            case "1":
                return R.mipmap.ribao_icon_zhengchang;

            case "0":
                return R.mipmap.ribao_icon_yiban;
            case "2":
                return Integer.MIN_VALUE;
        }
        return Integer.MIN_VALUE;
    }

}
