/*
 * Control payload sent as JSON over signalling. The two-argument constructor fills only command
 * and orderId, leaving doctorUuid at 0 and signalingType null.
 */
package com.galmenix.android.sdk.nim.signalling;

import java.io.Serializable;

public class SignallingCustomEvent implements Serializable{
     public long doctorUuid;
     public String signalingType; //信令 自定义类型
     public String orderId;
     public String command;
     public SignallingCustomEvent(){

     }

    public SignallingCustomEvent(String command ,String orderId){
        this.orderId = orderId;
        this.command = command;
    }
}
