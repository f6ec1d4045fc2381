/*
 * Starts screens for a dashboard either by explicit activity class or by an implicit intent action
 * with extras.
 */
package com.evvelor.lib.vbeat.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the screens that the dashboards' menus open: an activity class, or an intent action with
 * extras (such as the device-type screen with its productTypeName).
 */
public class CustomDashBoardUtil {

    public static void startActivity(Class<?> cls, Context context) {
        // The context is expected to be an Activity, since no new-task flag is added to the
        // intent.
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivityByAction(String action, Bundle bundle, Context context) {
        Intent intent = new Intent(action);
        // The bundle's extras are copied onto the intent before it is started.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
