/*
 * Binds each BpmRecord into a detailed row. The row shows a graded state from the systolic and
 * diastolic values, the full date and time, the readings, the pulse, and either the user's remark
 * or a placeholder tip. The grading uses the same thresholds and background levels as the
 * all-devices list, and a row is rebuilt entirely on every bind.
 */
package com.welsanex.lepucare.mvp.ui.adapter.bpm;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.evvelor.lib.duoek.model.BpmRecord;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.jetbrains.annotations.NotNull;

public class BpmRecordListAdapter extends BaseQuickAdapter<BpmRecord, BaseViewHolder> {
    public BpmRecordListAdapter(int layoutResId, @Nullable List<BpmRecord> data) {
        super(layoutResId, data);
        // Only this view is registered for child clicks.
        addChildClickViewIds(R.id.id_082b);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BpmRecord item) {

        ImageView state_ImV = baseViewHolder.getView(R.id.iv_state);
        TextView date_Txv = baseViewHolder.getView(R.id.tv_time);
        TextView state_Txv = baseViewHolder.getView(R.id.tv_state);
        TextView data_Txv = baseViewHolder.getView(R.id.tv_num);
        TextView pulse_Txv = baseViewHolder.getView(R.id.tv_rate);
        TextView remark_Txv = baseViewHolder.getView(R.id.tv_remark);
        TextView tv_remark_tips = baseViewHolder.getView(R.id.tv_remark_tips);

        int sys = item.getSys();
        int dia = item.getDia();

        int stateResId;
        int state = 1;
        // A value of 0 or 0xFFFF in either reading marks the record invalid; it gets the state0
        // text and background level 7.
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
        state_ImV.getBackground().setLevel(state);
        // The pattern has no seconds, so ":00" is appended and seconds always read as zero.
        date_Txv.setText(DateConvert.formatDateByPattern(item.getDate(), "yyyy-MM-dd HH:mm").concat(":00"));
        state_Txv.setText(stateResId);
        // Readings are joined with spaced " / " and each invalid part prints as "--", for example
        // sys 0xFFFF with dia 80 gives "-- / 80".
        data_Txv.setText((sys == 0xFFFF || sys == 0 ? "--" : String.valueOf(sys)) + " / " + (dia == 0xFFFF || dia == 0 ? "--" : String.valueOf(dia)));
        pulse_Txv.setText(String.valueOf(item.getPr()));
        String remark = item.getRemark();
        // A null or empty remark shows the placeholder tip instead; both views are toggled every
        // time because holders are recycled.
        if (!TextUtils.isEmpty(remark)) {
            tv_remark_tips.setVisibility(View.GONE);
            remark_Txv.setVisibility(View.VISIBLE);
            remark_Txv.setText(remark);
        } else {
            tv_remark_tips.setVisibility(View.VISIBLE);
            remark_Txv.setVisibility(View.GONE);
        }
    }

}
