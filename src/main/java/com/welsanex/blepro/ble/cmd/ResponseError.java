/*
 * Holds four integer fields of an error reply: model, token, cmd and type. All four have setters,
 * only cmd and type have getters, and toString prints every field.
 */
package com.welsanex.blepro.ble.cmd;

public class ResponseError {
    public int model;
    public int token;
    public int cmd;
    public int type;

    public int getCmd() {
        return cmd;
    }

    public int getType() {
        return type;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ResponseError{" +
                "model=" + model +
                ", token=" + token +
                ", cmd=" + cmd +
                ", type=" + type +
                '}';
    }
}
