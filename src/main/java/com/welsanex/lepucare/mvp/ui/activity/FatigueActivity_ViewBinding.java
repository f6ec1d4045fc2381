/*
 * Connects FatigueActivity's four view fields to views in its layout, and clears them again in
 * unbind. The constructor looks up each view by id with findRequiredViewAsType, which fails with
 * the quoted field name if a view is missing or is of another type. unbind works only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.view.FatigueViewLayout;

public class FatigueActivity_ViewBinding  implements Unbinder {
    public FatigueActivity target;

    @UiThread
    public FatigueActivity_ViewBinding(FatigueActivity fatigueActivity, View view) {
        this.target = fatigueActivity;
        fatigueActivity.mTvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        fatigueActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        fatigueActivity.mTvDay = Utils.findRequiredViewAsType(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
        fatigueActivity.mFatigueViewLayout = Utils.findRequiredViewAsType(view, R.id.fatigue_layout, "field 'mFatigueViewLayout'", FatigueViewLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FatigueActivity fatigueActivity = this.target;
        if (fatigueActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind hit the check above and throw, and
        // nulling the fields drops the activity's references to its views.
        this.target = null;
        fatigueActivity.mTvEmpty = null;
        fatigueActivity.mRecyclerView = null;
        fatigueActivity.mTvDay = null;
        fatigueActivity.mFatigueViewLayout = null;
    }
}
