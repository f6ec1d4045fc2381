/*
 * Binds the body-fat scale user-info screen's views to its activity. The constructor finds each
 * view by id in the given root view and stores it in a field on the activity. It also gives eight
 * views click listeners that call the matching activity handler. Each of those eight views is kept
 * in a field here, so that unbind can detach its listener after clearing the activity's view
 * fields. One instance supports one unbind call only.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.SlideButton;

public class BodyFatScaleUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  public BodyFatScaleUserInfoActivity target;

  /**
   * Raw reference to the name view, held apart from the activity's typed field so unbind can still
   * reach it to remove the listener after that field is nulled.
   */
  public View tvNameView;

  public View tvGenderView;

  public View tvBirthView;

  public View tvHeightView;

  public View tvWeightView;

  public View tvDeleteView;

  /**
   * The save button and head-image background exist here only: the activity has no field for them,
   * just click handlers.
   */
  public View btnSaveView;

  public View editHeadImgBgView;

  @UiThread
  public BodyFatScaleUserInfoActivity_ViewBinding(final BodyFatScaleUserInfoActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for every view that gets both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is another type, and the
    // message names the field; a layout lacking any of these ids therefore fails at construction.
    target.publicToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'publicToolbarBackImg'", ImageView.class);
    target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicToolbarTitle'", TextView.class);
    target.publicToolbarRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right, "field 'publicToolbarRight'", RelativeLayout.class);
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
    target.editHeadImg = Utils.findRequiredViewAsType(source, R.id.edit_head_img, "field 'editHeadImg'", TextView.class);
    // Found and cast in two steps because the same view object is needed afterwards for the
    // listener; the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClickName'");
    // Unlike the other text fields this one is cast to EditText, so the layout must use an
    // EditText (or subclass) under this id.
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", EditText.class);
    tvNameView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so one burst of taps calls
    // onClickName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onClickSex'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    tvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSex(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onClickDate'");
    target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    tvBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onClickHeight'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
    tvHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHeight(v);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'onClickWeight'");
    target.tvWeight = Utils.castView(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    tvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeight(v);
      }
    });
    target.cdContainer = Utils.findRequiredViewAsType(source, R.id.cd_container, "field 'cdContainer'", CardView.class);
    target.slideButton = Utils.findRequiredViewAsType(source, R.id.slideButton, "field 'slideButton'", SlideButton.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    target.tvFatInputInfo = Utils.findRequiredViewAsType(source, R.id.tv_fatInputInfo, "field 'tvFatInputInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClickDelete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete(v);
      }
    });
    // Looked up only for its click handler; the description names just the method, since no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_head_img_bg, "method 'onClickEditHeadImg'");
    editHeadImgBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditHeadImg(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field resets below still have an
    // activity to write to.
    BodyFatScaleUserInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view hierarchy be released after unbind.
    target.publicToolbarBackImg = null;
    target.publicToolbarBack = null;
    target.publicToolbarTitle = null;
    target.publicToolbarRight = null;
    target.publicToolbar = null;
    target.editHeadImg = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvBirth = null;
    target.tvHeight = null;
    target.ivHead = null;
    target.tvWeight = null;
    target.cdContainer = null;
    target.slideButton = null;
    target.tvTip3 = null;
    target.tvFatInputInfo = null;
    target.tvDelete = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
    tvBirthView.setOnClickListener(null);
    tvBirthView = null;
    tvHeightView.setOnClickListener(null);
    tvHeightView = null;
    tvWeightView.setOnClickListener(null);
    tvWeightView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    editHeadImgBgView.setOnClickListener(null);
    editHeadImgBgView = null;
  }
}
