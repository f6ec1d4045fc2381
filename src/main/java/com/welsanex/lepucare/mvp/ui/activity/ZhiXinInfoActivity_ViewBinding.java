/*
 * Binds this activity's header image and device-name text, and routes clicks on the back and
 * remove views to the activity's handlers. The constructor looks each view up by resource id in
 * the given source view and keeps both clickable views in fields so that unbind can detach their
 * listeners. Unbind may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class ZhiXinInfoActivity_ViewBinding implements Unbinder {
  public ZhiXinInfoActivity target;

  public View view2131298204;

  public View view2131296770;

  @UiThread
  public ZhiXinInfoActivity_ViewBinding(final ZhiXinInfoActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_h, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'textView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    view2131298204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onClickUnBind'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUnBind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiXinInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, then the view
    // references are cleared.
    view2131298204.setOnClickListener(null);
    view2131298204 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
