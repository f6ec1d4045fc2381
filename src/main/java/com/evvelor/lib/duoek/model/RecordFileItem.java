/*
 * Plain holder for two strings, aFile and rFile. Unlike the classes beside it, it is not a
 * RealmObject and is not persisted.
 */
package com.evvelor.lib.duoek.model;

public class RecordFileItem {
    private String aFile;
    private String rFile;

    public String getaFile() {
        return aFile;
    }

    public String getrFile() {
        return rFile;
    }

    public void setaFile(String aFile) {
        this.aFile = aFile;
    }

    public void setrFile(String rFile) {
        this.rFile = rFile;
    }
}
