/*
 * Stores a raw byte payload in Realm together with a file name and a DeviceInfo object, under an
 * int primary key. The accessors only read and write these fields.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FileRealm extends RealmObject {

    /**
     * Realm keeps one FileRealm per id value, so no two stored rows can share an id.
     */
    @PrimaryKey
    private int id;
    private byte[] data;
    private DeviceInfo info;
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public DeviceInfo getInfo() {
        return info;
    }

    public void setInfo(DeviceInfo info) {
        this.info = info;
    }
}
