/*
 * Click handler for an update button: it holds an activity, a view group, a version state and four
 * text views, and on click switches the screen into the updating state and asks the activity to
 * start the update with the package URL and device info taken from the state.
 */
package com.welsanex.lepucare.mvvm.base;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.welsanex.lepucare.mvvm.viewstate.VersionValidationState;

public final class AddBindUpdateClickListener implements View.OnClickListener {
  public final BaseActivity activity;

  public final Group group;

  public final VersionValidationState validationState;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public AddBindUpdateClickListener(BaseActivity activity, Group group,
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
    // Arguments are passed in the same order the constructor stored them.
    // Starts the firmware download/upgrade: progress shown, buttons and message hidden, title set to upgrading.
    activity.getDfu_progress().setVisibility(View.VISIBLE);
    group.setVisibility(View.GONE);
    // The download address and device details are both read from validationState at click time, so
    // getEr1UpdateBean() must be non-null by then or the click throws.
    activity.startUpdate(validationState.getEr1UpdateBean().getFileZipUrl(), validationState.getDeviceInfo());
    text1.setVisibility(View.GONE);
    text2.setVisibility(View.GONE);
    text3.setVisibility(View.VISIBLE);
    text4.setText("设备升级中");
  }
}
