/*
 * Binds a single ECG record into one row of a multi-type list, under view type 1001. convert reads
 * the record from the entity under "ecg_item" and switches between a no-data panel and the wave
 * group. It then sets the result and heart-rate text from the record's upload state, processing
 * state and analysis flag. The wave is drawn later by renderEcgWave, which is posted to the
 * container. The history button opens a detail screen through ARouter, passing the record id.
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
import com.welsanex.db.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.ZDataController;
import com.evvelor.lib.duoek.widget.ZxFilterEcgView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 展示心电图数据的Provider
 */
public class ProviderZXEcg extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        // Identifies this provider among the adapter's item types when rows are matched to
        // providers.
        return 1001;
    }

    @Override
    public int layout() {
        return R.layout.view_zx12_ecg_ecg;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        ZxRecord ecgRecord = (ZxRecord) data.get("ecg_item");
        RelativeLayout rl_ecg_wave = helper.getView(R.id.rl_ecg_wave);
        TextView tv_ecg_status_time = helper.getView(R.id.tv_ecg_status_time);

        TextView tv_view_history = helper.getView(R.id.tv_view_history);
        // Hidden first because row views are reused; only the branch with a file name makes it
        // visible again.
        tv_view_history.setVisibility(View.GONE);
        TextView tv_ecg_hr = helper.getView(R.id.tv_ecg_hr);

        ConstraintLayout ll_ecg_nodata = helper.getView(R.id.ll_ecg_nodata);
        Group ecg_group = helper.getView(R.id.ecg_group);
        // The listener is attached even when the record is null, but the button is only shown in
        // the branch where a record with a file name exists.
        tv_view_history.setOnClickListener(view -> openHistoryDetail(ecgRecord, view));

        // A record without a file name counts as empty, and the old wave is removed so a reused
        // row does not keep another record's trace.
        if (ecgRecord == null || ecgRecord.getFileName() == null) {
            LogUtils.e(ecgRecord == null, "没有心电数据可画");
            rl_ecg_wave.removeAllViews();
            ll_ecg_nodata.setVisibility(View.VISIBLE);
            ecg_group.setVisibility(View.GONE);
            tv_ecg_hr.setText(" -- ");
        } else {
            ll_ecg_nodata.setVisibility(View.GONE);
            ecg_group.setVisibility(View.VISIBLE);

            tv_view_history.setVisibility(View.VISIBLE);
            LogUtils.e("fileName", ecgRecord.getFileName());
            // Deferred to a later UI-thread message so the container has normally been laid out by
            // then, giving renderEcgWave a real width and height.
            rl_ecg_wave.post(() -> renderEcgWave(ecgRecord, rl_ecg_wave));

            tv_ecg_status_time.setText(String.valueOf(ecgRecord.getDateStr("yyyy-MM-dd HH:mm:ss")));

            // Sets the interpreting text as the default, which the branches below override.
            // Uploaded and done with analysis shows the diagnosis and heart rate. Uploaded and
            // done without analysis keeps the interpreting text. Uploaded but not done, or not
            // uploaded, clears the result. Every case except the first shows " -- " for heart
            // rate.
            helper.setTextColor(R.id.tv_ecg_result, Color.parseColor("#A4ADBC"));
            helper.setText(R.id.tv_ecg_result, R.string.CUSUMER_INTERPRETING);

            if (TextUtils.equals(Const.UPLOADED, ecgRecord.getIsUploadService())) {
                if (Const.STATE_DONE.equals(ecgRecord.getState())) {
                    helper.setTextColor(R.id.tv_ecg_result, Color.parseColor("#333333"));
                    // Finished records without analysis keep the default text and show no heart
                    // rate.
                    if (ecgRecord.hasAnalysedPro()) {
                        helper.setText(R.id.tv_ecg_result, ecgRecord.getDagnosis_Content());
                        tv_ecg_hr.setText(ecgRecord.getHR());
                    } else {
                        tv_ecg_hr.setText(" -- ");
                    }
                } else {
                    helper.setText(R.id.tv_ecg_result, "");
                    tv_ecg_hr.setText(" -- ");
                }
            } else {
                /*
                 * 没有上传，也不显示
                 */
                helper.setText(R.id.tv_ecg_result, "");
                tv_ecg_hr.setText(" -- ");
            }
        }

        // Registers this child view so its clicks reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.id_130d);
    }

    private void openHistoryDetail(ZxRecord ecgRecord, View view) {
        ARouter.getInstance().
                build("/app/ZxHistoryDetailActivity")
                .withInt("recordId", ecgRecord.getId())
                .navigation(mContext);
    }

    private void renderEcgWave(ZxRecord ecgRecord, RelativeLayout rl_ecg_wave) {
        // Stays 0 when the file name does not parse as a yyyyMMddHHmmss timestamp; the exception
        // is only printed and drawing continues.
        long startTime = 0;

        try {
            startTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(ecgRecord.getFileName()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        short[] totalWaveData = ZDataController.getSegment(ecgRecord.getFilterWaveData(), 0);

        // Width follows the container, and the height argument is three times the container height
        // through integer math: for 200 px, 6 * 200 / 2 = 600.
        ZxFilterEcgView zEcgView = new ZxFilterEcgView(mContext, startTime, totalWaveData, 15360, rl_ecg_wave.getWidth(), 6 * rl_ecg_wave.getHeight() / 2, 1, false);
        zEcgView.setTouchable(false);
        rl_ecg_wave.postInvalidate();
        zEcgView.setParent(rl_ecg_wave);

        // Clearing before adding keeps exactly one wave view in the container, however often the
        // row is rebound.
        rl_ecg_wave.removeAllViews();
        rl_ecg_wave.addView(zEcgView);
    }
}
