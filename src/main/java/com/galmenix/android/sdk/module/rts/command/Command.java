/*
 * Plain data that Gson fills from a signalling message's custom info in RtsMessageBody.toCommand;
 * keys absent from the JSON leave fields null.
 */
package com.galmenix.android.sdk.module.rts.command;

import java.io.Serializable;
import java.util.List;

/**
 * One remote whiteboard command: its name, its text parameters and the order it belongs to.
 */
public class Command implements Serializable {
    public String command;
    public List<String> param;
    public String orderId;
}
