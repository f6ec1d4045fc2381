/*
 * Serializable holder of the addresses of one record attachment.
 */
package com.galmenix.android.sdk.model;

import java.io.Serializable;

/**
 * A photo or video of a medical record: the local file or the uploaded address, and the small
 * version the record's thumbnail shows.
 */
public class HHCaseImageModel implements Serializable {
    public String url;
    public String smallUrl;

    /**
     * The small version when there is one, else the full one.
     */
    public String getSmallUrl() {
        // Only null triggers the fallback; an empty smallUrl is returned as it is.
        return smallUrl != null ? smallUrl : url;
    }
}
