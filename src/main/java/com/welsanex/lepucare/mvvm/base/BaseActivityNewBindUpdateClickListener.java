/*
 * Click handler that captures an activity, a group, a version state and four text views, and on
 * each click hands them all to BaseActivityNew's nested listener of the same simple name, which
 * does the actual work.
 */
package com.welsanex.lepucare.mvvm.base;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.welsanex.lepucare.mvvm.viewstate.VersionValidationState;

public final class BaseActivityNewBindUpdateClickListener implements View.OnClickListener {
  public final BaseActivityNew activity;

  public final Group group;

  public final VersionValidationState validationState;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public BaseActivityNewBindUpdateClickListener(BaseActivityNew activity, Group group,
      VersionValidationState validationState, TextView text1, TextView text2, TextView text3,
      TextView text4) {
    this.activity = activity;
    this.group = group;
    this.validationState = validationState;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  public final void onClick(android.view.View p0) {
    // A fresh nested listener is built on every click from the stored fields, so it sees exactly
    // the references captured at construction.
    new BaseActivityNew.BaseActivityNewBindUpdateClickListener(activity, group, validationState, text1, text2, text3, text4).onClick(p0);
  }
}
