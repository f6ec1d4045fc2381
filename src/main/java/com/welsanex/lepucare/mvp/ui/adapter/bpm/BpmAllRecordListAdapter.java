/*
 * Binds blood-pressure records from several device types into list rows. convert reads the device
 * type from the BaseRecord wrapper, casts its data to BpmRecord and hands both to renderRecord.
 * renderRecord picks labels by measurement mode and an icon by device type, then grades systolic
 * and diastolic pressure into a state from 0 to 7. It sets a background level and texts from that
 * state. Views whose visibility depends on the record are reset on every bind because holders are
 * reused.
 */
package com.welsanex.lepucare.mvp.ui.adapter.bpm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.evvelor.lib.duoek.model.BaseRecord;
import com.evvelor.lib.duoek.model.BpmRecord;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.jetbrains.annotations.NotNull;

public class BpmAllRecordListAdapter extends BaseQuickAdapter<BaseRecord, BaseViewHolder> {
    public BpmAllRecordListAdapter(int layoutResId, @Nullable List<BaseRecord> data) {
        super(layoutResId, data);
        // Only this view is registered to report child clicks.
        addChildClickViewIds(R.id.id_082b);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseRecord record) {
        int bpType = record.getDeviceType();
        LogUtils.i("bpType====" + bpType);
        // The wrapped data must be a BpmRecord, or the cast throws ClassCastException.
        renderRecord(((BpmRecord) record.getData()), baseViewHolder, bpType);
    }

    public final void renderRecord(BpmRecord item, BaseViewHolder baseViewHolder, int bpType) {
        ImageView ivState = baseViewHolder.getView(R.id.iv_state);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvState = baseViewHolder.getView(R.id.tv_state);
        TextView tvNum = baseViewHolder.getView(R.id.tv_num);
        TextView tvRate = baseViewHolder.getView(R.id.tv_rate);
        ImageView ivType = baseViewHolder.getView(R.id.iv_type);
        TextView tvAverage = baseViewHolder.getView(R.id.tv_average);
        TextView record_ai_dis = baseViewHolder.getView(R.id.record_ai_dis);
        TextView tv_tips = baseViewHolder.getView(R.id.tv_tips);

        int state = 1;
        // Mode 1 shows the AI view and the GIH tip and maximum label; every other mode hides the
        // AI view and uses the average label.
        if (item.getMode() == 1) {
            record_ai_dis.setVisibility(View.VISIBLE);
            tv_tips.setText(R.string.bpm_gih);
            tvAverage.setText(R.string.gih_max);
        } else {
            record_ai_dis.setVisibility(View.GONE);
            tv_tips.setText(R.string.bpm_blood_pressure);
            tvAverage.setText(R.string.mes_av_data);
        }
        // Made visible again on every bind because device type 1 hides both; without this reset a
        // recycled row would stay hidden.
        tvRate.setVisibility(View.VISIBLE);
        tvAverage.setVisibility(View.VISIBLE);
        // icon chosen by device type
        if (bpType == 12) {
            ivType.setImageResource(R.drawable.ic_bpm_11);
        } else if (bpType == 13) {
            ivType.setImageResource(R.drawable.ic_bpm_13);
        } else if(bpType == 21) {
            ivType.setImageResource(R.drawable.ic_bpm_m);
        }else if (bpType == 51){
            // Types 51 and 48 share one icon; a type not listed sets no icon, so the view keeps
            // what it last showed.
            ivType.setImageResource(R.drawable.ic_bfm_M1);
        }else if (bpType == 48){
            ivType.setImageResource(R.drawable.ic_bfm_M1);
        }else if (bpType == 8){
            ivType.setImageResource(R.mipmap.ecg_er2_bp_icon);
        }else if (bpType == 16){
            ivType.setImageResource(R.mipmap.pc102_black_small);
        }else if (bpType != 999 && bpType == 1) {
            ivType.setImageResource(R.drawable.ic_bpm_1);
            tvRate.setVisibility(View.GONE);
            tvAverage.setVisibility(View.GONE);
        }


        int sys = item.getSys();
        int dia = item.getDia();

        int stateResId;
        // 0 or 0xFFFF in either value means no valid reading; such a row gets the state0 text but
        // background level 7.
        if (sys == 0xFFFF || sys == 0 || dia == 0xFFFF || dia == 0) {
            stateResId = R.string.mes_state0;
            state = 7;
        } else if (sys < 90 && dia < 60) {
            stateResId = R.string.mes_state1;
            state = 1;
        } else if (sys < 120 && dia < 80) {
            stateResId = R.string.mes_state2;
            state = 2;
        } else if (sys < 130 && dia < 85) {
            stateResId = R.string.mes_state3;
            state = 3;
        } else if (sys < 140 && dia < 90) {
            stateResId = R.string.mes_state4;
            state = 4;
        } else if (sys < 160 && dia < 100) {
            stateResId = R.string.mes_state5;
            state = 5;
        } else if (sys < 180 && dia < 110) {
            stateResId = R.string.mes_state6;
            state = 6;
        } else {
            stateResId = R.string.mes_state7;
            state = 7;
        }
        //传state值即可
        ivState.getBackground().setLevel(state);
        // Shows only the month, day and time, with no year.
        tvTime.setText(DateConvert.formatDateByPattern(item.getDate(), "MM月dd日 HH:mm"));
        tvState.setText(stateResId);
        // Each invalid part prints as "--" on its own, for example sys 120 with dia 0 gives
        // "120/--"; the pulse is printed as stored, without that check.
        tvNum.setText((sys == 0xFFFF || sys == 0 ? "--" : String.valueOf(sys)) + "/" + (dia == 0xFFFF || dia == 0 ? "--" : String.valueOf(dia)));
        tvRate.setText(String.valueOf(item.getPr()));
    }

}
