/*
 * Binds SportItemFragment's view fields to views found by id in the fragment's root, and wires two
 * of those views to the fragment's click handlers. The constructor fills every field and keeps a
 * reference to each clickable view. unbind clears the fields and detaches both listeners, and a
 * second call to unbind throws.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.evvelor.lib.duoek.widget.SwitchButton;

public class SportItemFragment_ViewBinding implements Unbinder {

  private SportItemFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View videoItemView;
  private View testView;

  @UiThread
  public SportItemFragment_ViewBinding(final SportItemFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // quoted description appears in the error message.
    target.mTvCalorie = Utils
        .findRequiredViewAsType(source, R.id.mTvCalorie, "field 'mTvCalorie'", TextView.class);
    target.mTvTime = Utils
        .findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mTvAmount = Utils
        .findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
    target.mTvAmountValue = Utils
        .findRequiredViewAsType(source, R.id.mTvAmountValue, "field 'mTvAmountValue'",
            TextView.class);
    target.bpHourTv = Utils
        .findRequiredViewAsType(source, R.id.bp_hour_tv, "field 'bpHourTv'", TextView.class);
    target.bpUnitTv = Utils
        .findRequiredViewAsType(source, R.id.bp_unit_tv, "field 'bpUnitTv'", TextView.class);
    target.textView127 = Utils
        .findRequiredViewAsType(source, R.id.textView127, "field 'textView127'", TextView.class);
    target.ivExerciseImg = Utils
        .findRequiredViewAsType(source, R.id.iv_exercise_img, "field 'ivExerciseImg'", ImageView.class);
    target.tvExerciseText = Utils
        .findRequiredViewAsType(source, R.id.tv_exercise_text, "field 'tvExerciseText'", TextView.class);
    target.tvExerciseNum = Utils
        .findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_item_cl, "field 'videoItemCl' and method 'videoItemClick'");
    target.videoItemCl = Utils
        .castView(view, R.id.video_item_cl, "field 'videoItemCl'", ConstraintLayout.class);
    videoItemView = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.videoItemClick();
      }
    });
    target.switchButton = Utils
        .findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.desc = Utils
        .findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test, "field 'test' and method 'bpTestOnclick'");
    target.test = Utils
        .castView(view, R.id.test, "field 'test'", TextView.class);
    testView = view;
    // Passes the clicked view on to bpTestOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bpTestOnclick(v);
      }
    });
    target.bpItemCl = Utils
        .findRequiredViewAsType(source, R.id.bp_item_cl, "field 'bpItemCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportItemFragment target = this.target;
    // target also serves as the bound flag: it is nulled first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCalorie = null;
    target.mTvTime = null;
    target.mTvAmount = null;
    target.mTvAmountValue = null;
    target.bpHourTv = null;
    target.bpUnitTv = null;
    target.textView127 = null;
    target.ivExerciseImg = null;
    target.tvExerciseText = null;
    target.tvExerciseNum = null;
    target.videoItemCl = null;
    target.switchButton = null;
    target.desc = null;
    target.test = null;
    target.bpItemCl = null;

    // Detaching the listeners drops their references to the fragment.
    videoItemView.setOnClickListener(null);
    videoItemView = null;
    testView.setOnClickListener(null);
    testView = null;
  }
}
