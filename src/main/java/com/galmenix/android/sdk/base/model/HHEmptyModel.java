package com.galmenix.android.sdk.base.model;

import java.io.Serializable;

/**
 * Payload of responses whose data the caller doesn't read.
 */
public class HHEmptyModel implements Serializable {
}
