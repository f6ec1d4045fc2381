/*
 * Parent of HHUser holding a single flag that InitUserDC refreshes from the profile.
 */
package com.galmenix.android.sdk.base.user;

import java.io.Serializable;

/**
 * Login kind of the cached user: true when signed in with an account of its own.
 */
public class UserExtension implements Serializable {
    public boolean isAccount;
}
