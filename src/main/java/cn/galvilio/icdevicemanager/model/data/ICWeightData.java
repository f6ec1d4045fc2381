package cn.galvilio.icdevicemanager.model.data;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import java.util.ArrayList;
import java.util.List;

/** One weight measurement: weight in each unit, impedances and the body-fat figures. */
public class ICWeightData implements Cloneable {
    public boolean isStabilized;
    public long time;
    public long userId;
    public int state;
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
    public boolean isSupportHR;
    public int hr;
    public int electrode;
    public int data_calc_type;
    public ICConstant.ICBFAType bfa_type = ICConstant.ICBFAType.ICBFATypeUnknown;
    public int impendenceType;
    public int impendenceProperty;
    public double imp;
    public double imp2;
    public double imp3;
    public double imp4;
    public double imp5;
    public List<Double> impendences = new ArrayList<>();
    public ICWeightCenterData centerData;
    public ICWeightExtData extData;
    public double bmi;
    public double bodyFatPercent;
    public double subcutaneousFatPercent;
    public double visceralFat;
    public double musclePercent;
    public int bmr;
    public int bmrMin;
    public int bmrMax;
    public double boneMass;
    public double moisturePercent;
    public double physicalAge;
    public double proteinPercent;
    public double smPercent;
    public double bodyScore;
    public int bodyType;
    public double targetWeight;
    public double ffmControl;
    public double bfmControl;
    public double weightControl;

    @Override
    public ICWeightData clone() {
        try {
            return (ICWeightData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
