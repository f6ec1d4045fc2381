/*
 * Binds BodyFatScaleDetailActivity to its layout, storing six typed views in its fields and
 * attaching debouncing listeners to three views that all call onClickBack. Two of those views
 * exist only as click targets, so this binding keeps all three in order to remove their listeners
 * in unbind, which may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class BodyFatScaleDetailActivity_ViewBinding implements Unbinder {
  public BodyFatScaleDetailActivity scaleDetailActivity;

  public View toolbarBackView;

  public View leftBackView;

  public View rightBackView;

  @UiThread
  public BodyFatScaleDetailActivity_ViewBinding(final BodyFatScaleDetailActivity target,
      View source) {
    this.scaleDetailActivity = target;

    // ll_back is both the publicToolbarBack field and a back target, so it is found once and cast
    // for the field.
    View view = Utils.findRequiredView(source, R.id.ll_back, "field 'publicToolbarBack' and method 'onClickBack'");
    target.publicToolbarBack = Utils.castView(view, R.id.ll_back, "field 'publicToolbarBack'", LinearLayout.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // All lookups are required, so a missing id or a view of another type throws
    // IllegalStateException.
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'publicToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mIvScoreBg = Utils.findRequiredViewAsType(source, R.id.iv_score_bg, "field 'mIvScoreBg'", ImageView.class);
    target.mTvLeftDesc = Utils.findRequiredViewAsType(source, R.id.tv_left_desc, "field 'mTvLeftDesc'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.mTvBodyFat = Utils.findRequiredViewAsType(source, R.id.tv_body_fat, "field 'mTvBodyFat'", TextView.class);
    // left_back and right_back call the same onClickBack as ll_back, so a change to that handler
    // affects all three.
    view = Utils.findRequiredView(source, R.id.left_back, "method 'onClickBack'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_back, "method 'onClickBack'");
    rightBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFatScaleDetailActivity target = scaleDetailActivity;
    // Guards against a second unbind, which would otherwise act on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    scaleDetailActivity = null;

    target.publicToolbarBack = null;
    target.publicToolbarTitle = null;
    target.recyclerView = null;
    target.mIvScoreBg = null;
    target.mTvLeftDesc = null;
    target.tvScore = null;
    target.mTvBodyFat = null;

    // Removes the three listeners so the views stop calling into the activity after unbinding.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    rightBackView.setOnClickListener(null);
    rightBackView = null;
  }
}
