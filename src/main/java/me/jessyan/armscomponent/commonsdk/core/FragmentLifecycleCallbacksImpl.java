/*
 * Writes a debug log line through Timber for each lifecycle step of a fragment, using the
 * fragment's toString to tell instances apart. It only logs and changes nothing.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * Logs the lifecycle of every fragment of the app's activities.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Steps come in pairs: attached and detached, created and destroyed, view created and view
     * destroyed, resumed and paused. An unmatched first entry in the log therefore marks a
     * fragment still alive.
     */
    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        // Nothing is printed unless a Timber tree is planted.
        Timber.d("%s - onFragmentAttached", f);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        Timber.d("%s - onFragmentCreated", f);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        Timber.d("%s - onFragmentViewCreated", f);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Timber.d("%s - onFragmentResumed", f);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        Timber.d("%s - onFragmentPaused", f);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Timber.d("%s - onFragmentViewDestroyed", f);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Timber.d("%s - onFragmentDestroyed", f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        Timber.d("%s - onFragmentDetached", f);
    }
}
