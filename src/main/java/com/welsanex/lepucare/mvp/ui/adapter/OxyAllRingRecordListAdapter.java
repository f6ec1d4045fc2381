/*
 * Lists oxygen ring records of more than one data type, filling each row with a time range,
 * formatted values from the record and a type icon. The time range is built locally by
 * formatTimeRange in the locale chosen through LocaleManager, not by the record.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.lepucare.R;

import java.text.SimpleDateFormat;

import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

import org.jetbrains.annotations.NotNull;

public class OxyAllRingRecordListAdapter extends BaseQuickAdapter<O2RingRecord, BaseViewHolder> {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(@NotNull BaseViewHolder holder, O2RingRecord stageData) {
        LogUtils.i(stageData.getStartTime(), stageData.getEndTime());
        holder.setText(R.id.tv_time, formatTimeRange(stageData.getStartTime(), stageData.getEndTime(), getContext().getString(R.string.timeIntervals)));

        holder.setText(R.id.tv_low_oxy, stageData.getMinOCStr());
        holder.setText(R.id.tv_oscore, stageData.getOScoreStr("--", ""));
        holder.setText(R.id.tv_desatus_stages, stageData.getDropTimeStr(getContext().getString(R.string.land_const_time)));

        ImageView ivRecordsType = holder.getView(R.id.iv_records_type);

        // Only data types 9 and 15 set an icon; for other values the view is left as it is.
        if (stageData.getOxyDataType() == 9) {
            ivRecordsType.setImageResource(R.mipmap.bg_check_history_oxyring);
        } else if (stageData.getOxyDataType() == 15) {
            ivRecordsType.setImageResource(R.mipmap.pic_report_10);
        }
    }

    /**
     * Builds the start's MMMdd text, the intervals string, a space, the start HH:mm and a dash. It
     * then adds the end HH:mm alone when both day strings match, or the end's MMMdd, intervals and
     * HH:mm otherwise. For example, 22:10 to 23:40 on one day gives <MMMdd><intervals>
     * 22:10-23:40, while 22:10 to 06:30 the next day gives <MMMdd><intervals>
     * 22:10-<MMMdd><intervals> 06:30.
     */
    public String formatTimeRange(long startTime, long endTime, String intervals) {
        String result = "";
        // Gets the day of the year of the start time and end time
        SimpleDateFormat format = new SimpleDateFormat("D", LocaleManager.getSelectedLocale());
        // Passing a long works because SimpleDateFormat.format treats a Number as epoch
        // milliseconds.
        String startDay = format.format(startTime);
        String endDay = format.format(endTime);

        boolean isOneDay = startDay.equals(endDay);

        // format Time
        String startDate = new SimpleDateFormat("MMMdd", LocaleManager.getSelectedLocale()).format(startTime);
        String startStr = new SimpleDateFormat("HH:mm", LocaleManager.getSelectedLocale()).format(startTime);

        result = result.concat(startDate).concat(intervals).concat(" ")
                .concat(startStr).concat("-");
        if (isOneDay) {
            result = result.concat(new SimpleDateFormat("HH:mm", LocaleManager.getSelectedLocale()).format(endTime));
        } else {
            String endDate = new SimpleDateFormat("MMMdd", LocaleManager.getSelectedLocale()).format(endTime);
            String endStr = new SimpleDateFormat("HH:mm", LocaleManager.getSelectedLocale()).format(endTime);
            result = result.concat(endDate).concat(intervals).concat(" ")
                    .concat(endStr);
        }

        return result;
    }

    /**
     * Protected, with layout id 0; this class offers no public constructor.
     */
    protected OxyAllRingRecordListAdapter() {
        super(0);
    }
}
