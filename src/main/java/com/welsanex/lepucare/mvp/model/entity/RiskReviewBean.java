/*
 * Describes one risk-review question: its text, number and type, an answer with a unit, and
 * optional choices held either as a list of RiskReviewOptionsBean or as a key-to-text map.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class RiskReviewBean implements Serializable {

    /**
     * question : Height
     * content : 173
     * contentUnit : cm
     * questionNo : 1
     * questionType : 1
     */

    private String question;
    /**
     * Content and ContentUnit start as empty strings, so their getters return "" rather than null
     * unless a setter stores null.
     */
    private String Content = "";
    private String ContentUnit = "";
    private int questionNo;
    private int questionType;
    /**
     * Reached through getOptionsList and setOptionsList, which use a different name for this same
     * field; option has no accessor and is read directly.
     */
    public List<RiskReviewOptionsBean> optionDtoList;
    public HashMap<String,String> option;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getContentUnit() {
        return ContentUnit;
    }

    public void setContentUnit(String contentUnit) {
        this.ContentUnit = contentUnit;
    }

    public int getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(int questionNo) {
        this.questionNo = questionNo;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public List<RiskReviewOptionsBean> getOptionsList() {
        return optionDtoList;
    }

    public void setOptionsList(List<RiskReviewOptionsBean> optionsList) {
        this.optionDtoList = optionsList;
    }

}
