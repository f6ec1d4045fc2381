/*
 * Plain holder for six string values returned together, each with a getter and a setter and no
 * validation, so any field may be null until it is set.
 */
package me.jessyan.armscomponent.commonsdk.http.bean;

public class BeanAIResult {

    private String aiDiagnosis;
    private String code;
    private String content;
    private String cover;
    private String phoneContent;
    private String video;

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
        // Each value is wrapped in single quotes, and a null field prints as the word null inside
        // the quotes.
        return "BeanAIResult{" +
                "aiDiagnosis='" + aiDiagnosis + '\'' +
                ", code='" + code + '\'' +
                ", content='" + content + '\'' +
                ", cover='" + cover + '\'' +
                ", phoneContent='" + phoneContent + '\'' +
                ", video='" + video + '\'' +
                '}';
    }
}
