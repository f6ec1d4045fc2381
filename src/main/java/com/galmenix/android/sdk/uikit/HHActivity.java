/*
 * Subclasses supply a layout id and their view setup, and onCreate calls them in a fixed order;
 * setToolbar is an optional helper that wires a toolbar's back arrow.
 */
package com.galmenix.android.sdk.uikit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the SDK's screens: sets the layout from getLayoutId, then lets the screen set up its
 * views in initViews.
 */
public abstract class HHActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initViews, so that findViewById there finds the layout's
        // views.
        setContentView(getLayoutId());
        initViews(savedInstanceState);
    }

    /**
     * Uses the toolbar as action bar, its navigation icon going back.
     */
    public void setToolbar(Toolbar toolbar) {
        // A null toolbar is ignored, so screens without one can call this unconditionally.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
