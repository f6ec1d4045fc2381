/*
 * Binds the ECG detail activity's views into its fields and connects seven views to its click
 * handlers, following ButterKnife's Unbinder contract. The constructor runs on the UI thread
 * against the inflated content in source. It fills each field, and for every clickable view it
 * stores the View and attaches a debouncing listener that calls into the activity. unbind must be
 * called at most once: it clears the target, nulls the activity's view fields, then detaches and
 * forgets each listener view.
 */
package com.evvelor.lib.vbeat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class VBEcgDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on null to detect a repeated call.
     */
    public VBEcgDetailActivity target;

    /**
     * One stored reference per click binding, in the same order the constructor wires them, so
     * unbind can remove every listener it added.
     */
    public View viewIvBtnRvResize;
    public View viewTvBtnWaveListClose;
    public View viewTvAnalysisNote;
    public View viewBtnAnalysisShare;
    public View viewTvBarBack;
    public View viewIvBarBack;
    public View viewIvBtnEcgAnalyze;

    /**
     * Every findRequiredView and findRequiredViewAsType call throws IllegalStateException, naming
     * the field or method in its message, when the id is missing or has the wrong type. A layout
     * edit that removes an id therefore fails immediately when binding.
     */
    @UiThread
    public VBEcgDetailActivity_ViewBinding(final VBEcgDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // A view that is both a field and a click source is found once, cast for the field, and
        // kept untyped for the listener. The same pattern repeats for the close button and the
        // note view.
        view = Utils.findRequiredView(source, R.id.iv_btn_rv_resize, "field 'iv_btn_rv_resize' and method 'expand'");
        target.iv_btn_rv_resize = Utils.castView(view, R.id.iv_btn_rv_resize, "field 'iv_btn_rv_resize'", ImageView.class);
        viewIvBtnRvResize = view;
        // The debouncing listener is shared across ButterKnife bindings, so a quick second tap on
        // any bound view is ignored until the first click has cleared.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.expand();
            }
        });
        // A field without a handler; it is only looked up and cast.
        target.rv_wave_list = Utils.findRequiredViewAsType(source, R.id.rv_wave_list, "field 'rv_wave_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_wave_list_close, "field 'tv_btn_wave_list_close' and method 'close'");
        target.tv_btn_wave_list_close = Utils.castView(view, R.id.tv_btn_wave_list_close, "field 'tv_btn_wave_list_close'", TextView.class);
        viewTvBtnWaveListClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        target.sv_detail_container = Utils.findRequiredViewAsType(source, R.id.sv_detail_container, "field 'sv_detail_container'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_analysis_note, "field 'tv_analysis_note' and method 'editNote'");
        target.tv_analysis_note = Utils.castView(view, R.id.tv_analysis_note, "field 'tv_analysis_note'", TextView.class);
        viewTvAnalysisNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editNote();
            }
        });
        target.tv_analysis_time = Utils.findRequiredViewAsType(source, R.id.tv_analysis_time, "field 'tv_analysis_time'", TextView.class);
        target.tv_analysis_max_hr = Utils.findRequiredViewAsType(source, R.id.tv_analysis_max_hr, "field 'tv_analysis_max_hr'", TextView.class);
        target.tv_analysis_min_hr = Utils.findRequiredViewAsType(source, R.id.tv_analysis_min_hr, "field 'tv_analysis_min_hr'", TextView.class);
        target.tv_analysis_avg_hr = Utils.findRequiredViewAsType(source, R.id.tv_analysis_avg_hr, "field 'tv_analysis_avg_hr'", TextView.class);
        target.tv_analysis_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_analysis_orderNo, "field 'tv_analysis_orderNo'", TextView.class);
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        // The share button, both back views and the analyze button get handlers but no activity
        // fields, so the stored views are their only references.
        view = Utils.findRequiredView(source, R.id.btn_analysis_share, "method 'share'");
        viewBtnAnalysisShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
        // tv_bar_back and iv_bar_back both call back, so the text and the icon act as one back
        // control.
        view = Utils.findRequiredView(source, R.id.tv_bar_back, "method 'back'");
        viewTvBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'back'");
        viewIvBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_ecg_analyze, "method 'ecgAnalyze'");
        viewIvBtnEcgAnalyze = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ecgAnalyze();
            }
        });
    }

    /**
     * The target is nulled first, which makes a second call throw before any field or listener is
     * touched again.
     */
    @Override
    @CallSuper
    public void unbind() {
        VBEcgDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the activity's view references lets the old hierarchy be collected once the
        // activity drops it.
        target.toolbar = null;
        target.toolbar_title = null;
        target.iv_btn_rv_resize = null;
        target.rv_wave_list = null;
        target.tv_btn_wave_list_close = null;
        target.sv_detail_container = null;
        target.tv_analysis_note = null;
        target.tv_analysis_time = null;
        target.tv_analysis_max_hr = null;
        target.tv_analysis_min_hr = null;
        target.tv_analysis_avg_hr = null;
        target.tv_analysis_orderNo = null;
        target.iv_left = null;
        target.iv_right = null;

        // Listeners are removed before the views are forgotten, because each anonymous listener
        // captures target and would otherwise keep the activity reachable from the views.
        viewIvBtnRvResize.setOnClickListener(null);
        viewIvBtnRvResize = null;
        viewTvBtnWaveListClose.setOnClickListener(null);
        viewTvBtnWaveListClose = null;
        viewTvAnalysisNote.setOnClickListener(null);
        viewTvAnalysisNote = null;
        viewBtnAnalysisShare.setOnClickListener(null);
        viewBtnAnalysisShare = null;
        viewTvBarBack.setOnClickListener(null);
        viewTvBarBack = null;
        viewIvBarBack.setOnClickListener(null);
        viewIvBarBack = null;
        viewIvBtnEcgAnalyze.setOnClickListener(null);
        viewIvBtnEcgAnalyze = null;
    }
}
