package com.welsanex.lepucare.facebook.callbacks;

import com.welsanex.lepucare.facebook.entities.User;

/**
 * Callback that hands over the user built from a profile request.
 */
public interface GetUserCallback$IGetUserResponse {
    void onCompleted(final User user);
}
