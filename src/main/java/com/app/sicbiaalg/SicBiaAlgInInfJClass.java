/*
 * Holds the input values that SicBiaSdk.calculate takes: three short sizes (height, depth, width),
 * the byte values level and status, and an int count. Every field is public and has a plain getter
 * and setter, so callers may use either; nothing here checks ranges.
 */
package com.app.sicbiaalg;

public class SicBiaAlgInInfJClass {
    /**
     * A short holds -32768 to 32767, so casting a larger int wraps: (short) 40000 stores -25536.
     */
    public short height;
    public short depth;
    public short width;
    /**
     * A byte holds -128 to 127; (byte) 200 is stored as -56.
     */
    public byte level;
    public byte status;

    public int count;
    public byte getStatus() {
        return status;
    }
    public void setStatus(byte status) {
        this.status = status;
    }


    public short getWidth() {
        return width;
    }
    public short getHeight() {
        return height;
    }
    public int getCount() {
        return count;
    }

    public byte getLevel() {
        return level;
    }
    public short getDepth() {
        return depth;
    }

    public void setWidth(short width) {
        this.width = width;
    }

    public void setHeight(short height) {
        this.height = height;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setDepth(short depth) {
        this.depth = depth;
    }
}
