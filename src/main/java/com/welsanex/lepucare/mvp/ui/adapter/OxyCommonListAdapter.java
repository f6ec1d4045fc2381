/*
 * Binds one O2RingRecord to each list row, choosing the icon and the set of figures from the
 * record's getOxyDataType() value. convert first restores the default visibility of the row views
 * that some paths hide. It then runs at most one type branch. Each branch builds a "month/day
 * start-end" title from getStartTime() plus getRecordDuration() seconds. It fills three figure
 * slots with either minimum, average and pulse, or minimum, score and a count of drops above four
 * percent. Numeric figures are split into a number part and a unit part, colored by two span
 * fields that every row shares, and types 36 and 47 switch layouts by file URL or duration.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Row adapter over O2RingRecord items. BaseQuickAdapter calls convert each time a new or recycled
 * holder is bound to a position, so convert must reset any view state that a previous record
 * changed on the same holder.
 */
public class OxyCommonListAdapter extends BaseQuickAdapter<O2RingRecord, BaseViewHolder> {

    /**
     * layoutResId is passed to BaseQuickAdapter, which inflates it for each row. It has to contain
     * every view id convert reaches: titleTime, ivDatatype, the min, avg and pulse title/value
     * pairs, jingzhi, id_120d and id_120b.
     */
    public OxyCommonListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Opaque ARGB color for the number part of a figure. One instance is created per adapter and
     * attached to the spannables built for all rows.
     */
    public final ForegroundColorSpan valueSpan = new ForegroundColorSpan(0xFF242A38);
    /**
     * Opaque ARGB color for a unit suffix such as " %" or " bpm". Like valueSpan, one instance is
     * shared by every row.
     */
    public final ForegroundColorSpan unitSpan = new ForegroundColorSpan(0xFFBDC2CE);

