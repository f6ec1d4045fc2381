/*
 * Wires the body-weight trend screen's views and tab clicks for ButterKnife. The constructor looks
 * up each required view in the source view and casts it into the matching activity field. It also
 * attaches a debouncing click listener to the week, month and year tabs that forwards to
 * onClickBut, and keeps those three views so unbind can detach the listeners later. unbind clears
 * the activity fields and the listeners, and it may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.FatScaleItemRadioView;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;

public class BodyWeightRecentChangeActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    public BodyWeightRecentChangeActivity target;
    /**
     * The tab views are held only so that unbind can remove their listeners.
     */
    public View butWeekView;
    public View butMonthView;
    public View butYearView;

    @UiThread
    public BodyWeightRecentChangeActivity_ViewBinding(final BodyWeightRecentChangeActivity target, View source) {
        this.target = target;
        View view;
        // A missing id or a view of the wrong type fails here with a message naming the field,
        // instead of showing up later as a null or cast error.
        target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
        target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicTitle'", TextView.class);
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
        // The custom views are found and then cast in two steps, which gives the same checked
        // lookup as the single call above.
        view = Utils.findRequiredView(source, R.id.changes_view, "field 'changeView'");
        target.changeView = Utils.castView(view, R.id.changes_view, "field 'changeView'", FatScaleItemRecentChangesView.class);
        view = Utils.findRequiredView(source, R.id.ideal_weight, "field 'idealWeight'");
        target.idealWeight = Utils.castView(view, R.id.ideal_weight, "field 'idealWeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.radioView, "field 'radioView'");
        target.radioView = Utils.castView(view, R.id.radioView, "field 'radioView'", FatScaleItemRadioView.class);
        view = Utils.findRequiredView(source, R.id.but_week, "method 'onClickBut'");
        butWeekView = view;
        // All three tabs share one handler, which tells them apart by the clicked view's id.
        // ButterKnife's debouncing listener also drops a second click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBut(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_month, "method 'onClickBut'");
        butMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBut(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_year, "method 'onClickBut'");
        butYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBut(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BodyWeightRecentChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call throws instead of acting on an already
        // released binding.
        this.target = null;
        target.publicToolbarBack = null;
        target.publicTitle = null;
        target.publicToolbar = null;
        target.changeView = null;
        target.idealWeight = null;
        target.radioView = null;
        
        // The listeners are removed so the tab views no longer hold a reference back to the
        // activity.
        butWeekView.setOnClickListener(null);
        butWeekView = null;
        
        butMonthView.setOnClickListener(null);
        butMonthView = null;
        
        butYearView.setOnClickListener(null);
        butYearView = null;
    }
}
