/*
 * Shows one stored oximetry record as SpO2, pulse rate and movement charts, plus a summary panel
 * with an editable remark. initData loads the record by recordId from Realm as a detached copy and
 * requests a related article. It then draws the charts once, after the SpO2 chart's first layout
 * gives its height. makeSpo2Data runs first because it fills the time label lists the other charts
 * reuse, and one touch listener keeps pan and zoom of all three charts in step. Pressing back
 * saves a changed remark, locally or through the presenter for uploaded records, before the screen
 * closes.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.R;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerO2RingRecordDetailComponent;
import com.welsanex.lepucare.mvp.contract.O2RingRecordDetailContract;
import com.welsanex.lepucare.mvp.presenter.O2RingRecordDetailPresenter;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.O2UIHelper;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.view.o2.ChartUtil;
import com.welsanex.lepucare.view.o2.HrChart;
import com.welsanex.lepucare.view.o2.HrMarkerView;
import com.welsanex.lepucare.view.o2.MovementChart;
import com.welsanex.lepucare.view.o2.MyBarLineChartTouchListener;
import com.welsanex.lepucare.view.o2.PhoneGlobal;
import com.welsanex.lepucare.view.o2.SpO2Chart;
import com.welsanex.lepucare.view.o2.SpO2MarkerView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * @description 血氧波形图界面
 */
@Route(path = "/app/O2RingRecordDetailActivity")
public class O2RingRecordDetailActivity extends BaseActivity<O2RingRecordDetailPresenter> implements O2RingRecordDetailContract.View {
    /**
     * Filled from the "recordId" intent extra by the ARouter.inject call in initData; it selects
     * the row in the O2 Realm and is passed on to the report screen.
     */
    @Autowired
    int recordId;
    /**
     * Detached copy of the Realm row, so it can still be read after the Realm is closed; when
     * null, the screen gets no toolbar title, charts or summary.
     */
    O2RingRecord record;

    @BindView(R.id.scrollView)
    ScrollView     scrollView;
    @BindView(R.id.public_toolbar)
    View toolbar;
    @BindView(R.id.public_toolbar_right)
    RelativeLayout publicToolbarRight;
    @BindView(R.id.public_toolbar_right_iv)
    ImageView      about;
    @BindView(R.id.wave)
    View           wave;
    @BindView(R.id.share)
    ImageView      share;
    @BindView(R.id.search)
    ImageView      search;
    /**
     * Remark field from the inflated summary layout; it stays null until setItemsVal runs, which
     * is why updateRemark checks it before reading.
     */
    private EditText  editText;
    /**
     * Article image from the summary layout, made visible and clickable by initArticleUI.
     */
    private ImageView ivArticle;

    @BindView(R.id.mSpO2Chart)
    SpO2Chart     mSpO2Chart;
    @BindView(R.id.mHrChart)
    HrChart       mHrChart;
    @BindView(R.id.mMovementChart)
    MovementChart mMovementChart;
    /**
     * Summary panel inflated in setItemsVal; save captures it as the last part of the saved image.
     */
    private View view;
    /**
     * Fraction of the chart height, between 0 and 1, where the pulse line gradient switches to
     * vibeMarkColor; initChart sets it before any chart is drawn.
     */
    private float bound;

    /**
     * Set while the share menu's report item saves the remark, so updateRemarkSuccess keeps the
     * screen open; updateRemarkSuccess clears it after each write.
     */
    boolean isShareSaveRemark = false;

    //脉率最小值
    private int minHr = 35;


    /**
     * Theme text colour read in initChart and used as the value text colour of the line data sets.
     */
    int valueTextColor;
    /**
     * The valid and invalid SpO2 sets are kept in fields so initHighlight can toggle their
     * highlight without a label lookup.
     */
    LineDataSet lineDataSet;
    LineDataSet lineDataSet_invalid;
    /**
     * SpO2 vibration marker set, built in makeSpo2Data.
     */
    LineDataSet lineDataSet1;
    /**
     * Theme primary colour used as the last gradient colour in both line charts, the bottom band
     * where the vibration markers sit.
     */
    int vibeMarkColor;

    /**
     * Makes the posted layout callback draw the charts at most once; a second build would append
     * every time label to xVals and timeList again.
     */
    private boolean dataInited = false;
    /**
     * Search toggle state; while true, the SpO2 and pulse data sets show highlight lines.
     */
    boolean searchClicked = false;


    /**
     * Returns the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_oxygen_chart;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取从列表传进来的记录id
        ARouter.getInstance().inject(this);
        //根据记录id获取数据
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        // Matches the Realm row by its id field; findFirst gives null when no record has this id.
        O2RingRecord managedRecord = realm.where(O2RingRecord.class).equalTo("id", recordId).findFirst();
        // copyFromRealm detaches the object, which is needed because the Realm is closed on the
        // next line and a managed object could no longer be read after that.
        record = managedRecord != null ? realm.copyFromRealm(managedRecord) : null;
        realm.close();
        // Without a record nothing else is set up, so the toolbar title, charts and summary stay
        // empty.
        if (record == null) return;
        //请求资讯
        mPresenter.loadArticle(record.getOximeterID());
        //toolbar上的时间标题
        initToolbar();
        //分析数据，显示图表
        initChart();
        // Runs before the charts exist, because initChart only posts the drawing to run after
        // layout.
        setItemsVal();
    }

    /**
     * Order matters: makeSpo2Wave fills xVals and timeList through makeSpo2Data, makeHrWave and
     * makeMovementWave then use them as x labels, and the touch listener needs the viewport
     * matrices of all three charts.
     */
    private void drawCharts() {
        //画血氧波形图
        makeSpo2Wave();

        makeHrWave();
        //画移动图表
        makeMovementWave();

        //设置滑动关联
        setChartListener();
    }

