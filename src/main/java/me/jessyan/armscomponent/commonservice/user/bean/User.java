/*
 * Plain data holder for a user's account, login tokens, personal, hospital and area details, and
 * device identifiers, with public fields read and written directly. It implements Android
 * Parcelable so a User can be passed between components. writeToParcel flattens a fixed sequence
 * of 38 strings followed by the nested DeviceInfo. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. toString dumps every field.
 */
package me.jessyan.armscomponent.commonservice.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    public static final String DEFAULT_USER_ID = "-1";//未登录状态下用户id为默认值

    /**
     * UserID and LoginToken start non-null, so a fresh User holds the not-logged-in default id and
     * an empty token. The Parcel constructor overwrites both with whatever was written, which may
     * be null.
     */
    public String UserID = DEFAULT_USER_ID;
    public String LoginToken = "";
    public String NickName;
    public String Gender;
    public String DateBirth;
    public String MobilePhone;
    public String Avatar;
    public String Height;
    public String Weight;
    public String RegisterType;
    public boolean isNewUser;
    public String CommonAccountId;
    public String LoginTokenExpireTime;
    public String TrueName;
    public String BirthYear;
    public String BirthMonth;
    public String BirthDay;
    public String HospitalID;
    public String HospitalName;
    public String DepartmentID;
    public String DepartmentName;
    public String Instrument;
    public String SurgicalTime;
    public String AreaID;
    public String AreaName;
    public String Address;
    public String HasSecurityQuestion;
    public String HSTAccessToken;
    public String HSTAccessTokenExpireTime;
    public String Phone;
    public String Email;
    public String Whatsup;
    public String ZipCode;
    public String EmergencyContact;
    public String DeviceType;
    /**
     * SDKType also starts non-null but, like the other fields, is replaced by the parceled value
     * when rebuilt from a Parcel.
     */
    public String SDKType = "4";
    public String MacAddress;
    public String DeviceName;
    public String SerialNumber;
    public String defaultStatus;
    //设备信息
    public BeanDeviceInfo DeviceInfo;
    
    //机构标志
    public String OrgID;
    //机构名称
    public String OrgName;

    @Override
    public String toString() {
        // Builds one line naming each field. Strings are quoted while isNewUser and DeviceInfo are
        // not, null fields appear as null, and DeviceInfo contributes its own toString. Token
        // values are included as they are.
        return "User{" +
                "UserID='" + UserID + '\'' +
                ", LoginToken='" + LoginToken + '\'' +
                ", NickName='" + NickName + '\'' +
                ", Gender='" + Gender + '\'' +
                ", DateBirth='" + DateBirth + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", Avatar='" + Avatar + '\'' +
                ", Height='" + Height + '\'' +
                ", Weight='" + Weight + '\'' +
                ", RegisterType='" + RegisterType + '\'' +
                ", isNewUser=" + isNewUser +
                ", CommonAccountId='" + CommonAccountId + '\'' +
                ", LoginTokenExpireTime='" + LoginTokenExpireTime + '\'' +
                ", TrueName='" + TrueName + '\'' +
                ", BirthYear='" + BirthYear + '\'' +
                ", BirthMonth='" + BirthMonth + '\'' +
                ", BirthDay='" + BirthDay + '\'' +
                ", HospitalID='" + HospitalID + '\'' +
                ", HospitalName='" + HospitalName + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", Instrument='" + Instrument + '\'' +
                ", SurgicalTime='" + SurgicalTime + '\'' +
                ", AreaID='" + AreaID + '\'' +
                ", AreaName='" + AreaName + '\'' +
                ", Address='" + Address + '\'' +
                ", HasSecurityQuestion='" + HasSecurityQuestion + '\'' +
                ", HSTAccessToken='" + HSTAccessToken + '\'' +
                ", HSTAccessTokenExpireTime='" + HSTAccessTokenExpireTime + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Email='" + Email + '\'' +
                ", Whatsup='" + Whatsup + '\'' +
                ", ZipCode='" + ZipCode + '\'' +
                ", EmergencyContact='" + EmergencyContact + '\'' +
                ", DeviceType='" + DeviceType + '\'' +
                ", SDKType='" + SDKType + '\'' +
                ", MacAddress='" + MacAddress + '\'' +
                ", DeviceName='" + DeviceName + '\'' +
                ", SerialNumber='" + SerialNumber + '\'' +
                ", defaultStatus='" + defaultStatus + '\'' +
                ", DeviceInfo=" + DeviceInfo +
                ", OrgID='" + OrgID + '\'' +
                ", OrgName='" + OrgName + '\'' +
                '}';
    }

    /**
     * Creates DeviceInfo up front so code can set its members on a new User without a null check.
     * The Parcel constructor does not call this one, so there DeviceInfo is whatever was parceled,
     * null included.
     */
    public User() {
        DeviceInfo=new BeanDeviceInfo();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written by position with no names, so this sequence must match the reads in
        // User(Parcel) one for one; moving or adding a line on only one side shifts every later
        // value into the wrong field. isNewUser, CommonAccountId, OrgID and OrgName are not in the
        // sequence, so a rebuilt copy has false, null, null and null for them.
        dest.writeString(UserID);
        dest.writeString(LoginToken);
        dest.writeString(LoginTokenExpireTime);
        dest.writeString(TrueName);
        dest.writeString(Gender);
        dest.writeString(BirthYear);
        dest.writeString(BirthMonth);
        dest.writeString(BirthDay);
        dest.writeString(DateBirth);
        dest.writeString(MobilePhone);
        dest.writeString(HospitalID);
        dest.writeString(HospitalName);
        dest.writeString(DepartmentID);
        dest.writeString(DepartmentName);
        dest.writeString(Instrument);
        dest.writeString(SurgicalTime);
        dest.writeString(AreaID);
        dest.writeString(AreaName);
        dest.writeString(Address);
        dest.writeString(HasSecurityQuestion);
        dest.writeString(HSTAccessToken);
        dest.writeString(HSTAccessTokenExpireTime);
        dest.writeString(NickName);
        dest.writeString(Phone);
        dest.writeString(Email);
        dest.writeString(Height);
        dest.writeString(Weight);
        dest.writeString(Whatsup);
        dest.writeString(ZipCode);
        dest.writeString(EmergencyContact);
        dest.writeString(DeviceType);
        dest.writeString(SDKType);
        dest.writeString(MacAddress);
        dest.writeString(DeviceName);
        dest.writeString(RegisterType);
        dest.writeString(SerialNumber);
        dest.writeString(Avatar);
        dest.writeString(defaultStatus);
        // DeviceInfo goes last as a nested Parcelable with flags passed through; a null DeviceInfo
        // is written as null and read back as null.
        dest.writeParcelable(DeviceInfo, flags);
    }

    public User(Parcel in) {
        // Rebuilds a User by reading the same 38 strings in writeToParcel's order. Field
        // initializers still run first, but every field set here is overwritten.
        UserID = in.readString();
        LoginToken = in.readString();
        LoginTokenExpireTime = in.readString();
        TrueName = in.readString();
        Gender = in.readString();
        BirthYear = in.readString();
        BirthMonth = in.readString();
        BirthDay = in.readString();
        DateBirth = in.readString();
        MobilePhone = in.readString();
        HospitalID = in.readString();
        HospitalName = in.readString();
        DepartmentID = in.readString();
        DepartmentName = in.readString();
        Instrument = in.readString();
        SurgicalTime = in.readString();
        AreaID = in.readString();
        AreaName = in.readString();
        Address = in.readString();
        HasSecurityQuestion = in.readString();
        HSTAccessToken = in.readString();
        HSTAccessTokenExpireTime = in.readString();
        NickName = in.readString();
        Phone = in.readString();
        Email = in.readString();
        Height = in.readString();
        Weight = in.readString();
        Whatsup = in.readString();
        ZipCode = in.readString();
        EmergencyContact = in.readString();
        DeviceType = in.readString();
        SDKType = in.readString();
        MacAddress = in.readString();
        DeviceName = in.readString();
        RegisterType = in.readString();
        SerialNumber = in.readString();
        Avatar = in.readString();
        defaultStatus = in.readString();
        // BeanDeviceInfo's class loader is passed so readParcelable can locate that class's
        // CREATOR.
        DeviceInfo = in.readParcelable(BeanDeviceInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name to unparcel Users. createFromParcel delegates
     * to User(Parcel), and newArray makes a null-filled array of the requested size for
     * typed-array reads.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
