/*
 * Realm model for one file read from a device. It stores the file's bytes along with the device
 * name, file name, type, version, size, user id and a downloaded flag. There is no primary key, so
 * stored records are told apart only by these field values, such as deviceName plus fileName.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;

/**
 * Realm entity of a file read from a device: its name, type, version, size and content.
 */
public class BeFileRecord extends RealmObject {

    /**
     * The whole file content is stored inline in the Realm object as a byte array.
     */
    private byte[] content;
    private String deviceName;
    /**
     * Flags whether the content has been fetched; nothing in this class ties it to content being
     * set.
     */
    private boolean downloaded;
    private String fileName;
    /**
     * The size is stored separately from content, so it is available even when content has not
     * been loaded.
     */
    private int fileSize;
    private int type;
    private String userId;
    private int version;

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
