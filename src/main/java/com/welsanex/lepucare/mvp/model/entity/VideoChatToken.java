/*
 * Holds a userToken and an snToken string for video chat.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class VideoChatToken {

    /**
     *    userToken: "",
     *snToken: ""
     */

    public String userToken;
    public String snToken;
}
