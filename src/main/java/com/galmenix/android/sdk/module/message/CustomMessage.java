/*
 * Process-wide hub that routes incoming messages to registered listeners. dispatch hands each
 * message to the card listener first and then to the main listener. When no main listener is set,
 * a "waitUserInfo" message is held and replayed once a listener arrives through addListener.
 */
package com.galmenix.android.sdk.module.message;

import android.text.TextUtils;

public class CustomMessage {

    public static CustomMessage instance;
    public OnMessageListener listener;
    public OnMessageListener cardListener;
    public OnCommandListener commandListener;
    public CacheMessage cachedMessage;

    public static CustomMessage getInstance() {
        // Locking on the class object stops two threads from each creating an instance on first
        // use.
        synchronized (CustomMessage.class) {
            if (instance == null) {
                instance = new CustomMessage();
            }
        }
        return instance;
    }

    public final void cacheWaitingMessage(Body body, String msg) {
        // Only "waitUserInfo" commands are held, and a newer one replaces the older one, so at
        // most one message waits.
        if (body!=null && TextUtils.equals(body.command, "waitUserInfo")) {
            cachedMessage = new CacheMessage(body, msg);
        }
    }

    public void addCardListener(OnMessageListener listener) {
        this.cardListener = listener;
    }

    public void addCommandListener(OnCommandListener listener) {
        this.commandListener = listener;
    }

    public void addListener(OnMessageListener listener) {
        this.listener = listener;
        // The cached message is delivered once to the new listener and then dropped; passing null
        // keeps it cached.
        if (cachedMessage!=null && listener!=null) {
            listener.onMessage(cachedMessage.body, cachedMessage.rawMessage);
            cachedMessage = null;
        }
    }

    public void clearListeners() {
        listener = null;
        commandListener = null;
    }

    public void clearCardListener() {
        this.cardListener = null;
    }

    public void dispatch(Body body, String rawMessage) {
        // The boolean results of both listeners are ignored, so a card listener that handles a
        // message never stops the main listener or the caching step.
        if (cardListener!=null) { //优先卡片分发
            cardListener.onMessage(body, rawMessage);
        }
        if (listener != null) {
            listener.onMessage(body, rawMessage);
        } else {
            cacheWaitingMessage(body, rawMessage);
        }
    }

    public static class CacheMessage{
        public Body body;
        public String rawMessage;

        public CacheMessage(Body body, String rawMessage) {
            this.body = body;
            this.rawMessage = rawMessage;
        }
    }

}
