/*
 * Connects SettingActivity to its layout. Two version text views are looked up as optional and may
 * stay null. Ten clickable rows are required, and each click passes through a listener that drops
 * rapid repeat clicks before reaching its matching handler on the activity. unbind detaches every
 * listener and nulls the stored views, and a second call throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public final class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can later remove its listener.
   */
  public View appModelView;

  public View accountView;

  public View dataSharingView;

  public View aboutUsView;

  public View declareView;

  public View versionView;

  public View accountsSecurityView;

  public View privacyAgreementView;

  public View serviceAgreementView;

  public View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups give null when the layout lacks the id, so the activity must cope with
    // either of these two fields being null.
    target.mTvVersion = Utils.findOptionalViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.tvServerSettingVersion = Utils.findOptionalViewAsType(source, R.id.tv_server_setting_version, "field 'tvServerSettingVersion'", TextView.class);
    // Unlike the rows below, this row is stored straight into its field rather than through the
    // shared view variable; the binding works the same way. A missing id throws here.
    appModelView = Utils.findRequiredView(source, R.id.app_model, "method 'onClickAppModel'");
    appModelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAppModel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_account, "method 'onClickAccount'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAccount(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_data_sharing_management, "method 'onClickDataSharingManagement'");
    dataSharingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The only handler called without the clicked view.
        target.onClickDataSharingManagement();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_about, "method 'onClickAboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAboutUs(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_declare, "method 'onClickDeclare'");
    declareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeclare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_version, "method 'onClickVersion'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVersion(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_account_security, "method 'onAccountsSecurity'");
    accountsSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountsSecurity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy_agreement_management, "method 'onPrivacyAgreementClick'");
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyAgreementClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_service_agreement_management, "method 'onServiceAgreementClick'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServiceAgreementClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClickLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogout(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared right after this check, so any second unbind throws here instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two text views are reset on the activity; the clickable views live in this object's
    // fields and are cleared below.
    target.mTvVersion = null;
    target.tvServerSettingVersion = null;

    // Each listener is removed before its reference is dropped, so no row can still call into the
    // activity after unbinding.
    appModelView.setOnClickListener(null);
    appModelView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    dataSharingView.setOnClickListener(null);
    dataSharingView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    declareView.setOnClickListener(null);
    declareView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    accountsSecurityView.setOnClickListener(null);
    accountsSecurityView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
