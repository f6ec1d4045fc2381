/*
 * A plain data holder; being Serializable, it can travel in an Intent or a Bundle.
 */
package com.galmenix.android.sdk.video.multi.entity;

import java.io.Serializable;

/**
 * A member invited into a multi-party call.
 */
public class HHInviteUser implements Serializable {
    public String nickName;
    public String photoUrl;
    public String userToken;
}
