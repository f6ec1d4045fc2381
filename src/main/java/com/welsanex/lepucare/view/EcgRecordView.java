/*
 * Shows a saved ECG record as a read-only card built around an EcgLayout. setEcgItem stores the
 * item, and updateView pushes it into the embedded layout with the bpm, gain and speed labels
 * hidden. updateView also shows an AI diagnosis line only when both the upload flag and the
 * show-AI flag equal their Const values, and it renders the heart rate as a two-size span. The
 * constructor runs findViews before updateView and initListeners because both read the looked-up
 * views; ecgItem is still null at that point, so the first updateView returns at once.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.constant.Const;

public class EcgRecordView extends FrameLayout {

    public Context context;
    public View rootView;

    public EcgItem ecgItem;
    public EcgLayout ecgLayout;
    public TextView detailText;
    public TextView aiDiagnosisText;
    public LinearLayout vEcgResult;
    public TextView tvEcgResult;


    public EcgRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_ecg_record_view, this);
        findViews();
        updateView();
        initListeners();
    }

    public final void updateView() {
        if (ecgItem == null)
            return;
        // The layout's own labels are hidden after binding, because setEcgItem on the layout fills
        // them in.
        ecgLayout.setEcgItem(ecgItem);
        ecgLayout.setBpmVisible(View.GONE);
        ecgLayout.setGainVisible(View.GONE);
        ecgLayout.setSpeedVisible(View.GONE);


        // Both flags must match before the diagnosis text is set; every other combination leaves
        // the line INVISIBLE, so it still takes up space.
        if (TextUtils.equals(Const.flagEnabledText, ecgItem.getIsUploadService())) {

            if (TextUtils.equals(Const.flagEnabledTextAlt, ecgItem.getIsShowAiResult())) {
                aiDiagnosisText.setText(ecgItem.getAiDiagnosis());
                aiDiagnosisText.setVisibility(View.VISIBLE);
            } else {
                aiDiagnosisText.setVisibility(View.INVISIBLE);
            }

        } else {
            aiDiagnosisText.setVisibility(View.INVISIBLE);
        }

        // An empty heart rate hides the whole result row with GONE, while a value such as "72"
        // renders as "72 " at 20sp followed by "bpm" at 14sp.
        if (TextUtils.isEmpty(ecgItem.getHR())) {
            vEcgResult.setVisibility(GONE);
        } else {
            vEcgResult.setVisibility(VISIBLE);
            SpannableStringBuilder ssbResult = new SpanUtils().append(ecgItem.getHR() + " ").setFontSize(20, true).setForegroundColor(getResources().getColor(R.color.color242A38))
                    .append("bpm").setFontSize(14, true).setForegroundColor(getResources().getColor(R.color.color_99aaaaaa)).create();
            tvEcgResult.setText(ssbResult);
        }
    }

    public final void findViews() {
        ecgLayout = rootView.findViewById(R.id.ecgLayout);
        detailText = rootView.findViewById(R.id.tvECGDetail);
        aiDiagnosisText = rootView.findViewById(R.id.tvAiDiagnosis);
        vEcgResult = rootView.findViewById(R.id.vEcgResult);
        tvEcgResult = rootView.findViewById(R.id.tvEcgResult);
    }

    public final void initListeners() {
        detailText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a bound item the link does nothing, so the detail screen never gets a
                // null parcelable.
                if (ecgItem == null)
                    return;
                ARouter.getInstance().build("/app/EcgDetailActivity")
                        .withParcelable("EcgItem", ecgItem)
                        .navigation(context);
            }
        });
    }

    /**
     * Each call rebinds every view from the new item. Passing null keeps the views from the
     * previous item, because updateView returns early.
     */
    public void setEcgItem(EcgItem ecgItem) {
        this.ecgItem = ecgItem;
        updateView();
    }
}
