/*
 * Binds AllEcgListFragment's views on top of EcgProductBaseFragment_ViewBinding. The parent
 * constructor runs first, then this one fills the fragment's own fields and adds debounced click
 * listeners for the member header and the scroll-to-top view. Most fields use optional lookups and
 * stay null when the layout lacks the id, while the two clicked views are required. unbind clears
 * this class's bindings before the parent's, and a second call throws.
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

public final class AllEcgListFragment_ViewBinding extends EcgProductBaseFragment_ViewBinding {
  /**
   * Kept apart from the parent's target so this class can use the subclass type; nulling it marks
   * this level as unbound.
   */
  private AllEcgListFragment target;

  private View headerMemberLayoutView;

  private View scrollTopView;

  @UiThread
  public AllEcgListFragment_ViewBinding(AllEcgListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // An optional lookup returns null instead of throwing when the id is absent, so fragment code
    // must accept null in these fields.
    target.mTvBack = Utils.findOptionalViewAsType(source, R.id.public_toolbar_back_tv, "field 'mTvBack'", TextView.class);
    target.mTvRight = Utils.findOptionalViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    // Required because a click handler is attached, so a layout without this id fails here.
    view = Utils.findRequiredView(source, R.id.header_member_layout, "method 'onUserOnClick'");
    target.headerMemberLayout = Utils.castView(view, R.id.header_member_layout, "field 'headerMemberLayout'", RelativeLayout.class);
    this.headerMemberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserOnClick(p0);
      }
    });
    target.headerMemberText = Utils.findOptionalViewAsType(source, R.id.header_member_text, "field 'headerMemberText'", TextView.class);
    target.headerMemberImg = Utils.findOptionalViewAsType(source, R.id.header_member_img, "field 'headerMemberImg'", ImageView.class);
    target.ecgRefreshLayout = Utils.findOptionalViewAsType(source, R.id.ecg_refresh_layout, "field 'ecgRefreshLayout'", SmartRefreshLayout.class);
    target.mEcgRecyclerView = Utils.findOptionalViewAsType(source, R.id.rv_ecg_rcord, "field 'mEcgRecyclerView'", RecyclerView.class);
    target.mFloatingActionButton = Utils.findOptionalViewAsType(source, R.id.replace_get, "field 'mFloatingActionButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_scroll_top, "method 'scrollTop'");
    this.scrollTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollTop(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllEcgListFragment target = this.target;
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

    headerMemberLayoutView.setOnClickListener(null);
    headerMemberLayoutView = null;
    scrollTopView.setOnClickListener(null);
    scrollTopView = null;

    // The parent's bindings are cleared after this class's own, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
