/*
 * Models one named fragment, with a code and start and end pose strings, mapped by Gson from the
 * annotated JSON keys. Equality depends on the start pose alone. Two items with different names,
 * codes or end poses therefore still count as equal when their start poses match.
 */
package com.evvelor.lib.duoek.model.analyse;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class FragmentListItem {
    @SerializedName("startPose")
    private String startPose;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("endPose")
    private String endPose;

    /**
     * Returns false for null and for any other type, because instanceof fails on null.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof FragmentListItem)) {
            return false;
        }
        FragmentListItem item = (FragmentListItem) obj;
        String startPose = getStartPose();
        String itemStartPose = item.getStartPose();
        // The start poses are compared with String.equals, so case and spacing must match exactly,
        // and List lookups such as contains or indexOf match items by start pose.
        return itemStartPose.equals(startPose);
    }

    public String getCode() {
        return code;
    }

    public String getEndPose() {
        return endPose;
    }

    public String getName() {
        return name;
    }

    public String getStartPose() {
        return startPose;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEndPose(String endPose) {
        this.endPose = endPose;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartPose(String startPose) {
        this.startPose = startPose;
    }

    @Override
    public String toString() {
        return
                "FragmentListItem{" +
                        "startPose = '" + startPose + '\'' +
                        ",code = '" + code + '\'' +
                        ",name = '" + name + '\'' +
                        ",endPose = '" + endPose + '\'' +
                        "}";
    }
}
