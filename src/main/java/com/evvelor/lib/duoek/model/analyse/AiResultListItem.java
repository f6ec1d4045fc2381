/*
 * Holds one AI analysis result item parsed from JSON. Each private string field is bound by its
 * @SerializedName to the JSON key of the same name, so Gson can read and write it by reflection
 * without the setters. The getters and setters only read and write the fields, and toString prints
 * all six for logging.
 */
package com.evvelor.lib.duoek.model.analyse;

import com.google.gson.annotations.SerializedName;

public class AiResultListItem {
    /**
     * The annotation value must match the JSON key exactly, and it keeps binding even if the Java
     * field is renamed.
     */
    @SerializedName("cover")
    private String cover;

    @SerializedName("code")
    private String code;

    @SerializedName("aiDiagnosis")
    private String aiDiagnosis;

    @SerializedName("video")
    private String video;

    @SerializedName("phoneContent")
    private String phoneContent;

    @SerializedName("content")
    private String content;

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

    public void setVideo(String video) {
        this.video = video;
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


    /**
     * A null field prints as null inside the quotes, because string concatenation turns a null
     * reference into "null".
     */
    @Override
    public String toString() {
        return
                "AiResultListItem{" +
                        "cover = '" + cover + '\'' +
                        ",code = '" + code + '\'' +
                        ",aiDiagnosis = '" + aiDiagnosis + '\'' +
                        ",video = '" + video + '\'' +
                        ",phoneContent = '" + phoneContent + '\'' +
                        ",content = '" + content + '\'' +
                        "}";
    }
}
