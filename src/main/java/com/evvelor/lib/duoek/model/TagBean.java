/*
 * Pairs a file ID with a tags string in a plain bean that does not extend RealmObject; both start
 * null.
 */
package com.evvelor.lib.duoek.model;

public class TagBean {
    String fileId;
    String tags;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
