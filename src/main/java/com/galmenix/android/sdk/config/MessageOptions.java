/*
 * Empty options holder referenced from HHSDKOptions.messageOptions; it has no members.
 */
package com.galmenix.android.sdk.config;

public class MessageOptions {
}
