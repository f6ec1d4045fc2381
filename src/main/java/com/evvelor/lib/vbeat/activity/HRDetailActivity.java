/*
 * Shows one stored heart-rate record, found by the record_id intent extra: header values, a
 * heart-rate line chart, a bar chart of the record's middle values, and a pie chart of time below,
 * between and above two target rates read from shared preferences. initView shows a loading dialog
 * and builds both chart data sets in a Realm async transaction. On success, loadRecord fills the
 * text views and sets up the charts on the UI thread. The pie setup must run first, because it
 * loads the targets that the line chart's labels and background bands use. The note can be edited
 * in a dialog and is saved in another async transaction. The screen can be shared either from the
 * share button, through a main-thread Handler, or from a screenshot the detection delegate reports
 * while the activity is started.
 */
package com.evvelor.lib.vbeat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.text.CharFilter;
import com.evvelor.lib.duoek.text.CharNumberLimitFilter;
import com.evvelor.lib.duoek.text.CharRepeatFilter;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.MyStringUtils;
import com.evvelor.lib.vbeat.model.VbHrRecord;
import com.evvelor.lib.vbeat.utils.MyBarLineChartTouchListener;
import com.evvelor.lib.vbeat.utils.ScreenshotDetectionDelegate;
import com.evvelor.lib.vbeat.utils.ScreenshotUtils;
import com.evvelor.lib.vbeat.widget.BgColor;
import com.evvelor.lib.vbeat.widget.HrChart;
import com.evvelor.lib.vbeat.widget.MotionBarChar;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.apache.commons.lang3.ArrayUtils;
import org.xutils.x;

/**
 * Also acts as the screenshot delegate's listener: its two callbacks either share a detected
 * screenshot or show a toast when storage permission was refused.
 */
