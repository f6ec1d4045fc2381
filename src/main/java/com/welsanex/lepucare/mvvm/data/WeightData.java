/*
 * Wraps one scale reading from the ICDevice SDK so the app can read and edit it through a single
 * object. Most getters and setters read or write one field of the held ICWeightData, so any change
 * lands in the same object that getWeightData and getICWeightData hand out. One of setData,
 * setWeightData or setLescaleData must run first, because until then icWeightData is null and
 * every field accessor throws NullPointerException. setLescaleData fills this object from a
 * LescaleData record, building a new device and reading and copying the record across field by
 * field.
 */
package com.welsanex.lepucare.mvvm.data;

import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightExtData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.util.ArrayList;
import java.util.List;

public class WeightData {

    /**
     * Device the reading came from. It is set only by setData, setIcDevice and setLescaleData, and
     * getDevice returns it as it is.
     */
    private ICDevice icDevice;
    /**
     * Package-private, so classes in this package can also reach it directly. Every field accessor
     * below uses it without a null check.
     */
    ICWeightData icWeightData;

    /**
     * After setLescaleData this holds the constant whose name matched the record's bfa type
     * string.
     */
    public ICConstant.ICBFAType getBfa_type() {
        return icWeightData.bfa_type;
    }

    public double getBmi() {
        return icWeightData.bmi;
    }

    public int getBmr() {
        return icWeightData.bmr;
    }

    public double getBodyFatPercent() {
        return icWeightData.bodyFatPercent;
    }

    public double getBodyScore() {
        return icWeightData.bodyScore;
    }

    public int getBodyType() {
        return icWeightData.bodyType;
    }

    public double getBoneMass() {
        return icWeightData.boneMass;
    }

    public int getData_calc_type() {
        return icWeightData.data_calc_type;
    }

    public ICDevice getDevice() {
        return icDevice;
    }

    public int getElectrode() {
        return icWeightData.electrode;
    }

    public ICWeightExtData getExtData() {
        return icWeightData.extData;
    }

    public int getHr() {
        return icWeightData.hr;
    }

    /**
     * Returns the held object itself, the same one getWeightData returns, so edits made through it
     * and edits made through this wrapper's setters are seen by both.
     */
    public ICWeightData getICWeightData() {
        return icWeightData;
    }

    public double getImp() {
        return icWeightData.imp;
    }

    public double getImp2() {
        return icWeightData.imp2;
    }

    public double getImp3() {
        return icWeightData.imp3;
    }

    public double getImp4() {
        return icWeightData.imp4;
    }

    public double getImp5() {
        return icWeightData.imp5;
    }

    public int getImpendenceProperty() {
        return icWeightData.impendenceProperty;
    }

    public int getImpendenceType() {
        return icWeightData.impendenceType;
    }

    /**
     * Returns the live list, not a copy. After setLescaleData it holds exactly one value.
     */
    public List<Double> getImpendences() {
        return icWeightData.impendences;
    }

    public int getKg_scale_division() {
        return icWeightData.kg_scale_division;
    }

    public int getLb_scale_division() {
        return icWeightData.lb_scale_division;
    }

    public LescaleData getLescaleData() {
        return new LescaleData();
    }

    public double getMoisturePercent() {
        return icWeightData.moisturePercent;
    }

    public double getMusclePercent() {
        return icWeightData.musclePercent;
    }

    public double getPhysicalAge() {
        return icWeightData.physicalAge;
    }

    public int getPrecision_kg() {
        return icWeightData.precision_kg;
    }

    public int getPrecision_lb() {
        return icWeightData.precision_lb;
    }

    public int getPrecision_st_lb() {
        return icWeightData.precision_st_lb;
    }

    public double getProteinPercent() {
        return icWeightData.proteinPercent;
    }

    public double getSmPercent() {
        return icWeightData.smPercent;
    }

    /**
     * setLescaleData does not copy state, so after that call this returns whatever a newly built
     * ICWeightData holds.
     */
    public int getState() {
        return icWeightData.state;
    }

    public double getSubcutaneousFatPercent() {
        return icWeightData.subcutaneousFatPercent;
    }

    public double getTargetWeight() {
        return icWeightData.targetWeight;
    }

    public double getTemperature() {
        return icWeightData.temperature;
    }

    /**
     * Copied unchanged from the record's time by setLescaleData. No conversion is done here.
     */
    public long getTime() {
        return icWeightData.time;
    }

    public double getVisceralFat() {
        return icWeightData.visceralFat;
    }

    public ICWeightData getWeightData() {
        return icWeightData;
    }

    public int getWeight_g() {
        return icWeightData.weight_g;
    }

    public double getWeight_kg() {
        return icWeightData.weight_kg;
    }

