/*
 * Binds BpDetectionPlanActivity's calendar, the morning and night shrink and stretch rows, the
 * plan texts, the week list and the two cards. It then sends taps on six views to the single
 * OnClick method, which receives the tapped view as its argument; that is how six views can share
 * it. All listener views are kept in one array, so unbind() can detach them in a loop after
 * nulling the sixteen fields. A second unbind() throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class BpDetectionPlanActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); its null check is what makes a second unbind() throw.
   */
  private BpDetectionPlanActivity target;

  /**
   * Holds exactly the six views that get a listener, with cvStretchMeasure first; unbind() walks
   * it, so every view given a listener must be in it.
   */
  private View[] clickViews;

  @UiThread
  public BpDetectionPlanActivity_ViewBinding(BpDetectionPlanActivity target) {
    // Uses the decor view, so every id below must be in the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BpDetectionPlanActivity_ViewBinding(final BpDetectionPlanActivity target, View source) {
    this.target = target;

    // The CalendarView type is written with its full package because it is not imported.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", com.haibin.calendarview.CalendarView.class);
    target.ivShrinkSinceMorning = Utils.findRequiredViewAsType(source, R.id.iv_shrink_sinceMorning, "field 'ivShrinkSinceMorning'", ImageView.class);
    target.tvShrinkSinceMorning = Utils.findRequiredViewAsType(source, R.id.tv_shrink_sinceMorning, "field 'tvShrinkSinceMorning'", TextView.class);
    target.ivStretchSinceMorning = Utils.findRequiredViewAsType(source, R.id.iv_stretch_sinceMorning, "field 'ivStretchSinceMorning'", ImageView.class);
    target.tvStretchSinceMorning = Utils.findRequiredViewAsType(source, R.id.tv_stretch_sinceMorning, "field 'tvStretchSinceMorning'", TextView.class);
    target.ivStretchNight = Utils.findRequiredViewAsType(source, R.id.iv_stretch_night, "field 'ivStretchNight'", ImageView.class);
    target.tvStretchNight = Utils.findRequiredViewAsType(source, R.id.tv_stretch_night, "field 'tvStretchNight'", TextView.class);
    target.ivShrinkNight = Utils.findRequiredViewAsType(source, R.id.iv_shrink_night, "field 'ivShrinkNight'", ImageView.class);
    target.tvShrinkNight = Utils.findRequiredViewAsType(source, R.id.tv_shrink_night, "field 'tvShrinkNight'", TextView.class);
    target.tvPlanData = Utils.findRequiredViewAsType(source, R.id.tvPlanData, "field 'tvPlanData'", TextView.class);
    target.recyclerWeek = Utils.findRequiredViewAsType(source, R.id.recyclerWeek, "field 'recyclerWeek'", RecyclerView.class);
    target.cvStretch = Utils.findRequiredViewAsType(source, R.id.cv_stretch, "field 'cvStretch'", CardView.class);
    target.llShrink = Utils.findRequiredViewAsType(source, R.id.ll_shrink, "field 'llShrink'", LinearLayout.class);
    target.tvDetectionPlanDay = Utils.findRequiredViewAsType(source, R.id.tvDetectionPlanDay, "field 'tvDetectionPlanDay'", TextView.class);
    target.tvStretchSinceData = Utils.findRequiredViewAsType(source, R.id.tvStretchSinceData, "field 'tvStretchSinceData'", TextView.class);
    // This view both fills cvStretchMeasure and takes a click listener, so it is looked up once
    // and reused for both.
    View view = Utils.findRequiredView(source, R.id.cv_stretch_Measure, "field 'cvStretchMeasure' and method 'OnClick'");
    target.cvStretchMeasure = Utils.castView(view, R.id.cv_stretch_Measure, "field 'cvStretchMeasure'", CardView.class);
    // The other five click targets are looked up only to receive the listener; none is stored on
    // the activity, so this array is their only reference here.
    clickViews = new View[] {view,
        Utils.findRequiredView(source, R.id.fl_plan_start, "method 'OnClick'"),
        Utils.findRequiredView(source, R.id.id_035f, "method 'OnClick'"),
        Utils.findRequiredView(source, R.id.iv_stretch_left, "method 'OnClick'"),
        Utils.findRequiredView(source, R.id.iv_stretch_right, "method 'OnClick'"),
        Utils.findRequiredView(source, R.id.fl_plan_up, "method 'OnClick'")};
    for (View v : clickViews) {
      // Each view gets its own listener instance, but all of them call the same OnClick with the
      // tapped view.
      v.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BpDetectionPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.ivShrinkSinceMorning = null;
    target.tvShrinkSinceMorning = null;
    target.ivStretchSinceMorning = null;
    target.tvStretchSinceMorning = null;
    target.ivStretchNight = null;
    target.tvStretchNight = null;
    target.ivShrinkNight = null;
    target.tvShrinkNight = null;
    target.tvPlanData = null;
    target.recyclerWeek = null;
    target.cvStretch = null;
    target.llShrink = null;
    target.tvDetectionPlanDay = null;
    target.tvStretchSinceData = null;
    target.cvStretchMeasure = null;

    // Listeners are removed before the array is dropped, so the views no longer call into the
    // activity after unbinding.
    for (View v : clickViews) v.setOnClickListener(null);
    clickViews = null;
  }
}
