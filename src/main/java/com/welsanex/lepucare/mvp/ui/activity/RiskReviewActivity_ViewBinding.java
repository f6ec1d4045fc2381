/*
 * Connects a RiskReviewActivity to the views under a root view and later disconnects it. The
 * constructor fills the activity's view fields by id. It routes debounced clicks on the complete
 * button, the back icon and the manage text to the activity's onClick, which tells them apart by
 * view id. Each clicked view is kept in a field so that unbind can remove its listener. unbind can
 * succeed only once, because it nulls target first.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class RiskReviewActivity_ViewBinding implements Unbinder {

    public RiskReviewActivity target;
    /**
     * Clicked views kept only so that unbind can remove their listeners.
     */
    public View viewTvAppraisaComplete;
    public View viewIcCustomBack;
    public View viewTvBpmManage;

    @UiThread
    public RiskReviewActivity_ViewBinding(final RiskReviewActivity target, View source) {
        this.target = target;
        View view;
        // The complete button is both a field and a click source, so it is found as a plain View
        // and then cast.
        view = Utils.findRequiredView(source, R.id.tvAppraisaComplete, "field 'tvAppraisaComplete' and method 'onClick'");
        target.tvAppraisaComplete = Utils.castView(view, R.id.tvAppraisaComplete, "field 'tvAppraisaComplete'", TextView.class);
        viewTvAppraisaComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewBar is stored as a plain View with no cast.
        target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
        target.recyclerRisk = Utils.findRequiredViewAsType(source, R.id.recyclerRisk, "field 'recyclerRisk'", RecyclerView.class);
        target.cvNetworkNormal = Utils.findRequiredViewAsType(source, R.id.cvNetworkNormal, "field 'cvNetworkNormal'", CardView.class);
        target.tvNetworkAbnormal = Utils.findRequiredViewAsType(source, R.id.tvNetworkAbnormal, "field 'tvNetworkAbnormal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.icCustomBack, "method 'onClick'");
        viewIcCustomBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBpmManage, "method 'onClick'");
        viewTvBpmManage = view;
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
        final RiskReviewActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvAppraisaComplete = null;
        target.viewBar = null;
        target.recyclerRisk = null;
        target.cvNetworkNormal = null;
        target.tvNetworkAbnormal = null;
        // Removing the listeners stops further clicks from reaching the released activity.
        viewTvAppraisaComplete.setOnClickListener(null);
        viewTvAppraisaComplete = null;
        viewIcCustomBack.setOnClickListener(null);
        viewIcCustomBack = null;
        viewTvBpmManage.setOnClickListener(null);
        viewTvBpmManage = null;
    }

}
