/*
 * Reports Weibo share results to the rest of the app and checks whether the Weibo app is
 * installed. A single lazily created instance owns one ShareHandler and one ShareCallback. The
 * caller passes the result intent to getShareHandler().doResultIntent together with
 * getShareCallback(). That callback maps success to true, and cancel or failure to false, on the
 * "weibo_share_resp" LiveEventBus channel.
 */
package com.welsanex.lepucare.wxapi;

import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 微博分享
 * <p>
 * The share itself goes through Umeng's ShareAction (SHARE_MEDIA.SINA); this class tells whether
 * Weibo is installed and turns the result the Weibo app sends back (in onActivityResult) into a
 * LiveEventBus "weibo_share_resp" event: true when shared, false when cancelled or failed.
 */
public class LingyuWeibo {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    /** Result code extra of the Weibo app: 0 shared, 1 cancelled, 2 failed. */
    private static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * building one.
     */
    private static LingyuWeibo instance;

    private final ShareHandler shareHandler = new ShareHandler();

    /**
     * Subscribers of "weibo_share_resp" receive only a Boolean, so they cannot tell a cancel from
     * a failure.
     */
    private final ShareCallback shareCallback = new ShareCallback() {
        @Override
        public void onShareSuccess() {
            LiveEventBus.get("weibo_share_resp").post(true);
        }

        @Override
        public void onShareCancel() {
            LiveEventBus.get("weibo_share_resp").post(false);
        }

        @Override
        public void onShareFail() {
            LiveEventBus.get("weibo_share_resp").post(false);
        }
    };

    public interface ShareCallback {
        void onShareSuccess();

        void onShareCancel();

        void onShareFail();
    }

    /**
     * Reads the share result from the intent the Weibo app returned.
     */
    public static class ShareHandler {
        public void doResultIntent(Intent data, ShareCallback callback) {
            // Results of other requests carry no Weibo code and are ignored.
            if (data == null || callback == null || !data.hasExtra(EXTRA_ERR_CODE)) {
                return;
            }
            // The -1 default is used only if the extra holds a non-int value. It falls through to
            // onShareFail, as does any code other than 0 or 1, e.g. 2.
            int code = data.getIntExtra(EXTRA_ERR_CODE, -1);
            LogUtils.i("weibo share result: " + code);
            if (code == 0) {
                callback.onShareSuccess();
            } else if (code == 1) {
                callback.onShareCancel();
            } else {
                callback.onShareFail();
            }
        }
    }

    private LingyuWeibo() {
    }

    public static synchronized LingyuWeibo getInstance() {
        if (instance == null) {
            instance = new LingyuWeibo();
        }
        return instance;
    }

    public boolean isWeiboInstalled() {
        return AppUtils.isAppInstalled(WEIBO_PACKAGE);
    }

    public ShareHandler getShareHandler() {
        return shareHandler;
    }

    public ShareCallback getShareCallback() {
        return shareCallback;
    }
}
