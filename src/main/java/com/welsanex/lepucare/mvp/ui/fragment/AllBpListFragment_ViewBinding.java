/*
 * ButterKnife-style binding for AllBpListFragment. The constructor finds each view in the
 * fragment's root view, stores it in a fragment field and attaches debounced click listeners that
 * forward to the fragment's handlers. Clicked views are also kept in this object's own fields so
 * unbind can detach their listeners. After unbind the fragment's view fields are null, and a
 * second call throws.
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

public class AllBpListFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, and that null is how a repeated unbind is detected.
   */
  private AllBpListFragment target;

  /**
   * One field per clicked view, held only so unbind can clear its listener.
   */
  private View headerMemberLayoutView;

  private View ivAssessLeveView;

  private View floatingActionButtonView;

  private View publicToolbarRightView;

  private View scrollTopView;

  private View topView;

  @UiThread
  public AllBpListFragment_ViewBinding(AllBpListFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted text names the field in the error.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_tv, "field 'mTvBack'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    // This view serves as both a field and a click source, so it is found once and then cast to
    // the field type.
    view = Utils.findRequiredView(source, R.id.header_member_layout, "field 'headerMemberLayout' and method 'onUserOnClick'");
    target.headerMemberLayout = Utils.castView(view, R.id.header_member_layout, "field 'headerMemberLayout'", RelativeLayout.class);
    this.headerMemberLayoutView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled
    // on the main thread, so a quick double tap runs onUserOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserOnClick(p0);
      }
    });
    target.headerMemberText = Utils.findRequiredViewAsType(source, R.id.header_member_text, "field 'headerMemberText'", TextView.class);
    target.headerMemberImg = Utils.findRequiredViewAsType(source, R.id.header_member_img, "field 'headerMemberImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_assess_leve, "field 'ivAssessLeve' and method 'onAassessLeve'");
    target.ivAssessLeve = Utils.castView(view, R.id.iv_assess_leve, "field 'ivAssessLeve'", ImageView.class);
    this.ivAssessLeveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAassessLeve(p0);
      }
    });
    target.mBpmRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bpm, "field 'mBpmRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.replace_get, "field 'mFloatingActionButton' and method 'onGetDataClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.replace_get, "field 'mFloatingActionButton'", Button.class);
    this.floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetDataClick(p0);
      }
    });
    // Views bound only for clicks get no fragment field, just the handler.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "method 'onClickBound'");
    this.publicToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBound(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scroll_top, "method 'scrollTop'");
    this.scrollTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollTop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top, "method 'onClickTop'");
    this.topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTop(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBpListFragment target = this.target;
    // Rejects a second unbind, or any unbind after this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvRight = null;
    target.headerMemberLayout = null;
    target.headerMemberText = null;
    target.headerMemberImg = null;
    target.ivAssessLeve = null;
    target.mBpmRecyclerView = null;
    target.mFloatingActionButton = null;

    // Listeners are removed so these views no longer hold references back to the fragment.
    headerMemberLayoutView.setOnClickListener(null);
    headerMemberLayoutView = null;
    ivAssessLeveView.setOnClickListener(null);
    ivAssessLeveView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
    publicToolbarRightView.setOnClickListener(null);
    publicToolbarRightView = null;
    scrollTopView.setOnClickListener(null);
    scrollTopView = null;
    topView.setOnClickListener(null);
    topView = null;
  }
}
