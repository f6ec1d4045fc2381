/*
 * Holds a server reply for a payment request as ten public strings. RetCode and RetMsg carry the
 * status, seven fields from AppID to Sign carry the parameters, and TradeNo carries the trade
 * number. The no-argument constructor leaves every field null for direct assignment or mapping.
 * The Parcel constructor and writeToParcel move all ten strings in one fixed order, so an instance
 * can be passed between Android components.
 */
package com.welsanex.lepucare.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanWxPay implements Parcelable
{
    public String RetCode;
    public String RetMsg;

    public String AppID;
    public String PartnerID;
    public String Noncestr;
    /**
     * Package is a legal Java identifier because only the lowercase word package is reserved.
     */
    public String Package;
    public String PrepayID;
    public String Timestamp;
    /**
     * Sign is stored exactly as received; nothing in this class computes or checks it.
     */
    public String Sign;

    public String TradeNo;

    public static final Creator<BeanWxPay> CREATOR = new Creator<BeanWxPay>() {
        @Override
        public BeanWxPay createFromParcel(Parcel in) {
            return new BeanWxPay(in);
        }

        @Override
        public BeanWxPay[] newArray(int size) {
            return new BeanWxPay[size];
        }
    };

    public BeanWxPay()
    {

    }

    @Override
    public String toString()
    {

        return "BeanWxPay{" +
                "RetCode='" + RetCode + '\'' +
                ", RetMsg='" + RetMsg + '\'' +
                ", AppID='" + AppID + '\'' +
                ", PartnerID='" + PartnerID + '\'' +
                ", Noncestr='" + Noncestr + '\'' +
                ", Package='" + Package + '\'' +
                ", PrepayID='" + PrepayID + '\'' +
                ", Timestamp='" + Timestamp + '\'' +
                ", Sign='" + Sign + '\'' +
                ", TradeNo='" + TradeNo + '\'' +
                '}';
    }

    /**
     * Reads the ten strings in the same order writeToParcel writes them. The blank lines only
     * group the status, parameter and trade fields; the position of each read is what matters.
     */
    public BeanWxPay(Parcel in)
    {
        RetCode = in.readString();
        RetMsg = in.readString();


        AppID = in.readString();
        PartnerID = in.readString();
        Noncestr = in.readString();
        Package = in.readString();
        PrepayID = in.readString();
        Timestamp = in.readString();
        Sign = in.readString();

        TradeNo = in.readString();

    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Any added field must be written here and read in the Parcel constructor at the same
     * position, or the later fields shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(RetCode);
        dest.writeString(RetMsg);

        dest.writeString(AppID);
        dest.writeString(PartnerID);
        dest.writeString(Noncestr);
        dest.writeString(Package);
        dest.writeString(PrepayID);
        dest.writeString(Timestamp);
        dest.writeString(Sign);
        dest.writeString(TradeNo);
    }
}
