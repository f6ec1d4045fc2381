/*
 * Serializable holder for an appraisal level id, a suggestion, a test flag and a test result text;
 * the two ints read 0 and the strings null until set.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;

public class BaseBpAppraisal implements Serializable {
    private int levelId;
    private String suggestion;
    private int testFlag;
    private String testResult;

    public int getLevelId() {
        return levelId;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public int getTestFlag() {
        return testFlag;
    }

    public String getTestResult() {
        return testResult;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setTestFlag(int testFlag) {
        this.testFlag = testFlag;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }
}
