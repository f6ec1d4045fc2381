/*
 * Holds the band's reply about its dial faces, filled through setters: a result code, a reply flag
 * and a list of groups that each wrap one dial index.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import java.util.List;

/**
 * the band's answer about its dial faces: result code, whether it is a reply, and the dial indexes
 */
public class ProtoCustomCode {

    private int code;
    private boolean retType;
    private List<DialIndexGroup> group;

    public static class DialIndexGroup {
        private int dialIndex;

        public int getDialIndex() {
            return dialIndex;
        }

        public void setDialIndex(int dialIndex) {
            this.dialIndex = dialIndex;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isRetType() {
        return retType;
    }

    public void setRetType(boolean retType) {
        this.retType = retType;
    }

    public List<DialIndexGroup> getGroup() {
        return group;
    }

    /**
     * Stores the caller's list itself; getGroup returns null until this is called.
     */
    public void setGroup(List<DialIndexGroup> group) {
        this.group = group;
    }
}
