/*
 * ButterKnife binding for the network-config screen. It finds the back image and the skip text,
 * stores them in the activity's mBack and mSkip fields, and sends their clicks to back() and
 * skip() through debouncing listeners. unbind clears the fields and the listeners and throws if
 * called a second time.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public final class Bp2pNetConfigActivity_ViewBinding implements Unbinder {

    public Bp2pNetConfigActivity activity;
    public View backView;
    public View skipView;

    @UiThread
    public Bp2pNetConfigActivity_ViewBinding( Bp2pNetConfigActivity activity,  View source) {
        this.activity = activity;
        View view;
        // The back view is both a field and a click target, so one required lookup serves both
        // roles.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'mBack' and method 'back'");
        activity.mBack = Utils.castView(view, R.id.ivBack, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSkip, "field 'mSkip' and method 'skip'");
        activity.mSkip = Utils.castView(view, R.id.tvSkip, "field 'mSkip'", TextView.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.skip();
            }
        });
    }

    @Override
    public void unbind() {
        Bp2pNetConfigActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a later unbind call fails at once instead of clearing everything twice.
        this.activity = null;
        
        activity.mBack = null;
        activity.mSkip = null;
        
        // Removing the listeners drops the views' references back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
