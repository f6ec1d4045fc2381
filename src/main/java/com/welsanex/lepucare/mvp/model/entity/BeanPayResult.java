/*
 * Carries a payment result (trade number, trade state and error description) as public strings and
 * implements Parcelable. The only declared constructor takes a Parcel, and the fields are written
 * and read in the fixed order TradeNo, TradeState, ErrorCodeDes.
 */
package com.welsanex.lepucare.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanPayResult implements Parcelable {

    public String TradeNo;
    public String TradeState;
    public String ErrorCodeDes;

    public static final Creator<BeanPayResult> CREATOR = new Creator<BeanPayResult>() {
        @Override
        public BeanPayResult createFromParcel(Parcel in) {
            return new BeanPayResult(in);
        }

        @Override
        public BeanPayResult[] newArray(int size) {
            return new BeanPayResult[size];
        }
    };

    @Override
    public String toString() {
        return "BeanPayResult{" +
                "TradeNo='" + TradeNo + '\'' +
                ", TradeState='" + TradeState + '\'' +
                ", ErrorCodeDes='" + ErrorCodeDes + '\'' +
                '}';
    }

    /**
     * The read order must stay identical to writeToParcel, or the values land in the wrong fields.
     */
    public BeanPayResult(Parcel in) {
        TradeNo = in.readString();
        TradeState = in.readString();
        ErrorCodeDes = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TradeNo);
        dest.writeString(TradeState);
        dest.writeString(ErrorCodeDes);
    }
}
