/*
 * Connects AlarmAddActivity to its views. The title field is looked up; tv_time and tv_repeat are
 * stored as fields and also get click handlers; btn_save only gets a handler. Each clickable view
 * is kept in its own field so unbind, called once after the constructor, can detach its listener
 * and release the activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class AlarmAddActivity_ViewBinding implements Unbinder {
  private AlarmAddActivity target;

  private View view_tv_time;

  private View view_tv_repeat;

  private View view_btn_save;

  @UiThread
  public AlarmAddActivity_ViewBinding(AlarmAddActivity target) {
    // Searches the decor view of the whole window, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmAddActivity_ViewBinding(final AlarmAddActivity target, View source) {
    this.target = target;

    View view;
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_alarm_title, "field 'mEtTitle'", EditText.class);
    // A single lookup serves both the field and the click method. castView then checks that the
    // view is a TextView and uses the quoted text in the error if it is not.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClickTime'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view_tv_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repeat, "field 'mTvRepeat' and method 'onClickRepeat'");
    target.mTvRepeat = Utils.castView(view, R.id.tv_repeat, "field 'mTvRepeat'", TextView.class);
    view_tv_repeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRepeat(p0);
      }
    });
    // btn_save has no field on the activity, so its view is remembered here only so unbind can
    // clear it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
    view_btn_save = view;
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
    AlarmAddActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mTvTime = null;
    target.mTvRepeat = null;

    view_tv_time.setOnClickListener(null);
    view_tv_time = null;
    view_tv_repeat.setOnClickListener(null);
    view_tv_repeat = null;
    view_btn_save.setOnClickListener(null);
    view_btn_save = null;
  }
}
