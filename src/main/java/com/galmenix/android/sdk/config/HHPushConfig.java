package com.galmenix.android.sdk.config;

import java.io.Serializable;

/**
 * Push settings handed to the SDK with HHSDKOptions.pushConfig.
 */
public class HHPushConfig implements Serializable {
}