public class HRDetailActivity extends BaseActivity implements ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    /**
     * Bound to the main looper in onCreate; the screenshot helper sends it the result of writing
     * the image.
     */
    public Handler handler;
    /**
     * Id of the shown record, or 0 when the extra is absent; every Realm query in this activity
     * looks up this id.
     */
    public long recordId;
    /**
     * Set by loadRecord and editNote on the UI thread, and also by saveNote inside its background
     * transaction; setupPieChart reads its valid heart-rate stream.
     */
    public VbHrRecord record;
    /**
     * Recreated by each loadingDialogShow call, so the dismiss helper only acts on the most recent
     * one.
     */
    public Dialog loadingDialog;
    /**
     * Created with the activity as both context and listener; detection is started in onStart and
     * stopped in onStop.
     */
    public ScreenshotDetectionDelegate screenshotDelegate = new ScreenshotDetectionDelegate(this, this);
    public ImageView loadingIndicator;
    @BindView(R2.id.hr_chart)
    HrChart hr_chart;
    @BindView(R2.id.bar_chart_motion)
    MotionBarChar bar_chart_motion;
    @BindView(R2.id.pie_chat_hr)
    PieChart pie_chat_hr;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R2.id.tv_vb_record_recording_time_val)
    TextView tv_vb_record_recording_time_val;
    @BindView(R2.id.tv_vb_record_max_hr_val)
    TextView tv_vb_record_max_hr_val;
    @BindView(R2.id.tv_vb_record_avg_hr_val)
    TextView tv_vb_record_avg_hr_val;
    @BindView(R2.id.tv_vb_record_note_val)
    TextView tv_vb_record_note_val;

    @BindView(R2.id.tv_condition1_label)
    TextView tv_condition1_label;
    @BindView(R2.id.tv_condition2_label)
    TextView tv_condition2_label;
    @BindView(R2.id.tv_condition3_label)
    TextView tv_condition3_label;

    @BindView(R2.id.tv_time_condition01)
    TextView tv_time_condition01;
    @BindView(R2.id.tv_time_condition02)
    TextView tv_time_condition02;
    @BindView(R2.id.tv_time_condition03)
    TextView tv_time_condition03;

    /**
     * Dialog of the current edit; the confirm listener reads the edited text back from it.
     */
    public DialogHelper noteDialog;
    public String note;

    /**
     * Both are filled by loadChartData on Realm's background thread and read by the setup methods
     * on the UI thread after the transaction succeeds; they stay null if the record was not found.
     */
    public LineData lineData;
    public BarData barData;
    /**
     * Time label of the sample at index size/2 - 1; the motion chart draws it as its middle label
     * when fully zoomed out.
     */
    public String middleTime;
    /**
     * Hour-minute labels, one per sample. buildBarData replaces the list that buildLineData made,
     * so after loading it holds the middle-value labels, and its last entry becomes the motion
     * chart description.
     */
    public ArrayList<String> dateLabels = new ArrayList<>();

    @OnClick(R2.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R2.id.layout_edit_note)
    public void editNote() {
        // Re-reads the record from the UI thread's Realm so the dialog opens with the note as
        // currently stored; no dialog opens if the record is gone.
        record = realm.where(VbHrRecord.class).equalTo("id", recordId).findFirst();
        if (record == null) {
            return;
        }
        note = record.getConclusionText();
        noteDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_note_edit);
        noteDialog.setStyle(R.style.DuoekCustomDialogTheme).setDialogCancelable(false).setGravity(Gravity.CENTER)
                .setText(R.id.et_note_edit, note)
                .setOnClickListener(R.id.tv_btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is trimmed before saving, so a note of only spaces is stored as
                        // empty and clears the note flag.
                        String noteText = ((EditText) noteDialog.findView(R.id.et_note_edit)).getText().toString().trim();
                        saveNote(noteText);
                        noteDialog.dismissDialog();
                    }
                }).setOnClickListener(R.id.tv_btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noteDialog.dismissDialog();
            }
        });
        ((EditText) noteDialog.findView(R.id.et_note_edit))
                .setFilters(new InputFilter[]{new CharNumberLimitFilter(120), CharFilter.createDefault(), CharFilter.createEmpty(),
                        CharRepeatFilter.createDefault()});
        // Shown only while isActivityShow is true and the dialog is not already up; the input
        // filters set just above cap the note at 120 characters.
        if (noteDialog != null && !noteDialog.isShowing() && isActivityShow) {
            noteDialog.show(getSupportFragmentManager(), "editNoteDialog");
        }
    }

    public final void saveNote(String note) {
        // Runs on Realm's background thread with its own Realm instance, so the record is queried
        // again there instead of reusing the UI-thread object.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                record = realm.where(VbHrRecord.class).equalTo("id", recordId).findFirst();
                if (record == null) return;
                record.setConclusionText(note);
                // The flag follows the text: 1 for any non-empty note, and 0 for an empty one, for
                // example after the user clears the field.
                if (!TextUtils.isEmpty(record.getConclusionText())) {
                    record.setNote(1);
                    realm.insertOrUpdate(record);
                } else {
                    record.setNote(0);
                    realm.insertOrUpdate(record);
                }

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The success callback updates the visible note with the text just saved, guarding
                // against an unbound view.
                if (tv_vb_record_note_val != null) {
                    tv_vb_record_note_val.setText(note);
                }
            }
        });
    }


    /**
     * Needs lineData, plus lowTarget and highTarget as loaded by setupPieChart, which loadRecord
     * calls first.
     */
    public final void setupHrChart() {
        hr_chart.setPadding(0, 0, 0, 0);
        // Zero offsets let the plot fill the whole view; the right axis labels are drawn inside
        // the chart instead of in a margin.
        hr_chart.setViewPortOffsets(0, 0, 0, 0);
        hr_chart.notifyDataSetChanged();
        hr_chart.invalidate();
        hr_chart.setBorderColor(getResources().getColor(R.color.colorGreenLight));
        hr_chart.setDescription("");
        hr_chart.setDoubleTapToZoomEnabled(false);
        hr_chart.setHighlightPerDragEnabled(true);
        hr_chart.setTouchEnabled(true);
        hr_chart.setDragEnabled(true);
        hr_chart.setScaleEnabled(true);
        hr_chart.setDrawGridBackground(false);
        // Uses the same 50x cap as the motion chart, so both charts can reach the same zoom.
        hr_chart.getViewPortHandler().setMaximumScaleX(50);
        hr_chart.setDrawBorders(false);

        //XAxis
        hr_chart.getXAxis().setEnabled(false);

        //YAxis
        hr_chart.getAxisLeft().setEnabled(false);
        hr_chart.getAxisRight().setEnabled(true);

        //legend
        hr_chart.getLegend().setEnabled(false);

        YAxis right = hr_chart.getAxisRight();

        right.setXOffset(-8f);
        right.setTextColor(getResources().getColor(R.color.colorWhite));
        right.setDrawGridLines(false);
        right.setDrawTopYLabelEntry(false);
        // The 30 to 210 range matches the clamp in buildLineData: readings above 209 are drawn at
        // 209, and out-of-range readings sit at 0, below the visible floor.
        right.setAxisMaxValue(210.0f);
        right.setAxisMinValue(30.0f);
        right.setDrawAxisLine(false);
        // Twenty evenly spaced labels are forced, but the formatter below blanks all of them
        // except those whose value equals exactly 30 or one of the targets.
        right.setLabelCount(20, true);
        right.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        right.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                if (value == 30.0f) {
                    return "30";
                } else if (value == lowTarget) {
                    return "" + lowTarget;
                } else if (value == highTarget) {
                    return "" + highTarget;
                } else {
                    return "";
                }
            }
        });

        // Background bands come from buildBgColors, and setVerticalValues is given the same two
        // targets.
        hr_chart.setDrawBgColor(true);
        hr_chart.setBackgroundLabelColor(getResources().getColor(R.color.colorWhite));
        hr_chart.setBgColor(buildBgColors());
        hr_chart.setVerticalValues(highTarget, lowTarget);
        hr_chart.setData(lineData);
        hr_chart.postInvalidate();
    }

    public final void setupMotionChart() {

        bar_chart_motion.setPadding(0, 0, 0, 0);
        // 16 dp side margins and a 16 dp bottom margin leave room for the x-axis labels under the
        // bars.
        bar_chart_motion.setViewPortOffsets(DataConvert.dpToPx(getApplicationContext(), 16), 0, DataConvert.dpToPx(getApplicationContext(), 16), DataConvert.dpToPx(getApplicationContext(), 16));
        bar_chart_motion.notifyDataSetChanged();
        bar_chart_motion.invalidate();
        bar_chart_motion.setDoubleTapToZoomEnabled(false);
        bar_chart_motion.setHighlightPerDragEnabled(true);
        bar_chart_motion.setTouchEnabled(true);
        bar_chart_motion.setDragEnabled(true);
        bar_chart_motion.setScaleEnabled(true);
        bar_chart_motion.setDrawGridBackground(false);
        bar_chart_motion.getViewPortHandler().setMaximumScaleX(50);
        bar_chart_motion.setDrawBorders(true);
        bar_chart_motion.setBorderWidth(0.5f);
        bar_chart_motion.setBorderColor(getResources().getColor(R.color.colorGreenLight));

        bar_chart_motion.getXAxis().setEnabled(true);
        bar_chart_motion.getAxisLeft().setEnabled(false);
        bar_chart_motion.getAxisRight().setEnabled(false);
        //legend
        bar_chart_motion.getLegend().setEnabled(false);

        //XAxis
        XAxis xAxis = bar_chart_motion.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12);
        xAxis.setTextColor(getResources().getColor(R.color.colorBlack));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorGreenLight));
        xAxis.setDrawLabels(true);
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String s, int i, ViewPortHandler viewPortHandler) {
                // Runs on every label draw. Fully zoomed out, only the first label is kept, and
                // the last time and middleTime are shown as the description and middle label. Once
                // zoomed in, every label shows and those two are cleared.
                if (viewPortHandler.isFullyZoomedOut()) {
                    bar_chart_motion.setDescription(dateLabels.isEmpty() ? "" : dateLabels.get(dateLabels.size() - 1));
                    bar_chart_motion.setMiddleLabel(middleTime);
                    if (i == 0) {
                        return s;

                    } else {
                        return "";
                    }
                } else {
                    bar_chart_motion.setDescription("");
                    bar_chart_motion.setMiddleLabel("");
                    return s;
                }
            }
        });

        //YAxis
        YAxis left = bar_chart_motion.getAxisLeft();
        // Turned back on after being disabled above, so the 0 to 255 range applies, matching the
        // clamp in buildBarData; its labels stay blank.
        left.setEnabled(true);
        left.setDrawGridLines(false);
        left.setDrawTopYLabelEntry(false);
        left.setDrawAxisLine(false);
        left.setAxisMinValue(0);
        left.setAxisMaxValue(255);
        left.setDrawAxisLine(false);
        left.setValueFormatter(new YAxisValueFormatter() {// hide the axis labels
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return "";
            }
        });

        YAxis right = bar_chart_motion.getAxisRight();
        // Same settings as the left axis; this is the axis the bar set depends on.
        right.setEnabled(true);
        right.setDrawGridLines(false);
        right.setDrawTopYLabelEntry(false);
        right.setDrawAxisLine(false);
        right.setAxisMinValue(0);
        right.setAxisMaxValue(255);
        right.setDrawAxisLine(false);
        right.setValueFormatter(new YAxisValueFormatter() {// hide the axis labels
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return "";
            }
        });


        // dateLabels is empty when the record has no middle values, and then the description is blank.
        bar_chart_motion.setDescription(dateLabels.isEmpty() ? "" : dateLabels.get(dateLabels.size() - 1));
        bar_chart_motion.setData(barData);
        bar_chart_motion.postInvalidateDelayed(500);
    }

    /**
     * Three bands whose colors match the pie slices: green from 30 to lowTarget, orange up to
     * highTarget, and red up to 210. With the defaults, that gives 30-120, 120-170 and 170-210.
     */
    public final ArrayList<BgColor> buildBgColors() {
        ArrayList<BgColor> bgColors = new ArrayList<>();
        bgColors.add(new BgColor(30.0f, lowTarget, ContextCompat.getColor(getApplicationContext(), R.color.colorGreenLight)));
        bgColors.add(new BgColor(lowTarget, highTarget, ContextCompat.getColor(getApplicationContext(), R.color.colorOrange)));
        bgColors.add(new BgColor(highTarget, 210.0f, ContextCompat.getColor(getApplicationContext(), R.color.colorRed)));
        return bgColors;
    }

    @Override
    public int getContentViewId() {
        return R.layout.duoek_activity_vb_record_detail;
    }

    /**
     * These defaults apply until setupPieChart reads HR_TARGET_1 and HR_TARGET_2; the classifiers,
     * the y labels and the background bands all read these fields.
     */
    public int lowTarget = 120;
    public int highTarget = 170;

    /**
     * The three tests put every value into exactly one class. With 120 and 170, a value of 119 is
     * low, 120 is normal and 170 is high.
     */
    private boolean isLowHr(int hr) {
        return hr < lowTarget;
    }

    private boolean isNormalHr(int hr) {
        return hr >= lowTarget && hr < highTarget;
    }

    private boolean isHighHr(int hr) {
        return hr >= highTarget;
    }

    public final void setupPieChart() {
        // Loading the targets here is why loadRecord must call this before setupHrChart.
        lowTarget = sharedPrefHelper.getInt("HR_TARGET_1", 120);
        highTarget = sharedPrefHelper.getInt("HR_TARGET_2", 170);

        // The valid stream is obtained from the record three times, once per class, and each pass
        // counts one class.
        int lowHrCount = (int) record.getValidHrStream().filter(hr -> isLowHr(hr)).count();
        int normalHrCount = (int) record.getValidHrStream().filter(hr -> isNormalHr(hr)).count();
        int highHrCount = (int) record.getValidHrStream().filter(hr -> isHighHr(hr)).count();

        // The order high, normal, low pairs with the red, orange, green colors added below.
        int[] data = new int[]{highHrCount, normalHrCount, lowHrCount};

        // 饼状图数据的集合
        ArrayList<Entry> entries = new ArrayList<>();
        // 将数据添加到entries集合中
        for (int i = 0; i < 3; i++) {
            entries.add(new Entry(data[i], i));
        }
        // One x label per entry; slice text and the legend are switched off below, so none of
        // these names is drawn.
        String[] contses = new String[]{"Present Days", "Absents", "Leaves"};
        ArrayList<String> xEntrys = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            xEntrys.add(contses[i]);
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        List<Integer> colors = new ArrayList<>();
        // 饼图颜色
        colors.add(getApplicationContext().getResources().getColor(R.color.colorRed));
        colors.add(getApplicationContext().getResources().getColor(R.color.colorOrange));
        colors.add(getApplicationContext().getResources().getColor(R.color.colorGreenLight));

        pieDataSet.setColors(colors);

        // Values are hidden, so only slice sizes show; the counts appear as durations in the text
        // views instead.
        PieData pieData = new PieData(xEntrys, pieDataSet);
        pieData.setDrawValues(false);

        pie_chat_hr.setData(pieData);
        pie_chat_hr.setDescription("");
        pie_chat_hr.setDrawCenterText(false);
        pie_chat_hr.setDrawHoleEnabled(false);
        pie_chat_hr.setDrawSliceText(false);
        pie_chat_hr.setRotationEnabled(false);
        pie_chat_hr.invalidate();

        Legend legend = pie_chat_hr.getLegend();
        legend.setEnabled(false);


        tv_condition3_label.setText(getString(R.string.duoek_detail_vb_hr_gt,
                highTarget));
        tv_condition2_label.setText(getString(R.string.duoek_detail_vb_hr_gt_and_lt,
                lowTarget, highTarget));
        tv_condition1_label.setText(getString(R.string.duoek_detail_vb_hr_less_than,
                lowTarget));

        // Each sample counts as two, matching the 2000 ms spacing used for the time labels; for
        // example, 45 low samples pass 90.
        tv_time_condition01.setText(DateConvert.formatDuration(lowHrCount * 2));
        tv_time_condition02.setText(DateConvert.formatDuration(normalHrCount * 2));
        tv_time_condition03.setText(DateConvert.formatDuration(highHrCount * 2));
    }

    @Override
    public void initView() {
        Logger.debug(HRDetailActivity.class, "HRDetailActivity initView");
        // 设置 Toolbar
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        recordId = getIntent().getLongExtra("record_id", 0L);
        Logger.debug(HRDetailActivity.class, "HRDetailActivity record_id == " + recordId);
        loadingDialogShow();
        // Building the chart data runs in the async transaction off the UI thread. loadRecord then
        // runs on success to bind views, which needs lineData and barData to be filled first. If
        // the record is missing, they stay null and loadRecord binds nothing and only dismisses the
        // loading dialog.
        realm.executeTransactionAsync(realm -> loadChartData(realm), this::loadRecord, this::onLoadError);
    }

    /**
     * Runs inside the async transaction on a background Realm; the data fields are set only when
     * the record exists.
     */
    private void loadChartData(Realm realm) {
        VbHrRecord record = realm.where(VbHrRecord.class)
                .equalTo("id", recordId).findFirst();
        if (record != null) {
            lineData = buildLineData(record);
            barData = buildBarData(record);
        }
    }

    /**
     * Success callback on the UI thread. The record is queried again here because Realm objects
     * are confined to the thread that read them.
     */
    public final void loadRecord() {
        record = realm.where(VbHrRecord.class)
                .equalTo("id", recordId).findFirst();
        if (record != null) {
            toolbar_title.setText(record.getDateStr("EEE, MMM dd"));
            tv_vb_record_recording_time_val.setText(record.getRecordTime());
            tv_vb_record_max_hr_val.setText(String.valueOf(record.getMaxHr()) + "/min");
            tv_vb_record_avg_hr_val.setText(String.valueOf(record.getAverageHr()) + "/min");
            tv_vb_record_note_val.setText(record.getConclusionText());
            // Order matters here: the pie setup loads the targets that the line chart uses, and
            // the touch listener is added only after both charts are set up.
            setupPieChart();
            setupHrChart();
            setupMotionChart();
            setChartListener();
        }
        // The dialog is dismissed whether or not the record was found.
        loadingDialogDismiss();
    }

    /**
     * Failure callback; it still dismisses the dialog so the screen is not left blocked.
     */
    private void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        loadingDialogDismiss();
    }

    public final void loadingDialogDismiss() {
        // Does nothing when no dialog was created or it is already hidden, so the load callbacks
        // and the handler can all call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void loadingDialogShow() {
        // Creates a new dialog on every call and replaces the old reference, for example when
        // sharing after loading has finished.
        loadingDialog = new Dialog(this, R.style.DuoekCustomDialogTheme);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.duoek_dialog_loading);
        loadingIndicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
        // The indicator's background is cast to AnimationDrawable and started, so the layout must
        // give it an animation-list background.
        if (loadingIndicator != null) {
            // 获取Imageview上的动画背景
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingIndicator.getBackground();
            // 开始动画
            animationDrawable.start();
        }
        // Not cancelable, so it stays up until one of the dismiss paths runs.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Called by the delegate when a screenshot was taken but the app lacked permission to read it.
     */
    @Override
    public void onScreenCapturedWithDeniedPermission() {
        Toast.makeText(this, R.string.read_external_storage_permission_denied_dialog_message, Toast.LENGTH_SHORT).show();
    }

    private void saveScreenshot(View view) {
        // Reports back through handler with message 0 or 1, so onCreate must have created the
        // handler before this runs.
        ScreenshotUtils.shareRecordScreenshot(getApplicationContext(), recordId, view, handler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Message 1 comes from the screenshot helper, and its obj is the image Uri. The handler
        // hides the loading dialog that takeScreenshot showed, then shares the image. Message 0
        // means the image could not be written: the dialog is hidden and nothing is shared.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    loadingDialogDismiss();
                }
                if (msg.what == 1) {
                    loadingDialogDismiss();
                    Uri uri = (Uri) msg.obj;
                    shareImage(uri);
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Detection runs only between onStart and onStop, while the activity is visible.
        screenshotDelegate.startScreenshotDetection();
    }

    @Override
    public void onStop() {
        super.onStop();
        screenshotDelegate.stopScreenshotDetection();
    }

    /**
     * Builds an ACTION_SEND chooser for the PNG and grants read permission on the Uri; if no app
     * can handle the intent, nothing is started.
     */
    public void shareImage(Uri uri) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_SUBJECT, "VisualBeat Heart Detail");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share,
                0);
        if (resInfo != null && resInfo.size() > 0) {
            startActivity(Intent.createChooser(share, "VisualBeat Heart Detail"));
        }
    }

    @OnClick(R2.id.layout_share)
    public void takeScreenShot() {
        // Captures the whole window through its root view.
        View v = getWindow().getDecorView().getRootView();
        if (v != null) {
            loadingDialogShow();
            // The loading dialog stays up until the handler receives message 0 or 1 from the
            // helper.
            x.task().post(() -> saveScreenshot(v));
        }
    }

    /**
     * Shares a screenshot the delegate detected, using the same intent as shareImage but without
     * the loading dialog.
     */
    @Override
    public void onScreenCaptured(String path, Uri uri) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_SUBJECT, "VisualBeat Heart Detail");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share,
                0);
        if (resInfo != null && resInfo.size() > 0) {
            startActivity(Intent.createChooser(share, "VisualBeat Heart Detail"));
        }
    }

    public final void setChartListener() {
        // Returns early when either chart view is not bound.
        if (hr_chart == null || bar_chart_motion == null) {
            return;
        }
        // A single listener gets both charts and both viewport touch matrices and is set on each
        // chart, so touches on either chart go through the same object.
        MyBarLineChartTouchListener mpas = new MyBarLineChartTouchListener<>(hr_chart,
                bar_chart_motion, hr_chart.getViewPortHandler().getMatrixTouch(), bar_chart_motion.getViewPortHandler().getMatrixTouch());
        hr_chart.setOnTouchListener(mpas);
        bar_chart_motion.setOnTouchListener(mpas);
    }

    /**
     * As side effects, sets dateLabels and middleTime from the heart-rate samples.
     */
    public final LineData buildLineData(VbHrRecord record) {
        // Boxes the int array into a list; its size is the sample count used for both the labels
        // and the entries.
        List<Integer> values = Arrays.asList(ArrayUtils.toObject(record.getHrValues()));
        dateLabels = new ArrayList<>();
        String time;
        for (int i = 0; i < values.size(); i++) {
            // Samples are 2000 ms apart from the record's start time; for example, index 3 is the
            // start plus 6 seconds.
            time = MyStringUtils.formatHourMinute(new Date(record.getCurrentDate().getTime() + 2000 * i));
            dateLabels.add(time);
            // For 10 samples this picks index 4, since 4 + 1 == 10 / 2; with fewer than 2 samples
            // no index matches and middleTime keeps its earlier value.
            if (i + 1 == values.size() / 2) {
                middleTime = time;
            }
        }
        ArrayList<Entry> yValueHr = new ArrayList<>();
        boolean increase;
        for (int i = 0; i < values.size(); i++) {
            // Readings from 30 to 250 are plotted, capped at 209 to stay under the 210 axis top
            // (230 plots at 209); any other reading plots at 0. The raw value is kept as the
            // entry's data string.
            increase = values.get(i) < 251 && values.get(i) > 29;
            if (increase) {
                yValueHr.add(new Entry(values.get(i) > 209 ? 209 : (float) values.get(i), i, values.get(i).toString() + ""));
            } else {
                yValueHr.add(new Entry(0, i, values.get(i).toString() + ""));
            }
        }

        LineDataSet hrSet = new LineDataSet(yValueHr, getResources().getString(R.string.heart_rate));
        hrSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        hrSet.setColor(getResources().getColor(R.color.colorWhite));  // 设置折线的颜色
        hrSet.setLineWidth(2.0f);
        hrSet.setCircleHoleRadius(0);
        hrSet.setFillAlpha(65);
        hrSet.setHighlightEnabled(false);

        // 虚线
        hrSet.enableDashedHighlightLine(10, 5, 0);
        hrSet.setDrawValues(true);

        hrSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        }); // 去掉点上的 value


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(hrSet);
        // The line data keeps this label list, because buildBarData then assigns a new list to
        // dateLabels.
        return new LineData(dateLabels, dataSets);
    }

    public final BarData buildBarData(VbHrRecord record) {
        // Same label loop as buildLineData but over the middle values, so dateLabels and
        // middleTime end up describing this series when it has at least 2 samples.
        List<Integer> values = Arrays.asList(ArrayUtils.toObject(record.getMiddleValues()));
        dateLabels = new ArrayList<>();
        String time;
        for (int i = 0; i < values.size(); i++) {
            time = MyStringUtils.formatHourMinute(new Date(record.getCurrentDate().getTime() + 2000 * i));
            dateLabels.add(time);
            if (i + 1 == values.size() / 2)
                middleTime = time;
        }

        ArrayList<BarEntry> yValueMid = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // Values above 255 are capped at the axis top (300 is drawn at 255); the raw value is
            // kept as the entry's data string.
            yValueMid.add(new BarEntry(values.get(i) > 255 ? 255f : (float) values.get(i), i, values.get(i).toString() + ""));
        }

        BarDataSet midSet = new BarDataSet(yValueMid, "");
        midSet.setColor(getResources().getColor(R.color.colorGreenLight));
        midSet.setDrawValues(false);
        midSet.setHighlightEnabled(false);

        // Tied to the right axis, which setupMotionChart gives the range 0 to 255.
        midSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();

        dataSets.add(midSet);
        return new BarData(dateLabels, dataSets);
    }

}
