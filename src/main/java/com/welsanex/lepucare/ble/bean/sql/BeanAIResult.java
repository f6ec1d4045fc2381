/*
 * Carries one AI analysis result as six strings and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The getters and setters give plain
 * access in between.
 */
package com.welsanex.lepucare.ble.bean.sql;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanAIResult implements Parcelable {
    private String aiDiagnosis;
    private String code;
    private String content;

    private String cover;

    private String phoneContent;
    private String video;

    /**
     * Reads must follow writeToParcel's order exactly, because a Parcel stores strings without
     * field names; swapping two lines here would put, say, the code value into aiDiagnosis.
     */
    public BeanAIResult(Parcel in) {
        aiDiagnosis = in.readString();
        code = in.readString();
        content = in.readString();
        cover = in.readString();
        phoneContent = in.readString();
        video = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays when
     * unparcelling; newArray only allocates, leaving every slot null.
     */
    public static final Creator<BeanAIResult> CREATOR = new Creator<BeanAIResult>() {
        @Override
        public BeanAIResult createFromParcel(Parcel in) {
            return new BeanAIResult(in);
        }

        @Override
        public BeanAIResult[] newArray(int size) {
            return new BeanAIResult[size];
        }
    };

    public String getAiDiagnosis() {
        return aiDiagnosis;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getPhoneContent() {
        return phoneContent;
    }

    public String getVideo() {
        return video;
    }

    public void setAiDiagnosis(String aiDiagnosis) {
        this.aiDiagnosis = aiDiagnosis;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPhoneContent(String phoneContent) {
        this.phoneContent = phoneContent;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        return "BeanAIResult{" +
                "aiDiagnosis='" + aiDiagnosis + '\'' +
                ", code='" + code + '\'' +
                ", content='" + content + '\'' +
                ", cover='" + cover + '\'' +
                ", phoneContent='" + phoneContent + '\'' +
                ", video='" + video + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which fits because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null and come back as null from readString; any new field
        // must go here and in the constructor at the same position.
        dest.writeString(aiDiagnosis);
        dest.writeString(code);
        dest.writeString(content);
        dest.writeString(cover);
        dest.writeString(phoneContent);
        dest.writeString(video);
    }
}
