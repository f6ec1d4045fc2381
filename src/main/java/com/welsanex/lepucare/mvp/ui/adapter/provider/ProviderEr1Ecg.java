/*
 * Binds one ECG record, read as a Record from the item under "ecg_item", into a card. If the
 * record or its file name is missing, the card shows a no-data tip. Otherwise it parses a start
 * time from the file name, builds a FilterEcgView from the record's filtered wave data and puts it
 * in the card. It then fills the time, heart-rate and analysis-state text. The details link opens
 * a detail screen by record id through ARouter, and clicks on the delete button go to the adapter.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.EcgUtils;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.widget.FilterEcgView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProviderEr1Ecg extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        // The multi-type adapter sends items of type 500 to this provider and inflates the layout
        // below for them.
        return 500;
    }

    @Override
    public int layout() {
        return R.layout.adapter_health_ecg_record;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        Record recordBean = (Record) item.get("ecg_item");
        RelativeLayout layout_ecg = helper.getView(R.id.layout_ecg);
        TextView text_time = helper.getView(R.id.text_time);
        TextView tv_details = helper.getView(R.id.tv_details);
        TextView record_diagnosis = helper.getView(R.id.record_diagnosis);
        ConstraintLayout tips = helper.getView(R.id.no_ecg_data);
        Group contentGroup = helper.getView(R.id.good_content_group);
        // Holders are reused, so the details link is hidden on every bind and shown again only
        // when a drawable record is found below; its click handler is therefore shown only for a
        // non-null record.
        tv_details.setVisibility(View.GONE);
        tv_details.setOnClickListener(v -> {
            openHistoryDetail(recordBean, v);
        });
        if (recordBean == null || recordBean.getFileName() == null) {
            LogUtils.e(recordBean == null, "没有心电数据可画");
            // Clears any chart that an earlier record left in this reused container.
            layout_ecg.removeAllViews();
            tips.setVisibility(View.VISIBLE);
            contentGroup.setVisibility(View.GONE);
        } else {
            tips.setVisibility(View.GONE);
            contentGroup.setVisibility(View.VISIBLE);
            // Whether the heart-rate line appears depends on the AI diagnosis, not on the HR
            // value. The label, a colon, the HR string and the unit are joined with no spaces.
            if (recordBean.getAiDiagnosis() != null) {
                record_diagnosis.setVisibility(View.VISIBLE);

                record_diagnosis.setText(mContext.getString(R.string.message_heart_rate).concat(":")
                        .concat(recordBean.getHR())
                        .concat(mContext.getString(R.string.unit_bpm)));
            } else {
                record_diagnosis.setVisibility(View.GONE);
            }
            tv_details.setVisibility(View.VISIBLE);

            LogUtils.e("fileName", recordBean.getFileName());
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                // The file name's first character is skipped and the rest is parsed as the start
                // time. For example "X20230102030405" parses "20230102030405". Here HH is the
                // 24-hour field.
                Date date = formatter.parse(recordBean.getFileName().substring(1));
                // The formatter uses the default time zone, so the parsed start is read as
                // device-local time and turned into epoch milliseconds.
                long startTimeMillis = date.getTime();
                // The chart gets the container's width and three times its height, computed in
                // integer order as height * 6 / 2; a height of 101 gives 606 / 2 = 303.
                FilterEcgView filterEcgView = new FilterEcgView(mContext, startTimeMillis, recordBean.getFilterWaveData(),
                        recordBean.getFilterWaveDataLength(), layout_ecg.getWidth(), layout_ecg.getHeight() * 6 / 2, 1, false, 0
                );
                filterEcgView.setTouchable(false);
                layout_ecg.postInvalidate();
                filterEcgView.setParent(layout_ecg);
                // Old views are removed just before the new chart is added, so the reused
                // container holds only this chart.
                layout_ecg.removeAllViews();
                layout_ecg.addView(filterEcgView);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            text_time.setText(recordBean.getDateStr("yyyy-MM-dd HH:mm:ss") + "");

            // The flag icon and state colour get their default values before the branch, so a
            // recycled holder drops the previous record's styling.
            helper.setVisible(R.id.ecg_flag_iv, false);
            helper.setTextColor(R.id.ecg_state_tv, Color.parseColor("#A4ADBC"));
            // The AI diagnosis is shown only when the record is both uploaded and marked to show
            // the AI result; every other case shows the analysing string.
            if (TextUtils.equals(Const.IS_UPLOADED, recordBean.getIsUploadService())) {
                if (TextUtils.equals(Const.IS_SHOW_AI_RESULT, recordBean.getIsShowAiResult())) {
                    helper.setText(R.id.tv_state_title, R.string.ecg_state);
                    helper.setText(R.id.ecg_state_tv, recordBean.getAiDiagnosis());
                    helper.setTextColor(R.id.ecg_state_tv, Color.parseColor("#333333"));
                    // When hasAnalysedPro is true, the diagnosis content replaces both the title
                    // and the AI text.
                    if (recordBean.hasAnalysedPro()) {
                        helper.setText(R.id.tv_state_title, R.string.report_analyse);
                        helper.setText(R.id.ecg_state_tv, recordBean.getDagnosis_Content());
                    }
                    // An Integer.MIN_VALUE from toResourceId is treated as no icon. Any other
                    // value is set as the image, while the view stays hidden.
                    if (EcgUtils.toResourceId(recordBean.getAiResult()) != Integer.MIN_VALUE) {
                        helper.setVisible(R.id.ecg_flag_iv, false);// 隐藏有需要icon
                        helper.setImageResource(R.id.ecg_flag_iv, EcgUtils.toResourceId(recordBean.getAiResult()));
                    }

                } else {
                    helper.setText(R.id.ecg_state_tv, R.string.ecg_state_analysing);
                }
            } else {
                helper.setText(R.id.ecg_state_tv, R.string.ecg_state_analysing);
            }
        }
        // Clicks on the delete button go to the adapter's item-child click listener instead of
        // being handled here.
        helper.addOnClickListener(R.id.records_del_btn);
    }

    /**
     * 打开历史记录详情
     * open history detail
     *
     * @param recordBean
     */
    private void openHistoryDetail(Record recordBean, View v) {
        // Opens the detail screen by route path and passes only the record id, under "recordId".
        ARouter.getInstance().build("/app/HistoryDetailActivity")
                .withInt("recordId", recordBean.getId())
                .navigation(mContext);
    }
}
