/*
 * Holds one plan entry: a data string, sbp and dbp ints, and morning and night flags. The fields
 * are package-private, so code in the same package can bypass the accessors. The boolean pairs
 * follow bean naming, with isMorning and setMorning.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class DetectionPlanBean
{
    String data;
    int sbp;
    int dbp;
    boolean isMorning, isNight;

    public String getData()
    {
        return data;
    }

    public int getDbp()
    {
        return dbp;
    }

    public int getSbp()
    {
        return sbp;
    }

    public boolean isMorning()
    {
        return isMorning;
    }

    public boolean isNight()
    {
        return isNight;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    public void setDbp(int dbp)
    {
        this.dbp = dbp;
    }

    public void setMorning(boolean morning)
    {
        isMorning = morning;
    }

    public void setNight(boolean night)
    {
        isNight = night;
    }

    public void setSbp(int sbp)
    {
        this.sbp = sbp;
    }
}
