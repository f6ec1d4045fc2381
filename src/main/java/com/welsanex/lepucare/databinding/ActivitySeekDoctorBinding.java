/*
 * Holds the one RecyclerView reference for its layout; a generated subclass reads the view from
 * its mapped array and passes it, with its observed-field count, to this constructor.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySeekDoctorBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public ActivitySeekDoctorBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