    /**
     * Reads the theme colours, then posts the gradient maths and chart drawing to run once the
     * SpO2 chart has been laid out.
     */
    private void initChart() {

        valueTextColor = ChartUtil.getColorAttr(this, R.attr.text_color_important);

        vibeMarkColor = ChartUtil.getColorAttr(this, R.attr.primary_color_normal);

        //渐变需要，先获取高度
        mSpO2Chart.post(() -> {
            // Runs after layout, so the measured height is real; the gradients are given in pixels
            // and need it.
            int h = mSpO2Chart.getHeight();
            int w = mSpO2Chart.getWidth();
            int realH = mSpO2Chart.getMeasuredHeight();
            // Stored for the LinearGradient in both line charts; the pulse chart reuses the SpO2
            // chart's height.
            height = realH;

            // Pulse span from the 150 axis top down to minHr: 150 - 35 = 115.
            float hr = 150 - minHr;
            //realH的120base位置，跟realH高度有关系，即到 realH -150 (px)的距离, 值是线的宽度的一半，即32
            float vibeMarkHeight = realH - 150 + 32;
            // Ratio of that span to 120: 115 / 120 ≈ 0.958.
            float rate = hr / (120 - 0);
            float start = 75;
            // Example with realH = 600: vibeMarkHeight = 482, bound = (75 + 482 × 0.958) / 600 ≈
            // 0.895, and PhoneGlobal.vibeMarkHeight = 482 × 5/120 ≈ 20.1.
            bound = (start + vibeMarkHeight * rate) / realH;


            //获取vibeMark 距离顶部距离
            PhoneGlobal.vibeMarkHeight = vibeMarkHeight * (1 - rate);

            LogUtils.i(PhoneGlobal.vibeMarkHeight + " -- vibeMarkHeight-- LineChart height --" + height);

            //只画一次图表
            if (!dataInited) {
                // The flag is set before drawing, so the charts are built at most once.
                dataInited = true;
                drawCharts();
            }

        });
    }

    /**
     * Called after each search toggle; it shows or hides highlight lines to match searchClicked.
     */
    private void initHighlight() {

        // getData is null until drawCharts has run, and the dataset fields are set by makeSpo2Data
        // during that run, so this guard also keeps them from being read as null.
        if (mSpO2Chart.getData() != null) {
            //显示隐藏高亮
            lineDataSet.setHighlightEnabled(searchClicked);
            lineDataSet_invalid.setHighlightEnabled(searchClicked);
            //刷新
            mSpO2Chart.invalidate();
        }
        // Pulse sets are found by the labels given in makeHrData: the main set by the pulse title,
        // the hidden invalid set by a single space.
        if (mHrChart.getData() != null) {
            //显示隐藏高亮
            mHrChart.getData().getDataSetByLabel(getString(R.string.pulseRate_oxi), false).setHighlightEnabled(searchClicked);
            //-1
            mHrChart.getData().getDataSetByLabel(" ", false).setHighlightEnabled(searchClicked);
            //刷新
            mHrChart.invalidate();
        }
        // The movement chart flips its current highlight state on each toggle instead of copying
        // searchClicked.
        if (mMovementChart != null && mMovementChart.getData() != null) {
            //切换移动图表的高亮
            mMovementChart.getData().setHighlightEnabled(!mMovementChart.getData().isHighlightEnabled());
            mMovementChart.invalidate();
        }
    }

