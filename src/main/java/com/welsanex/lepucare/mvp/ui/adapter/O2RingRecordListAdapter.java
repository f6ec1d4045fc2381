/*
 * Lists oxygen ring records using the base adapter that offers getContext. Each row is filled with
 * the record's own formatted strings from displayDate, getMinOCStr, getOScoreStr and
 * getDropTimeStr.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.lepucare.R;

import org.jetbrains.annotations.NotNull;

public class O2RingRecordListAdapter extends BaseQuickAdapter<O2RingRecord, BaseViewHolder> {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(@NotNull BaseViewHolder holder, O2RingRecord stageData) {
        LogUtils.i(stageData.getStartTime(), stageData.getEndTime());

        // Formatting of the time range is left to the record, with the timeIntervals string passed
        // in for it to use.
        holder.setText(R.id.tv_time, stageData.displayDate(stageData.getStartTime(), stageData.getEndTime(), getContext().getString(R.string.timeIntervals)));

        holder.setText(R.id.tv_low_oxy, stageData.getMinOCStr());
        holder.setText(R.id.tv_oscore, stageData.getOScoreStr("--", ""));


        holder.setText(R.id.tv_desatus_stages, stageData.getDropTimeStr(getContext().getString(R.string.land_const_time)));

    }

    /**
     * Uses layout id 0; the public constructor below supplies a real layout and data.
     */
    protected O2RingRecordListAdapter() {
        super(0);
    }

    public O2RingRecordListAdapter(int layoutResId, java.util.List<O2RingRecord> data) {
        super(layoutResId, data);
    }
}
