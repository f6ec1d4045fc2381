/*
 * Shows one stored oximeter record: it loads the record by id from Realm, fills the summary text
 * views, then parses the record's sample file on an IO thread into SpO2 and pulse-rate lists and
 * plots them on two line charts. initView must bind the views before initData() writes to them.
 * initChart configures both charts before drawCharts fills the shared LineData fields and the
 * x-axis label list on the worker thread. On back press an edited remark is written to Realm
 * directly when the record is not marked uploaded; otherwise it goes through the presenter, and
 * updateRemarkSuccess or updateRemarkFailed then finishes the activity. A share sheet captures the
 * content container as an image to save or send.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerPc60fwOxyDetailComponent;
import com.welsanex.lepucare.mvp.contract.Pc60fwOxyDetailContract;
import com.welsanex.lepucare.mvp.presenter.Pc60fwOxyDetailPresenter;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.O2UIHelper;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.Utils;
import com.welsanex.lepucare.util.helper.CheckMeProRecordHelper;
import com.welsanex.lepucare.util.helper.Pc102RecordHelper;
import com.welsanex.lepucare.util.helper.Pc60fwRecordHelper;
import com.welsanex.lepucare.view.o2.ChartUtil;
import com.welsanex.lepucare.view.o2.HrChart;
import com.welsanex.lepucare.view.o2.HrMarkerView;
import com.welsanex.lepucare.view.o2.PhoneGlobal;
import com.welsanex.lepucare.view.o2.SpO2Chart;
import com.welsanex.lepucare.view.o2.SpO2MarkerView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.jetbrains.annotations.NotNull;

@Route(path = "/app/Pc60fwOxyDetailActivity")
public class Pc60fwOxyDetailActivity extends BaseActivity<Pc60fwOxyDetailPresenter>
        implements Pc60fwOxyDetailContract.View {

    /**
     * Intent extra holding the record id; initData reads it with a default of -1 and stops before
     * binding any views when it is absent.
     */
    public static final String KEY_RECORD_ID = "record_id";

    private SpO2Chart mSpO2Chart;
    private HrChart mPrChart;
    private TextView tvRecordTime;
    private TextView tvTitleTime;
    private TextView tvLower90Time;
    private TextView tvAvgOc;
    private TextView tvMinOc;
    private TextView tvAvgPr;
    private ImageView ivSearch;
    private ImageView ivShare;
    private TextView mOther;
    private EditText editRemark;
    private ConstraintLayout container;
    private DialogHelper mShareDialog;


    /**
     * Number of samples from the last setTimeData call, i.e. the SpO2 list size.
     */
    private int xSize;
    /**
     * Fraction of the SpO2 chart height computed in initChart from minHr; see the worked numbers
     * there.
     */
    private float bound;
    private int height;
    /**
     * Created on the worker thread by makeSpo2Data; stays null until drawCharts has produced data,
     * which is why initHighlight checks the chart data first.
     */
    private LineDataSet mSpo2lineDataSet;
    private LineDataSet mPrLineDataSet;

    /**
     * Final and shared: the marker views receive this instance before any dataset exists, the
     * worker thread later adds the dataset and x labels to it, and onNext hands the same object to
     * the chart.
     */
    private final LineData mSpo2LineData = new LineData();
    private final LineData mPrLineData = new LineData();

    /**
     * Theme colors resolved in initChart; valueTextColor is read by both make*Data methods, so
     * initChart must run before drawCharts.
     */
    int vibeMarkColor;
    int valueTextColor;
    /**
     * Lower pulse bound used in initChart's scale: (150 - 35) / 120 = 0.9583.
     */
    private int minHr = 35;
    /**
     * Flipped by the search icon; initHighlight copies it into both datasets' highlight flag.
     */
    private boolean searchClicked;
    private int recordId;
    /**
     * Guards initChart so drawCharts, which appends to timeList and the shared LineData objects,
     * runs at most once.
     */
    private boolean dataInited = false;
    /**
     * Detached copy of the Realm record, so it can be read after the Realm instance is closed;
     * stays null if the id was not found.
     */
    private O2RingRecord mRecord;
    /**
     * One label per plotted sample, filled by setTimeData and set as the x values of both LineData
     * objects; it is never cleared, so each drawCharts run would append to it.
     */
    private ArrayList<String> timeList = new ArrayList<>();


    /**
     * Activity setup hook: views are bound and data loaded only when an intent with a record id is
     * present; otherwise the views stay unbound and onBackPressed simply finishes.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Resize mode lets the layout shrink when the keyboard opens for the remark field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Intent mIntent = getIntent();
        if (mIntent == null) return;

        recordId = mIntent.getIntExtra(KEY_RECORD_ID, -1);
        if (recordId == -1) return;
        initView();
        initData();
    }

    /**
     * Supplies the layout whose views initView looks up with findViewById.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_spo2_detail;
    }

    /**
     * Loads the record by id, fills the summary and title views, restores the remark and then
     * starts chart setup; returns quietly if no record matches, leaving the summary and charts
     * empty.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        RealmManager realmManager = RealmManager.Companion.getRealmManager();
        Realm mRealm = realmManager.getO2Realm();
        O2RingRecord mResult = mRealm.where(O2RingRecord.class).equalTo("id",
                recordId)
                .findFirst();
        if (mResult == null) {
            return;
        }
        // Copying with unlimited depth detaches the whole object graph, so mRecord stays usable
        // after the Realm is closed on the next line.
        mRecord = mRealm.copyFromRealm(mResult, Integer.MAX_VALUE);
        mRealm.close();
        // Asks the presenter for an article keyed by the device's oximeter ID.
        mPresenter.loadArticle(mRecord.getOximeterID());
        // Both durations are in seconds and go through getTimeString, e.g. 3725 becomes 1 h 2 min
        // 5 s.
        tvRecordTime.setText(getTimeString(mRecord.getRecordDuration()));
        tvLower90Time.setText(getTimeString(mRecord.getAvgOCLower90Duration()));
        // The int cast truncates, so an average of 97.8 is shown as 97 followed by a percent sign.
        tvAvgOc.setText((int) mRecord.getAvgOC() + "%");
        tvMinOc.setText((int) mRecord.getMinOC() + "%");
        tvAvgPr.setText(mRecord.getAvgPulseRate() + "/\u5206");

        long startTime = mRecord.getStartTime();
        // Duration is in seconds and start time in milliseconds, so it is scaled by 1000; 3600 s
        // adds 3,600,000 ms.
        long endTime = startTime + mRecord.getRecordDuration() * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(startTime));
        // Calendar.MONTH is zero-based, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Start label is month, day, then zero-padded hour and minute; the seconds read above are
        // not part of it.
        String startTimeDesc = month + "\u6708" + day + "\u65e5 " + Utils.padZero(hour)
                +":" + Utils.padZero(minute);

        calendar.setTime(new Date(endTime));
        int monthEnd = calendar.get(Calendar.MONTH) + 1;
        int dayEnd = calendar.get(Calendar.DAY_OF_MONTH);
        int hourEnd = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteEnd = calendar.get(Calendar.MINUTE);
        int secondEnd = calendar.get(Calendar.SECOND);
        String endTimeDesc = monthEnd + "\u6708" + dayEnd + "\u65e5 " + Utils.padZero(hourEnd)
                 +":" + Utils.padZero(minuteEnd);

        // Title shows the start and end labels joined by a separator word.
        tvTitleTime.setText(startTimeDesc + " \u81f3 " + endTimeDesc);
        String remake = mRecord.getRemake();
        // An empty stored remark leaves the field untouched so its hint stays visible.
        if (!TextUtils.isEmpty(remake)) {
            editRemark.setText(remake);
        }
        // Chart setup runs last because it needs the bound chart views and the loaded mRecord.
        initChart();
    }


    /**
     * Builds one x-axis label per second, starting at the record start time.
     *
     * @param startTime record start time in milliseconds
     * @param list      samples, one per second
     */
    private void setTimeData(long startTime, List<Integer> list) {
        xSize = list.size();
        for (int i = 0; i < xSize; i++) {
            // Label i is the start time plus i seconds, e.g. i = 90 is 1 min 30 s after the start;
            // for type 47, where only every 25th sample is kept, the labels still advance one
            // second per point.
            timeList.add(DateConvert.formatTimestamp(startTime + i * 1000, "dd\u65e5 HH:mm:ss")
            );
        }
        LogUtils.e("\u56fe\u8868\u6570\u636e\u5927\u5c0f\uff1a" + list.size());
    }

    /**
     * Configures both charts on the main thread, then zips the record's file name and start time
     * into a single emission whose function reads and parses the sample file on an IO thread and
     * returns both chart datasets.
     */
    private void drawCharts() {
        initSpo2WaveView();
        initPrWaveView();
        Observable.zip(Observable.just(mRecord.getFileName()),
                Observable.just(mRecord.getStartTime()), new BiFunction<String, Long
                        , Pair<LineData, LineData>>() {
                    @SuppressLint("CheckResult")
                    @Override
                    @NotNull
                    public Pair<LineData, LineData> apply(@NotNull String fileName, @NotNull Long aLong) {
                        // Sample file name is the device id prefix plus the record file name plus
                        // ".dat"; each branch below resolves it against its own directory.
                        String fileNamePath = Constant.getDeviceId() + fileName + ".dat";
                        int oxyDataType = mRecord.getOxyDataType();
                        List<Integer> sPo2List = new ArrayList<>();
                        List<Integer> heartList = new ArrayList<>();
                        byte[] bytes;
                        // The data type picks the file location and parser; any other type leaves
                        // both lists empty, so the charts receive empty datasets.
                        if (oxyDataType == 15) {
                            // pc60fw
                            bytes = FileIOUtils.readFile2BytesByStream(RecordUtil.getWFile(fileNamePath));
                            // each sample takes 6 bytes
                            int inStep = bytes.length / (3 * 2);
                            for (int i = 0; i < inStep; i++) {
                                try {
                                    // The parser returns SpO2 at index 0 and pulse at index 1; the
                                    // first parse failure ends the loop and keeps the samples read
                                    // so far.
                                    int[] data = Pc60fwRecordHelper.INSTANCE.parseSample(
                                            Arrays.copyOfRange(bytes, i * 6, i * 6 + 6));
                                    sPo2List.add(data[0]);
                                    heartList.add(data[1]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        } else if (oxyDataType == 16) {
                            // Here the bytes per sample are derived from the file length and the
                            // duration, e.g. 7200 bytes over 3600 s gives 2 bytes per sample and
                            // 3600 iterations; a duration of 0 throws an ArithmeticException that
                            // reaches onError and leaves the charts without data.
                            bytes = FileIOUtils.readFile2BytesByStream(RecordUtil.getSFile(fileNamePath));
                            final int inStep = bytes.length / mRecord.getRecordDuration();
                            final int   outStep = mRecord.getRecordDuration();

                            for (int i = 0; i < outStep; i++) {

                                try {

                                    int[] data = Pc102RecordHelper.INSTANCE
                                            .parseSample(Arrays.copyOfRange(bytes, i * inStep, i * inStep + inStep));
                                    sPo2List.add(data[0]);
                                    heartList.add(data[1]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        } else if (oxyDataType == 23) {
                            // Same 6-byte layout and parser as the first branch, read from this
                            // type's own directory.
                            bytes = FileIOUtils.readFile2BytesByStream(new File(Constants.PATH.RECORD_DIR_TYPE_23 + fileNamePath));
                            int inStep = bytes.length / (3 * 2);
                            for (int i = 0; i < inStep; i++) {
                                try {
                                    int[] data = Pc60fwRecordHelper.INSTANCE.parseSample(
                                            Arrays.copyOfRange(bytes, i * 6, i * 6 + 6));
                                    sPo2List.add(data[0]);
                                    heartList.add(data[1]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        } else if (oxyDataType == 38) {
                            // Same 6-byte layout and parser again, from this type's own directory.
                            bytes = FileIOUtils.readFile2BytesByStream(new File(Constants.PATH.RECORD_DIR_TYPE_38 + fileNamePath));
                            int inStep = bytes.length / (3 * 2);
                            for (int i = 0; i < inStep; i++) {
                                try {
                                    int[] data = Pc60fwRecordHelper.INSTANCE.parseSample(
                                            Arrays.copyOfRange(bytes, i * 6, i * 6 + 6));
                                    sPo2List.add(data[0]);
                                    heartList.add(data[1]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        } else if (oxyDataType == 47) {
                            bytes = FileIOUtils.readFile2BytesByStream(new File(Constants.PATH.RECORD_DIR_TYPE_47 + fileNamePath));

                            // The sample index steps by 25 while the byte offset stays index * 6,
                            // so samples 0, 25, 50, ... are read; 250 samples give 10 points.
                            int inStep = bytes.length / (3 * 2);
                            // only every 25th sample is taken
                            for (int i = 0; i < inStep; i += 25) {
                                try {
                                    int[] data = CheckMeProRecordHelper.INSTANCE.parseSampleBytes(
                                            Arrays.copyOfRange(bytes, i * 6, i * 6 + 6));
                                    sPo2List.add(data[0]);
                                    heartList.add(data[1]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        }
                        // The labels are built before the datasets so that both LineData objects
                        // receive the filled timeList as their x values; all three calls run on
                        // the IO thread and write to activity fields.
                        setTimeData(aLong, sPo2List);
                        makeSpo2Data(sPo2List);
                        makePrData(heartList);
                        // Returns the same field instances that the marker views already hold.
                        return new Pair<>(mSpo2LineData, mPrLineData);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<LineData, LineData>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull Pair<LineData, LineData> lineDataLineDataPair) {
                        // Sets each dataset on its chart and invalidates it so the chart redraws
                        // with the new data.
                        mSpO2Chart.setData(lineDataLineDataPair.first);
                        mSpO2Chart.invalidate();
                        mPrChart.setData(lineDataLineDataPair.second);
                        mPrChart.invalidate();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Failures are only printed; the charts keep no data and nothing is shown
                        // to the user.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Formats seconds as hours, minutes and seconds, each followed by its suffix, omitting zero
     * hours and zero minutes: 3725 gives 1, 2 and 5; 45 gives seconds only; zero or negative input
     * gives a zero-seconds string.
     */
    private String getTimeString(int time) {
        if (time > 0) {
            int h = time / 3600;
            int m = time % 3600 / 60;
            int s = time % 60;
            String hs = h == 0 ? "" : (h + "\u5c0f\u65f6");
            String ms = m == 0 ? "" : (m + "\u5206");
            String ss = s + "\u79d2";
            return hs + ms + ss;
        } else {
            return "0\u79d2";
        }
    }

    /**
     * Resolves theme colors, derives the marker geometry from the SpO2 chart's measured height,
     * and starts drawCharts once.
     */
    private void initChart() {
        valueTextColor = ChartUtil.getColorAttr(this, R.attr.c_4452D5_A7C4FF);
        vibeMarkColor = ChartUtil.getColorAttr(this, R.attr.c_26004bad_260cddff);
        height = mSpO2Chart.getMeasuredHeight();
        float scale = (150 - minHr) / 120f;
        // With height 600: (600 - 150 + 32) * 0.9583 + 75 = 536.9, then divided by 600 gives about
        // 0.895 as bound.
        bound = (height - 150 + 32) * scale + 75;
        bound = bound / height;
        // Shares the remaining part with the chart views through a static field; for height 600 it
        // is 482 * (1 - 0.9583), about 20.1.
        PhoneGlobal.vibeMarkHeight = (height - 150 + 32) * (1 - scale);
        LogUtils.i(PhoneGlobal.vibeMarkHeight + " -- vibeMarkHeight-- LineChart height --" + height);
        if (!dataInited) {
            dataInited = true;
            drawCharts();
        }
    }

    /**
     * Applies searchClicked to each dataset only when its chart already has data, then redraws;
     * before the data arrives a toggle changes only the icon.
     */
    private void initHighlight() {
        if (mSpO2Chart.getData() != null) {
            mSpo2lineDataSet.setHighlightEnabled(searchClicked);
            mSpO2Chart.invalidate();
        }
        if (mPrChart.getData() != null) {
            mPrLineDataSet.setHighlightEnabled(searchClicked);
            mPrChart.invalidate();
        }

    }

    /**
     * Sets up the pulse chart: fixed 30 to 150 range on both axes, labels only on the left axis,
     * touch dragging without scaling, and a marker bound to mPrLineData.
     */
    private void initPrWaveView() {

        // no description text
        mPrChart.setDescription("");
        mPrChart.setDescriptionColor(getResources().getColor(R.color.background_color));
        mPrChart.setDescriptionTextSize(12);

        mPrChart.setNoDataTextDescription(getResources().getString(com.welsanex.db.R.string.no_data));
        mPrChart.setNoDataText("");
        // enable touch gestures
        mPrChart.setDoubleTapToZoomEnabled(false);
        mPrChart.setHighlightPerDragEnabled(true);
        mPrChart.setTouchEnabled(true);
        mPrChart.setDragEnabled(true);
        mPrChart.setScaleEnabled(false);

        // Runs the chart on a hardware layer using the renderer's own paint.
        Paint paint = mPrChart.getRenderer().getPaintRender();
        mPrChart.setLayerType(View.LAYER_TYPE_HARDWARE, paint);

        mPrChart.setDrawBorders(true);
        mPrChart.setBorderColor(getResources().getColor(R.color.chart_grid_line));
        mPrChart.setBorderWidth(1.0f);

        final XAxis xAxis = mPrChart.getXAxis();
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAdjustXLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));

        final YAxis leftAxis = mPrChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.background_color));
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setAxisMaxValue(150);
        leftAxis.setAxisMinValue(30);
        leftAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        // Forcing exactly three labels over 30 to 150 gives 30, 90 and 150.
        leftAxis.setLabelCount(3, true);
        leftAxis.setSpaceBottom(30);
        leftAxis.setSpaceTop(30);
        leftAxis.setTextSize(12);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        // Labels show the axis value truncated to an integer.
        leftAxis.setValueFormatter((value, yAxis) -> (int) value + "");

        YAxis rightAxis = mPrChart.getAxisRight();
        rightAxis.setTextColor(getResources().getColor(R.color.background_color));
        rightAxis.setDrawTopYLabelEntry(false);
        rightAxis.setAxisMaxValue(150);
        rightAxis.setAxisMinValue(30);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        rightAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        rightAxis.setLabelCount(3, true);
        // The pulse dataset is plotted against this right axis, whose range matches the left one,
        // so the left axis labels line up with the data.
        rightAxis.setValueFormatter((value, yAxis) -> "");

        // The marker gets the LineData instance now, while it is still empty; drawCharts fills
        // this same object later.
        HrMarkerView hrMarkerView = new HrMarkerView(this, R.layout.view_chart_marker,
                mPrLineData);
        mPrChart.setMarkerView(hrMarkerView);

        Legend l = mPrChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(0f);
        l.setTextSize(12);
        l.setTextColor(getResources().getColor(R.color.background_color));
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
    }

    /**
     * Sets up the SpO2 chart: fixed 70 to 100 range, blank x labels, labels only on the left axis,
     * and a marker bound to mSpo2LineData.
     */
    private void initSpo2WaveView() {

        // no description text
        mSpO2Chart.setDescription("");
        mSpO2Chart.setDescriptionColor(getResources().getColor(R.color.waveform_color));
        mSpO2Chart.setDescriptionTextSize(12);
        mSpO2Chart.setNoDataTextDescription(getResources().getString(com.welsanex.db.R.string.no_data));
        // enable touch gestures
        mSpO2Chart.setDoubleTapToZoomEnabled(false);
        mSpO2Chart.setHighlightPerDragEnabled(true);
        mSpO2Chart.setTouchEnabled(true);
        mSpO2Chart.setDragEnabled(true);
        mSpO2Chart.setScaleEnabled(false);

        mSpO2Chart.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mSpO2Chart.setDrawBorders(true);
        mSpO2Chart.setBorderColor(getResources().getColor(R.color.chart_grid_line));
        mSpO2Chart.setBorderWidth(1.0f);

        final com.github.mikephil.charting.components.XAxis xAxis = mSpO2Chart.getXAxis();
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        // Every x label is replaced by spaces, so this chart shows no times.
        xAxis.setValueFormatter((original, index, viewPortHandler) -> "     ");


        final YAxis leftAxis = mSpO2Chart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.waveform_color));
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setAxisMaxValue(100);
        leftAxis.setAxisMinValue(70);
        // Three forced labels over 70 to 100 give 70, 85 and 100.
        leftAxis.setLabelCount(3, true);
        leftAxis.setSpaceBottom(30);
        leftAxis.setSpaceTop(30);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextSize(12);
        leftAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        // The two leading spaces pad the integer labels.
        leftAxis.setValueFormatter((value, yAxis) -> "  " + (int) value + "");

        YAxis rightAxis = mSpO2Chart.getAxisRight();
        rightAxis.setTextColor(getResources().getColor(R.color.waveform_color));
        rightAxis.setDrawTopYLabelEntry(false);
        rightAxis.setAxisMaxValue(100);
        rightAxis.setAxisMinValue(70);
        rightAxis.setLabelCount(3, true);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        rightAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        rightAxis.setValueFormatter((value, yAxis) -> "");

        SpO2MarkerView spO2MarkerView = new SpO2MarkerView(this, R.layout.view_chart_marker,
                mSpo2LineData);
        mSpO2Chart.setMarkerView(spO2MarkerView);

        Legend l = mSpO2Chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(0f);
        l.setTextSize(12);
        l.setTextColor(getResources().getColor(R.color.waveform_color));
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
    }

    /**
     * Dagger builds the component with this activity as the view and injects mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {
        DaggerPc60fwOxyDetailComponent.builder().appComponent(component).view(this).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Contract hook that closes this activity.
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Re-queries the managed record because mRecord is a detached copy, writes the remark inside a
     * transaction, closes the Realm and finishes; onBackPressed calls it directly for records not
     * marked uploaded.
     */
    @Override
    public void updateRemarkSuccess(String remark) {

        RealmManager realmManager = RealmManager.Companion.getRealmManager();
        Realm mRealm = realmManager.getO2Realm();
        O2RingRecord mResult = mRealm.where(O2RingRecord.class).equalTo("id",
                recordId)
                .findFirst();
        if (mResult != null) {
            mRealm.executeTransaction(realm -> mResult.setRemake(remark));
            LogUtils.i("\u5df2\u4fee\u6539", mResult.getRemake());
        }
        mRealm.close();
        finish();
    }

    /**
     * Finishes two seconds later through a delayed post on the title view; when that view was
     * never bound nothing is posted and the activity stays open.
     */
    @Override
    public void updateRemarkFailed() {

        if (tvTitleTime != null) {
            tvTitleTime.postDelayed(() -> {
                finish();
            }, 2000);

        }
    }

    /**
     * Builds the pulse dataset: readings equal to 65535 are kept out of the plotted values, pulses
     * above 150 are plotted at 150 while the entry keeps the raw pulse as its data, e.g. 180 is
     * drawn at 150 but labelled 180.
     */
    private void makePrData(List<Integer> heartList) {
        List<Entry> values = new ArrayList<>();
        ArrayList<Entry> addJumps = new ArrayList<>();
        for (int i = 0; i < heartList.size(); i++) {
            int pulse = heartList.get(i);
            float value = pulse;
            // 65535 marks an invalid reading
            if (heartList.get(i) == 65535) {
                addJumps.add(new Entry(120f, i, "invalid_mark"));
            } else {
                if (pulse > 150) {
                    value = 150;
                }
                values.add(new Entry(value, i,
                        pulse));
            }
        }
        String label = getString(R.string.vital_pr);

        // create a dataset and give it a type
        mPrLineDataSet = new LineDataSet(values, label);
        // Bound to the right axis, which spans 30 to 150.
        mPrLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        mPrLineDataSet.setColor(getResources().getColor(R.color.background_color));
        mPrLineDataSet.setCircleColor(getResources().getColor(R.color.background_color));
        mPrLineDataSet.setLineWidth(1f);
        mPrLineDataSet.setCubicIntensity(1f);
        mPrLineDataSet.setCircleRadius(0f);
        mPrLineDataSet.setFillAlpha(65);
        // Highlighting starts off and is switched on only through the search icon.
        mPrLineDataSet.setHighlightEnabled(false);
        mPrLineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        mPrLineDataSet.setHighLightColor(getResources().getColor(R.color.background_color));
        mPrLineDataSet.setHighlightLineWidth(1.0f);
        mPrLineDataSet.setDrawValues(false);
        mPrLineDataSet.setValueTextColor(valueTextColor);
        mPrLineDataSet.setFillColor(getResources().getColor(R.color.background_color));
        // Value labels print the raw pulse stored as entry data, not the clamped y value.
        mPrLineDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> entry.getData()
                .toString());

        mPrLineDataSet.setDrawFilled(true);
        mPrLineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_delta_green));

        // Both LineData objects share the same timeList as x values.
        mPrLineData.setXVals(timeList);
        mPrLineData.addDataSet(mPrLineDataSet);

    }

    /**
     * Builds the SpO2 dataset from every sample without clamping or filtering, plotted against the
     * left axis, with value labels showing the integer value.
     */
    private void makeSpo2Data(List<Integer> sPo2List) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < sPo2List.size(); i++) {
            values.add(new Entry(sPo2List.get(i), i,
                    "valid_mark"));
        }
        String label = getString(R.string.vital_spo2);
        // create a dataset and give it a type
        mSpo2lineDataSet = new LineDataSet(values, label);
        // Left axis spans 70 to 100 as set in initSpo2WaveView.
        mSpo2lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mSpo2lineDataSet.setColor(getResources().getColor(R.color.waveform_color));
        mSpo2lineDataSet.setCircleColor(getResources().getColor(R.color.waveform_color));

        mSpo2lineDataSet.setCubicIntensity(1f);
        mSpo2lineDataSet.setLineWidth(1f);
        mSpo2lineDataSet.setCircleRadius(0f);
        mSpo2lineDataSet.setFillAlpha(65);
        mSpo2lineDataSet.setFillColor(getResources().getColor(R.color.waveform_color));
        mSpo2lineDataSet.setHighlightEnabled(false);
        mSpo2lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        mSpo2lineDataSet.setHighLightColor(getResources().getColor(R.color.waveform_color));
        mSpo2lineDataSet.setHighlightLineWidth(1.0f);
        mSpo2lineDataSet.setDrawValues(false);
        mSpo2lineDataSet.setValueTextColor(valueTextColor);

        mSpo2lineDataSet.setDrawFilled(true);
        mSpo2lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_delta_blue));
        mSpo2lineDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> "" + (int) value);

        mSpo2LineData.setXVals(timeList);
        mSpo2LineData.addDataSet(mSpo2lineDataSet);

    }

    /**
     * Shows the article image with a transparent placeholder; a tap opens the web page route with
     * the article URL and a fixed ACID of 100 and records a click event for this page.
     */
    @Override
    public void initArticleUI(ArticleBean item) {
        ImageView mArticle = findViewById(R.id.iv_article);
        mArticle.setVisibility(View.VISIBLE);
        Glide.with(this).load(item.getImage()).apply(new RequestOptions().placeholder(
                R.mipmap.transparent)).into(mArticle);
        mArticle.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/app/WebActivity")
                    .withString("url", item.getArticle())

                    .withInt("ACID", 100)

                    .navigation(this);
            DataCollector.INSTANCE.buriedWithPageUrl(getClass().getSimpleName(), "clickArticle");
        });
    }

    /**
     * Binds every view that initData() writes to and wires the back, search and share buttons; it
     * must run before initData().
     */
    private void initView() {
        findViewById(R.id.toolbar_back).setOnClickListener(v -> onBackPressed());
        container = findViewById(com.welsanex.db.R.id.container);
        mSpO2Chart = findViewById(R.id.hour_spo2_chart);
        mPrChart = findViewById(R.id.hour_pr_chart);
        tvRecordTime = findViewById(R.id.tv_time);
        tvLower90Time = findViewById(R.id.tv_duration_time);
        tvAvgOc = findViewById(R.id.tv_avg_oc);
        tvMinOc = findViewById(R.id.tv_min_oc);
        tvAvgPr = findViewById(R.id.tv_avg_pr);
        tvTitleTime = findViewById(R.id.tv_title_time);
        ivSearch = findViewById(R.id.iv_search);
        // The stored large-text preference shrinks the title to 14 so the longer text fits.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tvTitleTime.setTextSize(14);
        }
        // toggles highlighting on both charts
        ivSearch.setOnClickListener(v -> {
            searchClicked = !searchClicked;
            if (searchClicked) {
                ivSearch.setImageResource(ChartUtil.getResourceIdAttr(this, R.attr.img_chart_search_selected));
            } else {
                ivSearch.setImageResource(ChartUtil.getResourceIdAttr(this, R.attr.img_chart_search));
            }
            initHighlight();
        });
        ivShare = findViewById(R.id.iv_share);
        ivShare.setOnClickListener(v -> {
            // Repeated taps within the debounce window are ignored so only one sheet opens.
            if (AntiShakeUtil.isRepeatedClick(v)) return;
            new QMUIBottomSheet.BottomListSheetBuilder(this).addItem(getString(R.string.public_save_to_album))
                    .addItem(getString(com.welsanex.db.R.string.public_share))
                    .addItem(getString(R.string.cancel))
                    .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        dialog.dismiss();
                        // Item 0 saves the captured image to the album, item 1 shares it and item
                        // 2 only closes the sheet.
                        switch (position) {
                            case 0:
                                shareDownload(true);
                                ToastHelper.show(getString(R.string.path_of_save));
                                break;
                            case 1:
                                shareUri();
                                break;
                            default:
                                break;
                        }
                    })
                    .build()
                    .show();
        });
        editRemark = findViewById(R.id.edit_remark);
    }


    /**
     * Saves an edited remark before leaving: an unchanged trimmed remark just finishes; a changed
     * one is written locally when the record is not marked uploaded, otherwise it is sent through
     * the presenter and finishing is left to its callbacks.
     */
    @Override
    public void onBackPressed() {
        // Views or record missing means initData stopped early, so there is nothing to save.
        if (editRemark == null || mRecord == null) {
            finish();
            return;
        }
        String s = editRemark.getText().toString().trim();
        // A null stored remark never equals the field text, so even an empty field then counts as
        // changed.
        if (s.equals(mRecord.getRemake())) {
            finish();
        } else {
            if (!TextUtils.equals(Const.UPLOADED, mRecord.getIsUploadService()))
                updateRemarkSuccess(s);
            else {
                String deviceCode = mRecord.getOximeterID();
                if (mPresenter != null) {
                    // With no presenter, nothing is sent and the activity stays open.
                    mPresenter.updateRemark3(deviceCode, s);
                }
            }
        }
    }

    /**
     * Saves a snapshot of the record view as an image.
     *
     * @return path of the saved image
     */
    public String shareDownload(boolean downLoad) {
        // Captures the container as a bitmap and saves it under the record's file name with a .jpg
        // extension; downLoad is passed through to the save helper.
        Bitmap bitmap = Utils.captureView(container);
        String fileName = mRecord.getFileName().concat(".jpg");
        return O2UIHelper.saveBitmap(this, bitmap, fileName, downLoad);
    }

    /**
     * Saves the capture without the album flag and sends it with ACTION_SEND through a
     * FileProvider URI whose authority is the package name plus a fixed suffix, granting the
     * receiver read access.
     */
    public void shareUri() {
        String path = shareDownload(false);
        File imageFile = new File(path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Pc60fw Record");
        Uri uri = FileProvider.getUriForFile(this,
                getPackageName()
                        + ".com.evvelor.lib.duoek.fileprovider", imageFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The activity is started with the new-task flag; the read grant added next lets the
        // receiving app open the URI.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(shareIntent);
    }
}
