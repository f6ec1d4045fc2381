/*
 * Keeps a messaging session active by sending an empty custom notification through NIMClient's
 * MsgService every 30 seconds on a daemon Timer. start cancels any earlier timer before scheduling
 * a fresh one, and release stops it. getTimerTask lazily builds the single task that the timer
 * runs.
 */
package com.galmenix.android.sdk.nim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: keep live
 */
public class KeepLive {

    public Timer timer;
    public TimerTask timerTask;

    public void release() {
        Logger.d("release Nim Keep Live Task");
        cancelTimer();
    }

    public void start() {
        Logger.d("start Nim Keep Live Task");
        try {
            // Cancelling first matters because a cancelled TimerTask cannot be scheduled again.
            // cancelTimer also nulls timerTask, so getTimerTask builds a new one.
            cancelTimer();
            timer = new Timer(true);
            // The first send happens after 30 000 ms and then repeats every 30 000 ms. The daemon
            // thread does not keep the JVM alive.
            timer.schedule(getTimerTask(), 30 * 1000, 30 * 1000);
        } catch (Exception ex) {
            Logger.d("start Keep Live error:" + ex.getLocalizedMessage());
        }
    }

    /**
     * Both fields are nulled so that a later start begins from scratch. Calling it with nothing
     * scheduled does nothing.
     */
    public final void cancelTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        }catch (Exception ex){
            Logger.d(ex.getMessage());
        }
    }

    public final TimerTask getTimerTask() {
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    sendKeepLiveMessage();
                }
            };
        }
        return timerTask;
    }

    /**
     * Errors are logged and swallowed, because an uncaught exception in a TimerTask would end the
     * Timer's thread and stop further sends.
     */
    public final void sendKeepLiveMessage() {
        try {
            Logger.d("Keep Live send Message");
            CustomNotification message = new CustomNotification();
            message.setSessionId("8290778");
            // The content is an empty JSON object, so the notification carries no data.
            message.setContent("{}");
            message.setSessionType(SessionTypeEnum.P2P);
            NIMClient.getService(MsgService.class).sendCustomNotification(message);
        } catch (Exception ex) {
            Logger.d("send keep live message error:" + ex.getLocalizedMessage());
        }
    }

}
