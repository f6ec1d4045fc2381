/*
 * Connects the AI analysis activity's layout views to its fields and sends clicks on btn_pay to
 * pay and clicks on choose_member to chooseMember. The constructor looks up each required view by
 * id and assigns it to the matching field. unbind reverses this: it clears every field, removes
 * both click listeners, and can succeed only once per binding.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class Er1AiAnalysisActivity_ViewBinding implements Unbinder {
  public Er1AiAnalysisActivity target;

  /**
   * Keeps the pay button so that unbind can remove its listener.
   */
  public View view2131296746;

  /**
   * Keeps the choose_member view, which has a click handler but no matching field in the activity.
   */
  public View view2131298921;

  @UiThread
  public Er1AiAnalysisActivity_ViewBinding(final Er1AiAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // btn_pay is both a field and a click target, so the same found view is cast for the field and
    // also stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'pay'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131296746 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, in addition
    // to the activity's own AntiShakeUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.pay(p0);
      }
    });
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The layout must therefore keep these ids and types, for example selected and none as
    // Group.
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", Group.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", Group.class);
    target.clickImg = Utils.findRequiredViewAsType(source, R.id.click_img, "field 'clickImg'", ImageView.class);
    target.analysisNote = Utils.findRequiredViewAsType(source, R.id.analysis_note, "field 'analysisNote'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.birthDate = Utils.findRequiredViewAsType(source, R.id.birth_date, "field 'birthDate'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recDuration = Utils.findRequiredViewAsType(source, R.id.rec_duration, "field 'recDuration'", TextView.class);
    target.unLayout = Utils.findRequiredView(source, R.id.un_layout, "field 'unLayout'");
    target.doneLayout = Utils.findRequiredView(source, R.id.done_layout, "field 'doneLayout'");
    target.doneText = Utils.findRequiredViewAsType(source, R.id.done_text, "field 'doneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_member, "method 'chooseMember'");
    view2131298921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.chooseMember(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Er1AiAnalysisActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPay = null;
    target.selected = null;
    target.none = null;
    target.clickImg = null;
    target.analysisNote = null;
    target.name = null;
    target.img = null;
    target.gender = null;
    target.birthDate = null;
    target.height = null;
    target.weight = null;
    target.time = null;
    target.recDuration = null;
    target.unLayout = null;
    target.doneLayout = null;
    target.doneText = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131298921.setOnClickListener(null);
    view2131298921 = null;
  }
}
