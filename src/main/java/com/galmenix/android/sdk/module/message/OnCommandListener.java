/*
 * Declares an empty listener type, stored by CustomMessage.addCommandListener.
 */
package com.galmenix.android.sdk.module.message;

public interface OnCommandListener {
}
