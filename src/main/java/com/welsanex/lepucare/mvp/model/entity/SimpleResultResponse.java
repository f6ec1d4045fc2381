/*
 * The bare status triple of a server reply: Type, Status and Message, all strings.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;

public class SimpleResultResponse implements Serializable {
    /**
     * Protected, so subclasses can read and write these directly without the setters.
     */
    protected String Type;
    protected String Status;
    protected String Message;

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return Status;
    }

    public String getType() {
        return Type;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setType(String type) {
        Type = type;
    }
}
