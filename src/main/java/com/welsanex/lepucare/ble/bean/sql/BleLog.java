/*
 * One log row kept through LitePal, holding a timestamp, a type code that decides which of cmd and
 * data_from are filled, and those two strings.
 */
package com.welsanex.lepucare.ble.bean.sql;

import org.litepal.crud.LitePalSupport;

public class BleLog extends LitePalSupport {
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getDataFrom() {
        return data_from;
    }

    /**
     * The accessor is named DataFrom while the field keeps its underscore name, and LitePal takes
     * the column name from the field.
     */
    public void setDataFrom(String data_from) {
        this.data_from = data_from;
    }

    //    时间
    private long time;
    //    0:不处理数据，直接丢到SendLog  cmd内容,data_from:发送
    //    1:打印出接收到的数据 cmd版本，data_from:来源
    //    2:正常日志（一些故障、崩溃卡死等）
    private int type;
    //    发送出来的cmd,类型为0时有数据
    private String cmd;
    //    来源
    private String data_from;
}
