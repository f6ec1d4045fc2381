/*
 * Shows one saved custom ECG recording as a scrollable filtered waveform, with lead selection,
 * amplitude and paper-speed menus, a time seek bar and sharing. Startup in initData reads the
 * EcgCustomBean from the intent and either fills the header directly or loads lead "I" off the
 * main thread through loadWaveAsync. Once samples arrive, onWaveDataLoaded stores them in
 * filterWaveData, fills the header and seek bar, and builds the wave view in addFilterECGWave.
 * Seek-bar drags, menu radio groups and event-bus messages all act on that one shared
 * filterWaveView. Share jobs run on xUtils background tasks and report back through the Handler
 * created in onCreate.
 */
package com.welsanex.lepucare.mvp.ui.activity;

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
import android.view.Gravity;
import android.view.MotionEvent;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.databinding.ActivityCustomEcgDetailBinding;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.inter.Er3WaveDataInterfaceImpl;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.th12.EcgDetailSelectAdapter;
import com.welsanex.lepucare.mvvm.data.SleepAnalysis;
import com.welsanex.lepucare.util.FileShortWaveUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ShareUtils;
import com.welsanex.lepucare.view.GridSpacingItemDecoration;
import com.welsanex.lepucare.view.TH12FilterEcgViewBg;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.EcgCustomBean;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.ItemResult;
import com.evvelor.lib.duoek.model.TxtAnalysisBean;
import com.evvelor.lib.duoek.utils.LogTool;
import com.evvelor.lib.duoek.utils.RecordReportUtils;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.vbeat.activity.ECGAnalyze;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.DensityUtil;
import org.xutils.x;

public class CustomEcgDetailActivity extends BaseActivity<Er2EcgListPresenter> implements TH12FilterEcgViewBg.OnPageScrolledListener, Er2EcgListContract.View {
    static {
        System.loadLibrary("ecg_filter");
        System.loadLibrary("odi");
    }

