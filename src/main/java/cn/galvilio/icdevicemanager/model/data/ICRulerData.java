package cn.galvilio.icdevicemanager.model.data;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/** One ruler reading. */
public class ICRulerData {
    public boolean isStabilized;
    public long time;
    public double distance_cm;
    public double distance_in;
    public ICConstant.ICRulerUnit unit;
    public ICConstant.ICRulerMeasureMode mode;
}
