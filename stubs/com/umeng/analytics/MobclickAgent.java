// Stand-in for Umeng analytics (com.umeng.analytics): keeps the signed-in profile and the events in memory; nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile String profileId;
    private static volatile String profileProvider;

    public static void onProfileSignIn(String provider, String id) {
        profileProvider = provider;
        profileId = id;
    }

    public static void onProfileSignIn(String id) {
        onProfileSignIn("_adhoc", id);
    }

    public static void onProfileSignOff() {
        profileProvider = null;
        profileId = null;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        String line = eventId + " " + (map == null ? "{}" : new HashMap<>(map).toString());
        EVENTS.add(line);
        Log.d("MobclickAgent", line);
    }

    public static void onEvent(Context context, String eventId) {
        onEventObject(context, eventId, null);
    }

    /** Called before the process is killed; the stand-in has nothing to flush. */
    public static void onKillProcess(Context context) {
        Log.d("MobclickAgent", "kill process, " + EVENTS.size() + " events recorded");
    }

    public static String getProfileId() {
        return profileId;
    }

    public static String getProfileProvider() {
        return profileProvider;
    }

    /**
     * Not in Umeng's MobclickAgent: a snapshot copy of the recorded lines, each the event id, a
     * space and the map, or {} when there is none.
     */
    public static List<String> getRecordedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
