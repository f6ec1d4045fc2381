/*
 * Holds one reading, made of a time, a source string and two integer values named sbp and dbp, as
 * a LitePal record whose fields become table columns and which is saved through inherited methods
 * such as save().
 */
package com.welsanex.lepucare.ble.bean.sql;

import org.litepal.crud.LitePalSupport;

public class TB_BP_data extends LitePalSupport {

    private long bpTime;
    /**
     * The column takes the field name data_from, even though the accessors are named getDataFrom
     * and setDataFrom.
     */
    private String data_from;
    private int sbp;
    private int dbp;

    public long getBpTime() {
        return bpTime;
    }

    public String getDataFrom() {
        return data_from;
    }


    public int getDbp() {
        return dbp;
    }

    public int getSbp() {
        return sbp;
    }


    public void setBpTime(long time) {
        this.bpTime = time;
    }

    public void setDataFrom(String from) {
        this.data_from = from;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
    }

    /**
     * The setters store values without checks, so any int, including zero or a negative number, is
     * accepted.
     */
    public void setSbp(int sbp) {
        this.sbp = sbp;
    }

}
