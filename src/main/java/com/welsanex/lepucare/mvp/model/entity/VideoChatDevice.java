/*
 * Holds a video-chat device's serial number and an IsAgent flag kept as a string.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class VideoChatDevice {

    public String IsAgent;
    public String SerialNumber;

    @Override
    public String toString() {
        // Gives two lines, such as "VideoChatDevice: IsAgent: 1" then "SerialNumber: X"; null
        // values print as "null".
        StringBuilder builder = new StringBuilder();
        builder.append("VideoChatDevice: ");
        builder.append("IsAgent: ");
        builder.append(IsAgent);
        builder.append("\n");
        builder.append("SerialNumber: ");
        builder.append(SerialNumber);
        return builder.toString();
    }
}
