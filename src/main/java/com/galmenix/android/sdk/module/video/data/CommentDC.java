/*
 * Posts a finished call's comment to the server in three forms, each building a CommentConfig with
 * its own path and parameters and passing it, with the caller's listener, to the inherited
 * request. The reply is parsed as HHModel<Object>, so its data is left untyped. Only the path and
 * the parameter map differ between the three posts.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Sends the user's comment on a finished call to the server: the answer to the call's question,
 * the rating with its chosen phrases, or a complaint.
 */
public class CommentDC extends HHDataController<Object> {

    public CommentDC(Context context) {
        super(context);
    }

    public void create(String orderId, String questionId, String answer, HHDataControllerListener listener) {
        request(new CommentConfig("/comment/answer",
                Maps.ofStrings("orderId", orderId, "questionId", questionId, "answer", answer)), listener);
    }

    /**
     * Maps.ofStrings takes string pairs only, so the score is added afterwards and stays an
     * Integer in the map; for example, score 5 is stored as the number 5, not "5".
     */
    public void rate(String orderId, String content, int score, HHDataControllerListener listener) {
        HashMap<String, Object> params = Maps.ofStrings("orderId", orderId, "content", content);
        params.put("score", score);
        request(new CommentConfig("/comment/rate", params), listener);
    }

    public void feedback(String orderId, String content, HHDataControllerListener listener) {
        request(new CommentConfig("/comment/complain", Maps.ofStrings("orderId", orderId, "content", content)), listener);
    }

    /**
     * One config class serves all three posts, so another comment endpoint needs only another
     * method above with its own path.
     */
    public static class CommentConfig extends SDKNetConfig {
        public final String path;

        public CommentConfig(String path, HashMap<String, Object> params) {
            super(params, null);
            this.path = path;
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the generic type HHModel<Object> at runtime
            // for Gson, which a plain class literal would lose.
            return new TypeToken<HHModel<Object>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return path;
        }
    }
}
