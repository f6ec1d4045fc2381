// Stand-in for NetEase NIM signalling (com.netease.nimlib.sdk.avsignalling): its native code can't load on a desktop JVM; keeps the observers; the
// events of the other end, played by a test (deliver), reach the online observers on the main thread.
package com.netease.nimlib.sdk.avsignalling;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Offline and other-client invite-ack observers are stored but never called, unlike the SDK; only
 * deliver, which the SDK lacks, reaches the online observers, posted to the main looper.
 */
public class SignallingServiceObserver {
    private final List<Observer<ChannelCommonEvent>> online = new CopyOnWriteArrayList<>();
    private final List<Observer<ArrayList<ChannelCommonEvent>>> offline = new CopyOnWriteArrayList<>();
    private final List<Observer<InviteAckEvent>> inviteAck = new CopyOnWriteArrayList<>();

    private static <T> void toggle(List<T> list, T observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        toggle(online, observer, register);
    }

    public void observeOfflineNotification(Observer<ArrayList<ChannelCommonEvent>> observer, boolean register) {
        toggle(offline, observer, register);
    }

    public void observeOtherClientInviteAckNotification(Observer<InviteAckEvent> observer, boolean register) {
        toggle(inviteAck, observer, register);
    }

    /** An event the server pushes while the app is online. */
    public void deliver(ChannelCommonEvent event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<ChannelCommonEvent> o : online) o.onEvent(event);
        });
    }
}