    public double getWeight_lb() {
        return icWeightData.weight_lb;
    }

    public int getWeight_st() {
        return icWeightData.weight_st;
    }

    public double getWeight_st_lb() {
        return icWeightData.weight_st_lb;
    }

    /**
     * Always true right after setLescaleData, until setStabilized changes it.
     */
    public boolean isStabilized() {
        return icWeightData.isStabilized;
    }

    public boolean isSupportHR() {
        return icWeightData.isSupportHR;
    }

    /**
     * Like the other field setters, this writes straight into the held ICWeightData, so the new
     * value also shows through getWeightData.
     */
    public void setBfa_type(ICConstant.ICBFAType bfa_type) {
        icWeightData.bfa_type = bfa_type;
    }

    public void setBmi(double bmi) {
        icWeightData.bmi = bmi;
    }

    public void setBmr(int bmr) {
        icWeightData.bmr = bmr;
    }

    public void setBodyFatPercent(double bodyFatPercent) {
        icWeightData.bodyFatPercent = bodyFatPercent;
    }

    public void setBodyScore(double bodyScore) {
        icWeightData.bodyScore = bodyScore;
    }

    public void setBodyType(int bodyType) {
        icWeightData.bodyType = bodyType;
    }

    public void setBoneMass(double boneMass) {
        icWeightData.boneMass = boneMass;
    }

    /**
     * Replaces both the device and the reading at once and returns this so calls can chain, for
     * example new WeightData().setData(device, reading).getWeight_kg(). Passing a null reading
     * makes every later field accessor throw.
     */
    public WeightData setData(ICDevice icDevice, ICWeightData icWeightData) {
        this.icDevice = icDevice;
        this.icWeightData = icWeightData;
        return this;
    }

    public void setData_calc_type(int data_calc_type) {
        icWeightData.data_calc_type = data_calc_type;
    }

    public void setElectrode(int electrode) {
        icWeightData.electrode = electrode;
    }

    public void setExtData(ICWeightExtData extData) {
        icWeightData.extData = extData;
    }

    public void setHr(int hr) {
        icWeightData.hr = hr;
    }

    /**
     * Changes only the device and keeps the held reading.
     */
    public void setIcDevice(ICDevice icDevice) {
        this.icDevice = icDevice;
    }

    public void setImp(double imp) {
        icWeightData.imp = imp;
    }

    public void setImp2(double imp2) {
        icWeightData.imp2 = imp2;
    }

    public void setImp3(double imp3) {
        icWeightData.imp3 = imp3;
    }

    public void setImp4(double imp4) {
        icWeightData.imp4 = imp4;
    }

    public void setImp5(double imp5) {
        icWeightData.imp5 = imp5;
    }

    public void setImpendenceProperty(int impendenceProperty) {
        icWeightData.impendenceProperty = impendenceProperty;
    }

    public void setImpendenceType(int impendenceType) {
        icWeightData.impendenceType = impendenceType;
    }

    public void setImpendences(List<Double> impendences) {
        icWeightData.impendences = impendences;
    }

    public void setKg_scale_division(int kg_scale_division) {
        icWeightData.kg_scale_division = kg_scale_division;
    }

    public void setLb_scale_division(int lb_scale_division) {
        icWeightData.lb_scale_division = lb_scale_division;
    }

