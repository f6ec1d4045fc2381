/*
 * Pages a fixed list of views and, on request, fills each page with a trend chart built from O2
 * ring records. loadCharts builds one item list per requested chart type through an Observable.
 * Each emission creates a ChartView, sets its value axis by type and adds it to the page with the
 * same index. chartViews keeps the created charts so setChartType can later change their range
 * type, and a slot stays null until its emission arrives. The pager only adds and removes the
 * supplied views and saves no state.
 */
package com.welsanex.lepucare.mvp.ui.adapter.o2;

import android.content.Context;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.view.o2.ChartItem;
import com.welsanex.lepucare.view.o2.ChartView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class O2ChartPagerAdapter extends PagerAdapter {
    public List<View> views;
    public O2ChartPagerAdapter(List<View> views) {
        this.views = views;
    }

    /**
     * Filled by loadCharts and indexed like chartTypes and views; null before loadCharts, and a
     * slot stays null until its chart is built.
     */
    public ChartView[] chartViews;

    /**
     * Emits an (items, index) pair for each chart type in order, so the observer can match each
     * list to its type and page; an exception thrown here ends the stream through onError.
     */
    private void emitCharts(byte[] chartTypes, Context context, List records, ObservableEmitter emitter) throws Exception {
        for (int i=0; i<chartTypes.length; i++) {
            List items = buildChartItems(context, chartTypes[i], records);
            emitter.onNext(new Pair(items, i));
        }
    }

    /**
     * Needs views to hold at least chartTypes.length pages, each containing a RelativeLayout with
     * id FUNCTION, because chart i is added to page i.
     */
    public void loadCharts(final Context context, final int screenW, final int screenH, final List<O2RingRecord> records, byte... chartTypes) {
        chartViews = new ChartView[chartTypes.length];
        // Building the lists and creating and attaching the views both run on the Android main
        // thread.
        Observable.<Pair<List<ChartItem>, Integer>>create(emitter -> emitCharts(chartTypes, context, records, emitter)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Pair<List<ChartItem>, Integer>>() {
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            public void onNext(@NonNull Pair<List<ChartItem>, Integer> pair) {
                int index = pair.second.intValue();
                // Stays -1 when there are no records; otherwise the start time of the last record
                // in the list is used.
                long startTimeInMillis = -1L;
                if (records.size() > 0) {
                    startTimeInMillis = records.get(records.size()-1).getStartTime();
                }

                chartViews[index] = new ChartView(context, pair.first, chartTypes[index], screenW, screenH, startTimeInMillis);

                // Axis settings are chosen per chart type: types 3, 4 and 7 share one setting, as
                // do 5 and 8, and any other type gets no setValueAxis call.
                switch (chartTypes[index]) {
                    case 1:
                        chartViews[index].setValueAxis(10.0F, 0.0F, 6, 255);
                        break;
                    case 2:
                        chartViews[index].setValueAxis(50.0F, 0.0F, 6, 255);
                        break;
                    case 3:
                        chartViews[index].setValueAxis(100.0F, 70.0F, 7, -1);
                        break;
                    case 4:
                        chartViews[index].setValueAxis(100.0F, 70.0F, 7, -1);
                        break;
                    case 5:
                        chartViews[index].setValueAxis(180.0F, 30.0F,
                                6, 255<<8|255);
                        break;
                    case 6:
                        chartViews[index].setValueAxis(15000.0F, 0.0F, 6, -1);
                        break;
                    case 7:
                        chartViews[index].setValueAxis(100.0F, 70.0F, 7, -1);
                        break;
                    case 8:
                        chartViews[index].setValueAxis(180.0F, 30.0F, 6, 255<<8|255);
                        break;
                }

                // The chart goes into the FUNCTION layout of the page with the same index as its
                // chart type.
                LogUtils.i((RelativeLayout)views.get(pair.second.intValue()).findViewById(R.id.FUNCTION));
                ((RelativeLayout)views.get(pair.second.intValue()).findViewById(R.id.FUNCTION)).addView(chartViews[pair.second.intValue()]);
            }

            public void onError(@NonNull Throwable e) {
                // Only the stack trace is printed; charts already emitted stay on their pages.
                e.printStackTrace();
            }

            public void onComplete() {
            }
        });
    }

    /**
     * Only types 1 to 3 produce points; any other type, or a null record list, gives an empty
     * list. Each record adds at most one point dated by its file-name date, and an exception on
     * one record is printed and skipped so the other records still chart.
     */
    public final List<ChartItem> buildChartItems(Context context, byte chartType, List<O2RingRecord> records) {
        List<ChartItem> items = new ArrayList<>();
        if (records != null) {
            for (O2RingRecord record : records) {
                Date fileNameDate = record.getFileNameDate();
                byte deviceMode = record.getDeviceMode();
                switch(chartType) {
                    case 1:
                        try {
                            if (fileNameDate != null && record.getOxygenScore() != -1) {
                                // The score is scaled by 0.1, so 85 plots as 8.5; a score of -1 is
                                // skipped.
                                items.add(new ChartItem((float)(0.1D * (double)record.getOxygenScore()), fileNameDate));
                            }
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    case 2:
                        try {
                            if (fileNameDate != null && record.getOCDropGTFourPercent() != 0) {
                                // Values are capped at 50, so 73 plots as 50; a value of zero adds
                                // no point.
                                items.add(new ChartItem((float)(record.getOCDropGTFourPercent() >= 50 ? 50 : record.getOCDropGTFourPercent()), fileNameDate));
                            }
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    case 3:
                        try {
                            // Only records with device mode 0 are used, and the value is clamped
                            // to 70..100: 65 plots as 70, 93 stays 93.
                            if (fileNameDate != null && deviceMode == 0) {
                                if (record.getMinOC() >= 100) {
                                    items.add(new ChartItem(100.0F, fileNameDate));
                                } else if (record.getMinOC() <= 70) {
                                    items.add(new ChartItem(70.0F, fileNameDate));
                                } else {
                                    items.add(new ChartItem((float)record.getMinOC(), fileNameDate));
                                }
                            }
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                }
            }
        }
        return items;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key, so comparing by identity is
        // enough.
        return arg0 == arg1;
    }

    /**
     * Inserts the page view at child index 0 of the pager and returns that view.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    /**
     * Applies the type to every chart built so far and skips null slots; does nothing before
     * loadCharts.
     */
    public void setChartType(int position, byte type) {
        if (chartViews != null){
            for (ChartView chartView : chartViews) {
                if (chartView == null)
                    continue;
                chartView.setRangeType(type);
            }
        }
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, so restoreState has nothing to restore.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
