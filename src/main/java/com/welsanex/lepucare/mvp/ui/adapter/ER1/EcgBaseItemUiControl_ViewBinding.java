/*
 * Connects each view field of EcgBaseItemUiControl to the view with the matching id under a source
 * view, and clears those fields on unbind. The constructor does all the lookups at once, so the
 * layout must contain every listed id with the expected view type. unbind nulls the target
 * reference first, then every field, so a second unbind call fails instead of silently doing
 * nothing.
 */
package com.welsanex.lepucare.mvp.ui.adapter.ER1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.FlowLayout;

public class EcgBaseItemUiControl_ViewBinding implements Unbinder {
  public EcgBaseItemUiControl target;

  @UiThread
  public EcgBaseItemUiControl_ViewBinding(EcgBaseItemUiControl target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class; the
    // quoted field name is used in that error message.
    target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
    target.aiButton = Utils.findRequiredViewAsType(source, R.id.ai_button, "field 'aiButton'", Button.class);
    target.resultTag = Utils.findRequiredViewAsType(source, R.id.result_tag, "field 'resultTag'", TextView.class);
    target.ecgDetail = Utils.findRequiredViewAsType(source, R.id.ecg_detail, "field 'ecgDetail'", TextView.class);
    target.resultG = Utils.findRequiredViewAsType(source, R.id.result_g, "field 'resultG'", ConstraintLayout.class);
    target.symptomNone = Utils.findRequiredViewAsType(source, R.id.symptom_none, "field 'symptomNone'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.aiproButton = Utils.findRequiredViewAsType(source, R.id.aipro_button, "field 'aiproButton'", Button.class);
    target.symptomTag = Utils.findRequiredViewAsType(source, R.id.symptom_tag, "field 'symptomTag'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.symptom = Utils.findRequiredViewAsType(source, R.id.symptom, "field 'symptom'", ConstraintLayout.class);
    target.aiButtonCl = Utils.findRequiredViewAsType(source, R.id.ai_button_cl, "field 'aiButtonCl'", ConstraintLayout.class);
    target.ecgItemIv = Utils.findRequiredViewAsType(source, R.id.ecg_item_iv, "field 'ecgItemIv'", ImageView.class);
    target.tvEcgType = Utils.findRequiredViewAsType(source, R.id.tv_ecg_type, "field 'tvEcgType'", TextView.class);
    target.ivResultTag = Utils.findRequiredViewAsType(source, R.id.iv_result_tag, "field 'ivResultTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcgBaseItemUiControl target = this.target;
    // A cleared target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the control's view fields are null, so its setters that touch them can no longer
    // be used.
    target.resultText = null;
    target.aiButton = null;
    target.resultTag = null;
    target.ecgDetail = null;
    target.resultG = null;
    target.symptomNone = null;
    target.flowLayout = null;
    target.aiproButton = null;
    target.symptomTag = null;
    target.durationTv = null;
    target.dateTv = null;
    target.symptom = null;
    target.aiButtonCl = null;
    target.ecgItemIv = null;
    target.tvEcgType = null;
    target.ivResultTag = null;
  }
}
