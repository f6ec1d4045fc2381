/*
 * Holds what the server returns for one uploaded ECG file, set field by field with no checks.
 */
package com.evvelor.lib.duoek.model;

/** What the server returns for an uploaded ECG file: its id, names, paths and data length type. */
public class EcgResultDataBean {
    public long fileId;
    public String fileName;
    public String fileUrl;
    public String originalFileName;
    public String originalFilePath;
    public int dataLengthType;
}
