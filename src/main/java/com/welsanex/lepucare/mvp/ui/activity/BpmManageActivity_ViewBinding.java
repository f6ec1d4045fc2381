/*
 * Connects a BpmManageActivity to its layout. The constructor finds each required view under a
 * root view, writes it into the activity's fields, and gives ten views debounced click listeners
 * that all call the same onClick method. unbind undoes this by nulling the activity fields and
 * removing the listeners, and it throws if called again. Because every clickable view reports to
 * one handler, the activity tells them apart by the clicked view. Adding a clickable view here
 * means onClick must also handle it.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class BpmManageActivity_ViewBinding implements Unbinder {
    public BpmManageActivity target;

    /**
     * Views holding a click listener, kept so unbind can detach each one. Six of them, from
     * viewBpHostory to viewAssessmentAll, have no matching activity field and are held only here.
     */
    public View viewCurrentDevice;
    public View viewSelectArrow;
    public View viewTip;
    public View viewBpRiskLevel;
    public View viewBpHostory;
    public View viewWeeklyReport;
    public View viewLookWeeklyReport;
    public View viewTabDay;
    public View viewLookBpCurve;
    public View viewAssessmentAll;

    /**
     * Must run on the main thread. Each required lookup throws when its id is missing under
     * source, with the quoted field or method name in the message. A layout that lacks one of
     * these ids therefore fails during binding rather than with a later null.
     */
    @UiThread
    public BpmManageActivity_ViewBinding(final BpmManageActivity target, View source) {
        this.target = target;

        View view;
        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_bpm_title_back, "field 'mBack'", ImageView.class);
        // Looked up as a plain View and then cast, so one instance serves as both the
        // mIvCurrentDevice field and the click target. A wrong view type makes castView throw
        // naming the field.
        view = Utils.findRequiredView(source, R.id.iv_current_device, "field 'mIvCurrentDevice' and method 'onClick'");
        target.mIvCurrentDevice = Utils.castView(view, R.id.iv_current_device, "field 'mIvCurrentDevice'", ImageView.class);
        viewCurrentDevice = view;
        // The debounce flag in ButterKnife's listener is shared by all its instances. After any of
        // these ten views handles a click, further clicks on any of them are dropped until the
        // main thread runs its re-enable post.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The arrow shares onClick with the device icon, so both taps reach the same handler,
        // which can only separate them by the view passed in.
        view = Utils.findRequiredView(source, R.id.iv_bpm_select_arrow, "field 'mSelectArrow' and method 'onClick'");
        target.mSelectArrow = Utils.castView(view, R.id.iv_bpm_select_arrow, "field 'mSelectArrow'", ImageView.class);
        viewSelectArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.rl_bpm_title, "field 'mToolBar'", ImageView.class);
        target.tvBpState = Utils.findRequiredViewAsType(source, R.id.tv_bp_state, "field 'tvBpState'", TextView.class);
        target.tvAssessmentTime = Utils.findRequiredViewAsType(source, R.id.tv_assessment_time, "field 'tvAssessmentTime'", TextView.class);
        target.tvMorningData = Utils.findRequiredViewAsType(source, R.id.tv_morning_data, "field 'tvMorningData'", TextView.class);
        target.tvNightData = Utils.findRequiredViewAsType(source, R.id.tv_night_data, "field 'tvNightData'", TextView.class);
        target.tvBpWeeklyTime = Utils.findRequiredViewAsType(source, R.id.tv_bp_weekly_time, "field 'tvBpWeeklyTime'", TextView.class);
        target.ivBpHostoryNew = Utils.findRequiredViewAsType(source, R.id.iv_bp_hostory_new, "field 'ivBpHostoryNew'", ImageView.class);
        target.tvBpControl = Utils.findRequiredViewAsType(source, R.id.tv_bp_control, "field 'tvBpControl'", TextView.class);
        target.tvBpVolatility = Utils.findRequiredViewAsType(source, R.id.tv_bp_volatility, "field 'tvBpVolatility'", TextView.class);
        target.tvBpTrend = Utils.findRequiredViewAsType(source, R.id.tv_bp_trend, "field 'tvBpTrend'", TextView.class);
        target.tvBpRhythm = Utils.findRequiredViewAsType(source, R.id.tv_bp_rhythm, "field 'tvBpRhythm'", TextView.class);
        target.tvAssessmentLevel = Utils.findRequiredViewAsType(source, R.id.tv_assessment_level, "field 'tvAssessmentLevel'", TextView.class);
        target.ivAssessmentLevel = Utils.findRequiredViewAsType(source, R.id.iv_assessment_level, "field 'ivAssessmentLevel'", ImageView.class);
        target.cvBpmAssessment = Utils.findRequiredViewAsType(source, R.id.cv_bpm_assessment, "field 'cvBpmAssessment'", CardView.class);
        target.tvDataLess = Utils.findRequiredViewAsType(source, R.id.tv_data_less, "field 'tvDataLess'", TextView.class);
        target.tvNoWeeklyTitle = Utils.findRequiredViewAsType(source, R.id.tv_noWeekly_title, "field 'tvNoWeeklyTitle'", TextView.class);
        // A ConstraintLayout Group, so a visibility set on it applies to all the views it lists.
        target.groupWeekly = Utils.findRequiredViewAsType(source, R.id.group_weekly, "field 'groupWeekly'", Group.class);
        view = Utils.findRequiredView(source, R.id.iv_bp_tip, "field 'ivTip' and method 'onClick'");
        target.ivTip = Utils.castView(view, R.id.iv_bp_tip, "field 'ivTip'", ImageView.class);
        viewTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_bp_risk_level, "field 'cvBpRiskLevel' and method 'onClick'");
        target.cvBpRiskLevel = Utils.castView(view, R.id.cv_bp_risk_level, "field 'cvBpRiskLevel'", CardView.class);
        viewBpRiskLevel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAssessmentLevelExplain = Utils.findRequiredViewAsType(source, R.id.tv_assessment_level_explain, "field 'tvAssessmentLevelExplain'", TextView.class);
        // From here on, views are bound only for their clicks, so the error text names just the
        // handler and nothing is written into the activity.
        view = Utils.findRequiredView(source, R.id.iv_bp_hostory, "method 'onClick'");
        viewBpHostory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weekly_report, "method 'onClick'");
        viewWeeklyReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_weekly_report, "method 'onClick'");
        viewLookWeeklyReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_day, "method 'onClick'");
        viewTabDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_look_bp_curve, "method 'onClick'");
        viewLookBpCurve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assessment_all, "method 'onClick'");
        viewAssessmentAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BpmManageActivity target = this.target;
        // Clearing target before the field resets means a repeated unbind throws at once instead
        // of writing nulls into a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the views be collected with the layout even while the activity object
        // lives on, and the activity must not use them after this.
        target.mBack = null;
        target.mIvCurrentDevice = null;
        target.mSelectArrow = null;
        target.mToolBar = null;
        target.tvBpState = null;
        target.tvAssessmentTime = null;
        target.tvMorningData = null;
        target.tvNightData = null;
        target.tvBpWeeklyTime = null;
        target.ivBpHostoryNew = null;
        target.tvBpControl = null;
        target.tvBpVolatility = null;
        target.tvBpTrend = null;
        target.tvBpRhythm = null;
        target.tvAssessmentLevel = null;
        target.ivAssessmentLevel = null;
        target.cvBpmAssessment = null;
        target.tvDataLess = null;
        target.tvNoWeeklyTitle = null;
        target.groupWeekly = null;
        target.ivTip = null;
        target.cvBpRiskLevel = null;
        target.tvAssessmentLevelExplain = null;

        // Detaching each listener removes the anonymous class holding target, so the views stop
        // keeping the activity reachable and later clicks reach no handler.
        viewCurrentDevice.setOnClickListener(null);
        viewCurrentDevice = null;
        viewSelectArrow.setOnClickListener(null);
        viewSelectArrow = null;
        viewTip.setOnClickListener(null);
        viewTip = null;
        viewBpRiskLevel.setOnClickListener(null);
        viewBpRiskLevel = null;
        viewBpHostory.setOnClickListener(null);
        viewBpHostory = null;
        viewWeeklyReport.setOnClickListener(null);
        viewWeeklyReport = null;
        viewLookWeeklyReport.setOnClickListener(null);
        viewLookWeeklyReport = null;
        viewTabDay.setOnClickListener(null);
        viewTabDay = null;
        viewLookBpCurve.setOnClickListener(null);
        viewLookBpCurve = null;
        viewAssessmentAll.setOnClickListener(null);
        viewAssessmentAll = null;
    }
}