    /**
     * Converts a LescaleData record into new ICDevice and ICWeightData objects, drops whatever was
     * held before, and returns this for chaining. Fields with no counterpart in the record, such
     * as state and extData, are not copied, so they keep the starting values of the new
     * ICWeightData.
     */
    public WeightData setLescaleData(LescaleData data) {
        //实现将data转换为ICWeightData
        icDevice = new ICDevice();
        // 存mac地址
        icDevice.setMacAddr(data.getMacAddress());

        // A fresh object is built instead of the current one being overwritten, so a reading
        // handed out earlier through getWeightData keeps its old values.
        icWeightData = new ICWeightData();
        // The record carries no stability flag, so every reading converted here is marked as
        // stabilized.
        icWeightData.isStabilized = true;

        // The weight in each unit is copied as stored rather than worked out from another unit, so
        // if the record's kg, lb and st values disagree, they disagree here too.
        icWeightData.weight_g = data.getWeightG();
        icWeightData.weight_kg = data.getWeightKg();
        icWeightData.weight_lb = data.getWeightLb();
        icWeightData.weight_st =data.getWeightSt();
        icWeightData.weight_st_lb = data.getWeightStLb();
        icWeightData.precision_kg = data.getPrecisionKg();
        icWeightData.precision_lb = data.getPrecisionLb();
        icWeightData.precision_st_lb = data.getPrecisionStLb();
        icWeightData.kg_scale_division = data.getKgScaleDivision();
        icWeightData.lb_scale_division = data.getLbScaleDivision();
        icWeightData.temperature = data.getTemperature();
        icWeightData.isSupportHR = data.isSupportHR();
        icWeightData.hr = data.getHr();
        icWeightData.bmi = data.getBmi();
        icWeightData.bodyFatPercent = data.getBodyFatPercent();
        icWeightData.subcutaneousFatPercent = data.getSubcutaneousFatPercent();
        icWeightData.visceralFat = data.getVisceralFat();
        icWeightData.musclePercent = data.getMusclePercent();
        icWeightData.bmr = data.getBmr();
        icWeightData.boneMass = data.getBoneMass();
        icWeightData.moisturePercent = data.getMoisturePercent();
        icWeightData.physicalAge = data.getPhysicalAge();
        icWeightData.proteinPercent = data.getProteinPercent();
        icWeightData.smPercent = data.getSmPercent();
        icWeightData.electrode = data.getElectrode();
        icWeightData.bodyScore = data.getBodyScore();
        icWeightData.bodyType = data.getBodyType();
        icWeightData.targetWeight = data.getTargetWeight();
        icWeightData.time = data.getTime();
        icWeightData.imp = data.getImp();
        icWeightData.imp2 = data.getImp2();
        icWeightData.imp3 = data.getImp3();
        icWeightData.imp4 = data.getImp4();
        icWeightData.imp5 = data.getImp5();
        icWeightData.data_calc_type = data.getDataCalcType();
        // Enum valueOf needs an exact constant name. A string that matches no constant throws
        // IllegalArgumentException, and a null string throws NullPointerException, which aborts
        // the conversion partway through.
        icWeightData.bfa_type = ICConstant.ICBFAType.valueOf(data.getBfaType());
        icWeightData.impendenceType = data.getImpendenceType();
        icWeightData.impendenceProperty = data.getImpendenceProperty();
        // Only the record's first impedance value is carried over, which gives a one-element list.
        List<Double> impendences = new ArrayList<>();
        Integer.parseInt(data.getDeviceType());//设备号
        impendences.add(Double.valueOf(data.getImpendences0()));
        icWeightData.impendences = impendences;

        setData(icDevice, icWeightData);
        return this;
    }

    public void setMoisturePercent(double moisturePercent) {
        icWeightData.moisturePercent = moisturePercent;
    }

    public void setMusclePercent(double musclePercent) {
        icWeightData.musclePercent = musclePercent;
    }

    public void setPhysicalAge(double physicalAge) {
        icWeightData.physicalAge = physicalAge;
    }

    public void setPrecision_kg(int precision_kg) {
        icWeightData.precision_kg = precision_kg;
    }

    public void setPrecision_lb(int precision_lb) {
        icWeightData.precision_lb = precision_lb;
    }

    public void setPrecision_st_lb(int precision_st_lb) {
        icWeightData.precision_st_lb = precision_st_lb;
    }

    public void setProteinPercent(double proteinPercent) {
        icWeightData.proteinPercent = proteinPercent;
    }

    public void setSmPercent(double smPercent) {
        icWeightData.smPercent = smPercent;
    }

    /**
     * Can clear the stabilized flag that setLescaleData sets.
     */
    public void setStabilized(boolean stabilized) {
        icWeightData.isStabilized = stabilized;
    }

    public void setState(int state) {
        icWeightData.state = state;
    }

    public void setSubcutaneousFatPercent(double subcutaneousFatPercent) {
        icWeightData.subcutaneousFatPercent = subcutaneousFatPercent;
    }

    public void setSupportHR(boolean supportHR) {
        icWeightData.isSupportHR = supportHR;
    }

    public void setTargetWeight(double targetWeight) {
        icWeightData.targetWeight = targetWeight;
    }

    public void setTemperature(double temperature) {
        icWeightData.temperature = temperature;
    }

    public void setTime(long time) {
        icWeightData.time = time;
    }

    public void setVisceralFat(double visceralFat) {
        icWeightData.visceralFat = visceralFat;
    }

    /**
     * Swaps in a new reading and keeps the device. A null argument makes later field accessors
     * throw.
     */
    public void setWeightData(ICWeightData weightData) {
        icWeightData = weightData;
    }

    public void setWeight_g(int weight_g) {
        icWeightData.weight_g = weight_g;
    }

    public void setWeight_kg(double weight_kg) {
        icWeightData.weight_kg = weight_kg;
    }

    public void setWeight_lb(double weight_lb) {
        icWeightData.weight_lb = weight_lb;
    }

    public void setWeight_st(int weight_st) {
        icWeightData.weight_st = weight_st;
    }

    public void setWeight_st_lb(double weight_st_lb) {
        icWeightData.weight_st_lb = weight_st_lb;
    }
}
