package cn.galvilio.icdevicemanager.model.data;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import java.util.ArrayList;
import java.util.List;

/** A weight measurement the scale kept while offline. */
public class ICWeightHistoryData implements Cloneable {
    public boolean isStabilized;
    public long time;
    public long userId;
    public int weight_g;
    public double weight_kg;
    public double weight_lb;
    public int weight_st;
    public double weight_st_lb;
    public int precision_kg;
    public int precision_lb;
    public int precision_st_lb;
    public int kg_scale_division;
    public int lb_scale_division;
    public double temperature;
    public int hr;
    public int electrode;
    public int data_calc_type;
    public int impendenceType;
    public int impendenceProperty;
    public ICConstant.ICBFAType bfa_type = ICConstant.ICBFAType.ICBFATypeUnknown;
    public double imp;
    public double imp2;
    public double imp3;
    public double imp4;
    public double imp5;
    public List<Double> impendences = new ArrayList<>();
    public ICWeightCenterData centerData;
    public double bmi;

    @Override
    public ICWeightHistoryData clone() {
        try {
            return (ICWeightHistoryData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
