/*
 * Groups two lists of ProtoBuf_80_data records, one held as today's and one as yesterday's, with a
 * DateUtil value in yesDate. The setters store the caller's lists themselves, so later changes to
 * those lists show through the getters.
 */
package com.welsanex.lepucare.ble.bean.data;

import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.ble.util.DateUtil;

import java.util.List;

public class SleepProtoData {

    private List<ProtoBuf_80_data> todayList;
    private List<ProtoBuf_80_data> yesterdayList;

    private DateUtil yesDate;

    public List<ProtoBuf_80_data> getTodayList() {
        return todayList;
    }

    public DateUtil getYesDate() {
        return yesDate;
    }

    public List<ProtoBuf_80_data> getYesterdayList() {
        return yesterdayList;
    }

    /**
     * Only todayList counts: a null or empty today list gives false even when yesterdayList has
     * records.
     */
    public boolean hasData() {
        return todayList != null && todayList.size() > 0;
    }

    public void setTodayList(List<ProtoBuf_80_data> todayList) {
        this.todayList = todayList;
    }

    public void setYesDate(DateUtil yesDate) {
        this.yesDate = yesDate;
    }

    public void setYesterdayList(List<ProtoBuf_80_data> yesterdayList) {
        this.yesterdayList = yesterdayList;
    }
}
