/*
 * Holds one pressure measurement record as private fields behind plain getters and setters.
 * Identity comes from who owns the record and when it was taken, not from PpgID. equals and
 * hashCode both use UserID, FamilyID and MeasureTime. So two records with the same owner and time
 * count as the same entry in hash-based sets and maps, even when their readings, serial numbers or
 * modes differ.
 */
package com.welsanex.lepucare.mvp.model.entity;

import androidx.annotation.Nullable;

public class BeanBpmRecord
{
    /**
     * 节点ID
     */
    private int PpgID;
    /**
     * 测量序列号
     */
    private String SerialNumber;
    /**
     * 所属用户
     */
    private int UserID;
    /**
     * 所属家庭
     */
    private int FamilyID;
    /**
     * 收缩压
     */
    private int SystolicPressure;
    /**
     * 舒张压
     */
    private int DiastolicPressure;
    /**
     * 心率
     */
    private int PulseRate;
    /**
     * PPG数据类型
     */
    private String ppgDataType;
    /**
     * 测量结果
     */
    private String MeasureResult;
    /**
     * 测量时间
     */
    private String MeasureTime;
    private String Remake;
    /**
     * 创建时间
     */
    private String RecordCreateTime;
    /**
     * mode is a plain int that stays 0 until setMode is called, and it takes no part in equality
     * or hashing.
     */
    private int mode;


    /**
     * Two records are equal when UserID and FamilyID match and their MeasureTime strings are
     * equal. The pressures, PulseRate, PpgID and the other fields are ignored. The receiver's
     * MeasureTime is dereferenced directly, so it must be set before this record is compared.
     */
    @Override
    public boolean equals(@Nullable Object obj)
    {
        if (this == obj) return true;
        // instanceof is false for null and for any other type, so both of those cases fall through
        // to the false branch.
        if (obj instanceof BeanBpmRecord)
        {
            BeanBpmRecord other = (BeanBpmRecord) obj;
            return this.getUserID() == other.getUserID()
                    && this.getFamilyID() == other.getFamilyID()
                    && this.getMeasureTime().equals(other.getMeasureTime());
        } else
        {
            return false;
        }
    }

    /**
     * Mixes the same three fields that equals compares, so records that are equal land in the same
     * hash bucket; a null MeasureTime contributes 0. Example: UserID 5, FamilyID 2 and a null
     * MeasureTime give 5, then 31*5+2 = 157, then 31*157+0 = 4867.
     */
    @Override
    public int hashCode()
    {
        int result = this.getUserID();
        result = 31 * result + this.getFamilyID();
        result = 31 * result + (this.getMeasureTime() == null ? 0 : this.getMeasureTime().hashCode());
        return result;
    }

    public int getDiastolicPressure()
    {
        return this.DiastolicPressure;
    }

    public int getFamilyID()
    {
        return this.FamilyID;
    }

    public String getMeasureResult()
    {
        return this.MeasureResult;
    }

    public String getMeasureTime()
    {
        return this.MeasureTime;
    }

    public int getMode()
    {
        return mode;
    }

    public String getPpgDataType()
    {
        return ppgDataType;
    }

    public int getPpgID()
    {
        return this.PpgID;
    }

    public int getPulseRate()
    {
        return this.PulseRate;
    }

    public String getRecordCreateTime()
    {
        return this.RecordCreateTime;
    }

    public String getRemake()
    {
        return this.Remake;
    }

    public String getSerialNumber()
    {
        return this.SerialNumber;
    }

    public int getSystolicPressure()
    {
        return this.SystolicPressure;
    }

    public int getUserID()
    {
        return this.UserID;
    }

    public void setDiastolicPressure(int DiastolicPressure)
    {
        this.DiastolicPressure = DiastolicPressure;
    }

    public void setFamilyID(int FamilyID)
    {
        this.FamilyID = FamilyID;
    }

    public void setMeasureResult(String MeasureResult)
    {
        this.MeasureResult = MeasureResult;
    }

    public void setMeasureTime(String MeasureTime)
    {
        this.MeasureTime = MeasureTime;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public void setPpgDataType(String ppgDataType)
    {
        this.ppgDataType = ppgDataType;
    }

    public void setPpgID(int PpgID)
    {
        this.PpgID = PpgID;
    }

    public void setPulseRate(int PulseRate)
    {
        this.PulseRate = PulseRate;
    }

    public void setRecordCreateTime(String RecordCreateTime)
    {
        this.RecordCreateTime = RecordCreateTime;
    }

    public void setRemake(String Remake)
    {
        this.Remake = Remake;
    }

    public void setSerialNumber(String SerialNumber)
    {
        this.SerialNumber = SerialNumber;
    }

    public void setSystolicPressure(int SystolicPressure)
    {
        this.SystolicPressure = SystolicPressure;
    }

    public void setUserID(int UserID)
    {
        this.UserID = UserID;
    }
}
