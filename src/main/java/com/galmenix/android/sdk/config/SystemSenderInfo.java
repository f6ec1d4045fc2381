/*
 * Mutable static defaults for a system sender's display name and avatar image location.
 */
package com.galmenix.android.sdk.config;

public class SystemSenderInfo {
    public static String senderName = "系统小助手";
    public static String avatarUrl = "https://imgs.example/photo/system_avatar.jpg";
}
