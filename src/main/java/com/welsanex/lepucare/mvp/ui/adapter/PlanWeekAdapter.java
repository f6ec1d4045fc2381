/*
 * Draws a strip of week entries, writing each item's week label into a top and a bottom text view
 * and styling the row from the selection and from two date strings. compareDates orders an item's
 * getDay against its getData. When the day is before its data, the bottom label turns grey and
 * item_view and the bottom label are switched the opposite way from other rows. The row at
 * selectedPosition always gets the default color. Other rows turn blue when their getData string
 * is in selectedDates and grey otherwise, but equal dates keep the default color while nothing is
 * selected.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.PlanWeekBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PlanWeekAdapter extends BaseQuickAdapter<PlanWeekBean, BaseViewHolder> {
    /**
     * Matched against each item's getData by string equality, so entries must be written exactly
     * as getData writes them; the list given to the constructor is kept as is.
     */
    public List<String> selectedDates;
    /**
     * -1 means no row is selected; only in that state do rows with equal dates keep the default
     * color.
     */
    public int selectedPosition = -1;
    public Context context;

    public PlanWeekAdapter(Context context, int layoutResId, @Nullable List<PlanWeekBean> data, List<String> getDates) {
        super(layoutResId, data);
        this.selectedDates = getDates;
        this.context = context;
    }

    /**
     * Parses both strings as year-month-day and returns 1 if the strings are equal, 0 if the first
     * date is earlier, 2 if it is later, and -1 if either fails to parse.
     */
    public int compareDates(String firstDay, String secondDay) {
        try {
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
            Date begin = dfs.parse(firstDay);
            Date end = dfs.parse(secondDay);
            // Equality is tested on the raw text only after both parses succeed, so two identical
            // but unparseable strings give -1, not 1.
            if (firstDay.equals(secondDay)) return 1;
            if (begin.before(end)) return 0;
            else {
                return 2;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            // 日期格式不正确
            return -1;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, PlanWeekBean item) {
        helper.setText(R.id.item_tv_top, item.getWeek());
        helper.setText(R.id.item_tv_bt, item.getWeek());
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundColor(R.id.item_tv_top, context.getResources().getColor(R.color.default_color));
            helper.setGone(R.id.item_view, true);
            helper.setGone(R.id.item_tv_bt, false);
        } else {
            // A parse failure (-1) and a later day (2) both fall through to the last else branch.
            if (compareDates(item.getDay(), item.getData()) == 0) {
                helper.setGone(R.id.item_tv_bt, true);
                helper.setGone(R.id.item_view, false);
                helper.setTextColor(R.id.item_tv_bt, context.getResources().getColor(R.color.assist_text_E0E0E0));
            } else {
                if (compareDates(item.getDay(), item.getData()) == 1) {
                    if (selectedPosition == -1) {
                        helper.setBackgroundColor(R.id.item_tv_top, context.getResources().getColor(R.color.default_color));
                        helper.setGone(R.id.item_view, true);
                        helper.setGone(R.id.item_tv_bt, false);
                    } else {
                        helper.setGone(R.id.item_view, true);
                        helper.setGone(R.id.item_tv_bt, false);
                        if (selectedDates.contains(item.getData())) {
                            helper.setBackgroundColor(R.id.item_tv_top, context.getResources().getColor(R.color.assist_text_4183FF));
                        } else {
                            helper.setBackgroundColor(R.id.item_tv_top, context.getResources().getColor(R.color.assist_text_E0E0E0));
                        }
                    }
                } else {
                    helper.setGone(R.id.item_view, true);
                    helper.setGone(R.id.item_tv_bt, false);
                    if (selectedDates.contains(item.getData())) {
                        helper.setBackgroundColor(R.id.item_tv_top, context.getResources().getColor(R.color.assist_text_4183FF));
                    } else {
                        helper.setBackgroundColor(R.id.item_tv_top, context.getResources().getColor(R.color.assist_text_E0E0E0));
                    }
                }
            }
        }
    }

    /**
     * The full redraw is what clears the highlight from the previously selected row.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
