// Stand-in for Umeng push (com.umeng.message): the activity a tapped notification opens; it passes the message intent to onMessage(Intent).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    private void deliver(Intent intent) {
        if (intent != null && intent.hasExtra("body")) {
            onMessage(intent);
        }
    }

    /** Receives the tapped message; its "body" extra holds the message JSON. */
    public void onMessage(Intent intent) {
    }
}
