package cn.galvilio.icdevicemanager.model.data;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/** One kitchen-scale reading. */
public class ICKitchenScaleData {
    public boolean isStabilized;
    public long time;
    public int value_g;
    public double value_ml;
    public double value_lb;
    public double value_oz;
    public ICConstant.ICKitchenScaleUnit unit;
}
