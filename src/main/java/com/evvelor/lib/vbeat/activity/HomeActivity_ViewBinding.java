/*
 * Looks up the home screen's toolbar and its title view in the inflated layout and stores them in
 * the activity's fields; a missing or wrong-typed view throws at bind time.
 */
package com.evvelor.lib.vbeat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity homeActivity;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.homeActivity = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeActivity target = homeActivity;
    // Clearing the activity reference first makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    homeActivity = null;

    target.toolbar = null;
    target.toolbar_title = null;
  }
}
