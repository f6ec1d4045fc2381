/*
 * Serializable protocol answer: the version, the update notes, and the user and privacy documents.
 */
package com.galmenix.android.sdk.module.protocol.entity;

import java.io.Serializable;

public class ProtocolResult implements Serializable {
    public String version;
    public String updateContent;
    public String userDoc;
    public String privateDoc;
}
