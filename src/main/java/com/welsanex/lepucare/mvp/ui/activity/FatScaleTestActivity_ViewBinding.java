/*
 * Butter Knife binding for FatScaleTestActivity. The constructor looks up nine required views in
 * the source view by id and stores them in the activity's fields, failing with an exception if one
 * is absent or of the wrong type. It also attaches debouncing click listeners to the back and
 * close images, both calling onViewClicked. unbind reverses this by nulling the fields and
 * listeners, and may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class FatScaleTestActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    public FatScaleTestActivity target;
    /**
     * Kept so unbind can remove the back image's listener.
     */
    public View backView;
    public View closeView;

    public FatScaleTestActivity_ViewBinding(final FatScaleTestActivity target, View source) {
        this.target = target;
        target.publicToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'publicToolbarBackImg'", ImageView.class);
        target.centerWeight = Utils.findRequiredViewAsType(source, R.id.top_center_weight, "field 'centerWeight'", TextView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.tipCatchHandle = Utils.findRequiredViewAsType(source, R.id.tip_catch_handle, "field 'tipCatchHandle'", TextView.class);
        target.ll_testing = Utils.findRequiredViewAsType(source, R.id.ll_testing, "field 'll_testing'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.rl_ecg_container = Utils.findRequiredViewAsType(source, R.id.rl_ecg_container, "field 'rl_ecg_container'", RelativeLayout.class);
        target.rlEcgBg = Utils.findRequiredViewAsType(source, R.id.rl_ecg_bg, "field 'rlEcgBg'", RelativeLayout.class);
        target.ll_testing_body_fat_ecg = Utils.findRequiredViewAsType(source, R.id.ll_testing_body_fat_ecg, "field 'll_testing_body_fat_ecg'", RelativeLayout.class);
        // Views are found again without a type cast only to hold click listeners; the back image
        // is the same view already stored in publicToolbarBackImg.
        View view;
        view = Utils.findRequiredView(source, R.id.public_toolbar_back_img, "method 'onViewClicked'");
        backView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick, on
        // top of the AntiShakeUtil check in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.public_toolbar_close_img, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FatScaleTestActivity target = this.target;
        // A second call throws IllegalStateException instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.publicToolbarBackImg = null;
        target.centerWeight = null;
        target.tip = null;
        target.tipCatchHandle = null;
        target.ll_testing = null;
        target.progressBar = null;
        target.rl_ecg_container = null;
        target.rlEcgBg = null;
        target.ll_testing_body_fat_ecg = null;
        // Listeners are removed before the view references are dropped, so the views no longer
        // reach the activity through them.
        backView.setOnClickListener(null);
        backView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
