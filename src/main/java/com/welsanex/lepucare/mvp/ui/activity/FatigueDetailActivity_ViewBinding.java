/*
 * Connects FatigueDetailActivity's six view fields to the views with matching ids in the given
 * root view, and releases them in unbind. Each lookup uses findRequiredViewAsType, which fails
 * with the quoted field name when the id is absent or the view is of another type.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class FatigueDetailActivity_ViewBinding  implements Unbinder {
    public FatigueDetailActivity target;

    @UiThread
    public FatigueDetailActivity_ViewBinding(FatigueDetailActivity fatigueDetailActivity, View view) {
        // The target is stored so that unbind can later clear the same activity's fields.
        this.target = fatigueDetailActivity;
        fatigueDetailActivity.mBack = Utils.findRequiredViewAsType(view, R.id.back, "field 'mBack'", ImageView.class);
        fatigueDetailActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        fatigueDetailActivity.mAvg = Utils.findRequiredViewAsType(view, R.id.avg, "field 'mAvg'", TextView.class);
        fatigueDetailActivity.mMin = Utils.findRequiredViewAsType(view, R.id.min, "field 'mMin'", TextView.class);
        fatigueDetailActivity.mMax = Utils.findRequiredViewAsType(view, R.id.max, "field 'mMax'", TextView.class);
        fatigueDetailActivity.mRlv = Utils.findRequiredViewAsType(view, R.id.rlv, "field 'mRlv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FatigueDetailActivity fatigueDetailActivity = this.target;
        if (fatigueDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means a second unbind call finds null and throws, rather than
        // clearing twice.
        this.target = null;
        // Every field set in the constructor is nulled here, so the two lists must be kept in step
        // when a view is added.
        fatigueDetailActivity.mBack = null;
        fatigueDetailActivity.mTitle = null;
        fatigueDetailActivity.mAvg = null;
        fatigueDetailActivity.mMin = null;
        fatigueDetailActivity.mMax = null;
        fatigueDetailActivity.mRlv = null;
    }
}
