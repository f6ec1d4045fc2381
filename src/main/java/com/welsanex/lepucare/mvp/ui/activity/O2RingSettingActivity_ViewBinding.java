/*
 * Binds the O2RingSettingActivity layout to its fields and sends fifteen clickable views to the
 * activity's single onClick, which must tell them apart by the view passed in. Text and icon
 * fields use optional lookups and are null when the id is absent. Every clicked view is required
 * and also stored in a field of this binding, so unbind can clear the activity's fields, detach
 * each listener, and release the activity. Construction expects the inflated layout on the UI
 * thread, and unbind is allowed once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public final class O2RingSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first, and a later call sees that and throws.
   */
  public O2RingSettingActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners set in the constructor; the
   * activity never reads them.
   */
  public View view2131299618;

  public View view2131299588;

  public View view2131299609;

  public View view2131299603;

  public View view2131299632;

  public View view2131299637;

  public View view2131299619;

  public View view2131298452;

  public View view2131299595;

  public View view2131299605;

  public View view2131299628;

  public View view2131301127;

  public View view2131301282;

  public View viewOxyRemind;

  public View viewReset;

  @UiThread
  public O2RingSettingActivity_ViewBinding(final O2RingSettingActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup returns null instead of throwing when the id is absent, so the activity
    // must null-check these fields before use.
    target.mTvDeviceName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvConnState = Utils.findOptionalViewAsType(source, R.id.tv_conn_state, "field 'mTvConnState'", TextView.class);
    target.mTvPower = Utils.findOptionalViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    target.ivUpdate = Utils.findOptionalViewAsType(source, R.id.iv_update, "field 'ivUpdate'", ImageView.class);
    target.mTvOxyRemindState = Utils.findOptionalViewAsType(source, R.id.tv_oxy_remind_state, "field 'mTvOxyRemindState'", TextView.class);
    target.mTvPrRemindState = Utils.findOptionalViewAsType(source, R.id.tv_pr_remind_state, "field 'mTvPrRemindState'", TextView.class);
    target.mTvVibrateIntensityState = Utils.findOptionalViewAsType(source, R.id.tv_vibrate_intensity_state, "field 'mTvVibrateIntensityState'", TextView.class);
    target.mIntensityTitle = Utils.findOptionalViewAsType(source, R.id.tv_intensity_title, "field 'mIntensityTitle'", TextView.class);
    target.mTvVersion = Utils.findOptionalViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mIcon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    // A required lookup throws if rl_screen is missing, because a click handler must be attached;
    // castView also enforces the RelativeLayout type for the field.
    view = Utils.findRequiredView(source, R.id.rl_screen, "method 'onClick'");
    target.rlScreen = Utils.castView(view, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    view2131299618 = view;
    // Every listener in this constructor forwards to the same onClick, with debouncing that drops
    // clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlMotion is only looked up, not clicked; motion taps come through ivMotion below.
    target.rlMotion = Utils.findOptionalViewAsType(source, R.id.rl_motion, "field 'rlMotion'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_finger_off, "method 'onClick'");
    target.rlFingerOff = Utils.castView(view, R.id.rl_finger_off, "field 'rlFingerOff'", RelativeLayout.class);
    view2131299588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pr_remind, "method 'onClick'");
    target.rlPrRemind = Utils.castView(view, R.id.rl_pr_remind, "field 'rlPrRemind'", RelativeLayout.class);
    view2131299609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_offline, "method 'onClick'");
    target.rlOffline = Utils.castView(view, R.id.rl_offline, "field 'rlOffline'", RelativeLayout.class);
    view2131299603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vibrate_intensity, "method 'onClick'");
    target.rlVibrateIntensity = Utils.castView(view, R.id.rl_vibrate_intensity, "field 'rlVibrateIntensity'", RelativeLayout.class);
    view2131299632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice_intensity, "method 'onClick'");
    target.rlVoiceIntensity = Utils.castView(view, R.id.rl_voice_intensity, "field 'rlVoiceIntensity'", RelativeLayout.class);
    view2131299637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen_mode, "method 'onClick'");
    target.rlScreenMode = Utils.castView(view, R.id.rl_screen_mode, "field 'rlScreenMode'", RelativeLayout.class);
    view2131299619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScreen = Utils.findOptionalViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.tvScreenMode = Utils.findOptionalViewAsType(source, R.id.tv_screen_mode, "field 'tvScreenMode'", TextView.class);
    target.tvVoice = Utils.findOptionalViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    // The motion icon, not its row, is the click target, so an ImageView field doubles as a
    // toggle.
    view = Utils.findRequiredView(source, R.id.iv_motion, "method 'onClick'");
    target.ivMotion = Utils.castView(view, R.id.iv_motion, "field 'ivMotion'", ImageView.class);
    view2131298452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The offline and finger-off icons are display-only; their rows, rl_offline and rl_finger_off,
    // take the clicks.
    target.ivOffline = Utils.findOptionalViewAsType(source, R.id.iv_offline, "field 'ivOffline'", ImageView.class);
    target.ivFingerOff = Utils.findOptionalViewAsType(source, R.id.iv_finger_off, "field 'ivFingerOff'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_invalid, "method 'onClick'");
    target.rlInvalid = Utils.castView(view, R.id.rl_invalid, "field 'rlInvalid'", RelativeLayout.class);
    view2131299595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInvalid = Utils.findOptionalViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    // The upgrade row has no activity field; it exists here only as an onClick source.
    view = Utils.findRequiredView(source, R.id.rl_navi_upgrade, "method 'onClick'");
    view2131299605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the upgrade row, the remove row has no activity field and only routes clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_navi_remove, "method 'onClick'");
    view2131299628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_oxyRemind and mBtnReset get readable field names in this binding, but they are handled
    // exactly like the numbered ones.
    view = Utils.findRequiredView(source, R.id.rl_oxyRemind, "method 'onClick'");
    viewOxyRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnReset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The screen and voice description texts are also clickable and send their own ids to onClick,
    // apart from their rows.
    view = Utils.findRequiredView(source, R.id.tv_screen_desc, "method 'onClick'");
    view2131301127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_desc, "method 'onClick'");
    view2131301282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every activity field first, then detaches each listener, so the views no longer hold
   * target through the captured closures.
   */
  @Override
  public void unbind() {
    O2RingSettingActivity target = this.target;
    // Calling unbind twice throws instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Optional fields are nulled as well, even when the lookup had already left them null.
    target.mTvDeviceName = null;
    target.mTvConnState = null;
    target.mTvPower = null;
    target.ivUpdate = null;
    target.mTvOxyRemindState = null;
    target.mTvPrRemindState = null;
    target.mTvVibrateIntensityState = null;
    target.mIntensityTitle = null;
    target.mTvVersion = null;
    target.mIcon = null;
    target.rlScreen = null;
    target.rlMotion = null;
    target.rlFingerOff = null;
    target.rlPrRemind = null;
    target.rlOffline = null;
    target.rlVibrateIntensity = null;
    target.rlVoiceIntensity = null;
    target.rlScreenMode = null;
    target.tvScreen = null;
    target.tvScreenMode = null;
    target.tvVoice = null;
    target.ivMotion = null;
    target.ivOffline = null;
    target.ivFingerOff = null;
    target.rlInvalid = null;
    target.tvInvalid = null;

    // Each stored clickable view loses its listener and is then dropped, covering all fifteen set
    // in the constructor.
    view2131299618.setOnClickListener(null);
    view2131299618 = null;
    view2131299588.setOnClickListener(null);
    view2131299588 = null;
    view2131299609.setOnClickListener(null);
    view2131299609 = null;
    view2131299603.setOnClickListener(null);
    view2131299603 = null;
    view2131299632.setOnClickListener(null);
    view2131299632 = null;
    view2131299637.setOnClickListener(null);
    view2131299637 = null;
    view2131299619.setOnClickListener(null);
    view2131299619 = null;
    view2131298452.setOnClickListener(null);
    view2131298452 = null;
    view2131299595.setOnClickListener(null);
    view2131299595 = null;
    view2131299605.setOnClickListener(null);
    view2131299605 = null;
    view2131299628.setOnClickListener(null);
    view2131299628 = null;
    view2131301127.setOnClickListener(null);
    view2131301127 = null;
    view2131301282.setOnClickListener(null);
    view2131301282 = null;
    // The two readably named views are released last, in the same way as the numbered ones.
    viewOxyRemind.setOnClickListener(null);
    viewOxyRemind = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
