/*
 * Butter Knife binding for WatchEcgRecordFragment, layered on the parent binding. The constructor
 * looks up userImgIv and wires a debouncing click on the toolbar-right view to onClickBound.
 * unbind releases both before calling the parent unbind.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class WatchEcgRecordFragment_ViewBinding extends EcgProductBaseFragment_ViewBinding {
  private WatchEcgRecordFragment target;

  private View toolbarRightView;

  @UiThread
  public WatchEcgRecordFragment_ViewBinding(WatchEcgRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.userImgIv = Utils.findRequiredViewAsType(source, R.id.user_img_iv, "field 'userImgIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "method 'onClickBound'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBound(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WatchEcgRecordFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImgIv = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // fragment.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;

    super.unbind();
  }
}