    /**
     * The title shows the record's start and end time in the format_date44 pattern; record must be
     * non-null here.
     */
    private void initToolbar() {
        setTitle(record.displayDate(record.getStartTime(), record.getEndTime(), getString(R.string.format_date44)));

        int type = record.getOxyDataType();
        // Records of data type 20, 22 or 24 hide the right toolbar button, which otherwise opens
        // the about page.
        if (type == 20 || type == 22 || type == 24) {
            publicToolbarRight.setVisibility(View.GONE);
        } else {
            publicToolbarRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds three pulse sets on the timeList labels filled earlier by makeSpo2Data: valid
     * readings, hidden invalid points and vibration triangles.
     */
    private LineData makeHrData() {
        if (record == null) return null;
        // The series is cut to the first getRecordDuration() / 2 values; a duration of 3600 keeps
        // 1800. subList throws IndexOutOfBoundsException if the list is shorter.
        List<Integer> orgData = record.getAllDataList(1);
        //2s 1个点
        orgData = orgData.subList(0, record.getRecordDuration() / 2);
        LogUtils.e("数据：" + orgData.toString());
        //有附加信息的点集合，如体动，无效的黑点
        ArrayList<Entry> splitEntries = new ArrayList<Entry>();
        ArrayList<Entry> entries1 = new ArrayList<Entry>();
        for (int j = 0; j < orgData.size(); j++) {
            int temp = orgData.get(j);
            // 65535 marks an invalid pulse sample; such points go to the hidden set at minHr + 85
            // = 120 instead of the visible line.
            if (orgData.get(j) == 65535) {
                //无效的点不能太往下走，要不然界面很难看，因为这里不是水平线，范围值是max-min
                splitEntries.add(new Entry(minHr + 85, j, "invalid_mark"));
            } else {
                // Readings above the 150 axis maximum are drawn at 150 while the entry data keeps
                // the original: 180 is plotted at 150, but the value formatter prints 180.
                if (temp > 150) {
                    temp = 150;
                }
                entries1.add(new Entry(temp, j, orgData.get(j)));
            }
        }

        // Vibration flags share the sample index, so this list must have at least orgData.size()
        // elements.
        List<Boolean> vibeList = record.getAllVibrate(false);


        ArrayList<Entry> entriesVibe = new ArrayList<Entry>();
        for (int h = 0; h < orgData.size(); h++) {
            if (vibeList.get(h)) {
                // Triangles sit at 30, the pulse axis minimum, so they run along the bottom edge.
                entriesVibe.add(new Entry(30, h, "vibrate_mark"));
            }
        }

        String title = getString(R.string.pulseRate_oxi);
        LineDataSet hrDataSet = new LineDataSet(entries1, title);
        // Plotted against the right axis, which has the same 30 to 150 range as the labelled left
        // axis.
        hrDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        hrDataSet.setColor(getResources().getColor(R.color.color_primary));
        hrDataSet.setCircleColor(getResources().getColor(R.color.color_primary));

        hrDataSet.setLineWidth(1f);
        hrDataSet.setCubicIntensity(1f);
        hrDataSet.setCircleRadius(0);
        hrDataSet.setFillAlpha(65);
        // Highlight starts off; initHighlight turns it on while search is active.
        hrDataSet.setHighlightEnabled(false);
        hrDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        hrDataSet.setHighLightColor(getResources().getColor(R.color.color242A38));
        hrDataSet.setHighlightLineWidth(1f);
        hrDataSet.setDrawValues(false);
        hrDataSet.setValueTextColor(valueTextColor);
        hrDataSet.setFillColor(getResources().getColor(R.color.color242A38));//前面的色块

        // Prints the raw reading stored as entry data, not the clamped plotted value.
        hrDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> entry.getData().toString());

        //无效数据项用的折线
        LineDataSet invalid_dataSet = new LineDataSet(splitEntries, "invalid_hr");
        // Never drawn; it keeps an entry at each invalid index, and initHighlight finds it by the
        // single-space label set next.
        invalid_dataSet.setVisible(false);
        invalid_dataSet.setLabel(" ");
        invalid_dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        invalid_dataSet.setColor(getResources().getColor(R.color.color242A38));
        invalid_dataSet.setCircleColor(getResources().getColor(R.color.color242A38));

        invalid_dataSet.setLineWidth(1f);
        invalid_dataSet.setCircleRadius(0);
        invalid_dataSet.setFillAlpha(65);
        invalid_dataSet.setFillColor(getResources().getColor(R.color.color242A38));
        invalid_dataSet.setHighlightEnabled(false);
        invalid_dataSet.enableDashedHighlightLine(10f, 5f, 0f);
        invalid_dataSet.setHighLightColor(getResources().getColor(R.color.color242A38));
        invalid_dataSet.setHighlightLineWidth(1f);
        invalid_dataSet.setDrawValues(false);
        invalid_dataSet.setValueTextColor(valueTextColor);
        invalid_dataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> "  ");

        //震动标记折线，Mode：TRIANGLE
        LineDataSet lineDataSet = new LineDataSet(entriesVibe, "Vibration");
        // This local set shadows the lineDataSet field, so the SpO2 field is not touched here.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setMode(LineDataSet.Mode.TRIANGLE);
        //不显示圆形的点
        lineDataSet.setDrawValues(false);
        lineDataSet.setCircleHoleRadius(0);
        //不显示图例
        lineDataSet.setLabel(null);
        //高亮禁用参考线
        lineDataSet.setHighlightEnabled(false);

        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "  ";
            }
        });

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(hrDataSet);
        dataSets.add(invalid_dataSet);
        dataSets.add(lineDataSet);
        // timeList gives the x labels, one per sample, and has already been filled by
        // makeSpo2Data.
        LineData data = new LineData(timeList, dataSets);
        return data;
    }

    //高度，用于配置折线的渐变
    int height;

    /**
     * Sets up the pulse chart's axes, gradient, marker and legend, then loads makeHrData;
     * initChart must already have set height and bound.
     */
    private void makeHrWave() {
        mHrChart.setDescription("");
        mHrChart.setDescriptionColor(getResources().getColor(R.color.color_primary));
        mHrChart.setDescriptionTextSize(12);
        mHrChart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        mHrChart.setNoDataText("");

        mHrChart.setDoubleTapToZoomEnabled(false);
        mHrChart.setHighlightPerDragEnabled(true);
        mHrChart.setTouchEnabled(true);
        mHrChart.setDragEnabled(true);
        mHrChart.setScaleEnabled(true);

        // The gradient is set on this renderer paint, and the same paint is passed to the hardware
        // layer.
        Paint p = mHrChart.getRenderer().getPaintRender();
        //todo 硬件加速对性能提升是否有效果
        mHrChart.setLayerType(View.LAYER_TYPE_HARDWARE, p);
        //边框
        mHrChart.setDrawBorders(true);
        mHrChart.setBorderColor(getResources().getColor(R.color.border));
        mHrChart.setBorderWidth(1);

        XAxis xAxis = mHrChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不要xaixs/
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);

        xAxis.setAxisLineColor(getResources().getColor(R.color.border));
        // Blank x labels keep the space under the pulse chart without showing times.
        xAxis.setValueFormatter((original, index, viewPortHandler) -> "     ");


        final YAxis leftAxis = mHrChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.color_primary));
        leftAxis.setDrawTopYLabelEntry(true);
        // Fixed range of 30 to 150; with three forced labels they fall at 30, 90 and 150.
        leftAxis.setAxisMaxValue(150f);
        leftAxis.setAxisMinValue(30f);
        leftAxis.setGridColor(getResources().getColor(R.color.border));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.border));
        //显示3个label
        leftAxis.setLabelCount(3, true);
        leftAxis.setSpaceBottom(30f);
        leftAxis.setSpaceTop(30f);
        leftAxis.setTextSize(12f);

        leftAxis.setDrawGridLines(false);
        //不显示左轴的虚线
        leftAxis.setDrawAxisLine(false);
        // Labels are shown as whole numbers.
        leftAxis.setValueFormatter((value, yAxis) -> (int) value + "");

        YAxis rightAxis = mHrChart.getAxisRight();
        rightAxis.setTextColor(getResources().getColor(R.color.color_primary));
        rightAxis.setDrawTopYLabelEntry(false);
        rightAxis.setAxisMaxValue(150f);
        rightAxis.setAxisMinValue(30f);

        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);

        rightAxis.setGridColor(getResources().getColor(R.color.border));
        rightAxis.setAxisLineColor(getResources().getColor(R.color.border));
        rightAxis.setLabelCount(3, true);

        //因为右轴不需要标签，把每个label设置为""
        rightAxis.setValueFormatter((value, yAxis) -> "");

        //折线渐变
        Shader mShader = new LinearGradient(0, 0, 0, height, new int[]{getResources().getColor(R.color.lineH1),
                getResources().getColor(R.color.lineH2), getResources().getColor(R.color.lineH3),
                getResources().getColor(R.color.lineH3), vibeMarkColor}, new float[]{0.22f, 0.416f, 0.5f, bound, bound}, Shader.TileMode.CLAMP);
        // Stops at 0.22, 0.416 and 0.5 blend three colours; the repeated stop at bound makes a
        // hard switch to vibeMarkColor below that fraction, and CLAMP extends the end colours past
        // the range.
        p.setShader(mShader);


        LineData data = makeHrData();

        mHrChart.setData(data);

        // The marker takes the line data just set, so it must be created after setData.
        HrMarkerView mv = new HrMarkerView(this, R.layout.layout_markview_hr, mHrChart.getLineData());
        mHrChart.setMarkerView(mv);

        mHrChart.animateX(300);

        // get the legend (only possible after setting data)
        Legend l = mHrChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        // A form size of 0 leaves only the legend text.
        l.setFormSize(0f);
        l.setTextSize(12f);
        l.setTextColor(getResources().getColor(R.color.color_primary));
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);

        mHrChart.invalidate();

    }

    /**
     * One bar per sample, labelled with the clock times in xVals; negative values are drawn as 0.
     */
    private BarData makeMovementData() {
        if (record == null) return null;
        // Same length rule as the other series: subList throws if fewer than getRecordDuration() /
        // 2 values exist.
        List<Integer> movementData = record.getAllDataList(2);
        //2s 1个点
        movementData = movementData.subList(0, record.getRecordDuration() / 2);
        if (movementData == null) return null;
        ArrayList<BarEntry> yValsMovement = new ArrayList<>();
        for (int i = 0; i < movementData.size(); i++) {
            // For example, -3 becomes a zero-height bar; the x index is the sample index.
            yValsMovement.add(new BarEntry(movementData.get(i) < 0 ? 0 : movementData.get(i), i));
        }

        BarDataSet movementDataSet = new BarDataSet(yValsMovement, getResources().getString(R.string.movement_oxi));
        movementDataSet.setColor(getResources().getColor(R.color.color_movement));
        movementDataSet.setBarSpacePercent(5f);
        movementDataSet.setDrawValues(false);
        movementDataSet.setHighlightEnabled(false);
        movementDataSet.setBarShadowColor(getResources().getColor(R.color.color_movement));

        ArrayList<IBarDataSet> movementDataSets = new ArrayList<>();
        movementDataSets.add(movementDataSet);
        // xVals is filled by makeSpo2Data, so this must run after it.
        BarData lineData = new BarData(xVals, movementDataSets);
        return lineData;
    }

    /**
     * Sets up the movement bar chart with a 0 to 255 range and label-free axes, and only the
     * horizontal axis can be scaled.
     */
    private void makeMovementWave() {
        mMovementChart.setDescription("");
        mMovementChart.setDescriptionColor(getResources().getColor(R.color.color_movement));
        mMovementChart.setDescriptionTextSize(12);
        mMovementChart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        mMovementChart.setDrawBarShadow(false);
        mMovementChart.setDoubleTapToZoomEnabled(false);
        mMovementChart.setHighlightPerDragEnabled(true);
        mMovementChart.setTouchEnabled(true);
        mMovementChart.setDragEnabled(true);
        mMovementChart.setScaleEnabled(true);
        mMovementChart.setScaleYEnabled(false);


        Paint p = mMovementChart.getRenderer().getPaintRender();
        //todo 硬件加速对性能提升是否有效果
        mMovementChart.setLayerType(View.LAYER_TYPE_HARDWARE, p);

        //边框
        mMovementChart.setDrawBorders(true);
        mMovementChart.setBorderColor(getResources().getColor(R.color.border));
        mMovementChart.setBorderWidth(1);
        //表格背景
        mMovementChart.setDrawGridBackground(false);


        XAxis xAxis = mMovementChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.md_white_1000));
        //xaixs
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.body));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.border));

        YAxis leftAxis = mMovementChart.getAxisLeft();
        //不显示0线
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawTopYLabelEntry(false);
        //不显示左轴的虚线
        leftAxis.setDrawAxisLine(false);
        // Fixed range of 0 to 255 on both axes.
        leftAxis.setAxisMaxValue(255);
        leftAxis.setAxisMinValue(0);
        leftAxis.setSpaceBottom(30f);
        leftAxis.setSpaceTop(30f);
        // Labels are spaces only, so the axis takes up width but shows no numbers.
        leftAxis.setValueFormatter((value, yAxis) -> "         ");

        YAxis rightAxis = mMovementChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawTopYLabelEntry(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMaxValue(255);
        rightAxis.setAxisMinValue(0);
        rightAxis.setValueFormatter((value, yAxis) -> "");

        mMovementChart.setData(makeMovementData());

        mMovementChart.animateX(300);

        Legend l = mMovementChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(0f);
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.color_movement));
        // The legend form colour is forced to the movement colour.
        l.setComputedColors(colors);
        //任何大于零的字体都作为dp，要不然会无效
        l.setTextSize(13f);
        l.setTextColor(getResources().getColor(R.color.color_movement));
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);

        mMovementChart.invalidate();
    }


    /**
     * Clock-time x labels for the movement bars, filled by setTimeData together with timeList.
     */
    private ArrayList<String> xVals = new ArrayList<>();
    /**
     * Day and time labels for the SpO2 and pulse line data; both lists are only appended to, never
     * cleared.
     */
    private ArrayList<String> timeList = new ArrayList<>();

    /**
     * 血氧图画波形图
     */
    private void makeSpo2Wave() {
        mSpO2Chart.setDescription("");
        mSpO2Chart.setDescriptionColor(getResources().getColor(R.color.color_spo2));
        mSpO2Chart.setDescriptionTextSize(12);
        mSpO2Chart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        mSpO2Chart.setDoubleTapToZoomEnabled(false);
        mSpO2Chart.setHighlightPerDragEnabled(true);
        mSpO2Chart.setTouchEnabled(true);
        mSpO2Chart.setDragEnabled(true);
        mSpO2Chart.setScaleEnabled(true);

        //todo 硬件加速对性能提升是否有效果
        mSpO2Chart.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //边框
        mSpO2Chart.setDrawBorders(true);
        mSpO2Chart.setBorderColor(getResources().getColor(R.color.border));
        mSpO2Chart.setBorderWidth(1);

        XAxis xAxis = mSpO2Chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不要xaixs/
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.border));
        xAxis.setValueFormatter((original, index, viewPortHandler) -> "     ");

        YAxis leftAxis = mSpO2Chart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.color_spo2));
        leftAxis.setDrawTopYLabelEntry(true);
        // Fixed range of 70 to 100; three forced labels fall at 70, 85 and 100.
        leftAxis.setAxisMaxValue(100f);
        leftAxis.setAxisMinValue(70f);
        //显示3个label
        leftAxis.setLabelCount(3, true);
        leftAxis.setSpaceBottom(30f);
        leftAxis.setSpaceTop(30f);

        leftAxis.setDrawGridLines(false);
        //不显示左轴的虚线
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextSize(12f);
        leftAxis.setGridColor(getResources().getColor(R.color.border));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.border));
        // Labels are padded with two spaces and shown as whole numbers.
        leftAxis.setValueFormatter((value, yAxis) -> "  " + (int) value);

        YAxis rightAxis = mSpO2Chart.getAxisRight();
        rightAxis.setTextColor(getResources().getColor(R.color.color_spo2));
        rightAxis.setDrawTopYLabelEntry(false);
        rightAxis.setAxisMaxValue(100f);
        rightAxis.setAxisMinValue(70f);
        //显示3个label
        rightAxis.setLabelCount(3, true);

        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        //不显示左轴的虚线
        leftAxis.setDrawAxisLine(false);

        rightAxis.setGridColor(getResources().getColor(R.color.border));
        rightAxis.setAxisLineColor(getResources().getColor(R.color.border));
        rightAxis.setValueFormatter((value, yAxis) -> "");
        //因为右轴不需要标签，把每个label设置为""

        //配置折线渐变
        LogUtils.i("Spo2 LineChart height --" + height);
        // Three colours blend down to 0.5, then the pair at 0.861 and 0.862 switches almost at
        // once to vibeMarkColor for the bottom band; unlike the pulse chart, these stops do not
        // depend on bound.
        Shader mShader = new LinearGradient(0, 0, 0, height, new int[]{getResources().getColor(R.color.lineH3), getResources().getColor(R.color.lineH2),
                getResources().getColor(R.color.lineH1), getResources().getColor(R.color.lineH1), vibeMarkColor}, new float[]{0.25f, 0.32f, 0.5f, 0.861f, 0.862f}, Shader.TileMode.CLAMP);

        // The shader on the renderer paint colours the line by its vertical pixel position.
        Paint p = mSpO2Chart.getRenderer().getPaintRender();
        p.setShader(mShader);


        LineData data = makeSpo2Data();

        mSpO2Chart.setData(data);

        // The marker takes the line data just set, so it must be created after setData.
        SpO2MarkerView mv = new SpO2MarkerView(this, R.layout.layout_markview_spo2, mSpO2Chart.getLineData());
        mSpO2Chart.setMarkerView(mv);

        mSpO2Chart.animateX(300);
        // get the legend (only possible after setting data)
        Legend l = mSpO2Chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(0f);
        l.setTextSize(12f);
        l.setTextColor(getResources().getColor(R.color.color_spo2));
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mSpO2Chart.invalidate();
    }

    /**
     * Builds the SpO2 sets and, through setTimeData, the shared x labels; drawCharts calls it
     * first so the pulse and movement data can reuse those labels.
     */
    private LineData makeSpo2Data() {
        if (record == null) return null;
        List<Integer> orgData = record.getAllDataList(0);
        //2s 1个点
        orgData = orgData.subList(0, record.getRecordDuration() / 2);
        LogUtils.e("数据：" + orgData.toString());
        //时间轴
        setTimeData(orgData);
        //有附加信息的点集合，如体动，无效的黑点
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> entries1 = new ArrayList<>();
        for (int j = 0; j < orgData.size(); j++) {
            // -1 marks an invalid SpO2 sample; such samples go to a hidden set at 90, inside the
            // 70 to 100 axis.
            if (orgData.get(j) == -1) {
                //无效的点不能太往下走，要不然界面很难看，因为这里不是水平线，范围值是max-min
                entries1.add(new Entry(90F, j, "invalid_mark"));
            } else {
                // Valid values are plotted as stored, with no clamping to the axis range.
                entries.add(new Entry(orgData.get(j), j, "valid_mark"));

            }
        }

        // Vibration flags for the SpO2 series; the list must cover every index of orgData.
        List<Boolean> vibeList = record.getAllVibrate(true);

        ArrayList<Entry> entriesVibe = new ArrayList<>();
        for (int h = 0; h < orgData.size(); h++) {
            if (vibeList.get(h)) {
                // Markers sit at 70, the SpO2 axis minimum.
                entriesVibe.add(new Entry(70, h, "vibrate_mark"));
            }
        }


        // Stored in a field so initHighlight can toggle it.
        lineDataSet = new LineDataSet(entries, getString(R.string.spo2));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        lineDataSet.setColor(getResources().getColor(R.color.color242A38));
        lineDataSet.setCircleColor(getResources().getColor(R.color.color242A38));
        lineDataSet.setCubicIntensity(1f);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(0);
        lineDataSet.setFillAlpha(65);
        lineDataSet.setFillColor(getResources().getColor(R.color.color242A38));
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.color242A38));
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextColor(valueTextColor);
        lineDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> (int) value + "");

        //无效的点
        lineDataSet_invalid = new LineDataSet(entries1, getString(R.string.spo2));
        lineDataSet_invalid.setVisible(false);
        // When valid points exist, the hidden set's label is blanked so only the valid set carries
        // the SpO2 title; if every sample is invalid, the hidden set keeps the title.
        if (!entries.isEmpty()) {
            lineDataSet_invalid.setLabel(" ");
        }
        lineDataSet_invalid.setAxisDependency(YAxis.AxisDependency.LEFT);

        lineDataSet_invalid.setColor(getResources().getColor(R.color.color242A38));
        lineDataSet_invalid.setCircleColor(getResources().getColor(R.color.color242A38));

        lineDataSet_invalid.setLineWidth(1f);
        lineDataSet_invalid.setCircleRadius(0);
        lineDataSet_invalid.setFillAlpha(65);
        lineDataSet_invalid.setFillColor(getResources().getColor(R.color.color242A38));
        lineDataSet_invalid.setHighlightEnabled(false);
        lineDataSet_invalid.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet_invalid.setHighLightColor(getResources().getColor(R.color.color242A38));
        lineDataSet_invalid.setHighlightLineWidth(1);
        lineDataSet_invalid.setDrawValues(false);
        lineDataSet_invalid.setValueTextColor(valueTextColor);
        lineDataSet_invalid.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> "  ");

        //震动标记折线，Mode：TRIANGLE
        lineDataSet1 = new LineDataSet(entriesVibe, "Vibration");
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet1.setMode(LineDataSet.Mode.TRIANGLE);
        //不显示圆形的点
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setCircleHoleRadius(0);
        //不显示图例
        lineDataSet1.setLabel(null);
        //不要高亮便线
        lineDataSet1.setHighlightEnabled(false);


        lineDataSet1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> " ");
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSet_invalid);
        dataSets.add(lineDataSet1);
        // timeList now holds one label per sample for this data and the pulse data.
        return new LineData(timeList, dataSets);
    }

    /**
     * Handles the about button and the share menu; each branch ignores repeated clicks through
     * AntiShakeUtil.
     */
    @OnClick({R.id.public_toolbar_right, R.id.share_layout})
    public void onClickToolbar(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_right:
                if (AntiShakeUtil.isRepeatedClick(view)) {
                    return; // 点击过于频繁
                }
                // Opens the about page in WebActivity.
                ARouter.getInstance().build("/app/WebActivity")
                        .withString("url", Const.ABOUT_URL).navigation(this);
                break;
            // Shows a bottom sheet; positions 0 to 2 are handled below by index, so the item order
            // here must match those cases.
            case R.id.public_toolbar_img:
                if (AntiShakeUtil.isRepeatedClick(view)) {
                    return; // 点击过于频繁
                }
                QMUIBottomSheet.BottomListSheetBuilder builderSheet = new QMUIBottomSheet.BottomListSheetBuilder(this);
                builderSheet.addItem("PDF分享").addItem(getString(R.string.networklab_bt_saveimg)).addItem(getString(R.string.public_share)).addItem(getString(R.string.networklab_bt_sharefile))
                        .setOnSheetItemClickListener((sheet, itemView, position, tag) -> {
                            // The sheet is dismissed before the chosen action runs.
                            sheet.dismiss();
                            switch (position) {
                                case 0:
                                    //save remake change
                                    isShareSaveRemark = true;
                                    //先保存remark
                                    String remark = editText.getText().toString().trim();
                                    // A changed remark is written to Realm before the report
                                    // screen opens; isShareSaveRemark keeps updateRemarkSuccess
                                    // from closing this screen.
                                    if (remark.equals(record.getRemake())) {
                                        LogUtils.i(record.getRemake(), remark, "不修改");
                                    } else {
                                        updateRemarkSuccess(remark);
                                    }
                                    //to share pdf report
                                    ARouter.getInstance().build("/app/OxyReportActivity")
                                            .withInt("recordId", recordId).navigation();

                                    break;
                                case 1:
                                    // Saves the merged screenshot locally; the toast is shown
                                    // whatever save returns.
                                    save(true);
                                    ToastHelper.showToast(getString(R.string.networklab_ss));
                                    break;
                                case 2:
                                    // Saves to a file and hands it to a share intent.
                                    shareUri();
                                    break;
                            }
                        }).build().show();
                break;
        }
    }

    @OnClick(R.id.search)
    public void onClickSearch(View view) {
        // Flips search mode, swaps the icon from the theme and then updates the chart highlights.
        searchClicked = !searchClicked;
        if (searchClicked) {
            search.setImageResource(ChartUtil.getResourceIdAttr(O2RingRecordDetailActivity.this, R.attr.search_on));
        } else {
            search.setImageResource(ChartUtil.getResourceIdAttr(O2RingRecordDetailActivity.this, R.attr.search_off));
        }

        initHighlight();
    }

    private void setItemsVal() {
        // The summary panel is inflated without a parent and added to the ScrollView at the end; a
        // ScrollView takes only one child, so this must run only once.
        view = LayoutInflater.from(this).inflate(R.layout.activity_oxygen_wave, null, false);
        LinearLayout container = view.findViewById(R.id.container);
        TextView duration = view.findViewById(R.id.duration);
        TextView ninetyPercent = view.findViewById(R.id.ninety_percent);
        TextView oc_drop = view.findViewById(R.id.oc_drop);
        TextView avgDrop = view.findViewById(R.id.avg_drop);
        TextView avg = view.findViewById(R.id.avg_oc);
        TextView min = view.findViewById(R.id.min_sp02);
        TextView o_score = view.findViewById(R.id.o_score);
        TextView avgPulse = view.findViewById(R.id.avg_pr);


        ImageView mark = view.findViewById(R.id.score_mark);
        ImageView score_space = view.findViewById(R.id.score_space);

        Context context = this;
        // Texts come from formatted getters on the record, with units such as minutes and count
        // words passed in from string resources.
        duration.setText(record.getRecordDurationStr(context.getString(R.string.spo2HDuration), context.getString(R.string.min)));
        ninetyPercent.setText(record.getOCLTNinetyPercentDurationStr(context.getString(R.string.spo2HDuration), context.getString(R.string.min)));
        oc_drop.setText(record.getOCDropGTFourPercentStr().concat(getString(R.string.briefCount)));
        avgDrop.setText(record.getAvgOCDropGTFourPercentStr("<1h", getString(R.string.briefCount)));
        avg.setText(record.getAvgOCStr());
        min.setText(record.getMinOCStr());
        String oScore = record.getOScoreStr("<1h", getString(R.string.briefCount1));
        o_score.setText(oScore);
        avgPulse.setText(record.getAvgPulseRateStr("/".concat(getString(R.string.min))));
        // The score mark is placed after layout; see setScoreMark.
        setScoreMark(score_space, mark);

        editText = view.findViewById(R.id.editTextRemark);
        setRemark(editText);

        ivArticle = view.findViewById(R.id.iv_article);

        // Added last, so every field is filled before the panel appears.
        scrollView.addView(view);
    }

    /**
     * Fills the remark field only when the record has a non-empty remark; otherwise the layout's
     * own text stays.
     */
    private void setRemark(EditText editText) {
        final String remake = record.getRemake();
        if (TextUtils.isEmpty(remake)) {

        } else {
            editText.setText(remake);
        }
    }

    /**
     * Places the marker along the score bar after layout, or hides both views when the score is
     * -1.
     */
    private void setScoreMark(ImageView score_space, ImageView mark) {
        if (record.getOxygenScore() != -1) {
            //实时获取宽高度
            ViewTreeObserver vto2 = score_space.getViewTreeObserver();
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the position is applied only once; a later layout pass
                    // would otherwise shift the mark again from its new x.
                    score_space.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = score_space.getHeight();
                    int width = score_space.getWidth();

                    mark.setVisibility(View.VISIBLE);
                    //mark 当前的x坐标
                    float x = mark.getX();
                    width = score_space.getMeasuredWidth();
                    LogUtils.i("width--" + width, "x==" + x);

                    //每个的单位距离 = 最总宽度 / 分值得范围， 获取mark的一半长度是13，所以x应该减去12.5
                    float fb = (float) (width / 10.0);

                    // fb is the width of one tenth of the bar: a width of 500 px gives fb = 50.
                    float screenWidth = getResources().getDisplayMetrics().widthPixels;
                    LogUtils.i(fb + "fb--width--");
                    LogUtils.i(screenWidth + "screen width--");

                    //记录score * 0.1
                    float o_85 = (float) (record.getOxygenScore() * 0.1 * fb);
                    LogUtils.i("" + o_85);
                    // Score 85 gives 85 × 0.1 × 50 = 425 px, and a score of 100 reaches the full
                    // width; 13 dp is then taken off to centre the mark, so with x = 0 and 13 dp =
                    // 39 px at 3x density, the mark lands at 386.
                    float tranX = x + o_85 - SizeUtils.dp2px(13f);
                    mark.setX(tranX);
                    mark.invalidate();
                }
            });
        } else {
            score_space.setVisibility(View.INVISIBLE);
            mark.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Back-press path: closes at once when nothing changed, writes locally for records not yet
     * uploaded, and otherwise lets the presenter update the server.
     */
    private void updateRemark() {
        // Also covers a missing record, where setItemsVal never ran and editText is null.
        if (record == null || editText == null) {
            finish();
            return;
        }

        String remark = editText.getText().toString().trim();
        // Compared against the detached copy, which holds the remark as it was when the screen
        // opened.
        if (remark.equals(record.getRemake())) {
            LogUtils.i(record.getRemake(), remark, "不修改");
            finish();
        } else {
            if (!TextUtils.equals(Const.UPLOADED_TO_SERVICE, record.getIsUploadService())) {
                // updateRemarkSuccess writes the remark to Realm and finishes the screen.
                updateRemarkSuccess(remark);
            } else {
                //update service remark
                if (mPresenter != null) {
                    // No finish here: updateRemarkSuccess or updateRemarkFailed closes the screen
                    // when called back, and with no presenter the screen stays open.
                    mPresenter.updateRemark2(record.getOximeterID(), remark);
                }
            }
        }

    }

    /**
     * Appends two labels per sample, spaced 2000 ms from the start time: sample 3 is startTime +
     * 6000 ms.
     */
    private void setTimeData(List<Integer> orgData) {
        for (int i = 0; i < orgData.size(); i++) {
            long currentTimestamp = record.getStartTime() + i * 2000;
            xVals.add(DateConvert.formatClockTime(currentTimestamp, true));
            // Day-of-month format for the line charts, while xVals gets a clock-time format for
            // the bars.
            timeList.add(DateConvert.formatTimestamp(currentTimestamp, "dd日 HH:mm:ss"));
        }
        LogUtils.e("图表数据大小：" + orgData.size());
    }

    /**
     * Does not call super; the screen closes only through the finish calls reached from
     * updateRemark.
     */
    @Override
    public void onBackPressed() {
        updateRemark();
    }

    /**
     * save the image
     */
    private String save(boolean isSaveLocal) {
        // Captures the toolbar, the chart area and the summary panel, merged in that list order
        // over the card background colour.
        Bitmap bt = O2UIHelper.captureBitmap(toolbar);
        Bitmap bt1 = O2UIHelper.captureBitmap(wave);
        Bitmap bt2 = O2UIHelper.captureBitmap(view);
        String path;
        // Returns null when the chart or summary capture fails; otherwise the result is the saved
        // file path.
        if (bt1 == null || bt2 == null)
            return null;
        List<Bitmap> btList = new ArrayList<Bitmap>();
        btList.add(bt);
        btList.add(bt1);
        btList.add(bt2);
        Bitmap bitmap = O2UIHelper.mergeBitmaps(this.getResources().getColor(R.color.cardview_light_background), btList);

        // The file name is the record's file name plus .jpg, and isSaveLocal is passed through to
        // saveBitmap.
        path = O2UIHelper.saveBitmap(this, bitmap, record.getFileName().concat(".jpg"), isSaveLocal);
        return path;
    }

    /**
     * Shares the saved image through a FileProvider content URI rather than a file path.
     */
    private void shareUri() {
        String path = save(false);
        if (path == null)
            return;
        LogUtils.i(path);
        File file = new File(path);
        // Stops silently if saving failed or the file is missing.
        if (!file.exists())
            return;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/png");

        intent.putExtra(Intent.EXTRA_SUBJECT, "O2ring Record");
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri data = FileProvider.getUriForFile(this, getPackageName().concat(".com.evvelor.lib.duoek.fileprovider"), file);
        intent.putExtra(Intent.EXTRA_STREAM, data);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the receiving app read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Dagger builds the component with this view and injects the presenter into mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerO2RingRecordDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Shows presenter messages as a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    //更新备注成功，保存到本地
    @Override
    public void updateRemarkSuccess(String remark) {
        // Re-queries the managed row because record is a detached copy; the copy still holds the
        // old remark after this write.
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        O2RingRecord realmRecord = realm.where(O2RingRecord.class).equalTo("id", recordId).findFirst();
        if (realmRecord != null) {
            // Realm objects can only be changed inside a transaction.
            realm.executeTransaction(realm1 -> realmRecord.setRemake(remark));
            LogUtils.i("已修改", realmRecord.getRemake());
        }
        realm.close();
        // Closes the screen unless the save came from the share menu, then clears the flag for the
        // next save.
        if (!isShareSaveRemark) {
            finish();
        }
        isShareSaveRemark = false;
    }

    //上传服务失败，延时关闭
    @Override
    public void updateRemarkFailed() {
        // Closes the screen after 2 s; nothing happens if toolbar is null.
        if (toolbar != null) {
            toolbar.postDelayed(() -> {
                finish();
            }, 2000);
        }
    }

    @Override
    public void initArticleUI(ArticleBean articleBean) {
        // Shows the article image, with a placeholder while Glide loads it.
        ivArticle.setVisibility(View.VISIBLE);
        Glide.with(this).load(articleBean.getImage()).apply(new RequestOptions()
                .placeholder(R.mipmap.img_default)).into(ivArticle);

        // Tapping opens the article in WebActivity with an ACID of 100 and records a click event
        // for this page.
        ivArticle.setOnClickListener(view -> {
            ARouter.getInstance().build("/app/WebActivity").withString("url", articleBean.getArticle())
                    .withInt("ACID", 100).navigation(O2RingRecordDetailActivity.this);
            DataCollector.INSTANCE.buriedWithPageUrl(getClass().getSimpleName(), "clickArticle");
        });
    }

    /**
     * 把chart同步、滑动关联上
     */
    private void setChartListener() {
        // One listener holds the touch matrices of all three charts, so dragging or zooming any
        // one chart applies to the others.
        if (mSpO2Chart == null || mMovementChart == null) return;
        //赋值给已有的触摸事件的viewportHandler
        MyBarLineChartTouchListener spo2ChartTouchListener =
                new MyBarLineChartTouchListener(mHrChart, mSpO2Chart,
                        mHrChart.getViewPortHandler().getMatrixTouch(),
                        mSpO2Chart.getViewPortHandler().getMatrixTouch(),
                        mMovementChart.getViewPortHandler().getMatrixTouch(), mMovementChart);
        mSpO2Chart.setOnTouchListener(spo2ChartTouchListener);
        mHrChart.setOnTouchListener(spo2ChartTouchListener);
        mMovementChart.setOnTouchListener(spo2ChartTouchListener);
    }

}
