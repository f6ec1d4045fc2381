/*
 * Builds a type-1 list entity for a card from optional sleep and fatigue data. It fills display
 * strings and uses "-" for any missing part.
 */
package com.welsanex.lepucare.util;

import com.welsanex.lepucare.ble.bean.data.SleepViewData;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class CustomSportUtil {
    public static NormalMultipleEntity createSportEntity(SleepViewData mSleepData, BeanFatigue mFatigue) {
        NormalMultipleEntity entity = new NormalMultipleEntity(1);
        if (mSleepData == null) {
            entity.put("hour", "-");
            entity.put("minute", "-");
            entity.put("date", "-");
        } else {
            // getTotal is treated as minutes: 425 gives hour "7" and minute "5".
            int all = mSleepData.getTotal();
            int hour = all / 60;
            int minite = all % 60;
            entity.put("hour", String.valueOf(hour));
            entity.put("minute", String.valueOf(minite));
            // The title must have at least six characters and is treated as yyyyMMdd. Inserting at
            // 6 first keeps index 4 valid, so "12345678" becomes "1234-56-78"; a shorter title
            // throws StringIndexOutOfBoundsException.
            StringBuilder date = new StringBuilder(mSleepData.getTitle());
            date.insert(6, "-");
            date.insert(4, "-");
            entity.put("date", date.toString());
        }
        // With null fatigue, no date1 key is written at all, whereas the sleep branch always
        // writes date.
        if (mFatigue == null) {
            entity.put("fatigue", "-");
        } else {
            entity.put("fatigue", String.valueOf(mFatigue.lastFatigue));
            entity.put("date1", mFatigue.date.replace('-', '-'));
        }
        return entity;
    }
}
