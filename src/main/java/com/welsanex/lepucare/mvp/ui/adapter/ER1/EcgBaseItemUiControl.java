/*
 * Inflates one ECG record row and offers setters that switch its AI button, doctor-review button,
 * result group, type tag and symptom tags between display states. The constructor binds every view
 * once, and most setters return this so calls can be chained. One instance is reused per list row,
 * so the record adapter calls clearSymptoms first, then the state setters, then
 * setDurationAndDate. Several setters write the same views' text and visibility, so whichever runs
 * last decides what the row shows.
 */
package com.welsanex.lepucare.mvp.ui.adapter.ER1;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.view.FlowLayout;

public class EcgBaseItemUiControl extends LinearLayout {

    @BindView(R.id.ecg_item_iv)
    ImageView ecgItemIv;
    @BindView(R.id.ecg_detail)
    TextView ecgDetail;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.ai_button)
    Button aiButton;
    @BindView(R.id.aipro_button)
    Button aiproButton;
    @BindView(R.id.duration_tv)
    TextView durationTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.result_g)
    ConstraintLayout resultG;
    @BindView(R.id.symptom_tag)
    TextView symptomTag;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.symptom_none)
    TextView symptomNone;
    @BindView(R.id.symptom)
    ConstraintLayout symptom;
    @BindView(R.id.ai_button_cl)
    ConstraintLayout aiButtonCl;
    @BindView(R.id.tv_ecg_type)
    TextView tvEcgType;
    @BindView(R.id.result_tag)
    TextView resultTag;
    @BindView(R.id.iv_result_tag)
    ImageView ivResultTag;

    /**
     * inflate with attachToRoot true returns the root it was given, so this holds the control
     * itself, not a separate child view.
     */
    public View rootView;

    public EcgBaseItemUiControl(Context context) {
        this(context, null);
    }

    public EcgBaseItemUiControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached as children of this LinearLayout, and ButterKnife.bind must come
        // after it because it looks the bound ids up among those children.
        rootView = LayoutInflater.from(context).inflate(R.layout.ecg_base_item_ui_control, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Chainable wrapper around updateResultViews; the arguments are passed through unchanged.
     */
    public EcgBaseItemUiControl applyResult(int autoAnalysisState, int state, String aiResult) {
        updateResultViews(autoAnalysisState, state, aiResult);
        return this;
    }

    public final void addSymptomTag(FlowLayout flowLayout, String text, boolean isEdit, boolean isChecked, int position) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(SizeUtils.dp2px(0), 0, SizeUtils.dp2px(0), SizeUtils.dp2px(0));

        TextView temp = new TextView(this.getContext());
        temp.setPadding(SizeUtils.dp2px(0), 0, SizeUtils.dp2px(0), 0);
        temp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (position != 0) {
            temp.setText("，" + text);
        }else {
            temp.setText(text);
        }
        temp.setGravity(Gravity.CENTER_VERTICAL);
        temp.setLines(1);

        temp.setEnabled(isChecked);
        if (!isEdit) {
            temp.setSelected(true);
            temp.setTextColor(this.getContext().getResources().getColor(R.color.color242A38));
        }
        flowLayout.addView(temp, layoutParams);
    }

    /**
     * autoAnalysisState 1 or 2 picks a branch on state: 0 shows aiResult under a blue tag, 1 shows
     * a disabled AI button, 2 an enabled one, and any other state shows "数据质量差". The state 1 and 2
     * branches leave resultTag and aiproButton untouched. Any other autoAnalysisState hides both
     * buttons and shows a purple tag, leaving the tag text and resultText as they were.
     */
    public final void updateResultViews(int autoAnalysisState, int state, String aiResult) {
        if (autoAnalysisState == 1 || autoAnalysisState == 2) {
            if (state == 0) {
                aiButton.setText(R.string.str_01ea);
                aiButton.setEnabled(false);
                aiButton.setVisibility(View.GONE);
                resultTag.setText(R.string.str_01ea);
                resultTag.setVisibility(View.VISIBLE);
                resultTag.setTextColor(getResources().getColor(R.color.color3B85ED));
                resultText.setText(aiResult);
                resultText.setVisibility(View.VISIBLE);
                resultG.setVisibility(View.VISIBLE);
                ivResultTag.setBackgroundResource(R.mipmap.icon_report_blue);
                ivResultTag.setVisibility(View.VISIBLE);
            } else if (state == 1) {
                aiButton.setText(getContext().getString(R.string.str_00b9));
                aiButton.setEnabled(false);
                aiButton.setVisibility(View.VISIBLE);
                resultText.setText("");
                resultG.setVisibility(GONE);
            } else if (state == 2) {
                aiButton.setText(getContext().getString(R.string.str_0085));
                aiButton.setEnabled(true);
                aiButton.setVisibility(View.VISIBLE);
                resultText.setText("");
                resultG.setVisibility(GONE);
            } else {
                aiproButton.setVisibility(View.GONE);
                aiButton.setText(R.string.str_01ea);
                aiButton.setEnabled(false);
                aiButton.setVisibility(View.GONE);
                resultTag.setText(R.string.str_01ea);
                resultTag.setTextColor(getResources().getColor(R.color.color3B85ED));
                resultTag.setVisibility(View.VISIBLE);
                resultText.setText("数据质量差");
                resultText.setVisibility(View.VISIBLE);
                resultG.setVisibility(View.VISIBLE);
                ivResultTag.setBackgroundResource(R.mipmap.icon_report_blue);
                ivResultTag.setVisibility(View.VISIBLE);
            }
        } else {
            resultTag.setTextColor(getResources().getColor(R.color.color_ac5ef4));
            resultTag.setVisibility(View.VISIBLE);
            ivResultTag.setBackgroundResource(R.mipmap.icon_report_purple);
            ivResultTag.setVisibility(View.VISIBLE);
            aiproButton.setVisibility(View.GONE);
            aiButton.setVisibility(View.GONE);
            aiButton.setEnabled(false);
        }
    }

    /**
     * The constant is the receiver of equals, so a null state falls to the last branch and shows
     * an enabled request button. In the done state both buttons are hidden and the result group is
     * shown.
     */
    public EcgBaseItemUiControl applyAiproState(String state, String aiproResult) {
        if (Const.REVIEW_STATE_DONE.equals(state)) {
            aiproButton.setText(R.string.str_0090);
            aiproButton.setEnabled(false);
            aiproButton.setVisibility(View.GONE);
            resultTag.setText(getContext().getString(R.string.str_0090));
            // When aiproResult is null, resultText keeps whatever an earlier setter put there.
            if (aiproResult != null) {
                // Line breaks are stripped before the text is parsed as HTML.
                Spanned spanned = Html.fromHtml(aiproResult.replace("\n", ""));
                resultText.setText(spanned);
            }
            resultG.setVisibility(View.VISIBLE);
            aiButton.setEnabled(false);
            aiButton.setVisibility(View.GONE);
        } else if (Const.REVIEW_STATE_PENDING.equals(state)) {
            aiproButton.setText(R.string.str_008c);
            aiproButton.setEnabled(false);
            aiproButton.setVisibility(View.VISIBLE);
        } else {
            aiproButton.setText(R.string.str_008b);
            aiproButton.setEnabled(true);
            aiproButton.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Restores the background and white text that setUploadState(false) replaces, so a recycled
     * row does not keep the upload styling.
     */
    public void resetAiButtonStyle() {
        aiButton.setBackground(getContext().getDrawable(R.drawable.rounded_shape15));
        aiButton.setTextColor(getContext().getColor(R.color.white));
    }

    /**
     * Status 1 gives a disabled button; any other value, including 0 or negative, gives an enabled
     * one. Both cases clear and hide the result group.
     */
    public EcgBaseItemUiControl setAiButtonState(int status) {
        if (status == 1) {
            aiButton.setText(getContext().getString(R.string.str_00b9));
            aiButton.setEnabled(false);
        } else {
            aiButton.setText(getContext().getString(R.string.str_0085));
            aiButton.setEnabled(true);
        }
        aiButton.setVisibility(View.VISIBLE);
        resultText.setText("");
        resultG.setVisibility(GONE);
        return this;
    }

    /**
     * Returns both buttons to enabled and visible and hides any earlier result, giving the
     * starting state for an uploaded record with no analysis.
     */
    public EcgBaseItemUiControl resetButtons() {
        aiButton.setText(getContext().getString(R.string.str_0085));
        aiButton.setEnabled(true);
        aiButton.setVisibility(View.VISIBLE);
        aiproButton.setText("医生解读");
        aiproButton.setEnabled(true);
        aiproButton.setVisibility(View.VISIBLE);
        resultText.setText("");
        resultG.setVisibility(GONE);
        return this;
    }

    // Getters for views
    public Button getAiButton() {
        return aiButton;
    }

    public Button getAiproButton() {
        return aiproButton;
    }

    public ConstraintLayout getResultG() {
        return resultG;
    }

    public ConstraintLayout getSymptom() {
        return symptom;
    }

    /**
     * Rows are reused and setSymptoms only appends tags, so this must run before rebinding. It
     * also undoes any upload styling on the AI button.
     */
    public EcgBaseItemUiControl clearSymptoms() {
        if (flowLayout != null) flowLayout.removeAllViews();
        resetAiButtonStyle();
        return this;
    }

    /**
     * reviewState follows the codes listed below, and 4 is handled like 3. For 1 and 2, an
     * autoAnalysisState of 3 or 4 hides both buttons instead of showing the pending or request
     * button.
     */
    public EcgBaseItemUiControl showReviewState(int reviewState, int autoAnalysisState, String doctorReviewResult, String signalQuality) {
        LogUtils.i("reviewSate:" + reviewState + "==state:" + autoAnalysisState + "==reviewResult:" + doctorReviewResult);
        /*
0-已解读
1-待解读
2-可解读
3-数据质量差
         */
        switch (reviewState) {
            case 0:
                aiproButton.setText("AI智能分析结果");
                aiproButton.setEnabled(true);
                aiproButton.setVisibility(View.GONE);
                resultTag.setText("医生解读结果");
                resultTag.setVisibility(View.VISIBLE);
                resultTag.setTextColor(getResources().getColor(R.color.color_ac5ef4));
                resultText.setText(doctorReviewResult);
                resultText.setVisibility(View.VISIBLE);
                resultG.setVisibility(View.VISIBLE);
                ivResultTag.setBackgroundResource(R.mipmap.icon_report_purple);
                ivResultTag.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (autoAnalysisState == 3 || autoAnalysisState == 4) {
                    aiproButton.setVisibility(View.GONE);
                    aiButton.setVisibility(View.GONE);
                    break;
                } else {
                    aiproButton.setText(R.string.str_008c);
                    aiproButton.setEnabled(false);
                    aiproButton.setVisibility(View.VISIBLE);
                    break;
                }

            case 2:
                if (autoAnalysisState == 3 || autoAnalysisState == 4) {
                    aiproButton.setVisibility(View.GONE);
                    aiButton.setVisibility(View.GONE);
                    break;
                } else {
                    aiproButton.setText(R.string.str_008b);
                    aiproButton.setEnabled(true);
                    aiproButton.setVisibility(View.VISIBLE);
                    break;
                }

            case 3:
                aiproButton.setText("AI智能分析结果");
                aiproButton.setEnabled(true);
                aiproButton.setVisibility(View.GONE);
                aiButton.setVisibility(View.GONE);
                resultTag.setText("医生解读结果");
                resultTag.setTextColor(getResources().getColor(R.color.color_ac5ef4));
                resultTag.setVisibility(View.VISIBLE);
                resultText.setText("数据质量差");
                resultText.setVisibility(View.VISIBLE);

                resultG.setVisibility(View.VISIBLE);
                ivResultTag.setBackgroundResource(R.mipmap.icon_report_purple);
                ivResultTag.setVisibility(View.VISIBLE);
                break;
            case 4:
                aiproButton.setText("AI智能分析结果");
                aiproButton.setEnabled(true);
                aiproButton.setVisibility(View.GONE);
                aiButton.setVisibility(View.GONE);
                resultTag.setText("医生解读结果");
                resultTag.setVisibility(View.VISIBLE);
                resultText.setText("数据质量差");
                resultText.setVisibility(View.VISIBLE);
                resultG.setVisibility(View.VISIBLE);
                resultTag.setTextColor(getResources().getColor(R.color.color_ac5ef4));
                ivResultTag.setBackgroundResource(R.mipmap.icon_report_purple);
                ivResultTag.setVisibility(View.VISIBLE);
                break;
            default:
                break;


        }
        // Runs after the switch and overrides it for reviewState 2. signalQuality is compared as
        // text, so both "2" and "2.0" match, and a "数据质量差" text left by an earlier setter matches
        // too. Example: reviewState 2, autoAnalysisState 1, signalQuality "2.0" first shows the
        // enabled request button, then hides it here.
        if (("2".equals(signalQuality) || "2.0".equals(signalQuality) || "数据质量差".equals(resultText.getText().toString())) && reviewState == 2) {
            aiproButton.setVisibility(View.GONE);
            aiButton.setVisibility(View.GONE);
            resultText.setText("数据质量差");
            resultText.setVisibility(View.VISIBLE);
            resultG.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Longer than 900 seconds (15 minutes) is long-range (purple); exactly 900 still counts as
     * short. Each background tints the text's RGB at alpha 25 of 255, about 10%.
     */
    public EcgBaseItemUiControl setEcgTypeByLength(int timeSeconds) {
        tvEcgType.setVisibility(VISIBLE);
        if (timeSeconds > 900) {
            tvEcgType.setTextColor(getResources().getColor(R.color.color_ac5ef4));
            tvEcgType.setText("长程");
            tvEcgType.setBackgroundColor(Color.argb(25, 172, 94, 244));
        } else {
            tvEcgType.setText("短程");
            tvEcgType.setTextColor(getResources().getColor(R.color.color3B85ED));
            tvEcgType.setBackgroundColor(Color.argb(25, 59, 133, 237));
        }
        return this;
    }

    /**
     * Code 1 is short and 2 is long; any other code hides the tag. Codes 1 and 2 do not set
     * visibility, so a tag hidden by an earlier call stays hidden.
     */
    public EcgBaseItemUiControl setEcgTypeByCode(int type) {
        if (type == 1) {
            tvEcgType.setText("短程");
            tvEcgType.setTextColor(getResources().getColor(R.color.color3B85ED));
            tvEcgType.setBackgroundColor(Color.argb(25, 59, 133, 237));
        } else if (type == 2) {
            tvEcgType.setTextColor(getResources().getColor(R.color.color_ac5ef4));
            tvEcgType.setText("长程");
            tvEcgType.setBackgroundColor(Color.argb(25, 172, 94, 244));
        } else {
            tvEcgType.setVisibility(GONE);
        }
        return this;
    }

    /**
     * dateStr must be at least 16 characters in the "yyyy-MM-dd HH:mm" layout, otherwise substring
     * throws. Characters 5 to 15 are "MM-dd HH:mm", which becomes "MM月dd日 HH:mm".
     */
    public EcgBaseItemUiControl setDurationAndDate(String duration, String dateStr) {
        durationTv.setText(getContext().getString(R.string.str_0705).concat(":").concat(duration));
        dateTv.setText(dateStr.substring(5, 16).replace("-", "月").replace(" ", "日 "));
        return this;
    }

    /**
     * Shows a disabled AI button and hides the result group; resultText itself is not cleared.
     */
    public EcgBaseItemUiControl setAiButtonPending() {
        aiButton.setText(R.string.str_008c);
        aiButton.setEnabled(false);
        aiButton.setVisibility(View.VISIBLE);
        resultG.setVisibility(GONE);
        return this;
    }

    /**
     * Hides the AI button, shows an enabled review button and shows aiDiagnosis under the "医生分析"
     * tag.
     */
    public EcgBaseItemUiControl showDoctorResult(String aiDiagnosis) {
        aiButton.setText(R.string.str_01ea);
        aiButton.setEnabled(false);
        aiButton.setVisibility(View.GONE);
        aiproButton.setText("医生解读");
        aiproButton.setEnabled(true);
        aiproButton.setVisibility(View.VISIBLE);
        resultTag.setText("医生分析");
        resultText.setText(aiDiagnosis);
        resultG.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Hides both buttons and the tag but shows the message. The error code is built by string
     * concatenation: analysisType 0 with testCode 3 gives "(103)", type 1 gives "(203)", and
     * testCode 12 gives "(1012)". Any other analysisType leaves resultText unchanged. testCode 6
     * replaces the message whatever the type, and the method returns void, so it cannot be
     * chained.
     */
    public void showUnanalyzable(int testCode, int analysisType) {
        resultG.setVisibility(View.VISIBLE);
        aiproButton.setVisibility(View.GONE);
        aiButton.setVisibility(View.GONE);
        resultTag.setVisibility(View.GONE);
        ivResultTag.setVisibility(View.GONE);
        resultTag.setTextColor(getResources().getColor(R.color.color_ac5ef4));
        if (analysisType == 0) {
            resultText.setText("该数据无法分析，再测量一条数据试试吧(10" + testCode + ")");
        } else if (1 == analysisType) {
            resultText.setText("该数据无法分析，再测量一条数据试试吧(20" + testCode + ")");
        }


        if (testCode == 6) {
            resultText.setText(R.string.str_038a);
        }

    }

    /**
     * A null or empty string shows the "none" view. Otherwise the string is split on a literal
     * pipe, which is escaped because split takes a regex, and trailing empty pieces are dropped
     * ("a|" gives one tag). Each piece's index makes every tag but the first carry a comma.
     */
    public EcgBaseItemUiControl setSymptoms(String tags) {
        symptomNone.setVisibility(TextUtils.isEmpty(tags) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(tags)) {
            String[] tagArray = tags.split("\\|");
            for (int i = 0; i < tagArray.length; i++) {
                addSymptomTag(flowLayout, tagArray[i], false, false, i);
            }
        }
        return this;
    }

    /**
     * Uploading gives a disabled button; not uploading gives an enabled upload button with its own
     * background and colour, which resetAiButtonStyle later reverts. Both cases hide the review
     * button and the result group.
     */
    public EcgBaseItemUiControl setUploadState(boolean isUploading) {
        if (isUploading) {
            aiButton.setEnabled(false);
            aiButton.setVisibility(View.VISIBLE);
            aiButton.setText(R.string.str_0c22);
        } else {
            aiButton.setEnabled(true);
            aiButton.setVisibility(View.VISIBLE);
            aiButton.setText(R.string.public_upload);
            aiButton.setBackground(getContext().getDrawable(R.drawable.upload_data_bg));
            aiButton.setTextColor(getContext().getColor(R.color.color27D6C0));
        }
        aiproButton.setText(R.string.str_008b);
        aiproButton.setEnabled(false);
        aiproButton.setVisibility(View.GONE);
        resultG.setVisibility(View.GONE);
        resultText.setText("");
        return this;
    }
}
