// Stand-in for Umeng share SDK ShareAction: shares the media through the Android share sheet instead of the vendor SDK.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.MORE;
    private BaseMediaObject media;
    private String text;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public SHARE_MEDIA getPlatform() { return platform; }

    public ShareAction withMedia(BaseMediaObject media) { this.media = media; return this; }

    public ShareAction withText(String text) { this.text = text; return this; }

    /**
     * The platform from setPlatform is never read here, so every share opens the system chooser,
     * whereas Umeng's ShareAction sends to that platform directly.
     */
    public void share() {
        StringBuilder body = new StringBuilder();
        if (text != null) body.append(text);
        String subject = null;
        if (media != null) {
            subject = media.getTitle();
            if (media.getDescription() != null && media.getDescription().length() > 0) {
                if (body.length() > 0) body.append('\n');
                body.append(media.getDescription());
            }
            if (media.toUrl() != null) {
                if (body.length() > 0) body.append('\n');
                body.append(media.toUrl());
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (subject != null) send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        activity.startActivity(Intent.createChooser(send, subject));
    }
}
