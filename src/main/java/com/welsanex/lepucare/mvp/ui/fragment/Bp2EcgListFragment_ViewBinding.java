/*
 * Binds views from a list fragment's layout onto the fragment's fields and sends four views'
 * clicks to its handlers, on top of whatever the base binding sets up. The constructor runs the
 * base binding first. It then finds each view by resource id under source and stores it on the
 * fragment. For each clickable view it also keeps a private reference so unbind can detach the
 * listener later. unbind clears this class's fields and listeners, hands off to the base unbind,
 * and throws if called a second time.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Bp2EcgListFragment_ViewBinding extends EcgProductBaseFragment_ViewBinding {
  /**
   * Cleared to null by unbind, and also serves as the flag that shows whether this binding has
   * already been released.
   */
  private Bp2EcgListFragment target;

  /**
   * Kept only so unbind can remove the click listener; the listener captures target, so a listener
   * left attached would keep the fragment reachable from the view.
   */
  private View headerMemberLayoutView;

  private View floatingActionButtonView;

  private View publicToolbarRightView;

  private View scrollTopView;

  @UiThread
  public Bp2EcgListFragment_ViewBinding(final Bp2EcgListFragment target, View source) {
    // Base bindings are made before these, so base-class views are already set on target when the
    // lookups below run.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field name in the message
    // if the id is missing from source or the view is of another class.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_tv_left, "field 'mTvBack'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    // One lookup feeds both the field and the click handler; castView throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.my_header_member_layout, "field 'headerMemberLayout' and method 'onUserOnClick'");
    target.headerMemberLayout = Utils.castView(view, R.id.my_header_member_layout, "field 'headerMemberLayout'", RelativeLayout.class);
    headerMemberLayoutView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // released on the main thread, so a quick double tap calls onUserOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserOnClick(p0);
      }
    });
    target.headerMemberText = Utils.findRequiredViewAsType(source, R.id.my_header_member_text, "field 'headerMemberText'", TextView.class);
    target.headerMemberImg = Utils.findRequiredViewAsType(source, R.id.my_header_member_img, "field 'headerMemberImg'", ImageView.class);
    target.ecgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ecg_refreshLayout, "field 'ecgRefreshLayout'", SmartRefreshLayout.class);
    target.mEcgRecyclerView = Utils.findRequiredViewAsType(source, R.id.ecg_list_recyclerView, "field 'mEcgRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ecg_get_data_btn, "field 'mFloatingActionButton' and method 'onGetDataClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.ecg_get_data_btn, "field 'mFloatingActionButton'", Button.class);
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetDataClick(p0);
      }
    });
    // Bound only for its click; no fragment field holds this view.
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
  public void unbind() {
    Bp2EcgListFragment target = this.target;
    // Guards against a second unbind; because this.target is cleared right after, any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvRight = null;
    target.headerMemberLayout = null;
    target.headerMemberText = null;
    target.headerMemberImg = null;
    target.ecgRefreshLayout = null;
    target.mEcgRecyclerView = null;
    target.mFloatingActionButton = null;

    // Listeners are removed before the references are dropped, because nulling the reference alone
    // would leave the listener, and the fragment it captures, attached to the view.
    headerMemberLayoutView.setOnClickListener(null);
    headerMemberLayoutView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
    publicToolbarRightView.setOnClickListener(null);
    publicToolbarRightView = null;
    scrollTopView.setOnClickListener(null);
    scrollTopView = null;

    // Called last, so the base class clears its own fields and listeners after this class has
    // finished with target.
    super.unbind();
  }
}
