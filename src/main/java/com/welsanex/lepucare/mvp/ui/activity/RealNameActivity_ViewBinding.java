/*
 * Connects RealNameActivity to its layout. The constructor looks up each view by id and casts it
 * into the activity's field. It routes clicks on the phone field, the submit text and the privacy
 * link to the activity's OnClick. unbind clears those fields and listeners and may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  public RealNameActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can remove those listeners.
   */
  public View phoneView;

  public View submitView;

  public View privacyView;

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // The phone view is both a bound field and a click source, so it is found once, cast into
    // etPhone and given the listener. findRequiredView throws an exception naming the field when
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'OnClick'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    phoneView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iReadTv = Utils.findRequiredViewAsType(source, R.id.tv_i_read, "field 'iReadTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_real_people_privacy, "field 'tvRealPeoplePrivacy' and method 'OnClick'");
    target.tvRealPeoplePrivacy = Utils.castView(view, R.id.tv_real_people_privacy, "field 'tvRealPeoplePrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBirth = null;
    target.tvGender = null;
    target.etPhone = null;
    target.etName = null;
    target.etId = null;
    target.cbPrivacy = null;
    target.tvSubmit = null;
    target.iReadTv = null;
    target.tvRealPeoplePrivacy = null;

    // Removing the listeners drops their references to the activity.
    phoneView.setOnClickListener(null);
    phoneView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
