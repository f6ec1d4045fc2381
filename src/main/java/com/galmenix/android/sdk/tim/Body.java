/*
 * Plain serializable holder whose public fields match the keys that Signalling writes.
 */
package com.galmenix.android.sdk.tim;

import java.io.Serializable;

/**
 * Head of an IM custom message: the command, the order it concerns and the sender's uuid.
 */
public class Body implements Serializable {
    public String command;
    public String orderId;
    public long uuid;
}
