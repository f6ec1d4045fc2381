/*
 * Shows one stored ECG recording from a Realm database as a scrollable, zoomable waveform, with
 * controls for position, amplitude, speed, AI analysis, manual diagnosis, sharing and deletion.
 * initData opens the Realm and reads the record's sample file into filterWaveData inside a
 * background transaction. On the main thread, loadRecord then fills the record field and menus,
 * and a delayed processClick(0) builds the FilterEcgViewBg. The main-thread handler carries both
 * that delayed work and the share results coming back from report generation. Much of the rest is
 * driven by events: EventBus Er1Event names, LiveEventBus keys and data-binding callbacks from the
 * bottom menu radio groups.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.databinding.ActivityEr2EcgDetailBinding;
import com.welsanex.lepucare.di.component.DaggerEr2EcgDetailComponent;
import com.welsanex.lepucare.er1.ReportUtil;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.EventAiResultData;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvvm.ui.UserInfoMangerActivity;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomEcgUtil;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ShareUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;
import com.evvelor.lib.duoek.adapter.recyclerview.realm.BaseRealmRecyclerViewAdapter;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.ItemResult;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.LogTool;
import com.evvelor.lib.duoek.utils.RecordReportUtils;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.duoek.widget.ECGDetailView;
import com.evvelor.lib.duoek.widget.FilterEcgViewBg;
import com.evvelor.lib.vbeat.activity.ECGAnalyze;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.xutils.x;

/**
 * Routed detail screen for a single record; the intent supplies the record id, the list position
 * and a device type code that selects the file reader, the HZ value and the wave view's setup.
 */
