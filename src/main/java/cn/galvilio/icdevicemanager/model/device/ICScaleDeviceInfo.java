package cn.galvilio.icdevicemanager.model.device;

import cn.galvilio.icdevicemanager.model.data.ICScaleSoundSettingData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

/** Identity, versions and supported functions a scale reports. */
public class ICScaleDeviceInfo implements Cloneable {
    public String mac;
    public String model;
    public String sn;
    public String firmwareVer;
    public String softwareVer;
    public String hardwareVer;
    public String manufactureName;
    public int pole;
    public ICConstant.ICBFAType bfaType;
    public ICConstant.ICBFAType bfaType2;
    public int bfDataCalcType;
    public int batteryType;
    public int kg_scale_division;
    public int lb_scale_division;
    public int impendenceType;
    public int impendenceProperty;
    public int impendenceCount;
    public int impendencePrecision;
    public int maxUserCount;
    public boolean isSupportChangePole;
    public boolean isSupportUserInfo;
    public boolean isSupportHr;
    public boolean isSupportBalance;
    public boolean isSupportGravity;
    public boolean isSupportOTA;
    public boolean isSupportOffline;
    public boolean isSupportUnitKg;
    public boolean isSupportUnitLb;
    public boolean isSupportUnitStLb;
    public boolean isSupportUnitJin;
    public boolean enableMeasureImpendence;
    public boolean enableMeasureHr;
    public boolean enableMeasureBalance;
    public boolean enableMeasureGravity;
    public ICScaleSoundSettingData icScaleSoundSettingData;

    @Override
    public ICScaleDeviceInfo clone() {
        try {
            return (ICScaleDeviceInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
