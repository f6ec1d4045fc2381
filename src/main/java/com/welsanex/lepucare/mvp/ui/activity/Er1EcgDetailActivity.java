/*
 * Shows one stored ECG recording from a local Realm database and lets the user page through it,
 * jump to user-made mark events, change amplitude and paper speed, run or open AI and manual
 * analysis, and share images or PDFs. initData reads the record id from the intent and parses the
 * raw file on a Realm background thread into filterWaveData. The success callback then runs
 * loadRecord on the main thread to set record, the seek bar, the AI menu and the marks. A delayed
 * post of processClick(0) builds the FilterEcgMarkView, which addFilterECGWave skips while record
 * is still null. Seek bar moves, mark jumps and menu changes all share startPoint, lineSencd,
 * mSpeed and markPosition, and all redraw through addFilterECGWave.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.example.model.markui.MarkDataBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.databinding.DuoekActivityHistoryDetailBinding;
import com.welsanex.lepucare.di.component.DaggerEr1EcgDetailComponent;
import com.welsanex.lepucare.er1.ReportUtil;
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.EventAiResultData;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.MarkTimeDialogAdapter;
import com.welsanex.lepucare.mvvm.data.MarkAdapterDataBean;
import com.welsanex.lepucare.mvvm.ui.UserInfoMangerActivity;
import com.welsanex.lepucare.mvvm.util.ext.ViewExtKt;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomEcgUtil;
import com.welsanex.lepucare.util.DateUtil;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ShareUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;
import com.evvelor.lib.duoek.adapter.recyclerview.realm.BaseRealmRecyclerViewAdapter;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.model.ItemResult;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.LogTool;
import com.evvelor.lib.duoek.utils.RecordReportUtils;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.duoek.widget.ECGDetailView;
import com.evvelor.lib.duoek.widget.FilterEcgMarkView;
import com.evvelor.lib.vbeat.activity.ECGAnalyze;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;
import org.xutils.x;

/**
 * Registered with ARouter under this path so other screens can open it by string and pass
 * recordId, item_position and deviceType as extras. It implements the list contract view only to
 * take the injected presenter, so most contract callbacks here have empty bodies. It also receives
 * page-scroll callbacks from FilterEcgMarkView.
 */
