/*
 * Binds MarkDataListActivity's RecyclerView and toolbar title from a source view, and clears both
 * fields again in unbind. Both lookups are required, so a layout lacking either id makes the
 * constructor throw.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class MarkDataListActivity_ViewBinding implements Unbinder {
    public MarkDataListActivity target;

    @UiThread
    public MarkDataListActivity_ViewBinding(MarkDataListActivity target, View source) {
        this.target = target;

        target.markTagRv = Utils.findRequiredViewAsType(source, R.id.mark_tag_rv, "field 'markTagRv'", RecyclerView.class);
        target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicToolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarkDataListActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.markTagRv = null;
        target.publicToolbarTitle = null;
    }
}
