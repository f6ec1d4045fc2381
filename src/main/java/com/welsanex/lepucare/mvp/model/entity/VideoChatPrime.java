/*
 * Holds a video-chat product record: expiry time, product id and name, plus data, message and
 * status strings.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class VideoChatPrime {


    public String expireTime;
    public String pid;
    public String productName;
    public String data;
    public String message;
    public String status;

    @Override
    public String toString() {
        // Prints only expireTime, pid and productName, one per line; data, message and status are
        // left out.
        StringBuilder builder = new StringBuilder();
        builder.append("expireTime: ");
        builder.append(expireTime);
        builder.append("\n");
        builder.append("pid: ");
        builder.append(pid);
        builder.append("\n");
        builder.append("productName: ");
        builder.append(productName);
        return builder.toString();
    }
}
