/*
 * Plain fields that Caches stores as one JSON object; uuid and userToken are also copied into the
 * request layer.
 */
package com.galmenix.android.sdk.base.user;

/**
 * The signed-in user as the SDK caches it: server uuid, token and the IM/video credentials.
 */
public class HHUser extends UserExtension {
    public long uuid;
    public String userToken;
    public String phoneNum;
    public String tencentUserSign;
    public String videoToken;
}
