/*
 * Connects BodyFatDataShareActivity's view fields and click handlers to a view hierarchy, and can
 * undo that later. The constructor looks up every id in source and stores the typed views into the
 * activity's fields. It wires four clickable views to debouncing listeners that call the matching
 * handler, keeping its own reference to each so unbind can detach it. unbind may run once after
 * construction and leaves all those fields null.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

/**
 * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
 */
public class BodyFatDataShareActivity_ViewBinding implements Unbinder {
  public BodyFatDataShareActivity target;

  /**
   * Held apart from the activity field so unbind can still reach the view after the activity's
   * fields are nulled.
   */
  public View viewShareWechatFriend;

  public View viewShareWechatMoment;

  public View viewShareReportLocal;

  public View viewCancel;

  /**
   * Each required lookup throws IllegalStateException when the id is missing or the view has a
   * different type. The source hierarchy must therefore contain all fourteen ids.
   */
  @UiThread
  public BodyFatDataShareActivity_ViewBinding(final BodyFatDataShareActivity target,
      View source) {
    this.target = target;

    View view;
    target.publicToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'publicToolbarBackImg'", ImageView.class);
    target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.llScoreContainer = Utils.findRequiredViewAsType(source, R.id.ll_score_container, "field 'llScoreContainer'", LinearLayout.class);
    target.llRecyclerContainer = Utils.findRequiredViewAsType(source, R.id.ll_recycler_container, "field 'llRecyclerContainer'", LinearLayout.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.ll_main_container, "field 'llMainContainer'", LinearLayout.class);
    // For clickable views, the untyped view is fetched first. That one reference then serves the
    // typed field, the listener and the copy kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_share_wechat_friend, "field 'rlShareWechatFriend' and method 'onClickWechatFriend'");
    target.rlShareWechatFriend = Utils.castView(view, R.id.rl_share_wechat_friend, "field 'rlShareWechatFriend'", RelativeLayout.class);
    viewShareWechatFriend = view;
    // The debouncing listener drops further clicks from any debouncing listener until a re-enable
    // task it posts to the view runs. The activity's AntiShakeUtil check is a second guard on top
    // of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWechatFriend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_wechat_moment, "field 'rlShareWechatMoment' and method 'onClickWechatMonent'");
    target.rlShareWechatMoment = Utils.castView(view, R.id.rl_share_wechat_moment, "field 'rlShareWechatMoment'", RelativeLayout.class);
    viewShareWechatMoment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWechatMonent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_report_local, "field 'rlShareReportLocal' and method 'onClickLocal'");
    target.rlShareReportLocal = Utils.castView(view, R.id.rl_share_report_local, "field 'rlShareReportLocal'", RelativeLayout.class);
    viewShareReportLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. The activity's fields are then nulled so it
   * no longer holds the views, and the listeners are removed so the views no longer reference the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BodyFatDataShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarBackImg = null;
    target.publicToolbarBack = null;
    target.publicToolbar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvScore = null;
    target.tvWeight = null;
    target.llScoreContainer = null;
    target.llRecyclerContainer = null;
    target.llMainContainer = null;
    target.rlShareWechatFriend = null;
    target.rlShareWechatMoment = null;
    target.rlShareReportLocal = null;
    target.tvCancel = null;

    viewShareWechatFriend.setOnClickListener(null);
    viewShareWechatFriend = null;
    viewShareWechatMoment.setOnClickListener(null);
    viewShareWechatMoment = null;
    viewShareReportLocal.setOnClickListener(null);
    viewShareReportLocal = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
