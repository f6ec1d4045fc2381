/*
 * Realm entity filled from a raw result byte array: parse turns byte 0 into a "V"-prefixed version
 * label and bytes 10 to 13 into a recording time.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;

public class TopResult extends RealmObject {


    private String fileVersion;
    private  int   recordingTime;

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public int getRecordingTime() {
        return recordingTime;
    }

    public void setRecordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }


    // byte 0: file version, bytes 10..13: recording time (little-endian)
    public  void  parse(byte[] resultBytes){

        // A Java byte is signed, so a value above 127 prints as negative; 0xFF gives "V-1".
        String version = "V" +resultBytes[0];
        setFileVersion(version);
        // Masking with 0xFF stops sign extension. For example, bytes 0x10, 0x27, 0, 0 give 0x2710
        // = 10000. The array needs at least 14 bytes or indexing throws, and byte 13 at 0x80 or
        // above makes the total negative.
        int timeTotal = (resultBytes[10] & 0x000000FF )+
                ((resultBytes[11]  & 0x000000FF)<<8)+
                ((resultBytes[12] & 0x000000FF)<<16)+
                ((resultBytes[13] & 0x000000FF)<<24);

        setRecordingTime(timeTotal);
    }

}
