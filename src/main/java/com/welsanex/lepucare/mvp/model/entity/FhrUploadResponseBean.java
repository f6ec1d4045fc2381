/*
 * Read-only bean with no setters or constructor arguments, so its four fields are filled only
 * reflectively, for example by a JSON parser, and otherwise stay null.
 */
package com.welsanex.lepucare.mvp.model.entity;

/**
 * Answer to a fetal heart record upload: the server file id and where the heart-rate and voice
 * files were stored. fileName is the uploaded file's name, suffix included.
 */
public class FhrUploadResponseBean {
    private String id;
    private String fileName;
    private String fhrFilePath;
    private String filePath;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFhrFilePath() {
        return fhrFilePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