    /**
     * Fills one row. At most one branch below runs for a given type value. A type that no branch
     * names gets only the visibility reset, so its texts and icon stay as the holder's previous
     * binding left them.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, O2RingRecord item ) {
        // The reset comes first because the type 36 no-file path and the type 47 zero-duration
        // path hide these views on a holder that is later reused. Without it, a later row of
        // another type would keep those slots hidden.
        helper.findView(R.id.avgTitle).setVisibility(View.VISIBLE);
        helper.findView(R.id.avgValue).setVisibility(View.VISIBLE);
        helper.findView(R.id.minTitle).setVisibility(View.VISIBLE);
        helper.findView(R.id.minValue).setVisibility(View.VISIBLE);
        helper.findView(R.id.tv_pulse_value).setVisibility(View.VISIBLE);
        helper.findView(R.id.tv_pulse).setVisibility(View.VISIBLE);
        // jingzhi starts hidden on every bind and is made visible only by the type 47
        // zero-duration path.
        helper.findView(R.id.jingzhi).setVisibility(View.GONE);

        // This is a standalone if, not part of the chain below. Since 15 matches none of the
        // chain's values, a type 15 record still runs only this branch.
        if (item.getOxyDataType() == 15) {
            long startMillis = item.getStartTime();
            // 创建日历对象并设置时间
            Calendar calendar = Calendar.getInstance();
            // Calendar.getInstance uses the device's default time zone, so the title shows local
            // wall-clock times for the epoch-millisecond start.
            calendar.setTime(new Date(startMillis));

            // 提取年月日时分秒
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            int secondsToAdd = item.getRecordDuration(); //测量时长
            // add rolls over into the next day, month or year as needed. For example, a 23:30
            // start plus 3600 seconds gives a 00:30 end; the title still shows only the start's
            // month and day, so it reads "…23:30-00:30". A duration of 0 makes the end equal the
            // start.
            calendar.add(Calendar.SECOND, secondsToAdd);

            // 计算结束时间的时分
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            // Example: a start of 08:05 on March 7 with a 5400-second duration gives month 3, day
            // 7, hour 8, minute 5, end hour 9 and end minute 35. Each value passes through
            // Utils.padZero before it fills a %s slot. The 月 and 日 characters are literal text in
            // the pattern.
            String formattedDate = String.format(Locale.CHINESE,"%s月%s日 %s:%s-%s:%s",
                    Utils.padZero(month),Utils.padZero(day),Utils.padZero(hour),Utils.padZero(minute),
                    Utils.padZero(endHour),Utils.padZero(endMinute));

            // Every branch sets titleTime, so a recycled row never keeps an older title for the
            // listed types.
            helper.setText(R.id.titleTime,formattedDate);
            // The icon resource is the main thing that tells this branch apart from types 23 and
            // 16, which build the same figures.
            helper.setImageResource(R.id.ivDatatype,R.mipmap.ic_pc60fw_black);

            // A minimum of -1 is shown as the placeholder " -%". Any other value is truncated by
            // the int cast (95.7 shows as 95) and followed by " %".
            SpannableStringBuilder value = new SpannableStringBuilder(item.getMinOC()==-1 ? " -%" :(int)item.getMinOC()+ " %");
            // The last two characters are treated as the unit. For "95 %" (length 4), the value
            // span covers "95" and the unit span covers " %". For the placeholder " -%" (length
            // 3), the value span covers only the leading space and the unit span covers "-%".
            value.setSpan(valueSpan, 0, value.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            value.setSpan(unitSpan, value.length() - 2, value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.minValue, value);
            // The same slot holds an average in some layouts and a score in others, so its title
            // is set on every bind.
            helper.setText(R.id.avgTitle, "平均氧含量");


            // Average oxygen follows the same -1 placeholder rule, int truncation and
            // two-character unit split as the minimum above.
            SpannableStringBuilder avgOC = new SpannableStringBuilder(item.getAvgOC()==-1 ? " -%" :(int)item.getAvgOC()+ " %");
            avgOC.setSpan(valueSpan, 0, avgOC.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            avgOC.setSpan(unitSpan, avgOC.length() - 2, avgOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.avgValue, avgOC);

            helper.setText(R.id.tv_pulse,"平均脉率");
            // Pulse rate is concatenated as given, with no -1 check. The last four characters, "
            // bpm", form the unit: 72 gives "72 bpm", with the value span on "72" and the unit
            // span on " bpm".
            SpannableStringBuilder avgPulseRate = new SpannableStringBuilder(item.getAvgPulseRate() +  " bpm");
            avgPulseRate.setSpan(valueSpan, 0, avgPulseRate.length() - 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            avgPulseRate.setSpan(unitSpan, avgPulseRate.length() - 4, avgPulseRate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_pulse_value, avgPulseRate);
        }

        // This starts the main chain; from here on each else-if is exclusive. The branches for 23
        // and 16 repeat the type 15 layout and change only the icon.
        if (item.getOxyDataType() == 23) {
            long startMillis = item.getStartTime();
            // 创建日历对象并设置时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(startMillis));

            // 提取年月日时分秒
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            int secondsToAdd = item.getRecordDuration(); //测量时长
            calendar.add(Calendar.SECOND, secondsToAdd);

            // 计算结束时间的时分
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            String formattedDate = String.format(Locale.CHINESE,"%s月%s日 %s:%s-%s:%s",
                    Utils.padZero(month),Utils.padZero(day),Utils.padZero(hour),Utils.padZero(minute),
                    Utils.padZero(endHour),Utils.padZero(endMinute));

            helper.setText(R.id.titleTime,formattedDate);
            // Apart from this icon, the figures below follow the type 15 rules exactly.
            helper.setImageResource(R.id.ivDatatype,R.mipmap.ic_pod1w_black_small);

            SpannableStringBuilder value = new SpannableStringBuilder(item.getMinOC()==-1 ? " -%" :(int)item.getMinOC()+ " %");
            value.setSpan(valueSpan, 0, value.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            value.setSpan(unitSpan, value.length() - 2, value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.minValue, value);
            helper.setText(R.id.avgTitle, "平均氧含量");


            SpannableStringBuilder avgOC = new SpannableStringBuilder(item.getAvgOC()==-1 ? " -%" :(int)item.getAvgOC()+ " %");
            avgOC.setSpan(valueSpan, 0, avgOC.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            avgOC.setSpan(unitSpan, avgOC.length() - 2, avgOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.avgValue, avgOC);

            helper.setText(R.id.tv_pulse,"平均脉率");
            SpannableStringBuilder avgPulseRate = new SpannableStringBuilder(item.getAvgPulseRate() +  " bpm");
            avgPulseRate.setSpan(valueSpan, 0, avgPulseRate.length() - 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            avgPulseRate.setSpan(unitSpan, avgPulseRate.length() - 4, avgPulseRate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_pulse_value, avgPulseRate);
        }else if (item.getOxyDataType() == 16) {
            long startMillis = item.getStartTime();
            // 创建日历对象并设置时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(startMillis));

            // 提取年月日时分秒
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            int secondsToAdd = item.getRecordDuration(); //测量时长
            calendar.add(Calendar.SECOND, secondsToAdd);

            // 计算结束时间的时分
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            String formattedDate = String.format(Locale.CHINESE,"%s月%s日 %s:%s-%s:%s",
                    Utils.padZero(month),Utils.padZero(day),Utils.padZero(hour),Utils.padZero(minute),
                    Utils.padZero(endHour),Utils.padZero(endMinute));

            helper.setText(R.id.titleTime,formattedDate);
            helper.setImageResource(R.id.ivDatatype,R.mipmap.pc102_black_small);

            SpannableStringBuilder value = new SpannableStringBuilder(item.getMinOC()==-1 ? " -%" :(int)item.getMinOC()+ " %");
            value.setSpan(valueSpan, 0, value.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            value.setSpan(unitSpan, value.length() - 2, value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.minValue, value);
            helper.setText(R.id.avgTitle, "平均氧含量");


            SpannableStringBuilder avgOC = new SpannableStringBuilder(item.getAvgOC()==-1 ? " -%" :(int)item.getAvgOC()+ " %");
            avgOC.setSpan(valueSpan, 0, avgOC.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            avgOC.setSpan(unitSpan, avgOC.length() - 2, avgOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.avgValue, avgOC);

            helper.setText(R.id.tv_pulse,"平均脉率");
            SpannableStringBuilder avgPulseRate = new SpannableStringBuilder(item.getAvgPulseRate() +  " bpm");
            avgPulseRate.setSpan(valueSpan, 0, avgPulseRate.length() - 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            avgPulseRate.setSpan(unitSpan, avgPulseRate.length() - 4, avgPulseRate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_pulse_value, avgPulseRate);
        } else if (item.getOxyDataType() == 20 || item.getOxyDataType() == 24) {
            long startMillis = item.getStartTime();
            // 创建日历对象并设置时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(startMillis));

            // 提取年月日时分秒
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            int secondsToAdd = item.getRecordDuration();
            calendar.add(Calendar.SECOND, secondsToAdd);

            // 计算结束时间的时分
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            String formattedDate = String.format(Locale.CHINESE,"%s月%s日 %s:%s-%s:%s",
                    Utils.padZero(month),Utils.padZero(day),Utils.padZero(hour),Utils.padZero(minute),
                    Utils.padZero(endHour),Utils.padZero(endMinute));

            helper.setText(R.id.titleTime,formattedDate);
            helper.setImageResource(R.id.ivDatatype,R.mipmap.babyo2_black_small);

            // The minimum uses the same -1 placeholder and two-character unit split as in the type
            // 15 branch.
            SpannableStringBuilder minOC = new SpannableStringBuilder(item.getMinOC()==-1 ? " -%" :(int)item.getMinOC()+ " %");
            minOC.setSpan(valueSpan, 0, minOC.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            minOC.setSpan(unitSpan, minOC.length() - 2, minOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.minValue, minOC);
            // The average slot's title becomes the score label here, replacing the text the
            // average layouts put there.
            helper.setText(R.id.avgTitle, "氧评分");

            // getOScoreStr receives "--" and "" as arguments. Whatever string it returns is
            // colored as a whole with valueSpan; no unit span is applied.
            SpannableStringBuilder avgValue = new SpannableStringBuilder(item.getOScoreStr("--",""));
            avgValue.setSpan(valueSpan, 0, avgValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.avgValue, avgValue);

            // The pulse slot is repurposed: its title becomes the label for the count of drops
            // above four percent.
            helper.setText(R.id.tv_pulse, "氧含量跌落>4%");
            // The drop count string has 次 appended and is set without any span, so it keeps the
            // view's own text color.
            SpannableStringBuilder value = new SpannableStringBuilder(item.getOCDropGTFourPercentStr().concat("次"));
            helper.setText(R.id.tv_pulse_value, value);
        } else if (item.getOxyDataType() == 22) {
            long startMillis = item.getStartTime();
            // 创建日历对象并设置时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(startMillis));

            // 提取年月日时分秒
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            int secondsToAdd = item.getRecordDuration();
            calendar.add(Calendar.SECOND, secondsToAdd);

            // 计算结束时间的时分
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            String formattedDate = String.format(Locale.CHINESE,"%s月%s日 %s:%s-%s:%s",
                    Utils.padZero(month),Utils.padZero(day),Utils.padZero(hour),Utils.padZero(minute),
                    Utils.padZero(endHour),Utils.padZero(endMinute));

            helper.setText(R.id.titleTime,formattedDate);
            helper.setImageResource(R.id.ivDatatype,R.mipmap.oxyfit_black_small);

            SpannableStringBuilder minOC = new SpannableStringBuilder(item.getMinOC()==-1 ? " -%" :(int)item.getMinOC()+ " %");
            minOC.setSpan(valueSpan, 0, minOC.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            minOC.setSpan(unitSpan, minOC.length() - 2, minOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.minValue, minOC);
            helper.setText(R.id.avgTitle, "氧评分");

            SpannableStringBuilder avgValue = new SpannableStringBuilder(item.getOScoreStr("--",""));
            avgValue.setSpan(valueSpan, 0, avgValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.avgValue, avgValue);

            helper.setText(R.id.tv_pulse, "氧含量跌落>4%");
            SpannableStringBuilder value = new SpannableStringBuilder(item.getOCDropGTFourPercentStr().concat("次"));
            helper.setText(R.id.tv_pulse_value, value);
        } else if (item.getOxyDataType() == 34) {
            long startMillis = item.getStartTime();
            // 创建日历对象并设置时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(startMillis));

            // 提取年月日时分秒
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            int secondsToAdd = item.getRecordDuration();
            calendar.add(Calendar.SECOND, secondsToAdd);

            // 计算结束时间的时分
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            String formattedDate = String.format(Locale.CHINESE,"%s月%s日 %s:%s-%s:%s",
                    Utils.padZero(month),Utils.padZero(day),Utils.padZero(hour),Utils.padZero(minute),
                    Utils.padZero(endHour),Utils.padZero(endMinute));

            helper.setText(R.id.titleTime,formattedDate);
            helper.setImageResource(R.id.ivDatatype,R.mipmap.checkmeo2_black_small);

            SpannableStringBuilder minOC = new SpannableStringBuilder(item.getMinOC()==-1 ? " -%" :(int)item.getMinOC()+ " %");
            minOC.setSpan(valueSpan, 0, minOC.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            minOC.setSpan(unitSpan, minOC.length() - 2, minOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.minValue, minOC);
            helper.setText(R.id.avgTitle, "氧评分");

            SpannableStringBuilder avgValue = new SpannableStringBuilder(item.getOScoreStr("--",""));
            avgValue.setSpan(valueSpan, 0, avgValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.avgValue, avgValue);

            helper.setText(R.id.tv_pulse, "氧含量跌落>4%");
            SpannableStringBuilder value = new SpannableStringBuilder(item.getOCDropGTFourPercentStr().concat("次"));
            helper.setText(R.id.tv_pulse_value, value);
        } else if (item.getOxyDataType() == 9 || item.getOxyDataType() == 0 || item.getOxyDataType() == 45
                || item.getOxyDataType() == 50) {
            // Four type values (9, 0, 45 and 50) share this branch. They also share the o2ring
            // icon, which type 36 with a file and type 47 with a nonzero duration use as well.
            long startMillis = item.getStartTime();
            // 创建日历对象并设置时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(startMillis));

            // 提取年月日时分秒
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            int secondsToAdd = item.getRecordDuration();
            calendar.add(Calendar.SECOND, secondsToAdd);

            // 计算结束时间的时分
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            String formattedDate = String.format(Locale.CHINESE,"%s月%s日 %s:%s-%s:%s",
                    Utils.padZero(month),Utils.padZero(day),Utils.padZero(hour),Utils.padZero(minute),
                    Utils.padZero(endHour),Utils.padZero(endMinute));

            helper.setText(R.id.titleTime,formattedDate);
            helper.setImageResource(R.id.ivDatatype,R.mipmap.iv_o2ring_list);

            SpannableStringBuilder minOC = new SpannableStringBuilder(item.getMinOC()==-1 ? " -%" :(int)item.getMinOC()+ " %");
            minOC.setSpan(valueSpan, 0, minOC.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            minOC.setSpan(unitSpan, minOC.length() - 2, minOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.minValue, minOC);
            helper.setText(R.id.avgTitle, "氧评分");

            SpannableStringBuilder avgValue = new SpannableStringBuilder(item.getOScoreStr("--",""));
            avgValue.setSpan(valueSpan, 0, avgValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.avgValue, avgValue);

            helper.setText(R.id.tv_pulse, "氧含量跌落>4%");
            SpannableStringBuilder value = new SpannableStringBuilder(item.getOCDropGTFourPercentStr().concat("次"));
            helper.setText(R.id.tv_pulse_value, value);
        } else if (item.getOxyDataType() == 37) {
            // Type 37 uses the score layout with its own icon.
            long startMillis = item.getStartTime();
            // 创建日历对象并设置时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(startMillis));

            // 提取年月日时分秒
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            int secondsToAdd = item.getRecordDuration();
            calendar.add(Calendar.SECOND, secondsToAdd);

            // 计算结束时间的时分
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            String formattedDate = String.format(Locale.CHINESE,"%s月%s日 %s:%s-%s:%s",
                    Utils.padZero(month),Utils.padZero(day),Utils.padZero(hour),Utils.padZero(minute),
                    Utils.padZero(endHour),Utils.padZero(endMinute));

            helper.setText(R.id.titleTime,formattedDate);
            helper.setImageResource(R.id.ivDatatype,R.mipmap.wearo2_small_black);

            SpannableStringBuilder minOC = new SpannableStringBuilder(item.getMinOC()==-1 ? " -%" :(int)item.getMinOC()+ " %");
            minOC.setSpan(valueSpan, 0, minOC.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            minOC.setSpan(unitSpan, minOC.length() - 2, minOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.minValue, minOC);
            helper.setText(R.id.avgTitle, "氧评分");

            SpannableStringBuilder avgValue = new SpannableStringBuilder(item.getOScoreStr("--",""));
            avgValue.setSpan(valueSpan, 0, avgValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.avgValue, avgValue);

            helper.setText(R.id.tv_pulse, "氧含量跌落>4%");
            SpannableStringBuilder value = new SpannableStringBuilder(item.getOCDropGTFourPercentStr().concat("次"));
            helper.setText(R.id.tv_pulse_value, value);
        } else if (item.getOxyDataType() == 38) {
            // Type 38 shows minimum, average and pulse, as type 15 does, but builds its average
            // differently.
            long startMillis = item.getStartTime();
            // 创建日历对象并设置时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(startMillis));

            // 提取年月日时分秒
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            int secondsToAdd = item.getRecordDuration();
            calendar.add(Calendar.SECOND, secondsToAdd);

            // 计算结束时间的时分
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            String formattedDate = String.format(Locale.CHINESE,"%s月%s日 %s:%s-%s:%s",
                    Utils.padZero(month),Utils.padZero(day),Utils.padZero(hour),Utils.padZero(minute),
                    Utils.padZero(endHour),Utils.padZero(endMinute));

            helper.setText(R.id.titleTime,formattedDate);

            helper.setImageResource(R.id.ivDatatype,R.mipmap.pf10a_small_black);

            SpannableStringBuilder minOC = new SpannableStringBuilder(item.getMinOC()==-1 ? " -%" :(int)item.getMinOC()+ " %");
            minOC.setSpan(valueSpan, 0, minOC.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            minOC.setSpan(unitSpan, minOC.length() - 2, minOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.minValue, minOC);
            helper.setText(R.id.avgTitle, "平均氧含量");

            // This average skips the -1 placeholder check that the minimum uses, so every value
            // goes through the int cast. A -1 would render as "-1 %", with the value span on "-1".
            SpannableStringBuilder avgValue = new SpannableStringBuilder((int) item.getAvgOC()+ " %");
            avgValue.setSpan(valueSpan, 0, avgValue.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            avgValue.setSpan(unitSpan, avgValue.length() - 2, avgValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.avgValue, avgValue);

            helper.setText(R.id.tv_pulse, "平均脉率");
            SpannableStringBuilder avgPulseRate = new SpannableStringBuilder(item.getAvgPulseRate() + " bpm");
            avgPulseRate.setSpan(valueSpan, 0, avgPulseRate.length() - 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            avgPulseRate.setSpan(unitSpan, avgPulseRate.length() - 4, avgPulseRate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_pulse_value, avgPulseRate);
        } else if (item.getOxyDataType() == 36)  {
            // Logs the type, file URL and start time at info level each time a type 36 row is
            // bound, which can happen repeatedly while scrolling.
            LogUtils.i("oxyDataType" +
                            "======",
                    item.getOxyDataType(),
                    item.getFileUrl(),
                    item.getStartTime());

            // The null test has to come before equals. Otherwise a null URL would throw here
            // instead of taking the no-file layout.
            if(item.getFileUrl() != null && !item.getFileUrl().equals("")){
                long startMillis = item.getStartTime();
                // 创建日历对象并设置时间
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(startMillis));

                // 提取年月日时分秒
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);

                int secondsToAdd =  item.getRecordDuration();
                calendar.add(Calendar.SECOND, secondsToAdd);

                // 计算结束时间的时分
                int endHour = calendar.get(Calendar.HOUR_OF_DAY);
                int endMinute = calendar.get(Calendar.MINUTE);
                String formattedDate = String.format(Locale.CHINESE, "%s月%s日 %s:%s-%s:%s",
                        Utils.padZero(month), Utils.padZero(day), Utils.padZero(hour), Utils.padZero(minute),
                        Utils.padZero(endHour), Utils.padZero(endMinute));

                helper.setText(R.id.titleTime, formattedDate);

                // With a file, the row uses the score layout with the o2ring icon, like the
                // 9/0/45/50 group.
                helper.setImageResource(R.id.ivDatatype, R.mipmap.iv_o2ring_list);
                SpannableStringBuilder value = new SpannableStringBuilder(item.getMinOC() == -1 ? " -%" : (int) item.getMinOC() + " %");
                value.setSpan(valueSpan, 0, value.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                value.setSpan(unitSpan, value.length() - 2, value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.minValue, value);
                helper.setText(R.id.avgTitle, "氧评分");

                SpannableStringBuilder avgValue = new SpannableStringBuilder(item.getOScoreStr("--",""));
                avgValue.setSpan(valueSpan, 0, avgValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.avgValue, avgValue);

                helper.setText(R.id.tv_pulse, "氧含量跌落>4%");
                SpannableStringBuilder pulse = new SpannableStringBuilder(item.getOCDropGTFourPercentStr().concat("次"));
                helper.setText(R.id.tv_pulse_value, pulse);
            }else{
                // Without a file, the title shows only the start's month and day; no time range is
                // shown.
                long startMillis = item.getStartTime();
                // 创建日历对象并设置时间
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(startMillis));

                // 提取月日
                int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
                int day = calendar.get(Calendar.DAY_OF_MONTH);

               int secondsToAdd =  item.getRecordDuration();
                calendar.add(Calendar.SECOND, secondsToAdd);

                String formattedDate = String.format(Locale.CHINESE,"%s月%s日",
                        Utils.padZero(month),Utils.padZero(day));

                helper.setText(R.id.titleTime, formattedDate);

                helper.setImageResource(R.id.ivDatatype, R.mipmap.w20_small_balck);

                // The minimum uses the same -1 placeholder and unit split as in the other
                // branches.
                SpannableStringBuilder value = new SpannableStringBuilder(item.getMinOC()==-1 ? " -%" :(int)item.getMinOC()+ " %");
                value.setSpan(valueSpan, 0, value.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                value.setSpan(unitSpan, value.length() - 2, value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.minValue, value);
                // This title is set, but the average title and value are hidden a few steps below,
                // so it is not visible in this layout.
                helper.setText(R.id.avgTitle, "平均氧含量");

                // 无数据文件时显示氧含量范围
                helper.setText(R.id.tv_pulse, "含氧量范围");
                // The range is built from min and max with int truncation and no -1 check or
                // spans. For example, 90.4 and 98.9 give "90 %-98 %".
                helper.setText(R.id.tv_pulse_value, (int) item.getMinOC() + " %-" + (int) item.getMaxOC() + " %");
                // These two views are hidden for this row only. The reset at the top of convert
                // makes them visible again when the holder is rebound.
                helper.findView(R.id.avgValue).setVisibility(View.GONE);
                helper.findView(R.id.avgTitle).setVisibility(View.GONE);
            }
        }
        else if(item.getOxyDataType() == 47){
            // Type 47 splits on duration. Zero uses the alternate views id_120d, id_120b and
            // jingzhi; any other value uses the full minimum, average and pulse layout.
            if(item.getRecordDuration()==0){
                long startMillis = item.getStartTime();
                // 创建日历对象并设置时间
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(startMillis));

                // 提取月日
                int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                int secondsToAdd = item.getRecordDuration();
                calendar.add(Calendar.SECOND, secondsToAdd);

                // 计算结束时间的时分秒
                int endHour = calendar.get(Calendar.HOUR_OF_DAY);
                int endMinute = calendar.get(Calendar.MINUTE);
                int endSecond = calendar.get(Calendar.SECOND);
                // With a duration of 0, the end equals the start. The title therefore shows the
                // start's month, day, hour and minute with no range, e.g. March 7 at 08:05.
                String formattedDate = String.format(Locale.CHINESE, "%s月%s日 %s:%s",
                        Utils.padZero(month), Utils.padZero(day), Utils.padZero(endHour), Utils.padZero(endMinute));

                helper.setText(R.id.titleTime, formattedDate);

                helper.setImageResource(R.id.ivDatatype, R.mipmap.w20_small_balck);

                // The text from getAvgOCStr is used whole and colored with valueSpan. It goes to
                // id_120d rather than to avgValue.
                SpannableStringBuilder avgOC = new SpannableStringBuilder(item.getAvgOCStr());
                avgOC.setSpan(valueSpan, 0, avgOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                helper.setText(R.id.id_120d, avgOC);
                helper.setText(R.id.avgTitle, "平均氧含量");
                // Pulse is turned into text by concatenating it with "" and is shown bare in
                // id_120b, with no unit and no span.
                SpannableStringBuilder pulse = new SpannableStringBuilder("" + item.getAvgPulseRate());
                helper.setText(R.id.tv_pulse, "平均脉率");
                helper.setText(R.id.id_120b, pulse);
                // All six standard figure views are hidden and jingzhi is shown in their place.
                // The reset at the top of convert undoes both changes when the holder is reused.
                helper.findView(R.id.minTitle).setVisibility(View.GONE);
                helper.findView(R.id.minValue).setVisibility(View.GONE);
                helper.findView(R.id.tv_pulse_value).setVisibility(View.GONE);
                helper.findView(R.id.tv_pulse).setVisibility(View.GONE);
                helper.findView(R.id.avgValue).setVisibility(View.GONE);
                helper.findView(R.id.avgTitle).setVisibility(View.GONE);
                helper.findView(R.id.jingzhi).setVisibility(View.VISIBLE);
            }else{

                // With a nonzero duration, the title shows the full start-end range, built the
                // same way as in type 15.
                long startMillis = item.getStartTime();
                // 创建日历对象并设置时间
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(startMillis));

                // 提取年月日时分秒
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);

                int secondsToAdd = item.getRecordDuration();
                calendar.add(Calendar.SECOND, secondsToAdd);

                // 计算结束时间的时分
                int endHour = calendar.get(Calendar.HOUR_OF_DAY);
                int endMinute = calendar.get(Calendar.MINUTE);
                String formattedDate = String.format(Locale.CHINESE, "%s月%s日 %s:%s-%s:%s",
                        Utils.padZero(month), Utils.padZero(day), Utils.padZero(hour), Utils.padZero(minute),
                        Utils.padZero(endHour), Utils.padZero(endMinute));

                helper.setText(R.id.titleTime, formattedDate);

                helper.setImageResource(R.id.ivDatatype, R.mipmap.iv_o2ring_list);

                // The minimum uses the same -1 placeholder and two-character unit split as in the
                // type 15 branch.
                SpannableStringBuilder minOC = new SpannableStringBuilder(item.getMinOC() == -1 ? " -%" : (int) item.getMinOC() + " %");
                minOC.setSpan(valueSpan, 0, minOC.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                minOC.setSpan(unitSpan, minOC.length() - 2, minOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.minValue, minOC);

                // The average comes from getAvgOCStr, so it gets one span over the whole text and
                // no separate unit color, unlike the int-cast averages in other branches.
                SpannableStringBuilder avgOC = new SpannableStringBuilder(item.getAvgOCStr());
                avgOC.setSpan(valueSpan, 0, avgOC.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.avgValue, avgOC);
                helper.setText(R.id.avgTitle, "平均氧含量");
                // 约束集未应用到布局
                ConstraintSet constraintSet1=new ConstraintSet();
                // In ConstraintSet, 6 is START and 0 is PARENT_ID, so this call links avgTitle's
                // start to its parent's start in this local set only.
                constraintSet1.connect(R.id.avgTitle,6,0,6);
                // Pulse is shown as a bare number, with no " bpm" suffix and no spans, unlike
                // types 15 and 38.
                SpannableStringBuilder pulse = new SpannableStringBuilder("" + item.getAvgPulseRate());
                helper.setText(R.id.tv_pulse, "平均脉率");
                helper.setText(R.id.tv_pulse_value, pulse);
            }

        }
    }
}
