/*
 * Wraps one int SDK type code so it can be passed in Android Parcels. writeToParcel writes the
 * single int and the Parcel constructor reads it back, so the two must keep the same order if
 * fields are added. CREATOR is what Android uses to rebuild single instances and arrays.
 */
package com.welsanex.lepucare.ble.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SDKType implements Parcelable {
    public static final Creator<SDKType> CREATOR = new Creator<SDKType>() {
        @Override
        public SDKType createFromParcel(Parcel source) {
            return new SDKType(source);
        }

        @Override
        public SDKType[] newArray(int size) {
            return new SDKType[size];
        }
    };
    private int sdkType;

    public SDKType(int sdkType) {
        this.sdkType = sdkType;
    }

    public SDKType(Parcel in) {
        sdkType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sdkType);
    }
}
