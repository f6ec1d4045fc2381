/*
 * Holds four integer codes (type, dataType, code and writeCode) behind plain getters and setters,
 * with no parsing of its own. Each one reads 0 until it is set.
 */
package com.melsavia.blemidautumn.bluetooth.model;

public class ZgAgpsData {
    private int dataType;
    private int type;
    private int code = 0;

    public int getCode() {
        return code;
    }

    public int getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public int getWriteCode() {
        return writeCode;
    }

    private int writeCode = 0;

    public void setCode(int code) {
        this.code = code;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWriteCode(int writeCode) {
        this.writeCode = writeCode;
    }
}
