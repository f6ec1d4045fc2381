/*
 * Looks up the detail screen's toolbar, text views and charts in the inflated layout and stores
 * them in the activity's fields. It then attaches debounced click handlers to the share, note and
 * back buttons, which call the activity's takeScreenShot, editNote and back methods. The
 * constructor runs on the UI thread once the layout exists. unbind reverses every field assignment
 * and detaches the listeners, and a second unbind throws because the activity reference is already
 * cleared.
 */
package com.evvelor.lib.vbeat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.vbeat.widget.HrChart;
import com.evvelor.lib.vbeat.widget.MotionBarChar;

public class HRDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it and uses that null to detect a repeated call.
   */
  public HRDetailActivity hrDetailActivity;

  /**
   * The three button views are kept only so unbind can remove their click listeners, since the
   * activity holds no field for them.
   */
  public View viewShareScreen;

  public View viewNote;

  public View viewBack;

  @UiThread
  public HRDetailActivity_ViewBinding(HRDetailActivity target, View source) {
    this.hrDetailActivity = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent or the
    // view is of another class, so a layout mismatch fails here at bind time rather than as a
    // later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_vb_record_recording_time_val = Utils.findRequiredViewAsType(source, R.id.tv_vb_record_recording_time_val, "field 'tv_vb_record_recording_time_val'", TextView.class);
    target.tv_vb_record_max_hr_val = Utils.findRequiredViewAsType(source, R.id.tv_vb_record_max_hr_val, "field 'tv_vb_record_max_hr_val'", TextView.class);
    target.tv_vb_record_avg_hr_val = Utils.findRequiredViewAsType(source, R.id.tv_vb_record_avg_hr_val, "field 'tv_vb_record_avg_hr_val'", TextView.class);
    target.tv_vb_record_note_val = Utils.findRequiredViewAsType(source, R.id.tv_vb_record_note_val, "field 'tv_vb_record_note_val'", TextView.class);
    target.pie_chat_hr = Utils.findRequiredViewAsType(source, R.id.pie_chat_hr, "field 'pie_chat_hr'", PieChart.class);
    target.tv_condition1_label = Utils.findRequiredViewAsType(source, R.id.tv_condition1_label, "field 'tv_condition1_label'", TextView.class);
    // The three duration text views use layout ids that differ from their field names; the quoted
    // description, not the id, is what a lookup error reports.
    target.tv_time_condition01 = Utils.findRequiredViewAsType(source, R.id.tv_recording_time_length_condition01, "field 'tv_time_condition01'", TextView.class);
    target.tv_condition2_label = Utils.findRequiredViewAsType(source, R.id.tv_condition2_label, "field 'tv_condition2_label'", TextView.class);
    target.tv_time_condition02 = Utils.findRequiredViewAsType(source, R.id.tv_recording_time_length_condition02, "field 'tv_time_condition02'", TextView.class);
    target.tv_condition3_label = Utils.findRequiredViewAsType(source, R.id.tv_condition3_label, "field 'tv_condition3_label'", TextView.class);
    target.tv_time_condition03 = Utils.findRequiredViewAsType(source, R.id.tv_recording_time_length_condition03, "field 'tv_time_condition03'", TextView.class);
    target.hr_chart = Utils.findRequiredViewAsType(source, R.id.hr_chart, "field 'hr_chart'", HrChart.class);
    target.bar_chart_motion = Utils.findRequiredViewAsType(source, R.id.bar_chart_motion, "field 'bar_chart_motion'", MotionBarChar.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_share_screen, "method 'takeScreenShot'");
    viewShareScreen = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not start two screenshots or open two note editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeScreenShot();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_note, "method 'editNote'");
    viewNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HRDetailActivity target = hrDetailActivity;
    // Reading and then clearing the activity reference first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    hrDetailActivity = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_vb_record_recording_time_val = null;
    target.tv_vb_record_max_hr_val = null;
    target.tv_vb_record_avg_hr_val = null;
    target.tv_vb_record_note_val = null;
    target.pie_chat_hr = null;
    target.tv_condition1_label = null;
    target.tv_time_condition01 = null;
    target.tv_condition2_label = null;
    target.tv_time_condition02 = null;
    target.tv_condition3_label = null;
    target.tv_time_condition03 = null;
    target.hr_chart = null;
    target.bar_chart_motion = null;

    // Listeners are removed before the views are dropped because each one captures the activity,
    // and a listener left in place would keep the activity reachable through its view.
    viewShareScreen.setOnClickListener(null);
    viewShareScreen = null;
    viewNote.setOnClickListener(null);
    viewNote = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
