/*
 * Wires a ConnectTh12Activity to views under a root view: the constructor fills mRight from the
 * toolbar's right text and sends debounced clicks on the buy button to onClick, and unbind clears
 * the field and detaches that listener; unbind throws if called a second time.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class ConnectTh12Activity_ViewBinding implements Unbinder {
    public ConnectTh12Activity activity;

    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    public View buyView;

    @UiThread
    public ConnectTh12Activity_ViewBinding(ConnectTh12Activity target, View source) {
        this.activity = target;

        target.mRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mRight'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_to_buy, "method 'onClick'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectTh12Activity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mRight = null;

        buyView.setOnClickListener(null);
        buyView = null;
    }
}
