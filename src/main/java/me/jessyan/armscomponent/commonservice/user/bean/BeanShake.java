/*
 * Fifteen byte-sized values that can be sent through a Parcel: a type byte for each of call,
 * alarm, sedentariness, sms and hr, plus a mode and a round byte for each. writeToParcel writes
 * the five type bytes first and then the mode/round pairs in the same kind order, and the Parcel
 * constructor reads them back in that exact sequence.
 */
package me.jessyan.armscomponent.commonservice.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanShake implements Parcelable {
    /**
     * Each field is a signed byte, so a value above 127 assigned with a cast is stored as a
     * negative number, for example (byte) 200 is -56, and travels through the Parcel that way.
     */
    public byte callType = 1;
    public byte alarmType = 0;
    public byte sedentarinessType = 3;
    public byte smsType = 2;
    public byte hrType = 7;

    public byte callMode = 11;
    public byte callRound = 6;

    public byte alarmMode = 8;
    public byte alarmRound = 6;

    public byte sedentarinessMode = 7;
    public byte sedentarinessRound = 6;

    public byte smsMode = 4;
    public byte smsRound = 3;

    public byte hrMode = 7;
    public byte hrRound = 3;

    public BeanShake() {
    }

    /**
     * Must mirror writeToParcel byte for byte; swapping two reads, such as callMode and callRound,
     * silently exchanges their values because both are bytes.
     */
    public BeanShake(Parcel in) {
        callType = in.readByte();
        alarmType = in.readByte();
        sedentarinessType = in.readByte();
        smsType = in.readByte();
        hrType = in.readByte();
        callMode = in.readByte();
        callRound = in.readByte();
        alarmMode = in.readByte();
        alarmRound = in.readByte();
        sedentarinessMode = in.readByte();
        sedentarinessRound = in.readByte();
        smsMode = in.readByte();
        smsRound = in.readByte();
        hrMode = in.readByte();
        hrRound = in.readByte();
    }

    public static final Creator<BeanShake> CREATOR = new Creator<BeanShake>() {
        @Override
        public BeanShake createFromParcel(Parcel in) {
            return new BeanShake(in);
        }

        @Override
        public BeanShake[] newArray(int size) {
            return new BeanShake[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(callType);
        dest.writeByte(alarmType);
        dest.writeByte(sedentarinessType);
        dest.writeByte(smsType);
        dest.writeByte(hrType);
        dest.writeByte(callMode);
        dest.writeByte(callRound);
        dest.writeByte(alarmMode);
        dest.writeByte(alarmRound);
        dest.writeByte(sedentarinessMode);
        dest.writeByte(sedentarinessRound);
        dest.writeByte(smsMode);
        dest.writeByte(smsRound);
        dest.writeByte(hrMode);
        dest.writeByte(hrRound);
    }
}
