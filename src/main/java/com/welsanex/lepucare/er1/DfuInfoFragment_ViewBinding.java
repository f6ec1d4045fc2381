/*
 * Binds DfuInfoFragment's view fields to the views found by id under a given root, and clears them
 * again on unbind. Optional lookups leave a field null when its id is absent from the layout;
 * lin_update_back is the only required one.
 */
package com.welsanex.lepucare.er1;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.welsanex.lepucare.R;

public class DfuInfoFragment_ViewBinding implements Unbinder {
  public DfuInfoFragment target;

  @UiThread
  public DfuInfoFragment_ViewBinding(DfuInfoFragment target, View source) {
    this.target = target;

    // Each description string names the field, for use in the exception raised if a found view has
    // the wrong type.
    target.version_up_to_date = Utils.findOptionalViewAsType(source, R.id.version_up_to_date, "field 'version_up_to_date'", TextView.class);
    target.mSoftware = Utils.findOptionalViewAsType(source, R.id.update_software, "field 'mSoftware'", TextView.class);
    target.mSoftwareNew = Utils.findOptionalViewAsType(source, R.id.update_software_new, "field 'mSoftwareNew'", TextView.class);
    target.mUpdate = Utils.findOptionalViewAsType(source, R.id.btn_update, "field 'mUpdate'", Button.class);
    target.rl_update_back = Utils.findOptionalViewAsType(source, R.id.rl_update_back, "field 'rl_update_back'", RelativeLayout.class);
    // Required lookup: a layout without this id makes the constructor throw instead of leaving the
    // field null.
    target.lin_update_back = Utils.findRequiredViewAsType(source, R.id.lin_update_back, "field 'lin_update_back'", LinearLayout.class);
    target.tv_last_ver = Utils.findOptionalViewAsType(source, R.id.tv_last_ver, "field 'tv_last_ver'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DfuInfoFragment target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version_up_to_date = null;
    target.mSoftware = null;
    target.mSoftwareNew = null;
    target.mUpdate = null;
    target.rl_update_back = null;
    target.lin_update_back = null;
    target.tv_last_ver = null;
  }
}