    @BindView(R.id.ll_container_analysis_result)
    LinearLayout ll_container_analysis_result;
    @BindView(R.id.sv_detail_container)
    LinearLayout sv_detail_container;
    @BindView(R.id.tv_analysis_result)
    TextView tv_analysis_result;
    @BindView(R.id.tv_analysis_hr)
    TextView tv_analysis_hr;
    @BindView(R.id.tv_analysis_time)
    TextView tv_analysis_time;
    @BindView(R.id.tv_analysis_orderNo)
    TextView tv_analysis_orderNo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.rv_analysis_list)
    RecyclerView rv_analysis_list;
    @BindView(R.id.iv_analysis_result)
    ImageView iv_analysis_result;
    @BindView(R.id.tv_analysis_note)
    TextView tv_analysis_note;
    @BindView(R.id.iv_btn_rv_resize)
    ImageView iv_btn_rv_resize;
    @BindView(R.id.iv_btn_amp_indicator)
    ImageView iv_btn_amp_indicator;
    @BindView(R.id.iv_btn_ecg_analyzer)
    ImageView iv_btn_ecg_analyzer;
    @BindView(R.id.tv_btn_analysis_list_close)
    TextView tv_btn_analysis_list_close;
    /**
     * Analysis results indexed by currentPosition; showInfoDialog reads the entry at that index.
     */
    public RealmResults<ItemResult> itemResults;
    public int recordId;
    /**
     * Index of the current row in the analysis list; the image share sends it plus one.
     */
    public int currentPosition = 0;
    public int deviceType;
    public short[] filterWaveData;
    public Handler handler;
    public boolean isResumed = false;
    public int minuteCount;
    public QMUITipDialog aiLoadingDialog;
    public QMUITipDialog loadingTipDialog;
    public TH12FilterEcgViewBg filterWaveView;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    @BindView(R.id.ai_analysis)
    ImageView aiAnalysis;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    public EcgDetailSelectAdapter leadSelectAdapter;
    public Dialog loadingDialog;
    public ImageView loadingImage;
    /**
     * Start point in samples, aligned down to a whole row of the wave view; set while the user
     * drags the seek bar.
     */
    public int yOffset;
    public int screenWidth;
    /**
     * Zoom index 0, 1 or 2 as used by onScaleCheckedChanged; starts at 1, the index of the ftenmm
     * option checked by default.
     */
    public int ampPosition = 1;
    /**
     * Starts at 6.25, the value onSpeedCheckedChanged maps to the speed_125 option checked by
     * default.
     */
    public float paperSpeed = 6.25f;
    /**
     * Scale read from the text wave file for device type 36 and passed to the wave view; it stays
     * 0 for other types.
     */
    public float mvData = 0;
    public EcgCustomBean ecgBean;
    /**
     * Id of the bottom menu button last tapped while checked, or 0 when no menu is open;
     * toggleRadioButton uses it to detect a second tap.
     */
    public int checkedMenuId = 0;
    public AlertDialog optionsDialog;
    public DialogHelper dialogHelper;
    public ActivityCustomEcgDetailBinding binding;

    /**
     * Declared here and implemented in the native libraries loaded in the static block.
     */
    public static native short ecgFiltersConvert(short sample, int lead);

    public static native void ecgFiltersInit(short samples, int lead);

    public static native SleepAnalysis calculateOdi(int periSeconds, char[] odi, int size);

    /**
     * Shows the current samples in the wave view, building the view only when none exists, so a
     * lead change must null filterWaveView first. The amplitude indicator is synced to the
     * existing view's zoom. Each call re-adds the view to the middle container and recomputes the
     * container height.
     */
    public final void addFilterECGWave() {
        if (filterWaveView != null) {
            ampPosition = filterWaveView.getCurrentZoomPosition();
        }

        iv_btn_amp_indicator.setImageLevel(ampPosition);
        RelativeLayout app_detail_half_hour_rl_middle_layout = findViewById(R.id.app_detail_half_hour_rl_middle_layout);
        int width = app_detail_half_hour_rl_middle_layout.getWidth();
        int height = app_detail_half_hour_rl_middle_layout.getHeight();
        // A parse failure of the creation time gives a start time of 0, so the view is still
        // built.
        if (filterWaveView == null && filterWaveData != null) {
            String time = ecgBean.getFileCreateTime();
            long startTime;
            try {
                startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                startTime = 0;
            }
            filterWaveView = new TH12FilterEcgViewBg(this, startTime, filterWaveData, filterWaveData.length, width, height, ampPosition, false, deviceType);
            // Device type 35 gets a fixed scale and type 36 the one read from its file; other
            // types leave the view's own scale.
            if (deviceType == 35) {
                filterWaveView.setMvData(0.002441f);
            } else if (deviceType == 36) {
                LogUtils.i("mvData===" + mvData);
                filterWaveView.setMvData(mvData);
            }
            filterWaveView.setSeekBar(binding.controlPanel.seekBar);

        }
        if (filterWaveView != null) {
            filterWaveView.setOnPageScrolledListener(this);
            filterWaveView.setParent(sv_detail_container);
            // Clears the container before adding, so repeated calls leave only one wave view in
            // it.
            app_detail_half_hour_rl_middle_layout.removeAllViews();
            app_detail_half_hour_rl_middle_layout.addView(filterWaveView);
        }
        ViewGroup.LayoutParams layoutParams = app_detail_half_hour_rl_middle_layout.getLayoutParams();
        // Integer arithmetic from the container width, for example a width of 1050 gives 1050*8/35
        // = 240, plus 20 is 260, times 9 is 2340, plus 10 is 2350 pixels.
        layoutParams.height = (width * 2 * 4 / 35 + 20) * 9 + 10;
        app_detail_half_hour_rl_middle_layout.setLayoutParams(layoutParams);
        if (filterWaveView != null) {
            filterWaveView.setOnTouchListener(this::onFilterTouch);
        }
    }

    public final void addLivent() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_ecg_detail);
        binding.setActivity(this);
        binding.controlPanel.setActivity(this);
        binding.controlPanel.scaleMenu.setActivity(this);
        binding.controlPanel.speedMenu.setActivity(this);
        ecgBean = (EcgCustomBean) getIntent().getSerializableExtra("custom_ecg_detail");
        aiLoadingDialog = new QMUITipDialog.Builder(ActivityUtils.getTopActivity())
                .setIconType(1)
                .setTipWord(getString(R.string.str_0083))
                .create();

        loadingTipDialog = new QMUITipDialog.Builder(ActivityUtils.getTopActivity())
                .setIconType(1)
                .setTipWord(getString(R.string.public_loading))
                .create();
        // Touching the toolbar hides any open bottom menu; returning false lets the toolbar still
        // handle the touch.
        toolbar.setOnTouchListener((v, event) -> {
            hideBottomExpandedMenu();
            return false;
        });

        // This Handler is replaced by the one built in onCreate whenever that assignment runs
        // later; only the onCreate handler reacts to share results.
        handler = new Handler();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        recordId = getIntent().getIntExtra("recordId", 0);
        // Falls back to device type 6 when the intent carries none, which takes the generic .dat
        // branch in loadWaveData.
        deviceType = getIntent().getIntExtra("device_type", 6);
        LogUtils.i("recordId ==> " + recordId);
        loadingDialogShow();
        if (ecgBean != null) {
            Logger.debug("Er2Record", "record.getRecordingTime() == " + ecgBean.getFileCreateTime());
        }
        if (ecgBean == null || ecgBean.getEcgTime() < 0) {
            loadRecord();
            handler.post(this::loadingDialogDismiss);
        } else {
            loadWaveAsync("I");
        }
        ll_container_analysis_result.setVisibility(View.GONE);
        // 默认选中的缩放和走速选项
        binding.controlPanel.scaleMenu.scaleGroup.check(R.id.ftenmm);
        binding.controlPanel.speedMenu.speedGroup.check(R.id.speed_125);
        // 添加进度改变的监听事件，控制时间的显示位置，以及波形的显示和重绘

        binding.controlPanel.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.i("fromUser", fromUser, "progress", progress, progress / (float) seekBar.getMax());
                // Only user drags move the wave; programmatic progress from the
                // refresh_ecg_progress event arrives with fromUser false and only moves the time
                // label.
                if (fromUser) {
                    // 整条数据的点数
                    int rawDataPointCounter = ecgBean.getEcgTime() * (deviceType == 36 ? 125 : 250);
                    if (rawDataPointCounter > filterWaveView.displayPointCount) {
                        // Maps progress onto the scrollable range and keeps the part inside a row
                        // separately. Example: 60 s at 250 gives 15000 points; with 5000 displayed
                        // the range is 10000; progress 720 of 1440 gives 5000; with 1500 points
                        // per row, 500 goes to setYOffSetInPoints and the start point becomes
                        // 4500.
                        yOffset = (int) ((rawDataPointCounter - filterWaveView.displayPointCount) * (float) progress / seekBar.getMax());
                        filterWaveView.setYOffSetInPoints(yOffset % (filterWaveView.pointsPerRow));
                        yOffset -= yOffset % filterWaveView.pointsPerRow;
                        Logger.debug(Er2EcgDetailActivity.class, "data length == " + rawDataPointCounter);
                        filterWaveView.setStartPoint(yOffset);
                        addFilterECGWave();
                    }
                }
                TextView textView = binding.controlPanel.tvCurrentTime;

                // Places the time label over the thumb. Example: seek bar 1000 px wide with thumb
                // offset 20 and progress 720 of 1440 gives 960*720/1440 = 480; a 100 px label then
                // starts at 430, shifted 16 to 446.
                int offset = (seekBar.getWidth() - seekBar.getThumbOffset() * 2) * progress / seekBar.getMax();
                long startTimeInMillis = ecgBean.getStartTimeInMillis();
                long msEcgTime = ecgBean.getEcgTime();
                // The duration is treated as seconds, so the elapsed time is the progress fraction
                // of it, converted to milliseconds and added to the start time.
                long seconds = TimeUnit.SECONDS.toMillis((long) (msEcgTime * (float) progress / seekBar.getMax()));
                long currentTime = startTimeInMillis + seconds;
                LogUtils.i("record===curTime===" + currentTime);
                textView.setText(DateFormatUtils.format(new Date(currentTime), "HH:mm:ss"));
                int left = offset - textView.getWidth() / 2;
                // Keeps the label on screen: past the right edge it is pulled back to 16 px from
                // the edge, and a negative left becomes 10.
                if ((left + textView.getWidth()) > screenWidth) {
                    left = screenWidth - textView.getWidth() - 16;
                } else {
                    left += 16;
                }
                if (left < 0) {
                    left = 10;
                }
                textView.setX(left);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Device type 36 hides the lead picker, so its single wave cannot be switched to another
        // lead.
        if (deviceType == 36) {
            binding.tvLead.setVisibility(View.GONE);
        } else {
            binding.tvLead.setVisibility(View.VISIBLE);
        }
        binding.ivBack.setOnClickListener(v -> finish());
        initRecyclerView();
    }

    /**
     * Fills the lead picker as a three-column grid. Device type 35 gets eight leads; other types
     * get V2, V3, V4 and V6 first, then the same eight, so positions differ by type until
     * onWaveDataLoaded may replace the list.
     */
    public final void initRecyclerView() {
        LogUtils.i("initRecyclerView======" + 1);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        List<String> data = new ArrayList<>();
        if (deviceType != 35) {
            data.add("V2");
            data.add("V3");
            data.add("V4");
            data.add("V6");
        }
        data.add("I");
        data.add("II");
        data.add("III");
        data.add("aVR");
        data.add("aVL");
        data.add("aVF");
        data.add("V1");
        data.add("V5");
        leadSelectAdapter = new EcgDetailSelectAdapter(R.layout.item_ecg_detail_select, data);
        binding.rvLeadSelect.setAdapter(leadSelectAdapter);
        binding.rvLeadSelect.setLayoutManager(layoutManager);
        binding.rvLeadSelect.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(10), false));
        // Picking a lead shows the loading dialog, drops the current view so addFilterECGWave
        // builds a new one, and reloads that lead's samples.
        leadSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            String s = leadSelectAdapter.getItem(position);
            loadingDialogShow();
            filterWaveView = null;
            loadWaveAsync(s);
            binding.tvLead.setText(s);
            binding.rvLeadSelect.setVisibility(View.GONE);
        });
        // The lead label toggles the picker grid open and closed.
        binding.tvLead.setOnClickListener(v -> {
            if (binding.rvLeadSelect.getVisibility() == View.VISIBLE) {
                binding.rvLeadSelect.setVisibility(View.GONE);
            } else {
                binding.rvLeadSelect.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 启动一个异步任务，用来读取数据
     */
    public final void loadWaveAsync(String lead) {
        Er3WaveDataInterfaceImpl impl = new Er3WaveDataInterfaceImpl();
        Observable.just(0)
                .map(s -> loadWaveData(impl, lead, s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onWaveDataLoaded(impl, s), e -> {
                    LogUtils.e(e);
                    loadingDialogDismiss();
                });

    }

    private boolean onFilterTouch(View v, MotionEvent event) {
        // 当波形显示区域的触摸事件触发时，隐藏更多菜单。
        hideBottomExpandedMenu();
        return false;
    }

    /**
     * 关闭按钮点击事件，恢复底部列表显示区域为列表布局，滚动到当前位置
     */
    @OnClick(R.id.tv_btn_analysis_list_close)
    public void close() {
        iv_btn_rv_resize.setVisibility(View.VISIBLE);
        tv_btn_analysis_list_close.setVisibility(View.GONE);
        // The layout manager swap is posted to the handler so it runs after the button visibility
        // changes.
        handler.post(this::resetLinearLayoutAndScroll);
    }

    /**
     * 展开按钮点击事件，设置底部列表显示区域为网格布局。
     */
    @OnClick(R.id.iv_btn_rv_resize)
    public void expand() {
        iv_btn_rv_resize.setVisibility(View.GONE);
        tv_btn_analysis_list_close.setVisibility(View.VISIBLE);
        handler.post(this::switchToGridLayout);
    }

    /**
     * Switches back to the single-row list and scrolls it to currentPosition.
     */
    private void resetLinearLayoutAndScroll() {
        rv_analysis_list.setLayoutManager(linearLayoutManager);
        scroll2Row();
    }

    private void switchToGridLayout() {
        rv_analysis_list.setLayoutManager(gridLayoutManager);
    }

    /**
     * Scrolls the analysis list to currentPosition; nothing happens while the list has no layout
     * manager.
     */
    public final void scroll2Row() {
        Logger.debug(Er1EcgDetailActivity.class, "scroll2Row");
        // 获取当前要滚动到的 Item 在结果列表中的位置索引
        int currentPosition = this.currentPosition;
        Logger.debug(Er1EcgDetailActivity.class, "currentPosition == " + currentPosition);
        if (rv_analysis_list.getLayoutManager() != null) {
            rv_analysis_list.getLayoutManager().scrollToPosition(currentPosition);
        }
        int pos = currentPosition;
        Logger.debug(Er1EcgDetailActivity.class, "scrollToPosition  == " + pos);
    }

    public void onClickAiDocResult() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    loadingDialogDismiss();
                    aiLoadingDialog.dismiss();
                    HashMap map = (HashMap<String, Object>) msg.obj;
                    int share_tag = (int) map.get("share_type");
                    Bitmap bitmap = (Bitmap) map.get("bitmap");
                    String sharePWS = (String) map.get("path");
                    String pdfPath = sharePWS;
                    String fileName = LoginUtil.getUserId() + "-" + TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()));
                    if (share_tag == 1) {
                        ShareUtils.shareImage(bitmap, fileName);
                    } else if (share_tag == 2) {
                        ShareUtils.shareFile(pdfPath, bitmap, fileName, 0);
                    } else {
                        ShareUtils.shareFile(pdfPath, bitmap, fileName, 1);
                    }
                }
            }
        };

        addLivent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Targets the ECGAnalyze screen with an empty extras bundle.
     */
    public final Intent makeECGAnalyzeInfo() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ECGAnalyze.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    public void onClickAiAnalyse() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_custom_ecg_detail;
    }

    public void onPositionCheck(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Shows only the sub-menu matching the checked button; when the group is cleared no id matches
     * and every sub-menu is hidden.
     */
    public void onMenuCheckedChanged(RadioGroup group, int checkedId) {
        LogTool.log("id checked " + checkedId);
        binding.controlPanel.positionMenu.setVisibility(checkedId == R.id.position ? View.VISIBLE : View.GONE);
        binding.controlPanel.scaleMenu.scaleOptions.setVisibility(checkedId == R.id.scale ? View.VISIBLE : View.GONE);
        binding.controlPanel.speedMenu.getRoot().setVisibility(checkedId == R.id.speed ? View.VISIBLE : View.GONE);
        binding.controlPanel.filterMenu.getRoot().setVisibility(checkedId == R.id.filter_level ? View.VISIBLE : View.GONE);
    }

    /**
     * ififtyfive maps to zoom 0, ftenmm to 1 and any other option to 2. The view must already
     * exist, since it is used without a null check.
     */
    public void onScaleCheckedChanged(RadioGroup group, int checkedId) {
        LogTool.log("id checked " + checkedId);
        filterWaveView.setCurrentZoomPosition(checkedId == R.id.ififtyfive ? 0 : (checkedId == R.id.ftenmm ? 1 : 2));
    }

    /**
     * speed_125 gives 6.25, speed_one gives 12.25, and any other option gives 25; the value is
     * kept in paperSpeed and passed to the view.
     */
    public void onSpeedCheckedChanged(RadioGroup group, int checkedId) {
        LogUtils.i("onSpeedCheckedChanged " + checkedId);
        float value = (checkedId == R.id.speed_125 ? 6.25f :
                (checkedId == R.id.speed_one ? 12.25f : 25f));
        paperSpeed = value;
        filterWaveView.setCurrentSpeedPosition(value);
    }

    /**
     * Selects a row, puts the list back in linear layout, scrolls to the row and redraws the wave,
     * then closes the loading dialog. Returns early when the list view is not bound.
     */
    public final void processClick(int currentIndex) {
        this.currentPosition = currentIndex;
        if (rv_analysis_list == null) {
            return;
        }
        rv_analysis_list.setLayoutManager(linearLayoutManager);
        updateDetailData();
        loadingDialogDismiss();
    }

    public final void updateDetailData() {
        scroll2Row();
        addFilterECGWave();
    }

    @OnClick(R.id.iv_btn_amp_indicator)
    public void changeAmp() {
        if (filterWaveView != null) {
            ampPosition = filterWaveView.switchZoomPosition();
            iv_btn_amp_indicator.setImageLevel(ampPosition);
        }
    }

    @OnClick(R.id.ll_container_analysis_result)
    public void showInfoDialog() {
        ItemResult itemResult = itemResults.get(currentPosition);
        if (itemResult != null) {
            dialogHelper = DialogHelper.newInstance(getApplicationContext(), R.layout.layout_0185);
            dialogHelper.setStyle(R.style.DialogDownload)
                    .setCancelableOutside(true)
                    .setGravity(Gravity.CENTER)
                    .setOnClickListener(R.id.bt_ok, v -> dismissInfoDialog(v));
            TextView tvTitle = (TextView) dialogHelper.getView(R.id.tv_msg_title);
            TextView tvContent = (TextView) dialogHelper.getView(R.id.tv_msg_content);
            int result = itemResult.getResult();
            if (result == 0) {

                tvTitle.setText(R.string.tv_result_regular_hb);
                tvContent.setText(R.string.duoek_tv_result_content_regular_hb);
            } else if (result == 1) {

                tvTitle.setText(R.string.duoek_tv_result_01);
                tvContent.setText(R.string.duoek_tv_result_content_01);
            } else if (result == 2) {
                tvTitle.setText(R.string.duoek_tv_result_02);
                tvContent.setText(R.string.duoek_tv_result_content_02);
            } else if (result == -3) {
                tvTitle.setText(R.string.duoek_tv_result_FFFFFFFD);
                tvContent.setText(R.string.duoek_tv_result_content_FFFFFFFD);
            } else if (result == -2) {
                tvTitle.setText(R.string.duoek_tv_result_FFFFFFFE);
                tvContent.setText(R.string.duoek_tv_result_content_FFFFFFFE);
            } else if (result == -1) {
                tvTitle.setText(R.string.duoek_tv_result_FFFFFFFF);
                tvContent.setText(R.string.duoek_tv_result_content_FFFFFFFF);
            } else {
                tvTitle.setText(R.string.tv_result_irregular_hb);
                tvContent.setText(R.string.duoek_tv_result_content_irregular_hb);
            }
            if (!dialogHelper.isShowing() && isResumed) {
                dialogHelper.show(getSupportFragmentManager(), "showInfoDialog");
            }
        }
    }

    private void dismissInfoDialog(View v) {
        dialogHelper.dismissDialog();
    }

    /**
     * Builds a fresh non-cancelable dialog on each call and starts the frame animation on its
     * image. Only the newest dialog is kept in loadingDialog, so loadingDialogDismiss can close
     * only that one.
     */
    public final void loadingDialogShow() {
        loadingDialog = new Dialog(this, R.style.DialogDownload);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.layout_017f);
        loadingImage = loadingDialog.findViewById(R.id.progress_img);
        if (loadingImage != null) {
            AnimationDrawable background = (AnimationDrawable) loadingImage.getBackground();
            background.start();
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public final void loadingDialogDismiss() {
        // Safe to call before any dialog exists or after it is closed, since both cases are
        // checked.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here and set in onResume; showInfoDialog reads it before showing.
        isResumed = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

    }

    /**
     * A checked radio button cannot be unchecked by tapping it, so this gives that behaviour. The
     * first tap on the checked button records its id, and a second tap on the same button clears
     * the group and resets the record.
     */
    public void toggleRadioButton(View v) {
        RadioButton radioButton = (RadioButton) v;
        LogTool.log("pos click checked " + radioButton.isChecked());
        if (binding.controlPanel.menuGroup.getCheckedRadioButtonId() == v.getId()) {
            if (checkedMenuId == v.getId()) {
                binding.controlPanel.menuGroup.clearCheck();
                checkedMenuId = 0;
            } else {
                checkedMenuId = v.getId();
            }
        }
    }

    /**
     * 隐藏底部的 “更多” 菜单
     */
    public void hideBottomExpandedMenu() {
        binding.controlPanel.scaleMenu.getRoot().setVisibility(View.GONE);
        binding.controlPanel.filterMenu.getRoot().setVisibility(View.GONE);
        binding.controlPanel.menuGroup.clearCheck();
        checkedMenuId = 0;
    }

    @Override
    public void er2ListUpdateAdapter(RealmResults<Er2Record> results) {

    }

    @Override
    public void er2ListDeleteSuccess(Er2Record record) {

    }

    @Override
    public void er2ListAiResultComplete(Er2Record er2Record) {

    }

    @Override
    public void er2ListNotifyDataChanged() {

    }

    @Override
    public void er2ListShowAiAnalysing() {
        // Shown and dismissed in response to the presenter's analysis state.
        aiLoadingDialog.show();
    }

    @Override
    public void er2ListDismissAnalysing() {
        aiLoadingDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr1Event(Er1Event event) {
        switch (event.getName()) {
            case "er2_refresh_ai_status":
                aiLoadingDialog.dismiss();
                break;
            case "refresh_ecg_progress":
                binding.controlPanel.seekBar.setProgress((int) (filterWaveView.getProgressPercent() * binding.controlPanel.seekBar.getMax()));
                break;
            case "er2_ecg_deleted":
                finish();
                break;
        }
    }

    /**
     * Runs on the io thread and picks the file by device type. Type 35 reads a user-prefixed "W"
     * .dat file when the local name contains W, otherwise a "E" .xml file. Type 36 parses a "W"
     * .txt file and also takes its scale. Other types initialise the native filters and read a
     * .dat file named only by start time. The result is also stored in filterWaveData.
     */
    private short[] loadWaveData(Er3WaveDataInterfaceImpl impl, String lead, Integer s) throws FileNotFoundException {
        LogUtils.i("er3record=======" + deviceType);
        if (deviceType == 35) {
            LogUtils.i("er3record=======" + ecgBean.getLocalFileName(), ecgBean.getEcgPath());
            if (ecgBean.getLocalFileName().contains("W")) {

                filterWaveData = impl.fileCustomBytes(new File(ecgBean.getEcgPath(), LoginUtil.getUserId() + "W" + ecgBean.getStartTime() + ".dat"), lead);
            } else {
                filterWaveData = impl.leadToTranscribeData(new File(ecgBean.getEcgPath(), LoginUtil.getUserId() + "E" + ecgBean.getStartTime() + ".xml"), lead);
            }
        } else if (deviceType == 36) {
            TxtAnalysisBean wave = RecordUtil.parseTxtAnalysis(new File(ecgBean.getEcgPath(), LoginUtil.getUserId() + "W" + ecgBean.getStartTime() + ".txt"));
            filterWaveData = wave.getShortDataArray();
            mvData = wave.getMvData();

        } else {
            ecgFiltersInit((short) 0, 0);
            filterWaveData = FileShortWaveUtil.readFileToShortArray(new File(ecgBean.getEcgPath(), ecgBean.getStartTime() + ".dat"), lead);
        }
        if (filterWaveData != null) {
            Logger.debug("Er2Record", "filterWaveData.length == " + filterWaveData.length);
        } else {
            loadingDialogDismiss();
        }
        return filterWaveData;
    }

    private void onWaveDataLoaded(Er3WaveDataInterfaceImpl impl, short[] s) {
        // An empty array only closes the loading dialog; otherwise the header, seek bar and wave
        // are set up at row 0.
        if (s.length != 0) {
            LogUtils.i("shorts======" + s[s.length - 1]);
            filterWaveData = s;
            loadRecord();
            processClick(0);
        } else {
            loadingDialogDismiss();
        }
        if (impl.getLeadType() == 0) {
            List<String> data = new ArrayList<>();
            data.add("I");
            data.add("II");
            data.add("III");
            data.add("aVR");
            data.add("aVL");
            data.add("aVF");
            data.add("V1");
            data.add("V2");
            data.add("V3");
            data.add("V4");
            data.add("V5");
            data.add("V6");
            leadSelectAdapter.setNewInstance(data);
        }
    }

    /**
     * Fills the record time and AI icon, then the seek bar. The duration in minutes is rounded up,
     * for example 125 s gives 2, then 3 because 5 seconds remain.
     */
    public final void loadRecord() {
        if (ecgBean != null) {
            LocaleManager.isChinese();
            String recordTime = ecgBean.getFileCreateTime();
            binding.tvRecordTime.setText(recordTime);
            aiAnalysis.setVisibility("1".equals(Integer.valueOf(ecgBean.getIsUploadService())) ? View.VISIBLE : View.GONE);
            minuteCount = ecgBean.getEcgTime() / 60;
            if (ecgBean.getEcgTime() % 60 > 0) {
                minuteCount++;
            }
            initSeekBar();
        }
    }

    public final void initSeekBar() {
        // 1440 steps cover the whole recording, whatever its length.
        binding.controlPanel.seekBar.setMax(60 * 24);
        binding.controlPanel.tvCurrentTime.setText(ecgBean.getFileCreateTime());
        binding.controlPanel.tvStartTime.setText(ecgBean.getFileCreateTime());
        boolean sameDay = ecgBean.isRecordInSameDay();
        String endTimeStr = ecgBean.getEndTimeStr("HH:mm:ss");

        // When the record crosses midnight, the end time is prefixed with "+1" and the localized
        // day word; otherwise only a space precedes it.
        binding.controlPanel.tvEndTime.setText((sameDay ? "" : "+1".concat(getString(R.string.public_day))).concat(" ").concat(endTimeStr));
        ecgBean.getEndTimeStr("HH:mm:ss");
        LogUtils.i("record===mills===" + ecgBean.getEcgTime());
        Point size = new Point();
        // The screen width is kept to clamp the time label in the seek-bar listener.
        getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
    }

    @OnClick(R.id.iv_btn_ecg_analyzer)
    public void ecgAnalyze() {
        startActivity(makeECGAnalyzeInfo());
    }

    @OnClick(R.id.share)
    public void share() {
        if (ecgBean.getEcgTime() > 60) {
            String[] items = new String[]{
                    getString(R.string.dialog_pdf_period_selected),
                    getString(R.string.dialog_pdf_complete_all, ecgBean.getRecordTime())
            };
            optionsDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_pdf_page_choose)
                    .setItems((items), (di, which) -> onShareOptionSelected(di, which))
                    .show();
            optionsDialog.setCanceledOnTouchOutside(true);
        } else {
            x.task().run(this::shareRecordReport);
            loadingDialogShow();
        }
    }

    /**
     * Choice 0 sends the image of page currentPosition plus one, and any other choice sends the
     * PDF; both run on a background task and report back through handler.
     */
    private void onShareOptionSelected(DialogInterface di, int which) {
        if (which == 0) {
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    RecordReportUtils.sendRecordImage(CustomEcgDetailActivity.this, recordId, currentPosition + 1, filterWaveData, handler);
                }
            });
        } else {
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    RecordReportUtils.sendRecordPdf(CustomEcgDetailActivity.this, recordId, filterWaveData, handler);
                }
            });
        }
        optionsDialog.dismiss();
        loadingDialogShow();
    }

    private void shareRecordReport() {
        RecordReportUtils.sendRecordImage(this, recordId, currentPosition + 1, filterWaveData, handler);
    }
}
