/*
 * Binds the name field and routes clicks on the toolbar save view through a debouncing listener to
 * onClickSave. unbind is allowed once; it nulls the field and detaches the listener.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class BodyFatEditUserNameActivity_ViewBinding implements Unbinder {
  public BodyFatEditUserNameActivity target;

  public View viewSave;

  @UiThread
  public BodyFatEditUserNameActivity_ViewBinding(final BodyFatEditUserNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The activity has no field for the save view, so viewSave is the only reference unbind can
    // use to remove its listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_save_tv, "method 'onClickSave'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFatEditUserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
