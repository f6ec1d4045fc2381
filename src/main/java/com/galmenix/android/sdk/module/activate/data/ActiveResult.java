/*
 * Serializable activation result that declares no fields, so it carries no data.
 */
package com.galmenix.android.sdk.module.activate.data;

import java.io.Serializable;

public class ActiveResult implements Serializable {
}
