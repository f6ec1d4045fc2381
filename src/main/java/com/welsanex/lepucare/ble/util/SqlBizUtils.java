/*
 * Reads DailyData rows through LitePal's query builder.
 */
package com.welsanex.lepucare.ble.util;

import com.welsanex.lepucare.ble.bean.sql.DailyData;

import org.litepal.LitePal;

/**
 * Queries on the band's stored tables.
 */
public class SqlBizUtils {

    /**
     * The daily activity totals stored for one day (yyyy-MM-dd) and one device, or null when none is
     * stored. If several rows match, the last one written is taken.
     */
    public static DailyData getDailyData(String date, String dataFrom) {
        // A null dataFrom is matched as the empty string, which in SQL does not match rows whose
        // data_from is NULL. Ordering by id desc puts the newest row first for findFirst.
        return LitePal.where("date=? and data_from=?", date, dataFrom == null ? "" : dataFrom)
                .order("id desc")
                .findFirst(DailyData.class);
    }
}
