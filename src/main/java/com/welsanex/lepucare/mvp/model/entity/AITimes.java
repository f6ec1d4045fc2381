/*
 * Wraps one string value so it can travel in an Android Parcel: writeToParcel writes that string
 * and the Parcel constructor reads it back. Any field added later must be written and read in the
 * same order.
 */
package com.welsanex.lepucare.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AITimes implements Parcelable {
    public String AITimes;

    /**
     * Reads the single string that writeToParcel wrote.
     */
    public AITimes(Parcel in) {
        AITimes = in.readString();
    }

    public static final Creator<AITimes> CREATOR = new Creator<AITimes>() {
        @Override
        public AITimes createFromParcel(Parcel in) {
            return new AITimes(in);
        }

        @Override
        public AITimes[] newArray(int size) {
            return new AITimes[size];
        }
    };

    @Override
    public String toString() {
        return "AITimes{" +
                "AITimes='" + AITimes + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AITimes);
    }
}
