/*
 * Connects a RemindActivity to the views under a root view and later disconnects it. The
 * constructor finds the recycler, the switch and the toolbar text view by id and stores them in
 * the target's fields. It also attaches debounced click listeners that call deleteClick and
 * cardRemindAdd. It keeps each clicked view in its own field so that unbind can remove those
 * listeners. unbind can succeed only once, because it nulls target first.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class RemindActivity_ViewBinding implements Unbinder {

    public RemindActivity target;
    /**
     * Kept only so that unbind can remove the click listener set on each view.
     */
    public View viewPublicToolbarRightTv;
    public View viewCardRemindAdd;

    @UiThread
    public RemindActivity_ViewBinding(final RemindActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerRemind, "field 'mRecyclerView'", RecyclerView.class);
        target.remoinSwitch = Utils.findRequiredViewAsType(source, R.id.remoinSwitch, "field 'remoinSwitch'", Switch.class);
        // The toolbar text view is both a bound field and a click source, so it is found once as a
        // plain View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.public_toolbar_right_tv, "field 'publicToolbarRightTv' and method 'deleteClick'");
        target.publicToolbarRightTv = Utils.castView(view, R.id.public_toolbar_right_tv, "field 'publicToolbarRightTv'", TextView.class);
        viewPublicToolbarRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cardRemindAdd, "method 'cardRemindAdd'");
        viewCardRemindAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike deleteClick, this handler receives the clicked view.
                target.cardRemindAdd(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final RemindActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.remoinSwitch = null;
        target.publicToolbarRightTv = null;
        viewPublicToolbarRightTv.setOnClickListener(null);
        viewPublicToolbarRightTv = null;
        viewCardRemindAdd.setOnClickListener(null);
        viewCardRemindAdd = null;
    }

}
