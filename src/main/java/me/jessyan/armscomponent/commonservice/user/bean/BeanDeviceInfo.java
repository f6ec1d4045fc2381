/*
 * Holds one set of settings values with defaults and makes it Parcelable, so it can travel in a
 * Bundle or Intent together with its nested BeanSeat and BeanShake. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them: thirteen scalar fields, then beanSeat,
 * sbp, dbp, beanShake and filterSwitch. CREATOR is what Android uses to rebuild single instances
 * and arrays.
 */
package me.jessyan.armscomponent.commonservice.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanDeviceInfo implements Parcelable {
    public int rollSwitch = 1;
    public String rollTime = "00:00-24:00";
    public int distance = 1;
    public int language = 1;
    public int date = 1;
    public int backlight = 10;
    public int autoHR = 1;
    public int autoSport = 1;
    public int wear = 0;
    public int hrRemindSwitch = 0;
    public String hrRemindScope = "40-160";
    public int msgSwitch = 1;
    public String msgTime = "00:00-24:00";

    public BeanDeviceInfo() {
    }

    /**
     * The order must match writeToParcel one for one; moving or inserting a field in only one of
     * them shifts every later read and gives wrong values or reads past the data.
     */
    public BeanDeviceInfo(Parcel in) {
        rollSwitch = in.readInt();
        rollTime = in.readString();
        distance = in.readInt();
        language = in.readInt();
        date = in.readInt();
        backlight = in.readInt();
        autoHR = in.readInt();
        autoSport = in.readInt();
        wear = in.readInt();
        hrRemindSwitch = in.readInt();
        hrRemindScope = in.readString();
        msgSwitch = in.readInt();
        msgTime = in.readString();
        // Uses BeanSeat's class loader to find its CREATOR; a null written by writeParcelable
        // comes back here as null.
        beanSeat = in.readParcelable(BeanSeat.class.getClassLoader());
        sbp = in.readInt();
        dbp = in.readInt();
        beanShake = in.readParcelable(BeanShake.class.getClassLoader());
        filterSwitch = in.readInt();
    }

    public static final Creator<BeanDeviceInfo> CREATOR = new Creator<BeanDeviceInfo>() {
        @Override
        public BeanDeviceInfo createFromParcel(Parcel in) {
            return new BeanDeviceInfo(in);
        }

        @Override
        public BeanDeviceInfo[] newArray(int size) {
            return new BeanDeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rollSwitch);
        dest.writeString(rollTime);
        dest.writeInt(distance);
        dest.writeInt(language);
        dest.writeInt(date);
        dest.writeInt(backlight);
        dest.writeInt(autoHR);
        dest.writeInt(autoSport);
        dest.writeInt(wear);
        dest.writeInt(hrRemindSwitch);
        dest.writeString(hrRemindScope);
        dest.writeInt(msgSwitch);
        dest.writeString(msgTime);
        dest.writeParcelable(beanSeat, flags);
        dest.writeInt(sbp);
        dest.writeInt(dbp);
        dest.writeParcelable(beanShake, flags);
        dest.writeInt(filterSwitch);
    }


    /**
     * Declared after the methods but still initialised before any constructor body runs, so the
     * Parcel constructor first builds a default BeanSeat and then replaces it with the one it
     * reads.
     */
    public BeanSeat beanSeat = new BeanSeat();

    public int sbp = 120;
    public int dbp = 80;

    public int filterSwitch = 0;

    public BeanShake beanShake=new BeanShake();

}
