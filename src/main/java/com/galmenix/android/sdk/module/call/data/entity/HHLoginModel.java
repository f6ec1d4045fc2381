/*
 * Serializable holder of an account's uuid, name and photo address.
 */
package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

/**
 * The doctor's account as the call answer carries it.
 */
public class HHLoginModel implements Serializable {
    public long uuid;
    public String name;
    public String photourl;
}