@Route(path = "/app/HistoryDetailActivity")
public class Er1EcgDetailActivity extends BaseActivity<Er1EcgListPresenter> implements Er1EcgListContract.View, FilterEcgMarkView.OnPageScrolledListener {
    /**
     * Opened in initData on the "duoek.realm" configuration. loadRecord and saveNote query through
     * it, so it must be opened before the async parse finishes.
     */
    protected Realm realm;
    DialogHelper showInfoDialog;
    DialogHelper editNoteDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.iv_btn_rv_resize)
    ImageView iv_btn_rv_resize;
    @BindView(R.id.iv_btn_ecg_analyzer)
    ImageView iv_btn_ecg_analyzer;
    AlertDialog alertDialog;
    View view;
    @BindView(R.id.tv_btn_analysis_list_close)
    TextView tv_btn_analysis_list_close;
    @BindView(R.id.iv_btn_amp_indicator)
    ImageView iv_btn_amp_indicator;
    @BindView(R.id.iv_analysis_result)
    ImageView iv_analysis_result;
    @BindView(R.id.tv_analysis_result)
    TextView tv_analysis_result;
    @BindView(R.id.tv_analysis_orderNo)
    TextView tv_analysis_orderNo;

    @BindView(R.id.tv_analysis_note)
    TextView tv_analysis_note;

    @BindView(R.id.tv_analysis_time)
    TextView tv_analysis_time;

    @BindView(R.id.tv_analysis_hr)
    TextView tv_analysis_hr;
    @BindView(R.id.rv_analysis_list)
    RecyclerView rv_analysis_list;

    @BindView(R.id.ll_container_analysis_result)
    LinearLayout ll_container_analysis_result;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.action_analysis)
    ImageView actionAnalysis;
    @BindView(R.id.sv_detail_container)
    LinearLayout sv_detail_container;
    MarkTimeDialogAdapter markTimeDialogAdapter;
    /**
     * Replaced on every loadingDialogShow call, so loadingDialogDismiss can only close the dialog
     * created most recently.
     */
    private  Dialog loadingDialog;

    ImageView leftIv;
    ImageView rightTv;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    /**
     * getCurrentData slices this array per minute, at 125 samples per second.
     */
    int[] recordData;
    public static final String ITEM_POSITION = "item_position";
    public static final String DEVICE_TYPE = "deviceType";
    private ImageView iv_indicator;
    private Analysis analysis;
    /**
     * Number of minutes in the recording, rounded up, as set by loadRecord. saveNote uses it as
     * the row limit of its query.
     */
    private int limit;
    private Record record;
    /**
     * Intent extra "recordId", defaulting to 0. Every Record query here matches on it.
     */
    private int recordId;
    private int count;
    private int analysisId;
    private int deviceType;
    private int item_position;
    /**
     * Stays index-aligned with markDataBean because setMarkData adds to both lists together. This
     * list holds the time-of-day text and the selected flag for the popup list.
     */
    List<MarkAdapterDataBean> markListTime=new ArrayList<>();
    /**
     * Full mark data handed to FilterEcgMarkView at construction. markPosition indexes it together
     * with markListTime.
     */
    private List<MarkDataBean> markDataBean = new ArrayList<>();
    /**
     * Screen width in pixels, set by initSeekBar and used to keep the seek bar time label on
     * screen.
     */
    private int maxX;
    /**
     * 1 saves locally, 2 shares to WeChat and 3 shares to Moments. The value is stored by
     * getAiDetail and later read back by the handler's share branch.
     */
    private int shareType;
    private RealmResults<ItemResult> realmResults;
    BaseRealmRecyclerViewAdapter<ItemResult> analysisBaseRealmRecyclerViewAdapter;
    /**
     * True only between onResume and onPause. showInfoDialog checks it so a dialog is never shown
     * while the activity is paused.
     */
    protected boolean isActivityShow=false;
    private QMUITipDialog tipDialog;
    /**
     * Index of the current mark in both mark lists. The previous and next arrows keep it between 0
     * and size - 1.
     */
    int markPosition=0;
    private DuoekActivityHistoryDetailBinding binding;
    /**
     * Zero-based page index. Report and share calls pass currentPosition + 1 as a one-based page
     * number.
     */
    private int currentPosition = 0;
    /**
     * 0, 1 or 2, matching the 5 mm, 10 mm and other amplitude buttons in onScaleCheckedChanged. It
     * also drives the image level of the amplitude indicator.
     */
    private int currentZoomLevel = 1;
    private float mSpeed = 6.25f;
    /**
     * Seconds of signal per drawn row: 10, 5 or 2.5, set by onSpeedCheckedChanged. At 125 samples
     * per second a row holds lineSencd * 125 samples, for example 1250 at 10 s.
     */
    private float lineSencd = 10f;
    private int rowSize = 1;
    private int flag = 1;
    /**
     * Id of the menu radio button that was checked on the previous tap. toggleRadioButton uses it
     * to tell a second tap, which closes the panel, from a first one.
     */
    private int formerCheckedId = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.duoek_activity_history_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout is inflated again here through data binding (initView returns the same
        // layout id), so ButterKnife binds the views of this second copy. The binding, the
        // content binding and the scale-menu binding all receive this activity, so layout
        // handlers such as toggleRadioButton and onMenuCheckedChanged resolve to the methods below.
        binding = DataBindingUtil.setContentView(this, R.layout.duoek_activity_history_detail);
        butterknife.ButterKnife.bind(this);
        binding.setActivity(this);
        binding.content.setActivity(this);
        binding.content.scaleMenu.setActivity(this);
        // Both tip dialogs are built against the top activity. aiDialog covers AI fetches and is
        // dismissed by the share handler or by "refresh_ai_status". tipDialog is dismissed by the
        // LiveEventBus observer and by "refresh_ai_detail".
        aiDialog = new QMUITipDialog.Builder(ActivityUtils.getTopActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.duoek_ai_result_fetch)).create();
        tipDialog = new QMUITipDialog.Builder(ActivityUtils.getTopActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.public_loading)).create();
        // Any touch on the toolbar collapses the bottom panels. Returning false lets the toolbar
        // still handle the touch itself.
        toolbar.setOnTouchListener((v, event) -> {
            hideBottomExpandedMenu();
            return false;
        });
        Logger.debug(Er1EcgDetailActivity.class, "initView");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Missing extras read as 0, and each Record lookup below then matches id 0.
        this.recordId = getIntent().getIntExtra("recordId", 0);
        this.item_position = getIntent().getIntExtra(ITEM_POSITION, 0);
        this.deviceType = getIntent().getIntExtra(DEVICE_TYPE, 0);
        Logger.debug(Er1EcgDetailActivity.class, "recordId == " + recordId);
        // The loading dialog stays up until processClick finishes drawing. It is also closed early
        // when the file is missing, the recording length is zero, or the transaction fails.
        loadingDialogShow();
        // Opens the database with schema version 32 and the DuoEK migration and module, so Record,
        // ItemResult and MarkBean classes resolve against the same schema.
        RealmConfiguration config = new RealmConfiguration.Builder().name("duoek.realm").schemaVersion(32L).migration(new DuoEkRealmMigration()).modules(new DuoEKLibraryModule()).build();
        realm = Realm.getInstance(config);
        // The transaction body runs on a Realm worker thread, and its realm parameter shadows the
        // field. UI work is therefore posted to handler, which was created on the main thread.
        // Returning early still ends the transaction normally, so the success callback
        // (loadRecord) runs.
        realm.executeTransactionAsync(realm -> {
            // The intent must name an existing record, because the next line reads fields from the
            // result without a null check.
            Record record = realm.where(Record.class).equalTo("id", recordId).findFirst();
            LogUtils.i("record-----", record.getFileName(), record.getUserID(), record.isFileDownloaded());
            // A recording time of zero means there are no samples to draw, so the code only closes
            // the loading dialog.
            if (record.getRecordingTime() > 0) {
                File file = RecordUtil.getRawEr1File(record);
                // The first letter of the file name picks the format. "R" files are parsed by
                // Record itself, which then supplies the filtered wave. "E" files are decoded
                // below as raw 16-bit samples.
                if (record.getFileName().startsWith("R")) {
                    if (!file.exists()) {
                        LogUtils.i("本地文件丢失");
                        handler.post(() -> {
                            loadingDialogDismiss();

                        });
                        return;
                    }
                    // Both outcomes fall through to reading getFilterWaveData, so a failed parse
                    // still draws whatever the record holds.
                    if (record.parse(FileIOUtils.readFile2BytesByStream(file))) {
                        dataFromFile = record.getData();
                        LogUtils.i("本地文件打开成功");
                    } else {
                        LogUtils.i("本地文件打开成功");
                    }
                    filterWaveData = record.getFilterWaveData();
                    // The redraw is delayed one second so the success callback has normally set
                    // record by then. addFilterECGWave returns without drawing while record is
                    // null.
                    handler.postDelayed(() -> {
                        processClick(0);
                    }, 1000);
                } else if (record.getFileName().startsWith("E")) {
                    if (!file.exists()) {
                        LogUtils.i("本地文件丢失");
                        handler.post(() -> {
                            loadingDialogDismiss();
                        });
                        return;
                    }
                    // This local variable shadows the field, so for "E" files the field keeps its
                    // previous value, and loadRecord passes that value to record.setData.
                    byte[] dataFromFile = FileIOUtils.readFile2BytesByStream(file);
                    // Two bytes make one sample. Integer division drops an odd trailing byte: 1001
                    // bytes give 500 samples.
                    short[] nexData = new short[dataFromFile.length / 2];
                    for (int j = 0; j < nexData.length; j++) {
                        // Sample j is built from bytes 2j and 2j+1. Byte order and any sentinel
                        // handling are left to the utility.
                        nexData[j] = com.evvelor.lib.duoek.utils.Utils.bytesToShortWithSentinel(dataFromFile[j * 2], dataFromFile[j * 2 + 1]);
                    }
                    // Filtering is applied to the whole decoded array at once, and the result is
                    // the array the view draws.
                    filterWaveData = DuoekHomeActivity.filterShortSamples(nexData);
                    handler.postDelayed(() -> {
                        processClick(0);
                    }, 1000);

                }
            } else {
                handler.post(() -> {
                    loadingDialogDismiss();
                });
            }

        }, () -> {
            loadRecord();
        }, error -> {
            error.printStackTrace();
            loadingDialogDismiss();
        });

        // The per-minute result panel starts hidden. Nothing shown in this code makes it visible
        // again.
        ll_container_analysis_result.setVisibility(View.GONE);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupWindowView = layoutInflater.inflate(R.layout.popup_add_card,null);
        // The final true makes the popup focusable. The popup is built once here and reused by
        // every tap on the mark-list button.
        PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);

        RecyclerView add_card_rv = (RecyclerView) popupWindowView.findViewById(R.id.marktime_rv);

        add_card_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same markListTime list instance. setMarkData refills that list in
        // place and calls notifyDataSetChanged, so the popup always shows the current marks.
        markTimeDialogAdapter = new MarkTimeDialogAdapter(R.layout.dialog_item_marktime,markListTime);
        add_card_rv.setAdapter(markTimeDialogAdapter);
        markTimeDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped row becomes the current mark, and the view jumps to it at once.
                markPosition = position;
                skipMarkProBarPosition();
            }
        });

        binding.tvMarkList.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // The last argument 5 equals Gravity.RIGHT, so the popup aligns to the right edge
                // of the mark bar.
                popupWindow.showAsDropDown(binding.markLayout,0,0,5);
            }
            // Every time the popup is toggled, the selection is reset so that only the current
            // mark row is highlighted.
            markListTime.forEach(markAdapterDataBean -> markAdapterDataBean.setSelect(false));
            markListTime.get(markPosition).setSelect(true);
            markTimeDialogAdapter.notifyDataSetChanged();
        });

        binding.ivMark.setOnClickListener(v -> {
            if (markListTime.size() > 0) {
                // The mark bar toggles only when at least one mark exists. Otherwise a toast
                // reports that there are no events.
                ViewExtKt.setVisibileAndGone(binding.markLayout);
                skipMarkProBarPosition();
                if (markListTime.size() == 1) {
                    // With a single mark, both arrows get their end-of-range icons.
                    binding.ivMarkPrevious.setImageResource(R.drawable.vector_arrow_no);
                    binding.ivMarkNext.setImageResource(R.drawable.vector_arrow_yes);
                }
                if (markPosition == 0) binding.ivMarkPrevious.setImageResource(R.drawable.vector_arrow_no);
            } else {
                Toast.makeText(this, "当前没有事件信息", Toast.LENGTH_SHORT).show();
            }
        });

        binding.ivMarkPrevious.setOnClickListener(v -> {
            // Stops at the first mark without redrawing. The icons switch to the disabled
            // "previous" arrow once index 0 is reached.
            if (markPosition == 0) return;
            markPosition--;
            skipMarkProBarPosition();
            if (markPosition == 0) binding.ivMarkPrevious.setImageResource(R.drawable.vector_arrow_no);
            else binding.ivMarkPrevious.setImageResource(R.drawable.vector_arrow);
            binding.ivMarkNext.setImageResource(R.mipmap.right_mark_iv);
        });
        binding.ivMarkNext.setOnClickListener(v -> {
            // Stops at the last mark. Both mark lists have the same size, so either list's bound
            // works.
            if (markPosition == markDataBean.size() - 1) return;
            markPosition++;
            skipMarkProBarPosition();
            binding.ivMarkPrevious.setImageResource(R.drawable.vector_arrow);
            if (markPosition == markDataBean.size() - 1)
                binding.ivMarkNext.setImageResource(R.drawable.vector_arrow_yes);
            else binding.ivMarkNext.setImageResource(R.mipmap.right_mark_iv);
        });
        // Sets the defaults to 10 mm amplitude and 6.25 speed, which match currentZoomLevel = 1
        // and mSpeed = 6.25f.
        binding.content.scaleMenu.rgScale.check(R.id.rb_amp_10mm);
        binding.content.speedMenu.rgSpeed.check(R.id.rb_vel_6_25mm);

        binding.content.positionMenu.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.i("fromUser", fromUser, "progress", progress, (float) progress / seekBar.getMax());
                if (fromUser) {
                    // Total number of samples, at 125 per second. For example, 600 s gives 75000.
                    int dataLength = record.getRecordingTime() * 125;
                    // Scrolling only happens when the data is longer than four rows, because the
                    // last four rows are the final scroll window. At 10 s per row that threshold
                    // is 5000 samples, or 40 s.
                    if (dataLength > (int) (lineSencd * 125) * 4) {
                        // Progress is mapped onto the data minus four rows, so full progress shows
                        // the last four rows. Example: 75000 samples minus 5000 is 70000, and
                        // progress 721 of 1440 gives startPoint 35048.
                        startPoint = (int) ((dataLength - lineSencd * 125 * 4) * progress / seekBar.getMax());
                        // The remainder within one row becomes a vertical offset, and startPoint
                        // is snapped down to a row boundary. 35048 % 1250 = 48, so the offset is
                        // 48 and startPoint becomes 35000.
                        filterEcgView.setYOffSetInPoints(startPoint % (int) (lineSencd * 125));
                        startPoint = startPoint - (startPoint % (int) (lineSencd * 125));
                        Logger.debug(Er1EcgDetailActivity.class, "data length == " + dataLength);
                        filterEcgView.setStartPoint(startPoint);
                        addFilterECGWave();
                    }
                }

                // Set the thumb text value
                TextView progressTxt = binding.content.positionMenu.thumbVal;
                // Track width without the thumb insets, which maps progress to a pixel position on
                // the track.
                int depth = seekBar.getWidth() - 2 * seekBar.getThumbOffset(); // width of seekbar without thumb offsets
                int margin = progress * depth / seekBar.getMax();
                // The label time is recordingTime scaled by progress and added to the start time.
                // For example, 600 s at progress 720/1440 reads 300 s (5 minutes) after the start.
                long seconds = (long) (record.getRecordingTime() * (float) progress / seekBar.getMax());
                int support = 0;
                long startTimeInMillis = record.getStartTimeInMillis();
                long currentTime = startTimeInMillis + TimeUnit.SECONDS.toMillis(seconds);
                progressTxt.setText(DateFormatUtils.format(new Date(currentTime), "HH:mm:ss"));
                // Centres the label on the thumb. If it would pass the screen width it is
                // right-aligned 16 px from the edge, otherwise it is shifted 16 px. A negative
                // result is pinned to 10.
                int px = margin - (progressTxt.getWidth() / 2);
                if ((px + progressTxt.getWidth()) > maxX) {
                    support = maxX - progressTxt.getWidth() - 16;
                } else {
                    support = px + 16;
                }
                if (support < 0 ) {
                    support = 10;
                }
                progressTxt.setX(support);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus observer is attached after super.onCreate, bound to this activity's lifecycle.
        addLiventBus();
    }

    private void addLiventBus(){
        // Any "ai_result_update_succ" event closes tipDialog. The AI menu is refreshed only when
        // the event's file id matches the record on screen, and tipDialog must already exist from
        // initData.
        LiveEventBus.get("ai_result_update_succ").observe(this, event -> {
            Record tempRecord = (Record) event;
            tipDialog.dismiss();
            if (record == null || !tempRecord.getFileID().equals(record.getFileID())){
                return;
            }
            initAiAnalyseMenu();
        });
    }

    /**
     * Created as a field initializer, so it is bound to the main looper. It runs the runnables
     * posted from the Realm thread and receives message 1 from the report utilities once a share
     * image or file is ready.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                loadingDialogDismiss();
                aiDialog.dismiss();
                // The payload map carries "share_type", "bitmap" and "path". Type 1 shares only
                // the bitmap, type 2 passes the path with mode 0, and any other type passes it
                // with mode 1.
                HashMap<String, Object> data = (HashMap<String, Object>) msg.obj;
                int type = (Integer) data.get("share_type");
                Bitmap bitmap = (Bitmap) data.get("bitmap");
                String path = (String) data.get("path");
                // The shared file name is the user id plus the local time to the second, so two
                // shares in the same second get the same name.
                String fileName = LoginUtil.getUserId() + "-"
                        + TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()));
                if (type == 1) {
                    ShareUtils.shareImage(bitmap, fileName);
                } else if (type == 2) {
                    ShareUtils.shareImage(path, bitmap, fileName, 0);
                } else {
                    ShareUtils.shareImage(path, bitmap, fileName, 1);
                }
            }
        }
    };
    /**
     * Raw bytes of an "R" file, set on the Realm thread and attached to the record in loadRecord.
     */
    private byte[] dataFromFile;
    /**
     * Written on the Realm thread and read on the main thread by the view and by the share calls.
     * The one-second delay before processClick orders these accesses.
     */
    short[] filterWaveData;
    private void setReportInfo() {
        ReportUtil.fillReportInfo(this, record.getFamilyID());
    }

    /**
     * Builds a JPEG of the current page from what the view is showing: first line time, one-based
     * page number and page data. The result arrives as message 1 on handler.
     */
    private void shareAiReport() {
        setReportInfo();
        RecordReportUtils.sendRecordJpegWithWaves(this, record, shareType, filterEcgView.getFirstLineTime(), currentPosition + 1, filterEcgView.getCurPageFilterData(), handler);
    }

    /**
     * Sets the page and redraws it, then closes the loading dialog. This is the only place on the
     * normal path where the initial dialog is closed.
     */
    private void processClick(int pos) {
        currentPosition = pos;
        rv_analysis_list.setLayoutManager(linearLayoutManager);
        updateDetailData();
        loadingDialogDismiss();
    }

    private void changeViewpagerLayout(int pos) {
    }

    /**
     * minuteNum is one-based. The recording is split into 7500-sample minutes, with the last one
     * possibly shorter. Returns an empty array when there is no data or minuteNum is past the end.
     */
    public int[] getCurrentData(int minuteNum) {
        Logger.debug(Er1EcgDetailActivity.class, "getCurrentData");
        Logger.debug(Er1EcgDetailActivity.class, "minuteNum == " + minuteNum);
        if (recordData == null) {
            return new int[]{};
        }
        if (recordData.length == 0) {
            return new int[]{};
        }
        // Minutes rounded up: 150 s gives limit 3.
        int limit = record.getRecordingTime() / 60;
        if (record.getRecordingTime() % 60 != 0) {
            limit++;
        }
        if (minuteNum > limit) {
            return new int[]{};
        }
        // Last minute of a partial recording. For 150 s and minuteNum 3 the range is 15000 to
        // 15000 + 30 * 125 = 18750.
        if (minuteNum == limit) {
            int startPosition = (minuteNum - 1) * 60 * 125;
            int endPosition = minuteNum * 60 * 125;
            if (record.getRecordingTime() % 60 != 0) {
                int lastSecond = record.getRecordingTime() % 60;
                endPosition = startPosition + lastSecond * 125;
            }
            Logger.debug(Er1EcgDetailActivity.class, "data length == " + (endPosition - startPosition));

            // copyOfRange returns a new array, so callers never share recordData.
            return Arrays.copyOfRange(recordData, startPosition, endPosition);
        }
        int startPosition = (minuteNum - 1) * 60 * 125;
        int endPosition = minuteNum * 60 * 125;
        Logger.debug(Er1EcgDetailActivity.class, "data length == " + (endPosition - startPosition));
        return Arrays.copyOfRange(recordData, startPosition, endPosition);
    }


    private FilterEcgMarkView filterEcgView;
    /**
     * Creates the wave view only on first use and re-attaches it on every call, so settings
     * already pushed into it (start point, offset, zoom, speed) carry over.
     */
    private void addFilterECGWave() {
        if (record == null) {
            return;
        }
        if (filterEcgView != null) {
            // The view's own zoom index takes priority over the field, so changes made inside the
            // view survive a redraw.
            currentZoomLevel = filterEcgView.getCurrentZoomPosition();
        }
        iv_btn_amp_indicator.setImageLevel(currentZoomLevel);
        RelativeLayout rlContainer = (RelativeLayout) findViewById(R.id.rlContainer);
        int width = rlContainer.getWidth();
        // Row height follows the container width: width 1080 gives 1080 * 8 / 35 = 246 plus 20, or
        // 266 px. The container is later sized to nine rows plus 10, or 2404 px.
        int originalHeight = width * 2 * 4 / 35 + 20;
        int height = rlContainer.getHeight();
        if (filterEcgView == null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                // The start time comes from the file name after its letter prefix, read as
                // yyyyMMddHHmmss in the default time zone. If parsing fails, the exception is only
                // printed and no view is created.
                long startTimeInMillis = sdf.parse(record.getFileName().substring(1)).getTime();
                if (record.getFileName().startsWith("R")) {
                    // For "R" files the drawn length comes from the record, because the array may
                    // be longer than the valid data. "E" files use the whole decoded array.
                    filterEcgView = new FilterEcgMarkView(this, startTimeInMillis, filterWaveData, record.getFilterWaveDataLength(), width,
                            height, currentZoomLevel, false, markDataBean,mSpeed);
                } else {
                    filterEcgView = new FilterEcgMarkView(this, startTimeInMillis, filterWaveData, filterWaveData.length, width,
                            height, currentZoomLevel,false,markDataBean,mSpeed);

                }
                // The view gets the seek bar so it can report its own scroll position back, as the
                // "refresh_ecg_progress" event shows.
                filterEcgView.setSeekBar(binding.content.positionMenu.seekBar);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        filterEcgView.setOnPageScrolledListener(this);
        filterEcgView.setParent(sv_detail_container);


        // Removing the views first keeps exactly one wave view in the container, even though the
        // same instance is added again on every call.
        rlContainer.removeAllViews();

        rlContainer.addView(filterEcgView);


        ViewGroup.LayoutParams layoutParams = rlContainer.getLayoutParams();
        layoutParams.height = originalHeight * 9 + 10;
        rlContainer.setLayoutParams(layoutParams);
        filterEcgView.setOnTouchListener((v, event) -> {
            hideBottomExpandedMenu();
            return false;
        });
    }

    private QMUITipDialog aiDialog;
    private void addECGWave() {
        int finalPosition = currentPosition + 1;
        RelativeLayout rlContainer = (RelativeLayout) findViewById(R.id.rlContainer);
        int width = rlContainer.getWidth();
        ecgView = new ECGDetailView(getApplicationContext(), getCurrentData(finalPosition), width);
        ecgView.setParent(sv_detail_container);


        rlContainer.removeAllViews();

        rlContainer.addView(ecgView);


        ViewGroup.LayoutParams layoutParams = rlContainer.getLayoutParams();
        layoutParams.height = width * 2 * 4 * 9 / 35 + 10;
        rlContainer.setLayoutParams(layoutParams);

    }
    private ECGDetailView ecgView;

    private void updateDetailData() {
        // Order matters here: the list is scrolled to the page before the wave is redrawn for it.
        changeViewpagerLayout(1);
        scroll2Row();
        addFilterECGWave();
    }

    private void loadRecord() {
        int finalRecordId = recordId;
        Logger.debug(Er1EcgDetailActivity.class, "recordId == " + finalRecordId);
        // Queried on the main-thread Realm, so the returned managed object can be read from UI
        // code for the rest of the activity's life.
        record = realm.where(Record.class).equalTo("id", recordId).findFirst();
        Logger.debug(Er1EcgDetailActivity.class, "record != null" + (record != null));
        if (record != null) {
            // Hands over the bytes parsed on the worker thread. For "E" files the field was never
            // set by this load.
            record.setData(dataFromFile);
            // A Chinese locale gets year, month and day with unit characters. Other locales get
            // yyyy-MM-dd.
            String dateFormat = LocaleManager.isChinese() ? "yyyy年M月d日" : "yyyy-MM-dd";
            binding.tvDate.setText(record.getDateStr(dateFormat, Locale.getDefault()));
            // The analysis action is shown only when the record's upload flag is the string "1".
            actionAnalysis.setVisibility("1".equals(record.getIsUploadService()) ? View.VISIBLE : View.GONE);
            analysis = record.getAnalysis();
            Logger.debug(Er1EcgDetailActivity.class, "analysis != null " + (analysis != null));
            // Minutes rounded up: 61 s gives 2. saveNote uses this value as its query limit.
            limit = record.getRecordingTime() / 60;
            if (record.getRecordingTime() % 60 > 0) {
                limit++;
            }
            Logger.debug(Er1EcgDetailActivity.class, "limit == " + limit);
            // The seek bar must be set before the AI menu and marks, because marks rely on the
            // seek bar maximum set here.
            initSeekBar();
            initAiAnalyseMenu();
            setMarkData(record);
        }
    }

    /**
     * Sharing needs the AI result flag. A result of "2" is refused with a dialog. When the flag is
     * "1", the detail is requested through Er1Event, and the "refresh_ai_detail" reply in
     * onEr1Event calls shareAiReport. Otherwise the report is shared directly.
     */
    private void getAiDetail(int shareType) {
        if (TextUtils.equals(record.getIsShowAiResult(), Const.SHOW_AI_RESULT)) {
            if ("2".equals(record.getAiResult())) {
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.public_no_ai_result) + ", " + getString(R.string.public_cannot_share))
                        .positiveText(R.string.public_ok)
                        .show();
                return;
            }
            tipDialog.show();
            // Stored before the async request so shareAiReport, which runs later, still knows the
            // chosen target.
            this.shareType = shareType;
            if ("1".equals(record.getIsShowAiResult())) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("ecg_record", record);
                Er1Event.post("get_ai_detail", map);
            } else {
                // 直接分享
                shareAiReport();
            }
        } else {
            new MaterialDialog.Builder(this).title(R.string.public_cannot_share).content(R.string.public_get_ai_first)
                    .positiveText(R.string.public_ok)
                    .show();
        }

    }

    private void initSeekBar() {
        // The fixed maximum of 1440 gives a resolution of recordingTime / 1440 seconds per step. A
        // 24-hour recording moves 60 s per step.
        int maxValue = 1440;
        binding.content.positionMenu.seekBar.setMax(maxValue);
        binding.content.positionMenu.thumbVal.setText(record.getDateStr("HH:mm:ss"));
        binding.content.positionMenu.startTime.setText(record.getDateStr("HH:mm:ss"));
        final boolean sameDay = record.isRecordInSameDay();
        // A recording that crosses midnight gets a "+1 day" prefix on its end time.
        String endTime = (sameDay ? "" : "+1" + getString(R.string.public_day)) + " " + record.getEndTimeStr("HH:mm:ss");
        binding.content.positionMenu.endTime.setText(endTime);
        record.getEndTimeStr("HH:mm:ss");
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        maxX = point.x;
    }

    /**
     * Sets the labels, icons and enabled state of the AI and manual analysis buttons from the
     * record's auto-analysis state and manual state string. The state string must parse as an
     * integer, or parseInt throws.
     */
    private void initAiAnalyseMenu() {
        // ai 状态
        int autoState = record.getAutoAnalysisState();
        // ecg 状态
        int state = Integer.parseInt(record.getState());
        // While the helper reports a matching in-progress state, both buttons are disabled and
        // show "analysing", and the method returns before any later rule runs.
        if (EcgUIHelper.getInstance().matchesDeviceType(autoState,state)) {
            binding.content.aiMenu.tvAiAnalysis.setEnabled(false);
            binding.content.aiMenu.tvAiAnalysis.setText(getString(R.string.public_analysing));
            binding.content.aiMenu.tvAiAnalysis.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.er2_action_analysis_disable, 0, 0);
            binding.content.aiMenu.tvManualAnalysis.setEnabled(false);
            binding.content.aiMenu.tvManualAnalysis.setText(R.string.str_02f9);
            binding.content.aiMenu.tvManualAnalysis.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.manual_analysing_icon,0,0);
            return;
        }
        if ("1".equals(record.getIsShowAiResult())) {
            binding.content.aiMenu.tvAiAnalysis.setText(getString(R.string.public_ai_already_analyze));
        } else if ("0".equals(record.getIsShowAiResult())) {
            binding.content.aiMenu.tvAiAnalysis.setText(getString(R.string.public_go_fetch_ai_result));
        }
        // The auto-analysis state is checked after the display flag, so state 1, 3 or 4 overrides
        // the label chosen from the flag.
        if (record.getAutoAnalysisState() == 1) {
            binding.content.aiMenu.tvAiAnalysis.setText(getString(R.string.str_0084));
            binding.content.aiMenu.tvAiAnalysis.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.er2_action_analysis_disable, 0, 0);
        } else if (record.getAutoAnalysisState() == 3 || record.getAutoAnalysisState() == 4) {
            binding.content.aiMenu.tvAiAnalysis.setText(getString(R.string.public_ai_already_analyze));
        }
        String manualState = record.getState();
        // Manual state "1" disables the manual button and switches it to the in-progress icon.
        // Unknown states fall back to the normal label below.
        binding.content.aiMenu.tvManualAnalysis.setEnabled(!"1".equals(manualState));
        binding.content.aiMenu.tvManualAnalysis.setCompoundDrawablesWithIntrinsicBounds(0, "1".equals(manualState) ? R.drawable.manual_analysing_icon : R.drawable.manual_analysis_icon, 0, 0);
        if ("0".equals(record.getState())) {
            binding.content.aiMenu.tvManualAnalysis.setText(getString(R.string.public_cardia_normal));
        } else if ("1".equals(record.getState())) {
            binding.content.aiMenu.tvManualAnalysis.setText(getString(R.string.public_cardia_abnormal));
        } else if ("2".equals(record.getState())) {
            binding.content.aiMenu.tvManualAnalysis.setText(getString(R.string.public_cardia_sub_trusible));
        } else {
            binding.content.aiMenu.tvManualAnalysis.setText(getString(R.string.public_cardia_normal));
        }

        // When the AI reports a quality error and the manual state is not 0, the manual button
        // stays enabled but is no longer clickable.
        if (EcgUIHelper.getInstance().isQualityErrorResult(autoState, record.getAiDiagnosis())) {
            if (state != 0) {
                //如果是AI判断异常,不让修改
                binding.content.aiMenu.tvManualAnalysis.setClickable(false);
                binding.content.aiMenu.tvManualAnalysis.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.manual_analysing_icon, 0, 0);
            }
        }
    }

    /**
     * Shows the remaining free AI analyses, counted from the string field AITimes. At zero or
     * below, the user is offered a top-up. In a Chinese locale the negative button opens the
     * service page.
     */
    public  void aiTimeComplete(AITimes aiTimes, Record record){
        int count = Integer.parseInt(aiTimes.AITimes);

        if (count <= 0) {
            String content = getString(R.string.public_get_more_ai_num);
            String cancel=getString(R.string.public_cancel);
            String next=getString(R.string.public_warm_up);
            if(LocaleManager.isChinese()){
                new MaterialDialog.Builder(this).title(R.string.public_ai_analyze_num_title).content(content)
                        .positiveText(next)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            CustomEcgUtil.warmUp(this);
                        })
                        .negativeText(cancel)
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                            Utils.startActivityByPath(this,"/app/ServiceGetActivity");
                        }).show();
            }else{
                new MaterialDialog.Builder(this).title(R.string.public_ai_analyze_num_title).content(content)
                        .positiveText(next)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            CustomEcgUtil.warmUp(this);
                        }).show();
            }

        } else {
            String content = getString(R.string.public_remain) + count + getString(R.string.public_ai_freetimes);
            String restore = getString(R.string.public_not_restore);
            String ok = getString(R.string.public_ok);
            new MaterialDialog.Builder(this).title(R.string.public_ai_analyze_num_title).content(content)
                    .positiveText(ok)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .negativeText(restore)
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();

                    }).show();
        }
    }

    public void er1ListUpdateAdapter(RealmResults<Record> data){

    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with the app component and this view, then injects the
        // presenter into the activity.
        DaggerEr1EcgDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    int itemWidth = 0;

    public void er1ListAiResultComplete(Record mrecord){

    }

    public void er1ListRefreshItem(Record record, int postion){

    }

    public  void er1ListNotifyDataChanged(){

    }

    public void er1ListShowAiAnalysing(){

    }

    @Override
    public  void er1ListDeleteSuccess(Record delRecord){

    }

    public void er1ListDismissAnalysing(){

    }
    @Override
    public void onPause() {
        super.onPause();
        isActivityShow = false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns "HH:mm:ss - HH:mm:ss" for one zero-based minute page. For 150 s and position 2, the
     * range is 120 s to 150 s after the start, because the last page is cut to the leftover
     * seconds.
     */
    private String getProcessTime(int position) {
        int recordLimit = record.getRecordingTime() / 60;
        int recordLimitSecond = record.getRecordingTime() % 60;
        int startSecond = position * 60;
        int endSecond = position * 60 + 60;
        if (position == recordLimit && recordLimitSecond != 0) {
            endSecond = startSecond + recordLimitSecond;
        }
        // Fills the record's separate year, month, day, hour, minute and second fields that the
        // calendar reads below.
        record.setTime();

        Calendar startTimeCal = Calendar.getInstance();
        startTimeCal.set(Calendar.YEAR, record.getYear());
        // Calendar months are zero-based, so the record's month is reduced by one.
        startTimeCal.set(Calendar.MONTH, record.getMonth() - 1);
        startTimeCal.set(Calendar.DAY_OF_MONTH, record.getDate());
        Logger.debug(Er1EcgDetailActivity.class, "record.getHour() == " + record.getHour());
        startTimeCal.set(Calendar.HOUR_OF_DAY, record.getHour());
        startTimeCal.set(Calendar.MINUTE, record.getMinute());
        startTimeCal.set(Calendar.SECOND, record.getSecond());
        startTimeCal.add(Calendar.SECOND, startSecond);
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        String time = df.format(startTimeCal.getTime());
        Logger.debug(Er1EcgDetailActivity.class, "getProcessTime == " + time);
        time += " - ";
        // Adds only the page length, because the calendar already stands at the page start.
        startTimeCal.add(Calendar.SECOND, endSecond - startSecond);
        time += df.format(startTimeCal.getTime());
        Logger.debug(Er1EcgDetailActivity.class, "getProcessTime == " + time);
        return time;
    }


    /**
     * Moves to the next minute page, stopping before the rounded-up minute count.
     */
    public void scrollLeft() {
        int limit = record.getRecordingTime() / 60;
        if (record.getRecordingTime() % 60 > 0) {
            limit++;
        }
        int newPosition = currentPosition + 1;
        if (newPosition < limit) {
            processClick(newPosition);
        }
    }

    /**
     * Moves to the previous page and does nothing on page 0.
     */
    public void scrollRight() {
        if (currentPosition > 0) {
            int newPosition = currentPosition - 1;
            processClick(newPosition);
        }
    }

    private void scroll2Row() {
        Logger.debug(Er1EcgDetailActivity.class, "scroll2Row");
        int finalCurrentPosition = currentPosition;
        Logger.debug(Er1EcgDetailActivity.class, "currentPosition == " + finalCurrentPosition);
        RecyclerView.LayoutManager layoutManager = rv_analysis_list.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(currentPosition);
        }
        Logger.debug(Er1EcgDetailActivity.class, "scrollToPosition  == " + currentPosition);
    }

    /**
     * Fills the result panel for the current page from realmResults. The right arrow is hidden on
     * the last item and also at index 29, the 30th page.
     */
    private void updateUi() {
        ItemResult result = realmResults.get(currentPosition);
        String note = result == null ? "" : result.getNote();
        if (tv_analysis_note != null) {
            tv_analysis_note.setText(note);
        }
        if (iv_left != null) {
            if (currentPosition == 0) {
                iv_left.setVisibility(View.GONE);
            } else {
                iv_left.setVisibility(View.VISIBLE);
            }

        }
        if (iv_right != null) {
            if (currentPosition == realmResults.size() - 1 || currentPosition == 29) {
                iv_right.setVisibility(View.GONE);
            } else {
                iv_right.setVisibility(View.VISIBLE);
            }
        }
        if (tv_analysis_time != null) {
            tv_analysis_time.setText(getProcessTime(currentPosition));
        }
        if (tv_analysis_hr != null) {
            // Heart rate is shown only for values from 30 to 299 and when the result code is not
            // -2. Otherwise "--" is shown.
            if (result != null && result.getHr() > 29 && result.getHr() < 300 && result.getResult() != -2) {
                tv_analysis_hr.setText("HR: " + result.getHr());
            } else {
                tv_analysis_hr.setText("HR: " + "--");
            }
        }
        if (tv_analysis_result != null) {
            // Result codes map to labels: 0 normal, 1 tachycardia, 2 bradycardia, -1 AF, -3 and -2
            // their own notes, and anything else "analysis in progress". showInfoDialog uses the
            // same mapping.
            if (result != null && result.getResult() == 0) {
                tv_analysis_result.setText(R.string.duoek_ai_dialog_title_2);
                tv_analysis_result.setTextColor(getResources().getColor(R.color.duoek_green_color_2_2));
                iv_analysis_result.setVisibility(View.VISIBLE);
                iv_analysis_result.setImageResource(R.drawable.duoek_ic_normal_rhythm);
            } else if (result != null) {
                if (result.getResult() == 1) {
                    tv_analysis_result.setText(R.string.duoek_ai_dialog_title_3_tachycardia);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.duoek_warning_red));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.duoek_ic_normal_rhythm);
                } else if (result.getResult() == 2) {
                    tv_analysis_result.setText(R.string.duoek_ai_dialog_title_3_bradycardia);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.duoek_warning_red));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.duoek_ic_normal_rhythm);
                } else if (result.getResult() == -1) {
                    tv_analysis_result.setText(R.string.duoek_ppg_af);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.duoek_ble_red));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.duoek_ic_normal_rhythm);
                } else if (result.getResult() == -3) {
                    tv_analysis_result.setText(R.string.duoek_ai_dialog_result_write_data_success_note);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.duoek_ble_red));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.duoek_ic_normal_rhythm);
                } else if (result.getResult() == -2) {
                    tv_analysis_result.setText(R.string.duoek_ai_dialog_title_2_acquisition);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.duoek_ble_red));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.duoek_ic_normal_rhythm);
                } else {
                    tv_analysis_result.setText(R.string.duoek_upload_face_record_analysis_progressing);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.duoek_color_ai_analysising));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.duoek_ic_normal_rhythm);
                }
            }
        }
        if (tv_analysis_orderNo != null) {
            // Shows a one-based "page/total" counter: the third of 60 pages reads "3/60".
            tv_analysis_orderNo.setText(String.valueOf(currentPosition + 1) + "/" + String.valueOf(realmResults.size()));
        }

    }

    /**
     * Returns early when there is no result at the current page. Otherwise it writes the note on a
     * worker thread and shows it on success.
     */
    private void saveNote(String note) {
        ItemResult first = this.realmResults.get(this.currentPosition);
        if (first != null) {
            String itemId = first.getId();
            this.realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The query matches every ItemResult of the analysis, up to limit rows, and
                    // setString writes the same note to all of them, not only the current page.
                    RealmResults<ItemResult> results = realm.where(ItemResult.class).equalTo("analysisId", Er1EcgDetailActivity.this.analysisId).limit((long) Er1EcgDetailActivity.this.limit).findAll();
                    if (results != null) {
                        results.setString("note", note);
                    }
                    boolean isNotNull = false;
                    Iterator it = results.iterator();
                    // The loop stops at the first non-empty note. The record's note flag becomes 1
                    // if any row has a note and 0 if none has.
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (!TextUtils.isEmpty(((ItemResult) it.next()).getNote())) {
                            isNotNull = true;
                            break;
                        }
                    }
                    Record record = realm.where(Record.class).equalTo("id", recordId).findFirst();
                    record.setNote(isNotNull ? 1 : 0);
                    realm.insertOrUpdate(record);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    if (Er1EcgDetailActivity.this.tv_analysis_note != null) {
                        Er1EcgDetailActivity.this.tv_analysis_note.setText(note);
                    }
                }
            });
        }
    }

    /**
     * Delivered on the main thread. Each case is chosen by event name, and names without a case
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr1Event(Er1Event even) {
        switch (even.getName()) {
            case "refresh_ai_detail":
                tipDialog.dismiss();
                Record realmRecord = (Record) even.getData().get("ecg_record");
                if (realmRecord == null) {
                    return;
                }
                // The AI result list from the event is copied into the on-screen record inside a
                // transaction. Only after that is the report shared, so the report includes the
                // new list.
                Constant.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        record.setAiResultList(realmRecord.getAiResultList());
                    }
                });
                Constant.getRealm().close();
                shareAiReport();
                break;
            case "refresh_ecg_progress":
                // The view's scroll fraction is converted to seek bar steps: 0.5 gives 720 of
                // 1440.
                binding.content.positionMenu.seekBar.setProgress((int) (binding.content.positionMenu.seekBar.getMax() * filterEcgView.getProgressPercent()));
                break;
            case "refresh_ai_status":
                aiDialog.dismiss();
                initAiAnalyseMenu();
                break;
            case "ecg_deleted":
                // The record is deleted from Realm and the screen closes. Any "ecg_deleted" event
                // triggers this path.
                Constant.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        record.deleteFromRealm();
                    }
                });
                Constant.getRealm().close();
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityShow = true;

        // Refreshes the AI menu when returning from another screen, once loadRecord has set
        // record.
        if (record != null) {
            initAiAnalyseMenu();
        }
    }

    @OnClick(R.id.action_analysis)
    public void onAnalysisClicked(View view) {
        // Repeated clicks are ignored so only one bottom sheet opens.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        QMUIBottomSheet.BottomListSheetBuilder mBottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        if ("1".equals(record.getIsShowAiResult())) {
            mBottomListSheetBuilder.addItem(this.getString(R.string.public_mark_report));
        } else {
            mBottomListSheetBuilder.addItem(this.getString(R.string.public_get_init_ai_result));
        }
        if ("0".equals(record.getState())) {
            mBottomListSheetBuilder.addItem(this.getString(R.string.public_ecg_normal));
        } else if ("1".equals(record.getState())) {
            mBottomListSheetBuilder.addItem(this.getString(R.string.str_008c));
        } else {
            mBottomListSheetBuilder.addItem(this.getString(R.string.public_ecg_abnormal));
        }
        // Item 0 is the AI entry and item 1 the manual entry. Both labels depend on the same
        // record state that these branches test.
        mBottomListSheetBuilder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            if (position == 0) {
                if ("1".equals(record.getIsShowAiResult())) {
                    // An AI result of "2" means bad data, and the user gets a dialog instead of
                    // navigation. Any manual state other than 2 opens the AI result screen
                    // directly.
                    if ("2".equals(record.getAiResult())) {
                        new MaterialDialog.Builder(this).title(R.string.public_no_ai_result).content(R.string.public_bad_data)
                                .positiveText(R.string.public_ok)
                                .show();
                    } else if (Integer.valueOf(record.getState()) != 2) {
                        ARouter.getInstance().build("/app/Er1AiResultActivity")
                                .withInt("recordId", recordId)
                                .withString("fileId", record.getFileID())
                                .navigation();
                    } else {
                        // With manual state 2, the result screen opens only when the diagnosis
                        // equals a fixed text or the stored abnormal-result preference is set.
                        // Otherwise the case is posted as "ecg_error_result".
                        if ("窦性心律".equals(record.getAiDiagnosis()) || SPUtils.getInstance(Const.SP_NAME).getBoolean("ecg_result_abnormal")) {
                            ARouter.getInstance().build("/app/Er1AiResultActivity")
                                    .withInt("recordId", recordId)
                                    .withString("fileId", record.getFileID())
                                    .navigation();
                        }else{
                            Map<String, Object> map = new HashMap<>();
                            map.put("AiResult",record.getAiDiagnosis());
                            map.put("fileId",record.getFileID());
                            map.put("recordId",record.getId());
                            LiveEventBus.get("ecg_error_result").post(map);
                            return ;
                        }
                    }
                } else if (record.hasUploaded()) {
                    LogUtils.i("familyID", record.getFamilyID());
                    if (record.hasFamilyID()) {
                        new MaterialDialog.Builder(this).content(R.string.update_info).positiveText(R.string.analysis).onPositive((dialog1, which) -> {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("ecg_record", record);
                            aiDialog.show();
                        }).show();
                    }else if (record.hasUploaded()) {
                      ARouter.getInstance().build("/app/Er1UserListActivity").withInt("recordId",record.getId()).withInt("type",3).navigation();
                    }else{
                        new MaterialDialog.Builder(this).content(R.string.plaease_upload_first_ai).positiveText(R.string.public_ok).show();
                    }
                }
            } else if (position == 1) {
                if ("0".equals(record.getState())) {
                    ARouter.getInstance().build("/app/PdfViewerActivity")
                            .withInt("recordId", record.getId()).navigation();

                } else if (!"1".equals(record.getState())) {
                    // toHours truncates, so a recording of 11 h 59 min still counts as 11 and is
                    // refused as shorter than 12 hours.
                    if (TimeUnit.SECONDS.toHours(record.getRecordingTime()) < 12) {
                        new MaterialDialog.Builder(this).title(R.string.public_ecg_unactive_title).content(R.string.public_record_not_enough_12_hour).positiveText(R.string.ok).show();
                        return;
                    } else if (!LoginUtil.isLogin()) {
                        new MaterialDialog.Builder(this).title(R.string.public_not_login_title).content(R.string.public_not_login_tips).positiveText(R.string.public_to_login).onPositive((dialog1, which) -> {
                            Utils.navigateByPath("/app/AccountActivity");
                        }).show();
                        return;
                    } else if (!LoginUtil.isProfileComplete()) {
                        new MaterialDialog.Builder(this).title(R.string.bind_device_no_synced_title).content(R.string.public_bind_device_no_synced).positiveText(R.string.public_start_bind).onPositive((dialog1, which) -> {
                            UserInfoMangerActivity.action(MemberUtil.getDefaultMember(), 2);
                        }).negativeText(R.string.public_not_restore).show();
                    } else {
                        ARouter.getInstance().build("/app/Er1AiAnalysisActivity").withInt("recordId", record.getId()).navigation();
                    }

                }
            }
        });
        QMUIBottomSheet bottomSheet = mBottomListSheetBuilder.build();
        bottomSheet.show();
    }

    public void onClickAiProAnalyse(){
        if (!LoginUtil.isLogin()) {
            new MaterialDialog.Builder(this).title(R.string.public_not_login_title).content(R.string.public_not_login_tips).positiveText(R.string.public_to_login).onPositive((dialog, which) -> {
                Utils.navigateByPath("/app/AccountActivity");
            }).show();
            return;
        } else if (!LoginUtil.isProfileComplete()) {
            new MaterialDialog.Builder(this).title(R.string.bind_device_no_synced_title).content(R.string.public_bind_device_no_synced).positiveText(R.string.public_start_bind).onPositive((dialog, which) -> {
                UserInfoMangerActivity.action(MemberUtil.getDefaultMember(), 2);
            }).negativeText(R.string.public_not_restore).show();
            return;
        }
        // Manual state "0" opens the stored report file, and states "3" and "4" open the error
        // screen. Any other state goes to the get-AI screen with the record id.
        if ("0".equals(record.getState())) {
            ARouter.getInstance().build("/app/NewPdfViewerActivity")
                    .withString("filePath", record.getYocalyReport()).navigation();

        }else if("3".equals(record.getState()) || "4".equals(record.getState())){
            ARouter.getInstance().build("/app/AiResultErrorActivity")
                    .navigation();
        }else {
            ARouter.getInstance().build("/app/Er1GetAiActivity").withInt("recordId",record.getId()).navigation();
        }
    }
    public  void onClickAiAnalyse(){
        // A quality error always opens the error screen first, before any other branch is checked.
        if (EcgUIHelper.getInstance().isQualityErrorResult(record.getAutoAnalysisState(), record.getAiDiagnosis())) {
            ARouter.getInstance().build("/app/AiResultErrorActivity")
                    .navigation();
        }else if (record.getAutoAnalysisState() == 0 && TextUtils.equals(record.getIsShowAiResult(), Const.SHOW_AI_RESULT)){
            EcgUIHelper.getInstance().openAiResult(record.getId(), record.getAiDiagnosis(), record.getFileID(), Integer.valueOf(record.getState()));
        } else if (record.hasUploaded()) {
            // tipDialog stays up until the "ai_result_update_succ" observer closes it.
            tipDialog.show();
            LiveEventBus.get("ai_result_no_dialog").post(new EventAiResultData(record.getFileID(),deviceType, record));
        } else {
            // A record not yet uploaded can be fetched only after the profile is complete. That
            // prompt appears only when the raw file name contains "R".
            if (record.getRawER1Filename().contains("R") && !LoginUtil.isProfileComplete()) {
                new MaterialDialog.Builder(this).title(R.string.bind_device_no_synced_title).content(R.string.pubic_bind_device_to_fetch).positiveText(R.string.public_start_bind).onPositive((dialog, which) -> {
                    UserInfoMangerActivity.action(MemberUtil.getDefaultMember(), 2);
                }).negativeText(R.string.public_not_restore).show();
                return;
            }
        }
    }

    public void hideBottomExpandedMenu() {
        binding.content.scaleMenu.getRoot().setVisibility(View.GONE);
        binding.content.aiMenu.getRoot().setVisibility(View.GONE);
        binding.content.positionMenu.getRoot().setVisibility(View.GONE);
        // clearCheck fires onMenuCheckedChanged with -1, which hides every panel. Resetting
        // formerCheckedId means the next tap opens a panel again.
        binding.content.rgMenu.clearCheck();
        formerCheckedId = 0;
    }

    public void shareToLocal() {
        // These three entry points differ only in the share type, which the handler later maps to
        // its share call.
        getAiDetail(1);
    }

    public void shareToWechat() {
        getAiDetail(2);
    }

    public void shareToWechatMoment() {
        getAiDetail(3);
    }

    @OnClick(R.id.iv_bar_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.iv_btn_amp_indicator)
    public void changeAmp() {
        if (filterEcgView != null) {
            // The view advances and returns its own zoom index, and the indicator image level
            // follows it.
            currentZoomLevel = filterEcgView.nextZoomLevel();
            iv_btn_amp_indicator.setImageLevel(currentZoomLevel);
        }
    }

    @OnClick(R.id.id_0081)
    public void delete(View view) {
        // The record is removed locally only when an "ecg_deleted" event reaches onEr1Event.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        new MaterialDialog.Builder(this).title(R.string.str_021c).positiveText(R.string.public_ok).onPositive((dialog, which) -> {
            Realm realm = Constant.getRealm();
            HashMap<String, Object> map = new HashMap<>();
            // An unmanaged copy is posted so that subscribers can read it after this Realm is
            // closed on the next line.
            map.put("ecg_record", realm.copyFromRealm(record));
            Er1Event.post("delete_ecg", map);
            realm.close();
        }).negativeText(R.string.public_not_restore).show();
    }

    @OnClick(R.id.tv_btn_analysis_list_close)
    public void close() {
        iv_btn_rv_resize.setVisibility(View.VISIBLE);
        tv_btn_analysis_list_close.setVisibility(View.GONE);
        // Swapping the layout manager is posted to run after the current frame. flag, rowSize and
        // the scroll position are updated inside the posted runnable.
        handler.post(() -> {
            rv_analysis_list.setLayoutManager(linearLayoutManager);
            flag = 1;
            changeViewpagerLayout(1);
            scroll2Row();
        });
    }

    @OnClick(R.id.iv_btn_rv_resize)
    public void expand() {
        iv_btn_rv_resize.setVisibility(View.GONE);
        tv_btn_analysis_list_close.setVisibility(View.VISIBLE);
        handler.post(() -> {
            rv_analysis_list.setLayoutManager(gridLayoutManager);
            // rowSize follows the grid's span count while the grid layout is active.
            rowSize = gridLayoutManager.getSpanCount();
            flag = 0;
            changeViewpagerLayout(0);
        });
    }

    @OnClick(R.id.iv_btn_ecg_analyzer)
    public void ecgAnalyze() {
        startActivity(makeECGAnalyzeInfo());
    }

    private Intent makeECGAnalyzeInfo() {
        // The analyzer activity is started with an empty extras bundle.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ECGAnalyze.class);
        Bundle extras = new Bundle();
        intent.putExtras(extras);
        return intent;
    }

    private void shareUri(Uri uri) {
        Logger.debug(Er1EcgDetailActivity.class, "shareUri");
        Logger.debug(Er1EcgDetailActivity.class, "uri == " + uri);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.duoek_report_title);
        builder.setIcon(R.drawable.duoek_iv_share_pdf);
        builder.setItems(R.array.duoek_report_option, (dialog, which) -> {
            Intent intent = new Intent();
            if (which == 0) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report");
                intent.setDataAndType(uri, "image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else if (which == 1) {
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null && list.size() != 0) {
                startActivity(Intent.createChooser(intent, "DuoEK Report"));
            } else {
                Toast.makeText(getApplicationContext(), R.string.duoek_report_external_app, Toast.LENGTH_LONG).show();
            }
        });
        builder.create().show();
    }

    private void loadingDialogDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void loadingDialogShow() {
        // Not cancelable by back or outside touch, so it stays up until code dismisses it.
        loadingDialog = new Dialog(this, R.style.LodingDialog);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.duoek_widget_loading_dialog);
        iv_indicator = loadingDialog.findViewById(R.id.iv_duoek_indicator);
        if (iv_indicator != null) {
            // The indicator's background must be an AnimationDrawable for this cast to succeed.
            // Starting it animates the spinner.
            AnimationDrawable drawable = (AnimationDrawable) iv_indicator.getBackground();
            drawable.start();
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @OnClick(R.id.ll_container_analysis_result)
    public void showInfoDialog() {
        // Builds the detail dialog for the current page's result, using the same code mapping as
        // updateUi. Gravity 17 equals Gravity.CENTER.
        ItemResult result = this.realmResults.get(this.currentPosition);
        if (result != null) {
            this.showInfoDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_ai_result_info);
            this.showInfoDialog.setStyle(R.style.LodingDialog).setCancelableOutside(true).setGravity(17).setOnClickListener(R.id.btn_dialog_result, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Er1EcgDetailActivity.this.showInfoDialog.dismissDialog();
                }
            });
            TextView tv_dialog_title = (TextView) this.showInfoDialog.findView(R.id.tv_dialog_result);
            TextView tv_dialog_content = (TextView) this.showInfoDialog.findView(R.id.tv_dialog_content);
            int r = result.getResult();
            if (r == 0) {
                tv_dialog_title.setText(R.string.duoek_ai_dialog_title_2);
                tv_dialog_content.setText(R.string.duoek_normal);
            } else if (r == 1) {
                tv_dialog_title.setText(R.string.duoek_ai_dialog_title_3_tachycardia);
                tv_dialog_content.setText(R.string.duoek_tachycardia);
            } else if (r == 2) {
                tv_dialog_title.setText(R.string.duoek_ai_dialog_title_3_bradycardia);
                tv_dialog_content.setText(R.string.duoek_bradycardia);
            } else if (r == -3) {
                tv_dialog_title.setText(R.string.duoek_ai_dialog_result_write_data_success_note);
                tv_dialog_content.setText(R.string.duoek_other_unusual);
            } else if (r == -2) {
                tv_dialog_title.setText(R.string.duoek_ai_dialog_title_2_acquisition);
                tv_dialog_content.setText(R.string.duoek_ai_dialog_content_2_acquisition);
            } else if (r == -1) {
                tv_dialog_title.setText(R.string.duoek_ppg_af);
                tv_dialog_content.setText(R.string.duoek_ppg_af_content);
            } else {
                tv_dialog_title.setText(R.string.duoek_upload_face_record_analysis_progressing);
                tv_dialog_content.setText(R.string.duoek_ppg_ai_analysis_continue);
            }
            // The dialog is shown only when it is not already showing and the activity is in the
            // foreground.
            if (this.showInfoDialog != null && !this.showInfoDialog.isShowing() && this.isActivityShow) {
                this.showInfoDialog.show(getSupportFragmentManager(), "showInfoDialog");
            }

        }
    }
    public void setMarkData(Record record) {
       // Marks are matched by user and by the file name with "R" replaced by "E", so both file
       // kinds of one recording share the same marks. Marks whose time is "0" are excluded.
       List<MarkBean>  results = Constant.getRealm().where(MarkBean.class)
                .equalTo("userId", LoginUtil.getUserId())
                .equalTo("fileName", record.getFileName().replace("R", "E"))
                .notEqualTo("markTime", "0")
                .findAll();
        markDataBean.clear();
        markListTime.clear();
        for (MarkBean markBean : results) {
            try {
                // keeps the ParseException handler reachable for the compiler
                if (false) {
                    throw (ParseException) null;
                }
                String[] strings = markBean.getMarkTime().split(" ");
                // markTime has the form date, space, time, and only the time-of-day part goes into
                // the list row.
                MarkAdapterDataBean markAdapterDataBean = new MarkAdapterDataBean(strings[1],false);
                // The mark time is moved back two seconds before the window test. A mark is kept
                // only when that shifted time falls strictly inside the recording's start and end.
                long markTimeInMillis = DateUtil.parseDateTimeMillis(markBean.getTime())-2000;
                long startTimeInMillis = record.getStartTimeInMillis();
                long endTimeInMillis =  record.getEndTimeInMillis();
                LogUtil.d("markTime==="+markTimeInMillis+"====="+startTimeInMillis+"======"+endTimeInMillis);
                if (startTimeInMillis < markTimeInMillis && markTimeInMillis < endTimeInMillis) {
                    MarkDataBean markData = new MarkDataBean(markBean.getMarkTime(), markBean.getUserId(),
                            markBean.getMark(), markBean.getMarkStr(),markBean.getDeviceName());
                    markDataBean.add(markData);
                    markListTime.add(markAdapterDataBean);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // With zero or one mark, both arrows show their end-of-range icons from the start.
        if (markDataBean.size() <= 1) {
            binding.ivMarkNext.setImageResource(R.drawable.vector_arrow_yes);
            binding.ivMarkPrevious.setImageResource(R.drawable.vector_arrow_no);
        }
        markTimeDialogAdapter.notifyDataSetChanged();
        markDataBean.size();
        String s = record.getFileName();
        new StringBuilder().append("====").append(s);
    }

    /**
     * Called by layout data binding for each menu button tap. Tapping an already checked button a
     * second time clears the group, which closes its panel.
     */
    public void toggleRadioButton(View view) {
        RadioButton radioButton = (RadioButton) view;
        LogTool.log("pos click checked " + radioButton.isChecked());
        // Detect `Button` is click checked or not.
        if (binding.content.rgMenu.getCheckedRadioButtonId() == view.getId()) {
            if (formerCheckedId == view.getId()) {
                binding.content.rgMenu.clearCheck();
                formerCheckedId = 0;
            } else {
                formerCheckedId = view.getId();
            }
        }
    }

    public void onMenuCheckedChanged(RadioGroup group, int id) {
        LogTool.log("id checked " + id);
        // Only the panel matching the checked id is shown, so an id of -1 from clearCheck hides
        // them all.
        binding.content.positionMenu.rootLayout.setVisibility(R.id.position == id ? View.VISIBLE : View.GONE);
        binding.content.scaleMenu.scalePanel.setVisibility(R.id.scale == id ? View.VISIBLE : View.GONE);
        binding.content.speedMenu.getRoot().setVisibility(R.id.speed == id ? View.VISIBLE : View.GONE);
        binding.content.aiMenu.getRoot().setVisibility(R.id.menu_ai == id ? View.VISIBLE : View.GONE);
    }

    public void onScaleCheckedChanged(RadioGroup group, int id) {
        LogTool.log("id checked " + id);
        // The 5 mm button maps to zoom index 0 and 10 mm to 1. Any other id maps to 2.
        filterEcgView.setCurrentZoomPosition(id == R.id.rb_amp_5mm ? 0 : id == R.id.rb_amp_10mm ? 1 : 2);

    }

    public void onSpeedCheckedChanged(RadioGroup group, int id) {
        LogTool.log("id checked " + id);
        float  speed = id == R.id.rb_vel_6_25mm ? 6.25f : id == R.id.rb_vel_12_5mm ? 12.25f : 25f;
        // Each speed sets the seconds per row: 10, 5 or 2.5. At 2.5 s the row holds 312 samples
        // after the int cast used in the start-point math.
        if (speed == 6.25) {
            lineSencd = 10;
        } else if (speed == 12.25) {
            lineSencd = 5;
        } else {
            lineSencd = 2.5f;
        }
        mSpeed = speed;
        // The view is updated immediately. The seek bar math picks up the new lineSencd on the
        // next move.
        filterEcgView.setCurrentSpeedPosition(speed);

    }

    public void onPositionCheck(CompoundButton view, boolean isChecked) {

    }

    /**
     * Moves the seek bar and the wave to the current mark. The mark's offset from the file-name
     * start time is converted to progress, and the view starts three rows earlier so the mark
     * appears in the fourth row.
     */
    public void skipMarkProBarPosition() {
        if (markDataBean.size() == 0) return;
        markListTime.forEach(markAdapterDataBean -> markAdapterDataBean.setSelect(false));
        markListTime.get(markPosition).setSelect(true);
        markTimeDialogAdapter.notifyDataSetChanged();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            long startTimeInMillis = sdf.parse(record.getFileName().substring(1)).getTime();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            long markTimeInMillis = sdf1.parse(markDataBean.get(markPosition).getMarkTime()).getTime();
            binding.tvMarkTime.setText(markDataBean.get(markPosition).getMarkTime().split(" ")[1]);

            int dataLength = record.getRecordingTime() * 125;
            // Progress steps per row. For 600 s at 10 s per row this is 1250 / 70000 * 1440, about
            // 25.71. It is clamped to 0 when the data is shorter than four rows.
            float realyPos = (lineSencd * 125) / (dataLength - lineSencd * 4 * 125) * binding.content.positionMenu.seekBar.getMax();
            LogUtils.i("pos===", realyPos);
            if(realyPos<0) realyPos=0;

            LogUtils.i("lineSencd====",lineSencd);
            // Example: a mark 300 s in gives 300000 / 10 * 25.71 / 1000, about 771.4, minus three
            // rows (77.1), so about 694.3.
            float startProressPos =((float) (markTimeInMillis - startTimeInMillis))/lineSencd*realyPos/1000f-realyPos*3;
            if(startProressPos<=0) startProressPos=0;
            LogUtil.d("skipMarkProBarPosition==="+startProressPos+"====="+markTimeInMillis+"====="+startTimeInMillis);
            binding.content.positionMenu.seekBar.setProgress((int) (startProressPos));
            // The same mapping as the seek bar listener: 70000 * 694.3 / 1440 = 33750. That is
            // already on a row boundary, so the offset is 0 and the view starts at 270 s.
            startPoint = (int) ((dataLength - lineSencd * 125 * 4) * startProressPos / binding.content.positionMenu.seekBar.getMax());
            LogUtil.d("startPoint==="+startPoint);
            filterEcgView.setYOffSetInPoints(startPoint % (int) (lineSencd * 125));
            startPoint = startPoint - (startPoint % (int) (lineSencd * 125));
            if(startPoint<0) startPoint=0;
            Logger.debug(Er1EcgDetailActivity.class, "data length == " + dataLength);
            filterEcgView.setStartPoint(startPoint);
            // Highlights the current mark in the view by its index in markDataBean.
            filterEcgView.setPositionColor(markPosition);
            addFilterECGWave();

        } catch (ParseException e) {
            LogUtil.e("ParseException");
            e.printStackTrace();
        }
    }

    private int startPoint;

    @OnClick(R.id.action_share)
    public void share() {
        // Recordings longer than one minute offer a choice between the current page as an image
        // and the full wave as a PDF. Shorter ones go straight to the image.
        if (record.getRecordingTime() > 60) {
            String[] list = new String[]{getString(R.string.share_first_min_wave), getString(R.string.share_full_wave, record.getRecordTime())};
            alertDialog = new AlertDialog.Builder(this).setTitle(R.string.duoek_share_dialog_title).setItems(list, (dialog, which) -> {
                if (which == 0) {
                    // The report is built on an xUtils task thread. It returns through handler
                    // message 1, which closes the loading dialog opened next.
                    x.task().run(() -> {
                        RecordReportUtils.sendRecordImage(Er1EcgDetailActivity.this, recordId, currentPosition + 1, filterWaveData, handler);
                    });
                } else {
                    x.task().run(() -> {
                        RecordReportUtils.sendRecordPdf(Er1EcgDetailActivity.this, recordId, filterWaveData, handler);

                    });
                }
                alertDialog.dismiss();
                loadingDialogShow();
            }).show();
            alertDialog.setCanceledOnTouchOutside(true);
        } else {
            x.task().run(() -> {
                RecordReportUtils.sendRecordImage(Er1EcgDetailActivity.this, recordId, currentPosition + 1, filterWaveData, handler);
            });
            loadingDialogShow();
        }
    }
}
