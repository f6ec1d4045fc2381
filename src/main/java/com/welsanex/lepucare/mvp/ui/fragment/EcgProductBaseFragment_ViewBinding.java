/*
 * Binds the views of an EcgProductBaseFragment's layout into the fragment's fields and wires four
 * click handlers, all inside the constructor. Every lookup is a required one, so a missing id or a
 * view of the wrong class stops construction with an exception whose message uses the field
 * description string. unbind reverses the work: it nulls each bound field, removes each click
 * listener, and refuses a second call. The four click views are kept in this object only so unbind
 * can detach their listeners.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welsanex.db.R;
import com.welsanex.lepucare.view.ClassicsHeaderMy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * InjectView 心电产品基础fragment
 */

public class EcgProductBaseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private EcgProductBaseFragment target;

  /**
   * Held solely so unbind can remove the listener; the fragment's own top field is nulled
   * separately.
   */
  private View topClickView;

  private View downLoadBtnClickView;

  private View scrollTopClickView;

  private View rightClickView;

  @UiThread
  public EcgProductBaseFragment_ViewBinding(final EcgProductBaseFragment target, View source) {
    this.target = target;

    View view;
    // Looks the view up under source and casts it; the quoted text is used only in the error
    // raised when the view is absent or of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.switchUserIv = Utils.findRequiredViewAsType(source, R.id.switch_user_iv, "field 'switchUserIv'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.single = Utils.findRequiredView(source, R.id.single, "field 'single'");
    target.singleDownload = Utils.findRequiredView(source, R.id.single_download, "field 'singleDownload'");
    target.singleDownloadText = Utils.findRequiredViewAsType(source, R.id.single_download_text, "field 'singleDownloadText'", TextView.class);
    target.multiple = Utils.findRequiredView(source, R.id.multiple, "field 'multiple'");
    target.multipleLlRealtime = Utils.findRequiredView(source, R.id.multiple_ll_realtime, "field 'multipleLlRealtime'");
    target.multipleLlDownload = Utils.findRequiredView(source, R.id.multiple_ll_download, "field 'multipleLlDownload'");
    target.multipleRealtime = Utils.findRequiredView(source, R.id.multiple_realtime, "field 'multipleRealtime'");
    target.multipleDownload = Utils.findRequiredView(source, R.id.multiple_download, "field 'multipleDownload'");
    target.realtimeImg = Utils.findRequiredViewAsType(source, R.id.realtime_img, "field 'realtimeImg'", ImageView.class);
    target.downloadImg = Utils.findRequiredViewAsType(source, R.id.download_img, "field 'downloadImg'", ImageView.class);
    target.realtimeText = Utils.findRequiredViewAsType(source, R.id.realtime_text, "field 'realtimeText'", TextView.class);
    target.downloadText = Utils.findRequiredViewAsType(source, R.id.download_text, "field 'downloadText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dev_data, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mClassicsHeader = Utils.findRequiredViewAsType(source, R.id.classics_header, "field 'mClassicsHeader'", ClassicsHeaderMy.class);
    // Looked up once and used twice: cast into the top field and given a click listener that
    // forwards the clicked view to onClickTop.
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'onClickTop'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", FloatingActionButton.class);
    topClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // re-enable, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTop(v);
      }
    });
    // The handler downLoadClick takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.download_btn, "field 'downLoadBtn' and method 'downLoadClick'");
    target.downLoadBtn = Utils.castView(view, R.id.download_btn, "field 'downLoadBtn'", Button.class);
    downLoadBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downLoadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scroll_top_iv, "field 'scrollTopIv' and method 'scrollTopClick'");
    target.scrollTopIv = Utils.castView(view, R.id.scroll_top_iv, "field 'scrollTopIv'", ImageView.class);
    scrollTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scrollTopClick(v);
      }
    });
    target.headerMemberText = Utils.findRequiredViewAsType(source, R.id.header_member_text, "field 'headerMemberText'", TextView.class);
    target.headerMemberImg = Utils.findRequiredViewAsType(source, R.id.header_member_img, "field 'headerMemberImg'", ImageView.class);
    target.headerMemberLayout = Utils.findRequiredView(source, R.id.header_member_layout, "field 'headerMemberLayout'");
    // This toolbar view gets only a click listener to onClickBound; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "method 'onClickBound'");
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBound(v);
      }
    });
  }

  /**
   * Must run at most once per binding; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EcgProductBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object is already marked unbound while the rest of the
    // cleanup runs.
    this.target = null;

    target.mToolbar = null;
    target.mTvBack = null;
    target.switchUserIv = null;
    target.mTvRight = null;
    target.appBarLayout = null;
    target.single = null;
    target.singleDownload = null;
    target.singleDownloadText = null;
    target.multiple = null;
    target.multipleLlRealtime = null;
    target.multipleLlDownload = null;
    target.multipleRealtime = null;
    target.multipleDownload = null;
    target.realtimeImg = null;
    target.downloadImg = null;
    target.realtimeText = null;
    target.downloadText = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.mClassicsHeader = null;
    target.top = null;
    target.downLoadBtn = null;
    target.scrollTopIv = null;
    target.headerMemberText = null;
    target.headerMemberImg = null;
    target.headerMemberLayout = null;

    // Removing each listener breaks the reference from the view to its anonymous listener, which
    // holds the fragment.
    topClickView.setOnClickListener(null);
    topClickView = null;
    downLoadBtnClickView.setOnClickListener(null);
    downLoadBtnClickView = null;
    scrollTopClickView.setOnClickListener(null);
    scrollTopClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
