/*
 * Binds the sport dashboard layout to a SportNewFragment: the constructor looks up every required
 * view in the inflated source, stores it into the fragment's fields, and attaches debounced click
 * listeners that call the fragment's handler methods. The views that carry listeners are also kept
 * in this object's own fields so that unbind() can detach them later. unbind() must be called
 * once, after which the fragment's bound fields are null and the listeners are removed; a second
 * call throws.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.ClassicsHeaderMy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SportNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null value is how a repeated unbind() is
   * detected.
   */
  private SportNewFragment target;

  /**
   * Each of the eight fields from here on holds a view that has a click listener, and is kept only
   * so unbind() can clear that listener.
   */
  private View videoItemView;

  private View downLoadView;

  private View bpTestView;

  private View sportItemView;

  private View hrItemView;

  private View fatigueItemView;

  private View bpItemView;

  private View rightToolbarView;

  @UiThread
  public SportNewFragment_ViewBinding(final SportNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error message.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_tv, "field 'mTvBack'", TextView.class);
    target.headerMemberText = Utils.findRequiredViewAsType(source, R.id.header_member_text, "field 'headerMemberText'", TextView.class);
    target.headerMemberImg = Utils.findRequiredViewAsType(source, R.id.header_member_img, "field 'headerMemberImg'", ImageView.class);
    target.kilometerTv = Utils.findRequiredViewAsType(source, R.id.kilometer_tv, "field 'kilometerTv'", TextView.class);
    target.stepCountTv = Utils.findRequiredViewAsType(source, R.id.step_count_tv, "field 'stepCountTv'", TextView.class);
    target.kjTv = Utils.findRequiredViewAsType(source, R.id.kj_tv, "field 'kjTv'", TextView.class);
    target.mClassicsHeader = Utils.findRequiredViewAsType(source, R.id.classics_header, "field 'mClassicsHeader'", ClassicsHeaderMy.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sportRefreshMovementInfo, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.scrolltopiv = Utils.findRequiredViewAsType(source, R.id.scrolltopiv, "field 'scrolltopiv'", ImageView.class);
    target.bpHourTv = Utils.findRequiredViewAsType(source, R.id.bp_hour_tv, "field 'bpHourTv'", TextView.class);
    target.hrTv = Utils.findRequiredViewAsType(source, R.id.hr_tv, "field 'hrTv'", TextView.class);
    target.sleepHourTv = Utils.findRequiredViewAsType(source, R.id.sleep_hour_tv, "field 'sleepHourTv'", TextView.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
    target.sleepTimeTv = Utils.findRequiredViewAsType(source, R.id.sleep_time_tv, "field 'sleepTimeTv'", TextView.class);
    target.fatigueTimeTv = Utils.findRequiredViewAsType(source, R.id.fatigue_time_tv, "field 'fatigueTimeTv'", TextView.class);
    target.fatigueTv = Utils.findRequiredViewAsType(source, R.id.fatigue_tv, "field 'fatigueTv'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then reused for the listener, so the cast type and the clickable view stay the same object.
    view = Utils.findRequiredView(source, R.id.video_item_cl, "field 'videoItemCl' and method 'videoItemClick'");
    target.videoItemCl = Utils.castView(view, R.id.video_item_cl, "field 'videoItemCl'", ConstraintLayout.class);
    videoItemView = view;
    // DebouncingOnClickListener ignores repeated taps arriving before it re-enables itself, so a
    // double tap reaches videoItemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.videoItemClick();
      }
    });
    target.hrTimeTv = Utils.findRequiredViewAsType(source, R.id.hr_time_tv, "field 'hrTimeTv'", TextView.class);
    target.bpTimeTv = Utils.findRequiredViewAsType(source, R.id.bp_time_tv, "field 'bpTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_btn, "field 'downLoadBtn' and method 'downLoadClick'");
    target.downLoadBtn = Utils.castView(view, R.id.download_btn, "field 'downLoadBtn'", Button.class);
    downLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downLoadClick();
      }
    });
    target.sportScrv = Utils.findRequiredViewAsType(source, R.id.sportScrv, "field 'sportScrv'", ScrollView.class);
    target.sleepItemCl = Utils.findRequiredViewAsType(source, R.id.sleep_item_cl, "field 'sleepItemCl'", ConstraintLayout.class);
    // This item has no field in the fragment; the view is held only here, for its listener.
    view = Utils.findRequiredView(source, R.id.bptest_item, "method 'bpTestOnclick'");
    bpTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through, so the handler can tell which view was tapped.
        target.bpTestOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_item, "method 'sportItemOnclick'");
    sportItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sportItemOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hr_item, "method 'hrItemOnclick'");
    hrItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hrItemOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fatigue_item, "method 'fatigueItemOnclick'");
    fatigueItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fatigueItemOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bp_item, "method 'bpItemOnclick'");
    bpItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bpItemOnclick(v);
      }
    });
    // The toolbar's right container gets the click, not the right text view bound into mTvRight.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "method 'onClickBound'");
    rightToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBound(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportNewFragment target = this.target;
    // Guards against a second unbind(), which would otherwise dereference the already-cleared
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means that if anything below throws, a later call still reports
    // that the bindings were cleared.
    this.target = null;

    // Nulling the fragment's fields drops its references to views of a layout that is being torn
    // down.
    target.mTvRight = null;
    target.mTvBack = null;
    target.headerMemberText = null;
    target.headerMemberImg = null;
    target.kilometerTv = null;
    target.stepCountTv = null;
    target.kjTv = null;
    target.mClassicsHeader = null;
    target.mSmartRefreshLayout = null;
    target.scrolltopiv = null;
    target.bpHourTv = null;
    target.hrTv = null;
    target.sleepHourTv = null;
    target.minTv = null;
    target.sleepTimeTv = null;
    target.fatigueTimeTv = null;
    target.fatigueTv = null;
    target.videoItemCl = null;
    target.hrTimeTv = null;
    target.bpTimeTv = null;
    target.downLoadBtn = null;
    target.sportScrv = null;
    target.sleepItemCl = null;

    // Removing each listener drops the anonymous class, which captures the fragment, so the views
    // no longer keep the fragment reachable.
    videoItemView.setOnClickListener(null);
    videoItemView = null;
    downLoadView.setOnClickListener(null);
    downLoadView = null;
    bpTestView.setOnClickListener(null);
    bpTestView = null;
    sportItemView.setOnClickListener(null);
    sportItemView = null;
    hrItemView.setOnClickListener(null);
    hrItemView = null;
    fatigueItemView.setOnClickListener(null);
    fatigueItemView = null;
    bpItemView.setOnClickListener(null);
    bpItemView = null;
    rightToolbarView.setOnClickListener(null);
    rightToolbarView = null;
  }
}
