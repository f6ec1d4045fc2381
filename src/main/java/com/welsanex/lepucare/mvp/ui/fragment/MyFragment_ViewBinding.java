/*
 * Binds the views of one fragment layout to that fragment's fields and routes their taps to its
 * handler methods. The constructor looks up each view by resource id inside the given root and
 * casts it to the field's type. For clickable views it installs a debouncing listener that
 * forwards the tapped view to the matching fragment method, and keeps that view in a private
 * field. unbind reverses all of this: it clears every field it set on the fragment, detaches every
 * listener and drops its own references. It may run only once per binding. The constructor must
 * run on the UI thread before the fragment reads any bound field.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.view.ArcView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder, so the fragment can hold this object and call unbind once its view
 * hierarchy is torn down; until then the binding and the fragment reference each other through
 * target and the listeners.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared, which is what makes a second unbind throw.
   */
  private MyFragment target;

  /**
   * Each ...ClickView field keeps the exact view that received a listener in the constructor, so
   * unbind can detach that same instance; for the views bound only to a method, this field is the
   * only reference the binding holds.
   */
  private View changeDeviceClickView;

  private View deviceSettingClickView;

  private View unbindClickView;

  private View goBindClickView;

  private View balancesClickView;

  private View rechargeClickView;

  private View phoneClickView;

  private View helpClickView;

  private View followClickView;

  private View memberClickView;

  private View serviceClickView;

  private View aboutMeClickView;

  private View bindOfficeClickView;

  private View certificationClickView;

  private View vipClickView;

  private View settingClickView;

  private View messageClickView;

  private View myClickView;

  private View writeSnClickView;

  private View deviceClickView;

  private View bindNewDeviceClickView;

  private View balanceBuyClickView;

  private View guidanceClickView;

  private View orderClickView;

  private View healthServiceClickView;

  private View scoreClickView;

  private View familySpaceClickView;

  /**
   * Must run on the main thread because it walks the inflated hierarchy and sets listeners. A
   * required id missing from source, or a view of a different class than the field, makes the
   * lookup throw here, so a layout edit that removes or retypes one of these views fails at bind
   * time rather than later as a null field.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, then both cast into the fragment
    // field and given a listener, so the field and the click source are always the same instance.
    View view;
    // The quoted description only names the field or method in the exception message when the
    // lookup fails; it has no effect on which view is bound.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header_my, "field 'mIvHeader'", ImageView.class);
    target.mTvMyName = Utils.findRequiredViewAsType(source, R.id.tv_name_my, "field 'mTvMyName'", TextView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name_my, "field 'mTvDeviceName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_my, "field 'mTvStatus'", TextView.class);
    target.headImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.head_img_recycler_view, "field 'headImgRecyclerView'", RecyclerView.class);
    target.mTvNoDevice = Utils.findRequiredViewAsType(source, R.id.tv_no_device_my, "field 'mTvNoDevice'", TextView.class);
    target.layoutCurrentDevice = Utils.findRequiredViewAsType(source, R.id.layout_device_my, "field 'layoutCurrentDevice'", RelativeLayout.class);
    // Looking the view up once with findRequiredView and then casting it lets a single lookup
    // serve both the changeDevice field and the changeDevice handler.
    view = Utils.findRequiredView(source, R.id.tv_change_device_my, "field 'changeDevice' and method 'changeDevice'");
    target.changeDevice = Utils.castView(view, R.id.tv_change_device_my, "field 'changeDevice'", TextView.class);
    changeDeviceClickView = view;
    // DebouncingOnClickListener drops a tap that arrives before it has re-enabled itself on the
    // main thread, so a fast double tap reaches the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind detaches this listener.
        target.changeDevice(p0);
      }
    });
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type_my, "field 'mIvType'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_dev_my, "field 'mTvName'", TextView.class);
    target.mTvNameNew = Utils.findRequiredViewAsType(source, R.id.tv_name_new_dev_my, "field 'mTvNameNew'", TextView.class);
    target.mTvDeviceStateNew = Utils.findRequiredViewAsType(source, R.id.tv_state_new_dev_my, "field 'mTvDeviceStateNew'", TextView.class);
    target.mTvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_state_dev_my, "field 'mTvDeviceState'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type_dev_my, "field 'mTvType'", TextView.class);
    // This view is stored in the mBtnSetting field and also drives onClickDeviceSetting; the field
    // and the handler see the same view.
    view = Utils.findRequiredView(source, R.id.btn_setting_dev_my, "method 'onClickDeviceSetting'");
    target.mBtnSetting = Utils.castView(view, R.id.btn_setting_dev_my, "field 'mBtnSetting'", TextView.class);
    deviceSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeviceSetting(p0);
      }
    });
    // The unbind button view is bound the same way: one lookup, cast into mBtnUnbind, then a
    // debounced listener that calls onClickUnbind.
    view = Utils.findRequiredView(source, R.id.btn_unbind_dev_my, "method 'onClickUnbind'");
    target.mBtnUnbind = Utils.castView(view, R.id.btn_unbind_dev_my, "field 'mBtnUnbind'", TextView.class);
    unbindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnbind(p0);
      }
    });
    // The only optional lookup: if the layout has no lltSetting view, sectionSetting is left null
    // instead of the constructor throwing, so fragment code must null-check it before use.
    target.sectionSetting = Utils.findOptionalViewAsType(source, R.id.lltSetting, "field 'sectionSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGoBind, "method 'goBindDevices'");
    target.goBindTv = Utils.castView(view, R.id.tvGoBind, "field 'goBindTv'", TextView.class);
    goBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBindDevices(p0);
      }
    });
    // The balance text and the recharge button below both call onClickBalanceBuy, as does
    // tv_balance_buy further down; the handler gets p0, the tapped view, so the three sources can
    // still be told apart there.
    view = Utils.findRequiredView(source, R.id.tv_my_balances, "field 'mTvMyBalances' and method 'onClickBalanceBuy'");
    target.mTvMyBalances = Utils.castView(view, R.id.tv_my_balances, "field 'mTvMyBalances'", TextView.class);
    balancesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalanceBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClickBalanceBuy'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalanceBuy(p0);
      }
    });
    // Views from here to mArcView are display-only: they get fields but no listener, so unbind
    // only has to null their fields.
    target.tvVipEndTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_end_time, "field 'tvVipEndTime'", TextView.class);
    target.myFragmentRootView = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'myFragmentRootView'", FrameLayout.class);
    target.mTitleMy = Utils.findRequiredViewAsType(source, R.id.title_my, "field 'mTitleMy'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.base_nsv, "field 'mNestedScrollView'", NestedScrollView.class);
    // findRequiredViewAsType checks the found view against ArcView, so replacing it in the layout
    // with a different view class breaks binding here.
    target.mArcView = Utils.findRequiredViewAsType(source, R.id.arc, "field 'mArcView'", ArcView.class);
    // Card and layout containers such as this one are made clickable as a whole; the field keeps
    // the container's own type (CardView, ConstraintLayout, FrameLayout) so the fragment can use
    // type-specific methods.
    view = Utils.findRequiredView(source, R.id.phone_my, "field 'mCvPhone' and method 'onClickPhone'");
    target.mCvPhone = Utils.castView(view, R.id.phone_my, "field 'mCvPhone'", CardView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_help, "field 'mCvHelp' and method 'onClickHelp'");
    target.mCvHelp = Utils.castView(view, R.id.constraint_help, "field 'mCvHelp'", ConstraintLayout.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_follow, "field 'mCvFollow' and method 'onClickFollow'");
    target.mCvFollow = Utils.castView(view, R.id.constraint_follow, "field 'mCvFollow'", ConstraintLayout.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_member, "field 'mCardMember' and method 'onClickMember'");
    target.mCardMember = Utils.castView(view, R.id.card_member, "field 'mCardMember'", CardView.class);
    memberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMember(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_service, "field 'serviceC' and method 'onClickService'");
    target.serviceC = Utils.castView(view, R.id.constraint_service, "field 'serviceC'", ConstraintLayout.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickService(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_about_me, "field 'cardAboutMe' and method 'onClickAboutMe'");
    target.cardAboutMe = Utils.castView(view, R.id.card_about_me, "field 'cardAboutMe'", ConstraintLayout.class);
    aboutMeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_bind_office, "field 'cardBindOffice' and method 'onClickCardBindOffice'");
    target.cardBindOffice = Utils.castView(view, R.id.card_bind_office, "field 'cardBindOffice'", CardView.class);
    bindOfficeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardBindOffice(p0);
      }
    });
    // An image view doubles as a button here: taps on the certification state icon go to
    // onClickCertification.
    view = Utils.findRequiredView(source, R.id.iv_certification_state, "field 'ivCertificationState' and method 'onClickCertification'");
    target.ivCertificationState = Utils.castView(view, R.id.iv_certification_state, "field 'ivCertificationState'", ImageView.class);
    certificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCertification(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_vip_my, "field 'flVip' and method 'onClickVip'");
    target.flVip = Utils.castView(view, R.id.fl_vip_my, "field 'flVip'", FrameLayout.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVip(p0);
      }
    });
    // ecgDurationTipLl, viewMessage and sn_et are looked up without listeners; viewMessage uses
    // findRequiredView without a type, so it is held as a plain View and any view class is
    // accepted.
    target.ecgDurationTipLl = Utils.findRequiredViewAsType(source, R.id.ll_ecg_duration_tip, "field 'ecgDurationTipLl'", LinearLayout.class);
    target.viewMessage = Utils.findRequiredView(source, R.id.view_message_my, "field 'viewMessage'");
    target.sn_et = Utils.findRequiredViewAsType(source, R.id.sn_et, "field 'sn_et'", EditText.class);
    // From here on, views are bound only for their clicks: the fragment gets no field for them,
    // and the matching ...ClickView field is the only place the view is kept.
    view = Utils.findRequiredView(source, R.id.iv_setting_my, "method 'onClickSetting'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message_my, "method 'onClickMessage'");
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_my, "method 'onClickMy'");
    myClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_sn, "method 'writeSnClick'");
    writeSnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeSnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_device, "method 'onClickDevice'");
    deviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDevice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_new, "method 'bindNewDevice'");
    bindNewDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindNewDevice(p0);
      }
    });
    // The third route into onClickBalanceBuy; unlike the balance and recharge views above, this
    // one has no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_balance_buy, "method 'onClickBalanceBuy'");
    balanceBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalanceBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_guidance, "method 'onClickCardGuidance'");
    guidanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardGuidance(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_order, "method 'onClickOrder'");
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_health_service, "method 'onClickHealthService'");
    healthServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHealthService(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_my, "method 'onClickScore'");
    scoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScore(p0);
      }
    });
    // The view with id iv_menber is wired to onClickFamilySpace; it is the last listener set, and
    // unbind detaches it last.
    view = Utils.findRequiredView(source, R.id.iv_menber, "method 'onClickFamilySpace'");
    familySpaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFamilySpace(p0);
      }
    });
  }

  /**
   * An override must call this implementation, or the fragment fields stay set and the listeners
   * stay attached. Calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled before any cleanup, so a repeated or
    // reentrant unbind sees null and fails fast instead of clearing twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the fragment, so the fragment stops referencing
    // views of a hierarchy that is going away; sectionSetting is nulled whether or not it was
    // found.
    target.mSmartRefreshLayout = null;
    target.mIvHeader = null;
    target.mTvMyName = null;
    target.mTvDeviceName = null;
    target.mTvStatus = null;
    target.headImgRecyclerView = null;
    target.mTvNoDevice = null;
    target.layoutCurrentDevice = null;
    target.changeDevice = null;
    target.mIvType = null;
    target.mTvName = null;
    target.mTvNameNew = null;
    target.mTvDeviceStateNew = null;
    target.mTvDeviceState = null;
    target.mTvType = null;
    target.mBtnSetting = null;
    target.mBtnUnbind = null;
    target.sectionSetting = null;
    target.goBindTv = null;
    target.mTvMyBalances = null;
    target.tvRecharge = null;
    target.tvVipEndTime = null;
    target.myFragmentRootView = null;
    target.mTitleMy = null;
    target.mNestedScrollView = null;
    target.mArcView = null;
    target.mCvPhone = null;
    target.mCvHelp = null;
    target.mCvFollow = null;
    target.mCardMember = null;
    target.serviceC = null;
    target.cardAboutMe = null;
    target.cardBindOffice = null;
    target.ivCertificationState = null;
    target.flVip = null;
    target.ecgDurationTipLl = null;
    target.viewMessage = null;
    target.sn_et = null;

    // Detaching each listener matters because every anonymous listener holds the fragment; a view
    // that outlives the binding would otherwise keep the fragment reachable and could still call
    // its handlers. Each click field is non-null here, since the constructor either assigned all
    // of them or threw before this object existed.
    changeDeviceClickView.setOnClickListener(null);
    changeDeviceClickView = null;
    deviceSettingClickView.setOnClickListener(null);
    deviceSettingClickView = null;
    unbindClickView.setOnClickListener(null);
    unbindClickView = null;
    goBindClickView.setOnClickListener(null);
    goBindClickView = null;
    balancesClickView.setOnClickListener(null);
    balancesClickView = null;
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    memberClickView.setOnClickListener(null);
    memberClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    aboutMeClickView.setOnClickListener(null);
    aboutMeClickView = null;
    bindOfficeClickView.setOnClickListener(null);
    bindOfficeClickView = null;
    certificationClickView.setOnClickListener(null);
    certificationClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    myClickView.setOnClickListener(null);
    myClickView = null;
    writeSnClickView.setOnClickListener(null);
    writeSnClickView = null;
    deviceClickView.setOnClickListener(null);
    deviceClickView = null;
    bindNewDeviceClickView.setOnClickListener(null);
    bindNewDeviceClickView = null;
    balanceBuyClickView.setOnClickListener(null);
    balanceBuyClickView = null;
    guidanceClickView.setOnClickListener(null);
    guidanceClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    healthServiceClickView.setOnClickListener(null);
    healthServiceClickView = null;
    scoreClickView.setOnClickListener(null);
    scoreClickView = null;
    // After the last pair, this binding holds no views and no fragment, so the object can be
    // discarded; using it again only produces the already-cleared exception.
    familySpaceClickView.setOnClickListener(null);
    familySpaceClickView = null;
  }
}
