/*
 * Wrapper class with no members of its own; it exists only to hold the nested response interface.
 */
package com.welsanex.lepucare.facebook.callbacks;

import com.welsanex.lepucare.facebook.entities.User;

public final class GetUserCallback {

    /**
     * Callback that hands over the user built from a profile request.
     */
    public interface IGetUserResponse {
        void onCompleted(final User user);
    }
}
