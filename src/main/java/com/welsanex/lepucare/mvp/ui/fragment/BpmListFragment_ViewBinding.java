/*
 * Binds the toolbar, member header, refresh layout, record list and button of a list layout into
 * fields of BpmListFragment, and routes clicks on four views to its handlers through debouncing
 * listeners. The constructor throws if any id is missing under source or has the wrong class.
 * unbind nulls the fragment fields and detaches the listeners, and it throws if called again.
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

public class BpmListFragment_ViewBinding implements Unbinder {
  private BpmListFragment target;

  /**
   * These four views are kept only so unbind can remove their listeners, which capture the
   * fragment; public_toolbar_right and tv_scroll_top have no field on the fragment.
   */
  private View headerMemberLayoutView;

  private View floatingActionButtonView;

  private View toolbarRightView;

  private View scrollTopView;

  /**
   * Runs on the main thread; source must contain every bound id, or findRequiredView throws
   * IllegalStateException naming the field or method.
   */
  @UiThread
  public BpmListFragment_ViewBinding(final BpmListFragment target, View source) {
    this.target = target;

    View view;
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_tv, "field 'mTvBack'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    // header_member_layout is both stored as a RelativeLayout and made clickable. It therefore
    // goes through findRequiredView plus castView instead of findRequiredViewAsType, which keeps
    // the raw view for unbind.
    view = Utils.findRequiredView(source, R.id.header_member_layout, "field 'headerMemberLayout' and method 'onUserOnClick'");
    target.headerMemberLayout = Utils.castView(view, R.id.header_member_layout, "field 'headerMemberLayout'", RelativeLayout.class);
    headerMemberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserOnClick(p0);
      }
    });
    target.headerMemberText = Utils.findRequiredViewAsType(source, R.id.header_member_text, "field 'headerMemberText'", TextView.class);
    target.headerMemberImg = Utils.findRequiredViewAsType(source, R.id.header_member_img, "field 'headerMemberImg'", ImageView.class);
    target.bpmRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bpm_refresh, "field 'bpmRefreshLayout'", SmartRefreshLayout.class);
    target.mBpmRecyclerView = Utils.findRequiredViewAsType(source, R.id.record_bpm_list_recyclerView, "field 'mBpmRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'mFloatingActionButton' and method 'onGetDataClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'mFloatingActionButton'", Button.class);
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetDataClick(p0);
      }
    });
    // public_toolbar_right takes the click for onClickBound, while public_toolbar_right_tv is
    // bound separately as mTvRight without a listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "method 'onClickBound'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBound(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scroll_top, "method 'scrollTop'");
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
    BpmListFragment target = this.target;
    // Checking target first makes a second unbind fail with IllegalStateException instead of a
    // NullPointerException on the cleared view fields.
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

    // Clearing each listener releases the fragment captured by the anonymous listener.
    headerMemberLayoutView.setOnClickListener(null);
    headerMemberLayoutView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    scrollTopView.setOnClickListener(null);
    scrollTopView = null;
  }
}
