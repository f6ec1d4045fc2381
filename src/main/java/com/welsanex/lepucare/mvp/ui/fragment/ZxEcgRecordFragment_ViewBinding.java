/*
 * Adds one view to the ECG base binding. The constructor lets the superclass bind its views first,
 * then assigns the header member image. unbind clears that field before delegating to the
 * superclass, so a repeat call throws here before super.unbind runs.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class ZxEcgRecordFragment_ViewBinding extends EcgProductBaseFragment_ViewBinding {
  public ZxEcgRecordFragment fragment;

  @UiThread
  public ZxEcgRecordFragment_ViewBinding(ZxEcgRecordFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    fragment.userImgIv = Utils.findRequiredViewAsType(source, R.id.headerMemberImg, "field 'userImgIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZxEcgRecordFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.userImgIv = null;

    super.unbind();
  }
}