@Route(path = "/app/Er2EcgDetailActivity")
public class Er2EcgDetailActivity extends BaseActivity<Er2EcgListPresenter> implements FilterEcgViewBg.OnPageScrolledListener, Er2EcgListContract.View {
    /**
     * Intent extra key for the device type code; initData falls back to 6 when it is absent.
     */
    public static final String DEVICE_TYPE = "device_type";
    public static final String ITEM_POSITION = "item_position";
    /**
     * Used as points per second: the seek listener multiplies the recording seconds by it, and it
     * is passed to FilterEcgViewBg. Device codes not matched in addFilterECGWave keep the current
     * value, which starts at 125.
     */
    int HZ = 125;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.iv_btn_ecg_analyzer)
    ImageView iv_btn_ecg_analyzer;
    @BindView(R.id.iv_btn_rv_resize)
    ImageView iv_btn_rv_resize;
    @BindView(R.id.tv_btn_analysis_list_close)
    TextView tv_btn_analysis_list_close;
    @BindView(R.id.iv_btn_amp_indicator)
    ImageView iv_btn_amp_indicator;
    @BindView(R.id.rv_analysis_list)
    RecyclerView rv_analysis_list;
    @BindView(R.id.sv_detail_container)
    LinearLayout sv_detail_container;
    //analysis
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_container_analysis_result)
    LinearLayout ll_container_analysis_result;
    @BindView(R.id.iv_analysis_result)
    ImageView iv_analysis_result;
    @BindView(R.id.tv_analysis_orderNo)
    TextView tv_analysis_orderNo;
    @BindView(R.id.tv_analysis_time)
    TextView tv_analysis_time;
    @BindView(R.id.tv_analysis_result)
    TextView tv_analysis_result;
    @BindView(R.id.tv_analysis_note)
    TextView tv_analysis_note;
    /**
     * Analysis object of the record, set in loadRecord and only logged.
     */
    private Analysis analysis;
    BaseRealmRecyclerViewAdapter<ItemResult> analysisBaseRealmRecyclerViewAdapter;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    DialogHelper showInfoDialog;
    /**
     * 编辑批注
     */
    DialogHelper editNoteDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_analysis_hr)
    TextView tv_analysis_hr;
    @BindView(R.id.ai_analysis)
    ImageView aiAnalysis;
    /**
     * Primary key read from the "recordId" extra; both Realm lookups filter on field "id" with it.
     */
    private int recordId;
    /**
     * Managed object from the main-thread Realm; it stays null until loadRecord finds it in the
     * success callback of initData's transaction.
     */
    private Er2Record record;
    /**
     * Opened in initData with the "duoek.realm" configuration; the record field lives in this
     * instance.
     */
    protected Realm realm;
    private ActivityEr2EcgDetailBinding binding;
    private QMUITipDialog tipDialog;
    private ECGDetailView ecgView;
    /**
     * Built once by addFilterECGWave; later page, seek, zoom and speed changes act on this same
     * instance.
     */
    private FilterEcgViewBg filterEcgView;
    private QMUITipDialog aiDialog;

    //ecg data
    short[] filterWaveData;
    int recordData[];
    private byte[] dataFromFile;//原始波形数据

    private int item_position;
    int deviceType;
    private RealmResults<ItemResult> realmResults;
    Handler handler;

    /**
     * Replaced by each loadingDialogShow call, so loadingDialogDismiss only reaches the most
     * recent dialog.
     */
    private Dialog loadingDialog;
    private ImageView iv_indicator;
    /**
     * Screen width in pixels from initSeekBar, used as the right bound when placing the seek
     * label.
     */
    private int maxX;

    /**
     * Swaps the analysis list to the grid layout manager and stores its span count in rowSize; the
     * swap is posted to the main handler, so it runs after the button visibility change.
     */
    @OnClick(R.id.iv_btn_rv_resize)
    public void expand() {
        iv_btn_rv_resize.setVisibility(View.GONE);
        tv_btn_analysis_list_close.setVisibility(View.VISIBLE);
        handler.post(() -> {
            rv_analysis_list.setLayoutManager(gridLayoutManager);
            rowSize = gridLayoutManager.getSpanCount();
            flag = 0;
            changeViewpagerLayout(flag);
        });
    }

    /**
     * Returns the list to the linear layout manager and then scrolls to currentPosition, so the
     * linear list shows the current page again.
     */
    @OnClick(R.id.tv_btn_analysis_list_close)
    public void close() {
        iv_btn_rv_resize.setVisibility(View.VISIBLE);
        tv_btn_analysis_list_close.setVisibility(View.GONE);
        handler.post(() -> {
            rv_analysis_list.setLayoutManager(linearLayoutManager);
            flag = 1;
            changeViewpagerLayout(flag);
            scroll2Row();
        });
    }

    /**
     * switchZoomLevel returns the view's new level, which is kept in currentZoomLevel and mirrored
     * as the indicator's image level; nothing happens before the view exists.
     */
    @OnClick(R.id.iv_btn_amp_indicator)
    public void changeAmp() {
        if (filterEcgView != null) {
            currentZoomLevel = filterEcgView.switchZoomLevel();
            iv_btn_amp_indicator.setImageLevel(currentZoomLevel);
        }
    }

    /**
     * Opens ECGAnalyze with the empty extras bundle built by makeECGAnalyzeInfo.
     */
    @OnClick(R.id.iv_btn_ecg_analyzer)
    public void ecgAnalyze() {
        startActivity(makeECGAnalyzeInfo());
    }

    /**
     * True between onResume and onPause; showInfoDialog only shows its dialog while this is true.
     */
    protected boolean isActivityShow = false;
    //for recyclerview layout change
    private int flag = 1;
    /**
     * Zero-based one-minute page index; processClick sets it, scrollLeft and scrollRight step it,
     * and sharing sends it plus one.
     */
    private int currentPosition = 0;
    /**
     * Starts at 6.25, the value onSpeedCheckedChanged gives speed_half, which initData checks at
     * start.
     */
    private float mSpeed = 6.25f;
    /**
     * Starts at 1, the zoom onScaleCheckedChanged gives scale_one, which initData checks at start.
     */
    private int currentZoomLevel = 1;

    private int rowSize = 1;//行
    private int shareType;
    /**
     * Number of one-minute pages, computed in loadRecord.
     */
    private int limit;
    private int count;
    /**
     * Last start point chosen through the seek bar, rounded down to a multiple of pointsPerLine.
     */
    private int startPoint;

    /**
     * Sets a fixed range of 1440 steps whatever the recording length, so progress is later turned
     * into time and points as a fraction of the recording. The end label adds a plus-one-day
     * suffix when the recording does not end on its start day.
     */
    private void initSeekBar() {
        binding.contentBinding.detailProgress.seekBar.setMax(24 * 60);
        binding.contentBinding.detailProgress.thumbVal.setText(record.getDateStr("HH:mm:ss"));
        binding.contentBinding.detailProgress.startTime.setText(record.getDateStr("HH:mm:ss"));
        boolean isSameDay = record.isRecordInSameDay();
        String extraDay = (isSameDay ? "" : "+1" + getString(R.string.public_day));
        String extraTime = " " + record.getEndTimeStr("HH:mm:ss");
        binding.contentBinding.detailProgress.endTime.setText(extraDay + extraTime);
        String byTimeStr = record.getEndTimeStr("HH:mm:ss");
        // The display width is read once here; a later rotation or resize does not update maxX.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int x = point.x;
        maxX = x;

    }

    /**
     * Sets the text, icon and clickability of the AI analysis and manual diagnosis entries from
     * autoAnalysisState and state. When matchesDeviceType returns true, both entries are locked.
     * Otherwise each value picks its own text and icon, and three later checks override them in
     * order, so the last matching check wins.
     */
    private void initAiAnalyseMenu() {
        int autoAnalysisState = record.getAutoAnalysisState();
        int state = record.getState();
        boolean b = EcgUIHelper.getInstance().matchesDeviceType(autoAnalysisState, state);

        if (b) {
            binding.contentBinding.analyseMenu.aiAnalyseIcon.setClickable(false);
            binding.contentBinding.analyseMenu.aiAnalyseText.setText(R.string.str_0081);
            binding.contentBinding.analyseMenu.aiAnalyseIcon.setImageResource(R.drawable.er2_action_analysis_disable);
            binding.contentBinding.analyseMenu.aiDocIcon.setClickable(false);
            binding.contentBinding.analyseMenu.aiDocText.setText(R.string.str_02f9);
            binding.contentBinding.analyseMenu.aiDocIcon.setImageResource(R.drawable.manual_analysing_icon);
        } else {
            binding.contentBinding.analyseMenu.aiAnalyseIcon.setImageResource(R.drawable.er2_action_analysis_enable);
            int aiDiagnosisState = autoAnalysisState;
            // autoAnalysisState 0 and any value outside 0 to 2 share the same text; state 1 also
            // shows the disabled icon.
            if (aiDiagnosisState == 0) {
                binding.contentBinding.analyseMenu.aiAnalyseText.setText(getString(R.string.str_0082));
            } else if (aiDiagnosisState == 1) {
                binding.contentBinding.analyseMenu.aiAnalyseText.setText(getString(R.string.str_0084));
                binding.contentBinding.analyseMenu.aiAnalyseIcon.setImageResource(R.drawable.er2_action_analysis_disable);
            } else if (aiDiagnosisState == 2) {
                binding.contentBinding.analyseMenu.aiAnalyseText.setText(getString(R.string.str_008a));
                binding.contentBinding.analyseMenu.aiAnalyseIcon.setImageResource(R.drawable.er2_action_analysis_enable);
            } else {
                binding.contentBinding.analyseMenu.aiAnalyseText.setText(getString(R.string.str_0082));
            }
            int state2 = state;

            // States 0, 2 and any other value keep the manual entry clickable; only state 1 locks
            // it.
            if (state2 == 0) {
                binding.contentBinding.analyseMenu.aiDocIcon.setClickable(true);
                binding.contentBinding.analyseMenu.aiDocText.setText(getString(R.string.str_008d));
                binding.contentBinding.analyseMenu.aiDocIcon.setImageResource(R.drawable.manual_analysis_icon);
            } else if (state2 == 1) {
                binding.contentBinding.analyseMenu.aiDocIcon.setClickable(false);
                binding.contentBinding.analyseMenu.aiDocText.setText(getString(R.string.str_008e));
                binding.contentBinding.analyseMenu.aiDocIcon.setImageResource(R.drawable.manual_analysing_icon);
            } else if (state2 == 2) {
                binding.contentBinding.analyseMenu.aiDocIcon.setClickable(true);
                binding.contentBinding.analyseMenu.aiDocText.setText(getString(R.string.str_008f));
                binding.contentBinding.analyseMenu.aiDocIcon.setImageResource(R.drawable.manual_analysis_icon);
            } else {
                binding.contentBinding.analyseMenu.aiDocIcon.setClickable(true);
                binding.contentBinding.analyseMenu.aiDocText.setText(getString(R.string.str_008d));
                binding.contentBinding.analyseMenu.aiDocIcon.setImageResource(R.drawable.manual_analysis_icon);
            }
            if (!TextUtils.isEmpty(record.getAiDiagnosis()) && record.getAiDiagnosis().contains("\u6570\u636e\u8d28\u91cf\u5dee")) {
                // poor data quality: the manual diagnosis menu stays enabled
                binding.contentBinding.analyseMenu.aiDocIcon.setClickable(true);
                binding.contentBinding.analyseMenu.aiDocIcon.setImageResource(R.drawable.manual_analysis_icon);
            }

            // An AI result of "2" restores the enabled analysis icon, even when autoAnalysisState
            // 1 set the disabled one above.
            if (!TextUtils.isEmpty(record.getAiResult())
                    && "2".equals(record.getAiResult())) {
                binding.contentBinding.analyseMenu.aiAnalyseIcon.setImageResource(R.drawable.er2_action_analysis_enable);
            }

            // Runs last, so a quality error with a non-zero state locks the manual entry again,
            // even when the diagnosis text check above unlocked it.
            if (EcgUIHelper.getInstance().isQualityErrorResult(autoAnalysisState, record.getAiDiagnosis())) {
                if (state != 0) {
                    binding.contentBinding.analyseMenu.aiDocIcon.setClickable(false);
                    binding.contentBinding.analyseMenu.aiDocIcon.setImageResource(R.drawable.manual_analysing_icon);
                }
            }
        }
    }

    /**
     * Queries the record on the main-thread Realm. When it is missing, nothing else is set up, and
     * the title, menus and seek bar keep their layout defaults.
     */
    private void loadRecord() {
        record = realm.where(Er2Record.class).equalTo("id", recordId).findFirst();

        if (record != null) {
            String patternNew = "yyyy-MM-dd";
            // Chinese locales switch to a localized date pattern without zero padding; all others
            // use yyyy-MM-dd.
            if (LocaleManager.isChinese()) { // 简体
                patternNew = "yyyy年M月d日";
            }

            binding.titleLabel.setText(record.getDateStr(patternNew, Locale.getDefault()));
            aiAnalysis.setVisibility("1".equals(record.getIsUploadService()) ? View.VISIBLE : View.GONE);

            analysis = record.getAnalysis();

            Logger.debug(Er2EcgDetailActivity.class, "analysis != null " + (analysis != null));

            // Pages round up: a 125-second recording gives 2 full minutes plus 1 for the
            // remainder, so limit is 3.
            limit = record.getRecordingTime() / 60;
            if (record.getRecordingTime() % 60 > 0) {
                limit += 1;
            }
            Logger.debug(Er2EcgDetailActivity.class, "limit == " + limit);

            initSeekBar();
            initAiAnalyseMenu();
        }
    }

    /**
     * Scrolls the list to currentPosition; the scroll is skipped when no layout manager is
     * attached.
     */
    private void scroll2Row() {
        Logger.debug(Er1EcgDetailActivity.class, "scroll2Row");
        int j = currentPosition;
        Logger.debug(Er1EcgDetailActivity.class, "currentPosition == " + j);

        RecyclerView.LayoutManager layoutManager = rv_analysis_list.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(currentPosition);
        }
        int i = currentPosition;
        Logger.debug(Er1EcgDetailActivity.class, "scrollToPosition  == " + i);
    }

    /**
     * Passes the record's family id to ReportUtil, so record must already be loaded.
     */
    private void setReportInfo() {
        ReportUtil.fillReportInfo(this, record.getFamilyID());
    }


    private void changeViewpagerLayout(int flag) {
    }


    /**
     * Runs in order: layout reset, list scroll to currentPosition, then attaching the wave view in
     * addFilterECGWave.
     */
    private void updateDetailData() {


        changeViewpagerLayout(1);

        scroll2Row();

        addFilterECGWave();
    }

    /**
     * Stores the page first, so currentPosition changes even when the list view is gone. It then
     * resets the list to the linear layout, redraws, and closes the loading dialog.
     */
    private void processClick(int pageInterval) {
        currentPosition = pageInterval;

        if (rv_analysis_list == null) {
            return;
        }

        rv_analysis_list.setLayoutManager(linearLayoutManager);

        updateDetailData();
        loadingDialogDismiss();
    }


    /**
     * add ECG wave view
     */
    private void addFilterECGWave() {

        // Reading the zoom from an existing view keeps the indicator in step with scale-menu
        // changes made through setCurrentZoomPosition.
        if (filterEcgView != null)
            currentZoomLevel = filterEcgView.getCurrentZoomPosition();
        iv_btn_amp_indicator.setImageLevel(currentZoomLevel);

        RelativeLayout rvEcg = findViewById(R.id.rl_vbeat_detail_item_rvecg);
        // These are the container's laid-out size; they reach the view only when it is first
        // built.
        int rvWidth = rvEcg.getWidth();
        int rvHeight = rvEcg.getHeight();

        // Built only once, and only when sample data exists and the record's file name parses as a
        // timestamp.
        if (filterEcgView == null && filterWaveData != null) {
            try {
                String name = record.getFileName();
                long timeInMillis = 0;
                // Names containing R or E carry one leading character before the timestamp, which
                // substring(1) drops.
                if (name.contains("R") || name.contains("E")) {
                    // The pattern uses "HH", a 24-hour field, so the parsed start time follows
                    // the hour in the name. A malformed name throws ParseException and leaves
                    // filterEcgView null.
                    timeInMillis = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(record.getFileName().substring(1)).getTime();
                } else {
                    timeInMillis = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(record.getFileName()).getTime();
                }
                // Same device code mapping as the seek listener; codes outside these lists keep
                // the previous HZ. For code 47, an original file name containing E gives 125,
                // otherwise 500.
                if (deviceType == 12 || deviceType == 13 || deviceType == 21 || deviceType == 51 || deviceType == 48) {
                    HZ = 125;
                } else if (deviceType == 14) {
                    HZ = 150;
                } else if (deviceType == 33 || deviceType == 47) {
                    HZ = deviceType == 47 && record.getOriginalFileName().contains("E") ? 125 : 500;
                }
                LogUtils.i("currentZoomLevel======", currentZoomLevel, HZ);
                filterEcgView = new FilterEcgViewBg(this, timeInMillis, filterWaveData, filterWaveData.length, rvWidth, rvHeight, currentZoomLevel, false, deviceType, HZ, mSpeed);
                filterEcgView.setSeekBar(binding.contentBinding.detailProgress.seekBar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (filterEcgView != null) {
            filterEcgView.setOnPageScrolledListener(this);
            filterEcgView.setParent(sv_detail_container);
            // Clearing first keeps a single wave view in the container when this runs again on
            // page changes or seeks.
            rvEcg.removeAllViews();
            rvEcg.addView(filterEcgView);
        }

        ViewGroup.LayoutParams rvEcgParams = rvEcg.getLayoutParams();
        // Height is nine rows derived from the width: for 1080 pixels, 1080*8/35 gives 246 in
        // integer math, plus 20 is 266, times 9 is 2394, plus 10 is 2404 pixels.
        rvEcgParams.height = (rvWidth * 2 * 4 / 35 + 20) * 9 + 10;
        rvEcg.setLayoutParams(rvEcgParams);

        if (filterEcgView != null) {
            // Returning false lets the wave view still handle the touch after the bottom menus
            // close.
            filterEcgView.setOnTouchListener((v, event) -> {
                hideBottomExpandedMenu();
                return false;
            });
        }

    }

    /**
     * Observes "ai_result_update_succ" with this activity as lifecycle owner. An update for this
     * record's file id with autoAnalysisState 1 closes the waiting dialog opened by
     * onClickAiAnalyse and redraws the menu.
     */
    private void addLivent() {
        LiveEventBus.get("ai_result_update_succ").observe(this, e -> {

            Er2Record data = (Er2Record) e;
            if (record != null && data.getAutoAnalysisState() == 1 && data.getFileID().equals(record.getFileID())) {
                tipDialog.dismiss();
                initAiAnalyseMenu();
            }
        });
    }

    /**
     * Shows a non-cancelable, untitled dialog and starts its indicator's background as an
     * AnimationDrawable, so the layout's indicator background must be one for the cast to succeed.
     */
    private void loadingDialogShow() {
        loadingDialog = new Dialog(this, R.style.DialogStyle);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉Dialog标题
        loadingDialog.setContentView(R.layout.dialog_loading);
        iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
        if (iv_indicator != null) {
            ((AnimationDrawable) iv_indicator.getBackground()).start();
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void loadingDialogDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Looks up the result at currentPosition and maps its code to a title and message. Codes 0, 1,
     * 2, -3, -2 and -1 each have their own strings; any other code gets the irregular_hb strings.
     */
    @OnClick(R.id.ll_container_analysis_result)
    public void showInfoDialog() {
        ItemResult itemResult = realmResults.get(currentPosition);
        if (itemResult == null) return;
        showInfoDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.dialog_show_info);
        showInfoDialog.setStyle(R.style.DialogStyle).setCancelableOutside(true).setGravity(Gravity.CENTER).setOnClickListener(R.id.dialog_tv_btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog.dismissDialog();
            }
        });
        TextView tvDialogTitle = (TextView) showInfoDialog.findView(R.id.dialog_title);
        TextView tvDialogMessage = (TextView) showInfoDialog.findView(R.id.dialog_message);
        int result = itemResult.getResult();
        switch (result) {
            case 0:
                tvDialogTitle.setText(R.string.tv_result_regular_hb);
                tvDialogMessage.setText(R.string.duoek_tv_result_content_regular_hb);
                break;
            case 1:
                tvDialogTitle.setText(R.string.duoek_tv_result_01);
                tvDialogMessage.setText(R.string.duoek_tv_result_content_01);
                break;
            case 2:
                tvDialogTitle.setText(R.string.duoek_tv_result_02);
                tvDialogMessage.setText(R.string.duoek_tv_result_content_02);
                break;
            case -3:
                tvDialogTitle.setText(R.string.duoek_tv_result_FFFFFFFD);
                tvDialogMessage.setText(R.string.duoek_tv_result_content_FFFFFFFD);
                break;
            case -2:
                tvDialogTitle.setText(R.string.duoek_tv_result_FFFFFFFE);
                tvDialogMessage.setText(R.string.duoek_tv_result_content_FFFFFFFE);
                break;
            case -1:
                tvDialogTitle.setText(R.string.duoek_tv_result_FFFFFFFF);
                tvDialogMessage.setText(R.string.duoek_tv_result_content_FFFFFFFF);
                break;
            default:
                tvDialogTitle.setText(R.string.tv_result_irregular_hb);
                tvDialogMessage.setText(R.string.duoek_tv_result_content_irregular_hb);
                break;
        }
        // Shown only while the activity is resumed and the dialog is not already on screen.
        if (showInfoDialog != null && !showInfoDialog.isShowing() && isActivityShow) {
            showInfoDialog.show(getSupportFragmentManager(), "showInfoDialog");
        }
    }

    private Intent makeECGAnalyzeInfo() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ECGAnalyze.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_er2_ecg_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull @NotNull AppComponent appComponent) {
        // Dagger component injects the presenter, with this activity as its view.
        DaggerEr2EcgDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout is inflated again here through data binding (initView returns the same
        // layout id), so ButterKnife binds the views of this second copy.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_er2_ecg_detail);
        butterknife.ButterKnife.bind(this);
        binding.setActivity(this);
        binding.contentBinding.setActivity(this);
        binding.contentBinding.scaleLayout.setActivity(this);
        binding.contentBinding.setSpeedMenu.setActivity(this);
        // Both tip dialogs are built on whatever activity ActivityUtils reports as top at this
        // moment.
        aiDialog = new QMUITipDialog.Builder(ActivityUtils.getTopActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.str_0083)).create();
        tipDialog = new QMUITipDialog.Builder(ActivityUtils.getTopActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.public_loading)).create();


        toolbar.setOnTouchListener((v, event) -> {
            hideBottomExpandedMenu();
            return false;
        });
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Missing extras fall back to id 0, position 0 and device type 6.
        recordId = getIntent().getIntExtra("recordId", 0);
        item_position = getIntent().getIntExtra(ITEM_POSITION, 0);
        deviceType = getIntent().getIntExtra(Er2EcgDetailActivity.DEVICE_TYPE, 6);

        LogUtils.i("recordId ==> " + recordId);

        loadingDialogShow();

        // Opens the Realm file with schema version 32 and its migration. Realm requires every open
        // of the same file in one process to use a matching configuration.
        RealmConfiguration duoekConfig = new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(32L)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .build();

        realm = Realm.getInstance(duoekConfig);

        // Reads the samples on Realm's background thread. The local record here belongs to the
        // transaction's Realm and shadows the field, which only loadRecord sets, in the success
        // callback.
        realm.executeTransactionAsync(r -> {
            Er2Record record = r.where(Er2Record.class).equalTo("id", recordId).findFirst();
            Logger.debug("Er2Record", "Er2Record == " + record);
            if (record != null)
                Logger.debug("Er2Record", "record.getRecordingTime() == " + record.getRecordingTime());
            // A missing record or a recording time of zero or less ends early; the loading dialog
            // closes, and the success callback still runs loadRecord.
            if (record == null || (record != null && record.getRecordingTime() <= 0)) {
                handler.post(() -> loadingDialogDismiss());
                return;
            }
            File file;
            // Each device code selects a different stored text file. Codes 33 and 47 fall back to
            // an alternate file when the copy is not a regular file, and unlisted codes use the C
            // folder file.
            if (deviceType == 12) {
                file = RecordUtil.getEFolderTxtFile(record);
            } else if (deviceType == 13) {
                file = RecordUtil.getFileFTxtFile(record);
            } else if (deviceType == 14) {
                file = RecordUtil.getRFolderTxtFile(record);
            } else if (deviceType == 21 || deviceType == 51 || deviceType == 48) {
                file = RecordUtil.getGFolderTxtFile(record, this);
            } else if (deviceType == 33 || deviceType == 47) {
                file = RecordUtil.getEFolderTxtFileCopy(record);
                if (!file.isFile())
                    file = RecordUtil.getEFolderTxtFileAlt(record);
            } else {
                file = RecordUtil.getCFolderTxtFile(record);
            }
            Logger.debug("Er2Record", "file.exists() == " + file.exists());
            if (file.exists())
                Logger.debug("Er2Record", "file.path == " + file.getAbsolutePath());
            // Codes 12, 13, 21, 51, 33, 47 and 48 parse the analysis text and filter the shorts.
            // Code 6 trims instead of filtering when the file text contains "F-1". Code 8 reads
            // quietly and then filters, and any other code reads quietly without filtering.
            if (deviceType == 12 || deviceType == 13 || deviceType == 21 || deviceType == 51 || deviceType == 33 || deviceType == 47 || deviceType == 48) {
                filterWaveData = DuoekHomeActivity.filterShortSamples(RecordUtil.parseTxtAnalysis(file).getShortDataArray());
            } else if (deviceType == 6) {
                if (FileIOUtils.readFile2String(file).contains("F-1")) {
                    filterWaveData = RecordUtil.readEr2ShortsTrimmed(file);
                } else {
                    filterWaveData = DuoekHomeActivity.filterShortSamples(RecordUtil.readEr2Shorts(file));
                }
            } else if (deviceType == 8) {
                filterWaveData = DuoekHomeActivity.filterShortSamples(RecordUtil.readEr2ShortsQuietly(file));
            } else {
                filterWaveData = RecordUtil.readEr2ShortsQuietly(file);
            }

            Logger.debug("Er2Record", "filterWaveData == " + filterWaveData);
            if (filterWaveData != null)
                Logger.debug("Er2Record", "filterWaveData.length == " + filterWaveData.length);
            // The first page is drawn one second later on the main thread through the handler;
            // addFilterECGWave then reads the field record, which only loadRecord sets.
            handler.postDelayed(() -> processClick(0), 1000);
        }, () -> {
            loadRecord();
        }, e -> {
            // On a failed transaction, the stack trace is printed and the loading dialog closes,
            // leaving the screen without a wave.
            e.printStackTrace();
            loadingDialogDismiss();
        });

        ll_container_analysis_result.setVisibility(View.GONE);
        // These initial checks select the defaults that currentZoomLevel 1 and mSpeed 6.25 already
        // hold, so any listener they trigger applies the same values.
        binding.contentBinding.scaleLayout.radioGroup.check(R.id.scale_one);
        binding.contentBinding.setSpeedMenu.radioGroup.check(R.id.speed_half);

        // A user drag moves the wave to a proportional start point. Every progress change, whether
        // from the user or from refresh_ecg_progress, updates the time label and its position.
        binding.contentBinding.detailProgress.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                LogUtils.i("fromUser", fromUser, "progress", progress, progress / (float) seek.getMax());
                if (fromUser) {
                    if (deviceType == 12 || deviceType == 13 || deviceType == 21 || deviceType == 51 || deviceType == 48) {
                        HZ = 125;
                    } else if (deviceType == 14) {
                        HZ = 150;
                    } else if (deviceType == 33 || deviceType == 47) {
                        HZ = deviceType == 47 && record.getOriginalFileName().contains("E") ? 125 : 500;
                    }
                    // Total points are the recording seconds times HZ; the seek moves the view
                    // only when this exceeds one screen of points.
                    int recordingTime = record.getRecordingTime() * HZ;
                    if (filterEcgView != null && recordingTime > filterEcgView.pointsPerScreen) {
                        // Example: 15000 points, 5000 per screen and 1000 per line at progress 360
                        // of 1440 give 10000*0.25 = 2500; the 500 remainder becomes the vertical
                        // offset, and the start rounds down to 2000.
                        startPoint = (int) ((recordingTime - filterEcgView.pointsPerScreen) * (float) progress / seek.getMax());
                        filterEcgView.setYOffSetInPoints(startPoint % filterEcgView.pointsPerLine);
                        startPoint -= startPoint % filterEcgView.pointsPerLine;
                        Logger.debug(Er2EcgDetailActivity.class, "data length == " + recordingTime);
                        filterEcgView.setStartPoint(startPoint);
                        addFilterECGWave();
                    }
                }
                View slideBarLabel = (View) binding.contentBinding.detailProgress.thumbVal;
                // The label shows the start time plus the same fraction of the recording: for 3600
                // s at progress 720 of 1440, 1800 s are added, so it reads 30 minutes after the
                // start.
                int labelOffSet = slideBarLabel.getWidth() / 2;

                ((TextView) slideBarLabel).setText(
                        DateFormatUtils.format(
                                new Date(record.getStartTimeInMillis() + TimeUnit.SECONDS.toMillis((long) (record.getRecordingTime() * (float) progress / seek.getMax()))), "HH:mm:ss"));

                int offSet = seek.getThumbOffset();

                // Thumb x across the track minus both thumb offsets: progress 720, width 1000 and
                // offset 20 give 720*960/1440 = 480.
                int xPos = progress * (seek.getWidth() - offSet * 2) / seek.getMax();

                // A label that would pass maxX is pinned near the right edge; otherwise it is
                // centered on the thumb and moved 16 pixels right, so 480 with a 100-wide label
                // becomes 446.
                if ((xPos - labelOffSet + slideBarLabel.getWidth()) > maxX) {
                    xPos = maxX - slideBarLabel.getWidth() - 8 * 2;
                } else {
                    xPos = xPos - labelOffSet + 8 * 2;
                }
                // Negative positions are replaced by 10 pixels.
                if (xPos < 0) {
                    xPos = 10;
                }

                slideBarLabel.setX(xPos);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.backButton.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityShow = true;
        if (record != null) {
            initAiAnalyseMenu();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityShow = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The handler is made before super.onCreate, whose initData starts the background load
        // that posts to it.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Messages with what 1 carry a map with "share_type", "bitmap" and "path". Both
                // dialogs close, and the image is shared under the user id, a dash and the current
                // time as yyyy-MM-dd-HH-mm-ss. Type 1 shares the bitmap alone, type 2 adds the
                // path with flag 0, and other types use flag 1.
                if (msg.what == 1) {
                    loadingDialogDismiss();
                    aiDialog.dismiss();
                    HashMap<String, Object> data = (HashMap<String, Object>) msg.obj;
                    int shareType = (int) data.get("share_type");
                    Bitmap bitmap = (Bitmap) data.get("bitmap");
                    String iamgePath = (String) data.get("path");
                    String time = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()));

                    String fileName = LoginUtil.getUserId() + "-" + time;

                    if (shareType == 1) {
                        ShareUtils.shareImage(bitmap, fileName);
                    } else if (shareType == 2) {

                        ShareUtils.shareImage(iamgePath, bitmap, fileName, 0);
                    } else {
                        ShareUtils.shareImage(iamgePath, bitmap, fileName, 1);
                    }
                }
            }
        };
        super.onCreate(savedInstanceState);

        addLivent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatched on the main thread by EventBus according to the event name; unknown names are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr1Event(Er1Event er1Event) {
        String event = er1Event.getName();
        switch (event) {
            case "refresh_ecg_progress":
                // Converts the view's progress fraction to seek steps, for example 0.5 of 1440 is
                // 720; fromUser is false here, so only the label moves.
                binding.contentBinding.detailProgress.seekBar.setProgress((int) (filterEcgView.getProgressPercent() * binding.contentBinding.detailProgress.seekBar.getMax()));
                break;

            case "refresh_ai_detail":
                tipDialog.dismiss();
                Er2Record aiRecord = (Er2Record) er1Event.getData().get("ecg_record");
                if (aiRecord == null) return;
                // Copies the AI result list from the event's record into this record inside a
                // transaction on Constant's Realm, then closes that instance before sharing.
                Constant.getRealm().executeTransaction((r) -> {
                    record.setAiResultList(aiRecord.getAiResultList());
                });
                Constant.getRealm().close();
                shareAiReport();
                break;

            case "er2_ecg_deleted":
                // The record is marked status 2 with its deleted flag set to 1, then the screen
                // closes; a null record skips only the marking.
                Constant.getRealm().executeTransaction((r) -> {
                    if (record == null) return;
                    record.setStatus(2);
                    record.setRecordIsDeleted(1);
                });
                finish();
                break;

            case "er2_refresh_ai_status":
                aiDialog.dismiss();
                initAiAnalyseMenu();
                break;

        }
    }

    private void shareAiReport() {
    }

    /**
     * Shows only the panel that matches the checked id; a cleared group reports no matching id, so
     * all four panels hide.
     */
    public void onMenuCheckedChanged(RadioGroup group, int checkedId) {
        LogTool.log("id checked " + checkedId);

        binding.contentBinding.detailProgress.rootLayout.setVisibility(checkedId == R.id.position ? View.VISIBLE : View.GONE);
        binding.contentBinding.scaleLayout.container.setVisibility(checkedId == R.id.scale ? View.VISIBLE : View.GONE);
        binding.contentBinding.setSpeedMenu.getRoot().setVisibility(checkedId == R.id.ecg_set_speed_rb ? View.VISIBLE : View.GONE);
        binding.contentBinding.analyseMenu.getRoot().setVisibility(checkedId == R.id.share ? View.VISIBLE : View.GONE);
    }

    /**
     * scale_half maps to 0, scale_one to 1 and anything else to 2, applied to the view when it
     * exists.
     */
    public void onScaleCheckedChanged(RadioGroup group, int checkedId) {
        LogTool.log("id checked " + checkedId);
        int zoom = 2;
        if (checkedId == R.id.scale_half) {
            zoom = 0;
        } else if (checkedId == R.id.scale_one) {
            zoom = 1;
        }

        if (filterEcgView != null) {
            filterEcgView.setCurrentZoomPosition(zoom);
        }
    }

    /**
     * speed_half maps to 6.25, speed_one to 12.25 and anything else to 25. mSpeed is kept even
     * before the view exists, so the first build uses it.
     */
    public void onSpeedCheckedChanged(RadioGroup group, int checkedId) {
        LogUtils.i("onSpeedCheckedChanged " + checkedId);
        float speed = 25f;
        if (checkedId == R.id.speed_half) {
            speed = 6.25f;
        } else if (checkedId == R.id.speed_one) {
            speed = 12.25f;
        }

        mSpeed = speed;
        if (filterEcgView != null) {
            filterEcgView.setCurrentSpeedPosition(speed);
        }
    }

    public void onPositionCheck(CompoundButton group, boolean positionEnable) {
    }

    /**
     * Records that are not uploaded get a notice. Quality errors, and auto states other than 0 and
     * 2, open the error page. State 0 opens the stored AI result, while state 2 shows the waiting
     * dialog and requests analysis through chooseMember; addLivent later closes that dialog.
     */
    public void onClickAiAnalyse() {
        if (record.hasUploaded()) {
            int autoState = record.getAutoAnalysisState();
            boolean skipAnalysis = EcgUIHelper.getInstance().isQualityErrorResult(autoState, record.getAiDiagnosis());
            if (skipAnalysis) {
                ARouter.getInstance().build("/app/AiResultErrorActivity").navigation();
            } else {
                if (record.getAutoAnalysisState() == 0) {
                    EcgUIHelper.getInstance().openAiResult(record.getId(), record.getAiDiagnosis(), record.getFileID(), record.getState());
                } else if (record.getAutoAnalysisState() == 2) {
                    tipDialog.show();
                    chooseMember(record, true);
                } else {
                    ARouter.getInstance().build("/app/AiResultErrorActivity").navigation();
                }
            }
        } else {
            new MaterialDialog.Builder(this)
                    .content(R.string.not_uploaded)
                    .positiveText(R.string.confirm)
                    .show();
        }
    }

    /**
     * A login and a complete profile are required first, each with its own prompt. After that,
     * state 0 opens the PDF viewer with the record's report path, states 3 and 4 open the error
     * page, and other states open the AI request screen.
     */
    public void onClickAiDocResult() {
        if (!LoginUtil.isLogin()) {
            new MaterialDialog.Builder(this).title(R.string.str_0837)
                    .content(R.string.str_0139)
                    .positiveText(R.string.str_047b)
                    .onPositive((dialog, which) -> {
                        Utils.navigateByPath("/app/AccountActivity");
                    })
                    .show();
            return;
        } else if (!LoginUtil.isProfileComplete()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.str_0215)
                    .content(R.string.str_0a01)
                    .positiveText(R.string.str_0478)
                    .onPositive((dialog, which) -> UserInfoMangerActivity.action(MemberUtil.getDefaultMember(), 2))
                    .negativeText(R.string.cancel)
                    .show();
            return;
        }

        if (record != null && record.getState() == 0) {
            ARouter.getInstance().build("/app/NewPdfViewerActivity").withString("filePath", record.getYocalyReport()).navigation();
        } else if (record != null && 3 == record.getState() || 4 == record.getState()) {
            ARouter.getInstance().build("/app/AiResultErrorActivity").navigation();
        } else {
            ARouter.getInstance().build("/app/Er1GetAiActivity").withInt("recordId", record.getId()).navigation();
        }

    }

    /**
     * Hides the scale, analysis and position panels and clears the menu group; resetting
     * formerCheckedId makes the next tap count as a first tap.
     */
    public void hideBottomExpandedMenu() {

        binding.contentBinding.scaleLayout.getRoot().setVisibility(View.GONE);
        binding.contentBinding.analyseMenu.getRoot().setVisibility(View.GONE);
        binding.contentBinding.detailProgress.getRoot().setVisibility(View.GONE);
        binding.contentBinding.radioGroup.clearCheck();
        formerCheckedId = 0;
    }

    private int formerCheckedId = 0;

    /**
     * Lets a checked menu button be unchecked by tapping it again: the first tap stores its id,
     * and a second tap on the same id clears the group. Tapping another button replaces the stored
     * id.
     */
    public void toggleRadioButton(View v) {
        RadioButton rb = (RadioButton) v;
        LogTool.log("pos click checked " + rb.isChecked());

        if (binding.contentBinding.radioGroup.getCheckedRadioButtonId() == v.getId()) {
            if (formerCheckedId == v.getId()) {
                binding.contentBinding.radioGroup.clearCheck();
                formerCheckedId = 0;
            } else {
                formerCheckedId = v.getId();
            }
        }
    }

    /**
     * Steps back one page, stopping at page 0.
     */
    public void scrollRight() {
        int currentPage = currentPosition;
        if (currentPage > 0) {
            currentPage--;
            processClick(currentPage);
        }
    }

    /**
     * Steps forward one page. pageSize uses the same round-up as limit, so a 125-second recording
     * allows pages 0 to 2.
     */
    public void scrollLeft() {
        int pageSize = record.getRecordingTime() / 60 + (((record.getRecordingTime() % 60) > 0) ? 1 : 0);
        int currentPage = currentPosition;
        currentPage++;
        if (currentPage < pageSize) {
            processClick(currentPage);
        }
    }

    public void er2ListShowAiAnalysing() {
    }

    public void er2ListDismissAnalysing() {
    }

    @Override
    public void er2ListUpdateAdapter(RealmResults<Er2Record> data) {

    }

    public void er2ListNotifyDataChanged() {

    }

    @Override
    public void er2ListDeleteSuccess(Er2Record data) {

    }

    public void er2ListAiResultComplete(Er2Record data) {
    }

    /**
     * parseInt throws NumberFormatException when AITimes is not numeric. A count of zero or less
     * shows a service prompt whose positive button calls CustomEcgUtil.warmUp, and Chinese locales
     * also get a negative button that opens the service page. Otherwise a dialog with the count is
     * shown, and both of its buttons only close it.
     */
    public void aiTimeComplete(AITimes aiTimes, Er2Record data) {
        int count = Integer.parseInt(aiTimes.AITimes);
        if (count <= 0) {// 购买服务
            String message = getString(R.string.str_0858);
            String okBtn = getString(R.string.str_0474);
            String cancelBtn = getString(R.string.str_0990);

            if (LocaleManager.isChinese()) {
                new MaterialDialog.Builder(this)
                        .title(R.string.str_0891)
                        .content(message)
                        .positiveText(cancelBtn)
                        .onPositive(((dialog, which) -> {
                            dialog.dismiss();
                            CustomEcgUtil.warmUp(this);
                        }))
                        .negativeText(okBtn)
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                            Utils.startActivityByPath(this, "/app/ServiceGetActivity");
                        })
                        .show();
            } else {
                new MaterialDialog.Builder(this)
                        .title(R.string.str_0891)
                        .content(message)
                        .positiveText(cancelBtn)
                        .onPositive(((dialog, which) -> {
                            dialog.dismiss();
                            CustomEcgUtil.warmUp(this);
                        }))
                        .show();
            }
        } else {
            String message = getString(R.string.str_0093) + count + "555555555" + getString(R.string.str_0080);
            String okBtn = getString(R.string.cancel);
            String cancelBtn = getString(R.string.confirm);
            new MaterialDialog.Builder(this)
                    .title(R.string.str_0891)
                    .content(message)
                    .positiveText(cancelBtn)
                    .onPositive(((dialog, which) -> {
                        dialog.dismiss();
                    }))
                    .negativeText(okBtn)
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * Dialogs use the top activity from ActivityUtils. For non-AI use, an uploaded record that is
     * already analysed gets a notice; otherwise the user list opens with type 6 and the record id.
     * For AI use, a complete profile is required before "ai_result_no_dialog" is posted with the
     * file id, device type and record.
     */
    public void chooseMember(Er2Record data, boolean isAiResult) {

        Activity activity = ActivityUtils.getTopActivity();
        if (data.hasUploaded()) {
            if (!isAiResult) {
                if (data.hasAnalysed()) {
                    new MaterialDialog.Builder(activity)
                            .content(R.string.analysed_tip)
                            .positiveText(R.string.confirm)
                            .show();
                } else {
                    ARouter.getInstance().build("/app/Er1UserListActivity")
                            .withInt("type", 6)
                            .withInt("recordId", data.getId())
                            .navigation();
                }
            } else {
                if (!LoginUtil.isProfileComplete()) {
                    new MaterialDialog.Builder(activity)
                            .title(R.string.str_0215)
                            .content(R.string.str_0a01)
                            .positiveText(R.string.str_0478)
                            .onPositive((dialog, which) -> UserInfoMangerActivity.action(MemberUtil.getDefaultMember(), 2))
                            .negativeText(R.string.cancel)
                            .show();
                    return;
                }
                LiveEventBus.get("ai_result_no_dialog").post(new EventAiResultData(data.getFileID(), deviceType, data));
            }
        } else {
            new MaterialDialog.Builder(activity)
                    .content(isAiResult
                            ? R.string.not_uploaded1
                            : R.string.not_uploaded
                    ).positiveText(R.string.confirm)
                    .show();
        }
    }

    /**
     * Held so the item click handler can dismiss it.
     */
    AlertDialog alertDialog;

    /**
     * Recordings longer than 60 seconds offer a choice: item 0 renders the current page, numbered
     * currentPosition plus one, as an image, and the other renders all samples as a PDF. Shorter
     * recordings go straight to the image. Generation runs on the xUtils task pool and hands the
     * handler over for the result, while the loading dialog stays up.
     */
    @OnClick(R.id.btn_analysis_share)
    public void share() {

        if (record.getRecordingTime() > 60) {
            String arr[] = new String[]{getString(R.string.dialog_pdf_period_selected), getString(R.string.dialog_pdf_complete_all, record.getRecordTime())};
            alertDialog = new AlertDialog.Builder(this).setTitle(R.string.dialog_title_pdf_page_choose).setItems(arr, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        x.task().run(new Runnable() {
                            @Override
                            public void run() {

                                RecordReportUtils.sendRecordImage(Er2EcgDetailActivity.this, recordId, currentPosition + 1, filterWaveData, handler);
                            }
                        });

                    } else {
                        x.task().run(new Runnable() {
                            @Override
                            public void run() {

                                RecordReportUtils.sendRecordPdf(Er2EcgDetailActivity.this, recordId, filterWaveData, handler);
                            }
                        });
                    }
                    alertDialog.dismiss();
                    loadingDialogShow();
                }
            }).show();
            alertDialog.setCanceledOnTouchOutside(true);
        } else {
            x.task().run(new Runnable() {
                @Override
                public void run() {

                    RecordReportUtils.sendRecordImage(Er2EcgDetailActivity.this, recordId, currentPosition + 1, filterWaveData, handler);
                }
            });
            loadingDialogShow();
        }

    }

    @OnClick(R.id.id_0081)
    public void delete(View v) {
        // Repeated taps are dropped by AntiShakeUtil.
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        new MaterialDialog.Builder(this)
                .title(R.string.str_021c)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    Realm defaultRealm = Constant.getRealm();
                    HashMap<String, Object> data = new HashMap<>();
                    // A detached copy goes into the "er2_delete_ecg" event, so listeners get an
                    // object not bound to this Realm; the marking and finish happen when
                    // "er2_ecg_deleted" arrives.
                    Er2Record er2Record = defaultRealm.copyFromRealm(record);
                    data.put("er2_ecg_record", er2Record);
                    Er1Event.post("er2_delete_ecg", data);
                    defaultRealm.close();
                })
                .negativeText(R.string.cancel).show();
    }

    public void shareToLocal() {
        // Share types 1, 2 and 3 from these three methods select the branches in handleMessage.
        getAiDetail(1);
    }

    public void shareToWechat() {
        getAiDetail(2);
    }

    public void shareToWechatMoment() {
        getAiDetail(3);
    }

    /**
     * Sharing needs the show flag to equal Const.SHOW_AI_RESULT and an AI result other than "2".
     * The chosen type is stored; then a show flag of "1" posts "get_ai_detail" with the record,
     * and any other value goes straight to shareAiReport. The "refresh_ai_detail" case in
     * onEr1Event copies a result list and then calls shareAiReport.
     */
    private void getAiDetail(final int shareType) {
        if (TextUtils.equals(record.getIsShowAiResult(), Const.SHOW_AI_RESULT)) {
            if ("2".equals(record.getAiResult())) {
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.public_no_ai_result) + ", " + getString(R.string.public_cannot_share))
                        .positiveText(R.string.confirm)
                        .show();
                return;
            }
            tipDialog.show();
            this.shareType = shareType;
            if ("1".equals(record.getIsShowAiResult())) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("ecg_record", record);
                Er1Event.post("get_ai_detail", data);
            } else {
                shareAiReport();
            }
        } else {
            new MaterialDialog.Builder(this)
                    .title(R.string.public_cannot_share)
                    .content(R.string.public_get_ai_first)
                    .positiveText(R.string.confirm)
                    .show();
        }
    }

    /**
     * Builds an HH:mm:ss range for a one-minute page from the record's start fields. The last
     * partial page ends at the leftover seconds: for 150 s, page 2 runs from 120 to 150 seconds
     * and page 1 from 60 to 120.
     */
    private String getProcessTime(int pageInterval) {
        int minute = record.getRecordingTime() / 60;
        int second = record.getRecordingTime() % 60;
        int startSecond = pageInterval * 60;
        int endSecond = (pageInterval == minute && second != 0) ?
                (startSecond + second) : ((pageInterval + 1) * 60);
        // setTime fills the year to second fields that are read below.
        record.setTime();

        Calendar ca = Calendar.getInstance();

        ca.set(Calendar.YEAR, record.getYear());
        // Calendar months are zero-based, so the record's one-based month is reduced by one.
        ca.set(Calendar.MONTH, record.getMonth() - 1);
        ca.set(Calendar.DATE, record.getDate());

        int hour = record.getHour();
        Logger.debug(Er1EcgDetailActivity.class, "record.getHour() == " + hour);
        ca.set(Calendar.HOUR_OF_DAY, record.getHour());
        ca.set(Calendar.MINUTE, record.getMinute());


        ca.set(Calendar.SECOND, record.getSecond());


        // Adding seconds lets Calendar carry over into minutes, hours and the next day.
        ca.add(Calendar.SECOND, startSecond);
        DateFormat df = new SimpleDateFormat("HH:mm:ss");
        String starStr = df.format(ca.getTime());
        Logger.debug(Er1EcgDetailActivity.class, "getProcessTime == " + starStr);

        starStr = starStr + " - ";

        ca.add(Calendar.SECOND, endSecond - startSecond);
        starStr = starStr + df.format(ca.getTime());
        Logger.debug(Er1EcgDetailActivity.class, "getProcessTime == " + starStr);

        return starStr;
    }
}
