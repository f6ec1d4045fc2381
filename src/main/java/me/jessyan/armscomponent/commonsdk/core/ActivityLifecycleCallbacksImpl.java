/*
 * Logs every Activity lifecycle event and, the first time an activity starts, wires up a shared
 * toolbar layout that is found by view id name. The intent extra isInitToolbar marks an activity
 * as set up, so later onActivityStarted calls skip the setup, and onActivityDestroyed removes the
 * mark. Setup makes the view named public_toolbar the action bar with its built-in title hidden,
 * copies the activity title into public_toolbar_title, and makes public_toolbar_back call
 * onBackPressed.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jess.arms.utils.ArmsUtils;

import timber.log.Timber;

public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.i("%s - onActivityCreated", activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.i("%s - onActivityStarted", activity);
        // 每个 Activity 只初始化一次 Toolbar
        if (!activity.getIntent().getBooleanExtra("isInitToolbar",false)) {
            activity.getIntent().putExtra("isInitToolbar",true);

            // Views are found by id name through ArmsUtils, so any layout that declares
            // public_toolbar gets this setup and layouts without it are left alone.
            if (ArmsUtils.findViewByName(activity.getApplicationContext(), activity,"public_toolbar")!=null) {
                // AppCompat activities need an androidx Toolbar; other activities get
                // android.widget.Toolbar through setActionBar, so the view's class must match the
                // activity type or the cast throws.
                if (activity instanceof AppCompatActivity) {
                    ((AppCompatActivity)activity).setSupportActionBar((Toolbar) ArmsUtils.findViewByName(activity.getApplicationContext(), activity,"public_toolbar"));
                    ((AppCompatActivity)activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
                } else {
                    activity.setActionBar((android.widget.Toolbar) ArmsUtils.findViewByName(activity.getApplicationContext(), activity,"public_toolbar"));
                    // The built-in title is hidden so that public_toolbar_title, filled in below,
                    // is the only title shown.
                    activity.getActionBar().setDisplayShowTitleEnabled(false);
                }
            }

            if (ArmsUtils.findViewByName(activity.getApplicationContext(), activity,"public_toolbar_title")!=null) {
                ((TextView)ArmsUtils.findViewByName(activity.getApplicationContext(), activity,"public_toolbar_title")).setText(activity.getTitle());
            }
            if (ArmsUtils.findViewByName(activity.getApplicationContext(), activity,"public_toolbar_back")!=null) {
                // The listener captures this activity, so the back view always acts on the
                // activity that owns it.
                ArmsUtils.findViewByName(activity.getApplicationContext(), activity,"public_toolbar_back").setOnClickListener((v)->onToolbarBackClick(activity,v));
            }
        }

    }

    private static void onToolbarBackClick(Activity activity,View view) {
        activity.onBackPressed();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.i("%s - onActivityResumed", activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.i("%s - onActivityPaused", activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.i("%s - onActivityStopped", activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.i("%s - onActivitySaveInstanceState", activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i("%s - onActivityDestroyed", activity);
        // Clears the mark set in onActivityStarted once this instance is gone.
        activity.getIntent().removeExtra("isInitToolbar");
    }

}
