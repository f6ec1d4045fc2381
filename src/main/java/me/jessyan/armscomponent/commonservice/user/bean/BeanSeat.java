/*
 * Five settings values, defaulting to the field initialisers, that can be written to and rebuilt
 * from a Parcel; the constructor reads repeat, msgSwitch, msgTime, week and restSwitch in the
 * order writeToParcel writes them.
 */
package me.jessyan.armscomponent.commonservice.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanSeat implements Parcelable {
    public BeanSeat() {
    }

    public BeanSeat(Parcel in) {
        // repeat travels as one byte written as 1 or 0; any non-zero byte reads back as true.
        repeat = in.readByte() != 0;
        msgSwitch = in.readByte();
        msgTime = in.readString();
        week = in.readInt();
        restSwitch = in.readByte();
    }

    public static final Creator<BeanSeat> CREATOR = new Creator<BeanSeat>() {
        @Override
        public BeanSeat createFromParcel(Parcel in) {
            return new BeanSeat(in);
        }

        @Override
        public BeanSeat[] newArray(int size) {
            return new BeanSeat[size];
        }
    };

    public boolean repeat = true;
    public byte msgSwitch = 1;
    public String msgTime = "08:00-16:00";
    public int week = -1;
    public byte restSwitch = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (repeat ? 1 : 0));
        dest.writeByte(msgSwitch);
        dest.writeString(msgTime);
        dest.writeInt(week);
        dest.writeByte(restSwitch);
    }
}
