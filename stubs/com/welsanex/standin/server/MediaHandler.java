// Stand-in for the app's media host: the guide videos under /mov/<name> that the Baby O2 S2 dashboard plays,
// answered from the videos published here (a test publishes a small clip; an unknown video is 404).
package com.welsanex.standin.server;

import java.util.HashMap;
import java.util.Map;

public final class MediaHandler {
    private static final Map<String, byte[]> videos = new HashMap<>();

    private MediaHandler() {
    }

    /** Publishes a video at /mov/name; returns its URL. */
    public static synchronized String publish(String name, byte[] mp4) {
        videos.put(name, mp4.clone());
        return StandInServer.baseUrl() + "/mov/" + name;
    }

    static void register(StandInServer s) {
        synchronized (MediaHandler.class) {
            videos.clear();
        }
        s.raw("/mov/", c -> {
            byte[] video;
            synchronized (MediaHandler.class) {
                video = videos.get(c.ex.getRequestURI().getPath().substring("/mov/".length()));
            }
            if (video == null) c.send(404, "text/plain", "Not found".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            else c.send(200, "video/mp4", "HEAD".equals(c.method) ? new byte[0] : video);
        });
    }
}
