/*
 * Holds a single string, codeUrl, with no parsing or checks of its own.
 */
package com.galmenix.android.sdk.module.uploader;

import java.io.Serializable;

public class QrCode implements Serializable {
    public String codeUrl;
}
