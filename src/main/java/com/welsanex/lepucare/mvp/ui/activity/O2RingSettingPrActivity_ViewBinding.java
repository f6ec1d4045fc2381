/*
 * Wires O2RingSettingPrActivity's layout views into its bound fields, and routes clicks on the
 * three remind icons and the two threshold rows to its click method. unbind reverses both. The
 * constructor must run after the content view exists, because each lookup is required and throws
 * when the id is missing. unbind may run once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class O2RingSettingPrActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  public O2RingSettingPrActivity target;

  /**
   * These view references are kept only so unbind can detach their listeners; the two rows have no
   * field on the activity.
   */
  public View ivVibrateRemindView;

  public View ivVoiceRemindView;

  public View ivAppRemindView;

  public View prLowRow;

  public View prHighRow;

  @UiThread
  public O2RingSettingPrActivity_ViewBinding(O2RingSettingPrActivity target, View source) {
    this.target = target;

    View view;
    // Plain views are looked up and cast in one step. Each icon is looked up, cast and then given
    // a click listener.
    target.mTvPrValueLow = Utils.findRequiredViewAsType(source, R.id.tv_pr_value_low, "field 'mTvPrValueLow'", TextView.class);
    target.mTvPrValueHigh = Utils.findRequiredViewAsType(source, R.id.tv_pr_value_high, "field 'mTvPrValueHigh'", TextView.class);
    target.rlVibrateRemind = Utils.findRequiredViewAsType(source, R.id.rl_vibrate_remind, "field 'rlVibrateRemind'", RelativeLayout.class);
    target.rlVoiceRemind = Utils.findRequiredViewAsType(source, R.id.rl_voice_remind, "field 'rlVoiceRemind'", RelativeLayout.class);
    target.rlAppRemind = Utils.findRequiredViewAsType(source, R.id.rl_app_remind, "field 'rlAppRemind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_vibrate_remind, "field 'ivVibrateRemind' and method 'click'");
    target.ivVibrateRemind = Utils.castView(view, R.id.iv_vibrate_remind, "field 'ivVibrateRemind'", ImageView.class);
    ivVibrateRemindView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset, posted to the main
    // thread, runs; click still adds its own repeat check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_remind, "field 'ivVoiceRemind' and method 'click'");
    target.ivVoiceRemind = Utils.castView(view, R.id.iv_voice_remind, "field 'ivVoiceRemind'", ImageView.class);
    ivVoiceRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_app_remind, "field 'ivAppRemind' and method 'click'");
    target.ivAppRemind = Utils.castView(view, R.id.iv_app_remind, "field 'ivAppRemind'", ImageView.class);
    ivAppRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The rows bind only a method, so the required-view message names the method alone.
    view = Utils.findRequiredView(source, R.id.rl_pr_low_remind, "method 'click'");
    prLowRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pr_high_remind, "method 'click'");
    prHighRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable after this.target is nulled, and nulling it
    // first makes a repeated call fail at once.
    O2RingSettingPrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrValueLow = null;
    target.mTvPrValueHigh = null;
    target.rlVibrateRemind = null;
    target.rlVoiceRemind = null;
    target.rlAppRemind = null;
    target.ivVibrateRemind = null;
    target.ivVoiceRemind = null;
    target.ivAppRemind = null;

    // Detaching the listeners drops the references from these views back to the activity.
    ivVibrateRemindView.setOnClickListener(null);
    ivVibrateRemindView = null;
    ivVoiceRemindView.setOnClickListener(null);
    ivVoiceRemindView = null;
    ivAppRemindView.setOnClickListener(null);
    ivAppRemindView = null;
    prLowRow.setOnClickListener(null);
    prLowRow = null;
    prHighRow.setOnClickListener(null);
    prHighRow = null;
  }
}
