/*
 * Trampoline activity that is only ever visible for a moment, because onCreate starts the launch
 * screen if needed and then finishes immediately.
 */
package com.welsanex.lepucare.er1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from the DFU notification. When the app is not running any more it starts the app's
 * launch screen; otherwise the running task is simply brought back. Either way it closes at once.
 */
public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isTaskRoot() is true when this activity is the first in its task, meaning no other app
        // screen sits beneath it to return to.
        if (isTaskRoot()) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // getLaunchIntentForPackage returns null when the package has no launcher entry; in
            // that case nothing is started and the activity just closes.
            if (intent != null) {
                // NEW_TASK is set on the launch intent before it is started from this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (getIntent().getExtras() != null) {
                    // Extras carried by the notification's intent are passed on to the launch
                    // screen unchanged.
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
            }
        }
        // Runs on every path, so the activity never stays on screen.
        finish();
    }
}
