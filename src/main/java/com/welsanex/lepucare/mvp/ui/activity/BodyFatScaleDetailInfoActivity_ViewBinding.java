/*
 * Connects the view fields of a BodyFatScaleDetailInfoActivity to the views found under a root
 * view, and sends clicks on two of those views to its onClickBack handler. The constructor looks
 * up each view by id and fails at once if one is missing or has the wrong type. It also keeps the
 * two clicked views so their listeners can be removed later. unbind reverses all of this and may
 * run only once per binding.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.EcgRecordView;

public class BodyFatScaleDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; that null is how a second unbind is detected.
   */
  public BodyFatScaleDetailInfoActivity target;

  /**
   * Kept apart from the activity's own field so its listener can still be removed after that field
   * is nulled.
   */
  public View viewPublicToolbarRight;

  /**
   * iv_back has no field on the activity, so this is the only reference left for detaching its
   * listener.
   */
  public View viewIvBack;

  @UiThread
  public BodyFatScaleDetailInfoActivity_ViewBinding(final BodyFatScaleDetailInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.publicToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'publicToolbarBackImg'", ImageView.class);
    target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'publicToolbarTitle'", TextView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    // The description string only feeds the error message raised when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "field 'publicToolbarRight' and method 'onClickBack'");
    target.publicToolbarRight = Utils.castView(view, R.id.public_toolbar_right, "field 'publicToolbarRight'", RelativeLayout.class);
    viewPublicToolbarRight = view;
    // The debouncing listener ignores a repeated click that arrives before the current one has
    // been handled, so onClickBack is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mIvScoreBg = Utils.findRequiredViewAsType(source, R.id.iv_score_bg, "field 'mIvScoreBg'", ImageView.class);
    target.mTvLeftDesc = Utils.findRequiredViewAsType(source, R.id.tv_left_desc, "field 'mTvLeftDesc'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.mTvBodyFat = Utils.findRequiredViewAsType(source, R.id.tv_body_fat, "field 'mTvBodyFat'", TextView.class);
    target.mEcgRecordView = Utils.findRequiredViewAsType(source, R.id.ecg_record_view, "field 'mEcgRecordView'", EcgRecordView.class);
    // The toolbar's right area and iv_back both lead to the same onClickBack handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFatScaleDetailInfoActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarBackImg = null;
    target.publicToolbarBack = null;
    target.publicToolbarTitle = null;
    target.shareImg = null;
    target.publicToolbarRight = null;
    target.publicToolbar = null;
    target.recyclerView = null;
    target.mIvScoreBg = null;
    target.mTvLeftDesc = null;
    target.tvScore = null;
    target.mTvBodyFat = null;
    target.mEcgRecordView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    viewPublicToolbarRight.setOnClickListener(null);
    viewPublicToolbarRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
