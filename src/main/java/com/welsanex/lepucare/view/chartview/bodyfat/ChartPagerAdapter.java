/*
 * Serves a fixed list of page views to a ViewPager and places charts on the first two pages:
 * addWeightChart puts a weight chart on page 0 and addFatChart a fat-ratio chart on page 1. Each
 * chart loads its data by querying BodyFatItem rows through LitePal, and fillChart converts them
 * into ChartItem points. refreshCharts repeats those loads and setChartType passes a mode to both
 * charts. Both skip any chart not yet added, so the add methods must run first for either to have
 * any effect.
 */
package com.welsanex.lepucare.view.chartview.bodyfat;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.TimeUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.LoginUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ChartPagerAdapter extends PagerAdapter {
    public ChartView weightChart;
    public ChartView fatChart;
    public List<View> pageViews;

    public ChartPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    private void loadFatChart() {
        loadChartData(Const.modeTwo, fatChart);
    }

    private void loadWeightChart() {
        loadChartData(Const.modeOne, weightChart);
    }


    /**
     * 填充图表
     */

    public static void fillChart(byte i, ChartView cv, List<BodyFatItem> list) {
        List<ChartItem> data = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            BodyFatItem item = list.get(index);
            // Mode modeOne charts weight, and any other mode charts ratioOfFat. Points keep the
            // order the query returned, and an empty list still reaches setData.
            if (i == Const.modeOne) {
                data.add(new ChartItem(TimeUtils.millis2Date(item.timeStamp), item.weight));

            } else {
                data.add(new ChartItem(TimeUtils.millis2Date(item.timeStamp), item.ratioOfFat));
            }

        }
        cv.setData(data);
    }

    private void reloadWeightChart() {
        loadChartData(Const.modeOne, weightChart);
    }

    private void reloadFatChart() {
        loadChartData(Const.modeTwo, fatChart);
    }


    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //限制ViewPage页的边界
        if (position < 0) {
            position = 0;
        }
        // With three pages, a position of 5 becomes 2.
        if (position > (pageViews.size() - 1)) {
            position = pageViews.size() - 1;
        }
        ((ViewPager) container).addView(pageViews.get(position), position);
        // The view itself is the page key, which isViewFromObject matches by identity.
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }


    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
    }


    /**
     * 加载图表数据
     */

    public void loadChartData(byte type, ChartView chartView) {
        // Rows are filtered by the logged-in user and the current family id. findAsync runs the
        // query asynchronously, and listen hands the result to fillChart.
        LitePal.where("masterUserId = ? and  fatLable = ?  ", LoginUtil.getUserId(), BodyFatDataParser.getCurrentFamilyId()).findAsync(BodyFatItem.class).listen(it -> fillChart(type, chartView, it));
    }


    public void addWeightChart(Context context) {

        weightChart = new ChartView(context, Const.modeOne);
        // Page 0 must contain rl_chart_parent. post defers the first load until after the chart
        // has been added to it.
        RelativeLayout parent = pageViews.get(0).findViewById(R.id.rl_chart_parent);
        parent.addView(weightChart);
        weightChart.post(() -> loadWeightChart());

    }


    public void addFatChart(Context context) {
        fatChart = new ChartView(context, Const.modeTwo);
        RelativeLayout parent = pageViews.get(1).findViewById(R.id.rl_chart_parent);
        parent.addView(fatChart);
        fatChart.post(() -> loadFatChart());
    }

    /**
     * Only charts already created by addWeightChart or addFatChart are reloaded.
     */
    public void refreshCharts() {
        if (weightChart != null) {
            weightChart.post(() -> reloadWeightChart());
        }

        if (fatChart != null) {
            fatChart.post(() -> reloadFatChart());
        }
    }


    public void setChartType(byte chartType) {
        if (weightChart != null) {
            weightChart.setMode(chartType);
        }

        if (fatChart != null) {
            fatChart.setMode(chartType);
        }
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no adapter state.
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        super.restoreState(state, loader);
    }
}
