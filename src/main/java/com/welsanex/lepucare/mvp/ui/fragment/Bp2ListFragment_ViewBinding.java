/*
 * Attaches views from a list fragment's layout to the fragment's fields and wires four click
 * handlers, with no base binding beneath it. The constructor finds each view by resource id under
 * source and stores it on the fragment. For each clickable view it also keeps the view privately,
 * so unbind can later detach the listener. unbind nulls every field it set and removes every
 * listener it added, and it can run only once.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Bp2ListFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it stays non-null until unbind runs.
   */
  private Bp2ListFragment target;

  private View headerMemberLayoutView;

  private View floatingActionButtonView;

  private View publicToolbarRightView;

  private View scrollTopView;

  /**
   * Every lookup is required, so a missing id or a view of another class makes the constructor
   * throw IllegalStateException with the quoted field or method name in the message.
   */
  @UiThread
  public Bp2ListFragment_ViewBinding(final Bp2ListFragment target, View source) {
    this.target = target;

    View view;
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_tv_left, "field 'mTvBack'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_header_member_layout, "field 'headerMemberLayout' and method 'onUserOnClick'");
    target.headerMemberLayout = Utils.castView(view, R.id.my_header_member_layout, "field 'headerMemberLayout'", RelativeLayout.class);
    headerMemberLayoutView = view;
    // DebouncingOnClickListener drops a repeat click delivered before the previous one is released
    // on the main thread, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserOnClick(p0);
      }
    });
    target.headerMemberText = Utils.findRequiredViewAsType(source, R.id.my_header_member_text, "field 'headerMemberText'", TextView.class);
    target.headerMemberImg = Utils.findRequiredViewAsType(source, R.id.my_header_member_img, "field 'headerMemberImg'", ImageView.class);
    // The refresh layout field is filled from the ecg_refreshLayout id, so this layout must
    // provide a SmartRefreshLayout under that id.
    target.bpmRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ecg_refreshLayout, "field 'bpmRefreshLayout'", SmartRefreshLayout.class);
    target.mBpmRecyclerView = Utils.findRequiredViewAsType(source, R.id.bpm_list_recyclerView, "field 'mBpmRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ecg_get_data_btn, "field 'mFloatingActionButton' and method 'onGetDataClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.ecg_get_data_btn, "field 'mFloatingActionButton'", Button.class);
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetDataClick(p0);
      }
    });
    // These two views are bound only for their clicks, and the fragment has no field for either of
    // them.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "method 'onClickBound'");
    publicToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBound(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ecg_list_back_top, "method 'scrollTop'");
    scrollTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollTop(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Bp2ListFragment target = this.target;
    // A second call finds target null and throws, rather than calling setOnClickListener on views
    // whose references were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvRight = null;
    target.headerMemberLayout = null;
    target.headerMemberText = null;
    target.headerMemberImg = null;
    target.bpmRefreshLayout = null;
    target.mBpmRecyclerView = null;
    target.mFloatingActionButton = null;

    // Detaching drops each anonymous listener's captured reference to the fragment, so the views
    // no longer keep it reachable.
    headerMemberLayoutView.setOnClickListener(null);
    headerMemberLayoutView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
    publicToolbarRightView.setOnClickListener(null);
    publicToolbarRightView = null;
    scrollTopView.setOnClickListener(null);
    scrollTopView = null;
  }
}
