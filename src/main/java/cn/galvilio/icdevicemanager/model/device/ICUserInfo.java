package cn.galvilio.icdevicemanager.model.device;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/** The user a measurement is taken for; scales use it for body-fat figures. */
public class ICUserInfo implements Cloneable {
    public Integer userIndex = 1;
    public Long userId = 0L;
    public String nickName = "";
    public Integer height = 172;
    public Double weight = 60.0;
    public Double targetWeight = 50.0;
    public Integer age = 24;
    public ICConstant.ICSexType sex = ICConstant.ICSexType.ICSexTypeMale;
    public ICConstant.ICBFAType bfaType = ICConstant.ICBFAType.ICBFATypeUnknown;
    public ICConstant.ICPeopleType peopleType = ICConstant.ICPeopleType.ICPeopleTypeNormal;
    public ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.ICWeightUnitKg;
    public Integer weightDirection = 0;
    public Integer lang = 0;
    public boolean enableMeasureImpendence = true;
    public boolean enableMeasureHr = true;
    public boolean enableMeasureBalance = true;
    public boolean enableMeasureGravity = true;

    @Override
    public ICUserInfo clone() {
        try {
            return (ICUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
