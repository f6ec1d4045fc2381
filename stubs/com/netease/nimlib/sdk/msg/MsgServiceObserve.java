// Stand-in for NetEase NIM (com.netease.nimlib.sdk): its native code can't load on a desktop JVM; keeps the observers; nothing arrives without a server connection.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observers are stored but never called, unlike the SDK's.
 */
public class MsgServiceObserve {
    private final List<Observer<CustomNotification>> custom = new CopyOnWriteArrayList<>();

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        if (register) {
            if (!custom.contains(observer)) custom.add(observer);
        } else {
            custom.remove(observer);
        }
    }
}
