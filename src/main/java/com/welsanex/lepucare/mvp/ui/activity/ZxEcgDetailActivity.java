/*
 * initData loads the ZxRecord from Realm by id, reads and parses its raw file into filterWaveData,
 * and half a second later builds a FilterEcgViewBg over that array inside waveContainer. The
 * bottom bar is a RadioGroup whose checked button picks the one visible panel. The scale and speed
 * groups store currentZoomLevel and mSpeed and push them to the wave view. The seek bar maps its 0
 * to 1440 progress onto the first sample shown and onto a clock time. Realm is opened in initData
 * and closed in onDestroy, after pending handler callbacks are removed.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.databinding.ActivityZxEcgDetailBinding;
import com.welsanex.lepucare.di.component.DaggerZxEcgDetailComponent;
import com.welsanex.lepucare.mvp.contract.ZxEcgDetailContract;
import com.welsanex.lepucare.mvp.inter.ZXItemClickInterImpl;
import com.welsanex.lepucare.mvp.presenter.ZxEcgDetailPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.LogTool;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.duoek.widget.FilterEcgViewBg;
import com.evvelor.lib.vbeat.activity.ECGAnalyze;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;

import java.io.File;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * Detail screen of one ZX ECG record: the filtered wave in pages of rows (position, amplitude and
 * paper speed menus), record info, delete, the PDF report and the AI request. Opened with the
 * extras "recordId" and "item_position".
 */
public class ZxEcgDetailActivity extends BaseActivity<ZxEcgDetailPresenter> implements ZxEcgDetailContract.View, FilterEcgViewBg.OnPageScrolledListener {
    public static final String ITEM_POSITION = "item_position";
    /** ZX recordings are sampled at 128 Hz. */
    public static final int HZ = 128;

    /**
     * The record is a managed object read through this Realm, so it is only usable while the Realm
     * stays open.
     */
    protected Realm realm;
    private ActivityZxEcgDetailBinding binding;
    private ZxRecord record;
    private int recordId;
    private int itemPosition;
    /**
     * Trimmed, unmanaged copy of the filtered samples. It stays null when the file is missing or
     * does not parse, and then addFilterECGWave does nothing.
     */
    private short[] filterWaveData;
    private FilterEcgViewBg filterEcgView;
    /**
     * Zoom index 0, 1 or 2, set from scale_half, scale_one or any other scale button.
     */
    private int currentZoomLevel = 1;
    /**
     * Paper speed in mm/s: 6.25, 12.5 or 25.
     */
    private float mSpeed = 6.25f;
    /**
     * First sample drawn. After the seek bar handler snaps it, it is always a multiple of
     * pointsPerLine.
     */
    private int startPoint;
    /**
     * Id of the menu button last tapped while already checked; 0 means none.
     */
    private int formerCheckedId = 0;
    /**
     * Display width in pixels. The seek bar's time label is kept from running past it.
     */
    private int maxX;
    /**
     * Main-looper handler, so the delayed build runs on the UI thread and onDestroy can cancel it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_zx_ecg_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerZxEcgDetailComponent
                .builder()
                .appComponent(appComponent)
                .zxEcgDetailView(this)
                .build()
                .injectZxEcgDetailActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The content and its menus call back into this activity (toggleRadioButton,
        // onMenuCheckedChanged, onScaleCheckedChanged, onSpeedCheckedChanged, onClickAiProAnalyse).
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zx_ecg_detail);
        binding.setActivity(this);
        binding.historyContent.setActivity(this);
        binding.historyContent.scaleBinding.setActivity(this);
        binding.historyContent.speedMenuBinding.setActivity(this);
        binding.historyContent.analyseMenuBinding.setActivity(this);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        // Returning false closes the menu and still lets the toolbar handle the touch.
        binding.toolbar.setOnTouchListener((v, event) -> {
            hideBottomExpandedMenu();
            return false;
        });
        binding.leftImage.setOnClickListener(v -> finish());
        binding.rightImage.setOnClickListener(v -> share());

        // A missing recordId defaults to 0 and is looked up like any other id.
        this.recordId = getIntent().getIntExtra("recordId", 0);
        this.itemPosition = getIntent().getIntExtra(ITEM_POSITION, 0);
        Logger.debug(ZxEcgDetailActivity.class, "recordId == " + recordId + " position " + itemPosition);

        realm = Constant.getRealm();
        loadRecord();
        // Without a record nothing below runs: no wave, seek bar or default menu choices. Later
        // handlers guard with record or filterEcgView null checks.
        if (record == null) {
            return;
        }
        loadWaveData();

        // Defaults: 10 mm/mV and 6.25 mm/s, matching currentZoomLevel 1 and mSpeed.
        binding.historyContent.scaleBinding.scaleGroup.check(R.id.scale_one);
        // These checks fire onScaleCheckedChanged and onSpeedCheckedChanged. At this point
        // filterEcgView is still null, so those only store the values, and the view reads them
        // when it is built.
        binding.historyContent.speedMenuBinding.speedGroup.check(R.id.speed_half);
        initSeekBar();
        // The wave view is sized from its container, which is only measured after layout.
        handler.postDelayed(this::addFilterECGWave, 500);
    }

    private void loadRecord() {
        // findFirst gives null when no row has this id.
        record = realm.where(ZxRecord.class).equalTo("id", recordId).findFirst();
        if (record == null) {
            LogUtils.i("record not found", recordId);
            return;
        }
        // The title's date pattern follows the app language.
        String pattern = LocaleManager.isChinese() ? "yyyy年M月d日" : "yyyy-MM-dd";
        binding.titleText.setText(record.getDateStr(pattern, Locale.getDefault()));
        // The AI entry reads record fields, so it is set up only once a record is found.
        initAiAnalyseMenu();
    }

    /**
     * Reads the raw file of the record (under the ZX folder of its device serial number) into an
     * unmanaged copy and takes its filtered samples. A missing or short file leaves no wave.
     */
    private void loadWaveData() {
        File file = RecordUtil.getRawZxFile(record, Const.PATH.ZX_RAW.concat(record.getSerialNumber()).concat("/"));
        if (!file.exists()) {
            LogUtils.i("本地文件丢失", file.getPath());
            return;
        }
        // Parsing works on an unmanaged copy. Its results then stay off the stored record, which
        // Realm lets change only inside a transaction.
        ZxRecord copy = realm.copyFromRealm(record);
        if (copy.parseZx(FileIOUtils.readFile2BytesByStream(file))) {
            short[] data = copy.getFilterWaveData();
            int length = copy.getFilterWaveDataLength();
            // The buffer can be larger than the valid count, so only the first length samples are
            // kept; for example, a 4096-slot array with length 3840 gives 3840 samples.
            if (data != null && length > 0 && length <= data.length) {
                filterWaveData = java.util.Arrays.copyOf(data, length);
            }
        }
    }

    /**
     * Builds the wave view once and re-attaches it afterwards. ZX samples carry no fixed gain, so
     * the largest absolute sample is taken as 1 mV (10 mm at zoom 1), the scale the ZX wave views
     * use.
     */
    private void addFilterECGWave() {
        // Also covers the delayed call when the wave failed to load.
        if (record == null || filterWaveData == null || filterWaveData.length == 0) {
            return;
        }
        RelativeLayout container = binding.historyContent.waveContainer;
        int width = container.getWidth();
        int height = container.getHeight();
        // The view is built once; later calls only re-attach it, keeping its zoom and position.
        if (filterEcgView == null) {
            filterEcgView = new FilterEcgViewBg(this, record.getStartTimeInMillis(), filterWaveData, filterWaveData.length,
                    width, height, currentZoomLevel, false, 0, HZ, mSpeed);
            // maxAbs starts at 1, so an all-zero wave still gets a non-zero scale. For example,
            // samples -300, 120 and 250 give 300, which is drawn as 1 mV.
            int maxAbs = 1;
            for (short s : filterWaveData) {
                // Samples equal to Short.MAX_VALUE are left out of the maximum.
                if (s != Short.MAX_VALUE) {
                    maxAbs = Math.max(maxAbs, Math.abs((int) s));
                }
            }
            filterEcgView.setCurrentWaveParam(maxAbs, HZ);
            filterEcgView.setSeekBar(binding.historyContent.progressBinding.seekBar);
        }
        // Read back so the field matches the view's zoom after re-attaching.
        currentZoomLevel = filterEcgView.getCurrentZoomPosition();
        filterEcgView.setOnPageScrolledListener(this);
        filterEcgView.setParent(container);
        // Emptied first so re-attaching never leaves two copies in the container.
        container.removeAllViews();
        container.addView(filterEcgView);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The height depends on the width alone. For a 1080 px container, 1080*2*4/35 is 246 in
        // integer math, and (246+20)*9+10 gives 2404 px.
        params.height = (width * 2 * 4 / 35 + 20) * 9 + 10;
        container.setLayoutParams(params);
        filterEcgView.setOnTouchListener((v, event) -> {
            hideBottomExpandedMenu();
            return false;
        });
    }

    private void initSeekBar() {
        SeekBar seekBar = binding.historyContent.progressBinding.seekBar;
        // Both the wave start and the time label are proportional to progress over this maximum.
        seekBar.setMax(1440);
        binding.historyContent.progressBinding.thumbVal.setText(record.getDateStr("HH:mm:ss"));
        binding.historyContent.progressBinding.startTime.setText(record.getDateStr("HH:mm:ss"));
        // A recording past midnight gets a "+1 day" prefix on its end time.
        String endTime = (record.isRecordInSameDay() ? "" : "+1" + getString(R.string.public_day)) + " " + record.getEndTimeStr("HH:mm:ss");
        binding.historyContent.progressBinding.endTime.setText(endTime);
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        maxX = point.x;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                if (fromUser && filterEcgView != null) {
                    int total = filterWaveData.length;
                    // Only records longer than one screen scroll; the start snaps to a row and the
                    // rest becomes the view's vertical offset.
                    if (total > filterEcgView.pointsPerScreen) {
                        // Example: 20000 samples, 4000 per screen, progress 720 of 1440 gives
                        // 16000*0.5 = 8000. With 768 points per line, 8000 % 768 = 320 becomes the
                        // vertical offset, and the start snaps to 7680.
                        startPoint = (int) ((total - filterEcgView.pointsPerScreen) * (float) progress / seek.getMax());
                        filterEcgView.setYOffSetInPoints(startPoint % filterEcgView.pointsPerLine);
                        startPoint -= startPoint % filterEcgView.pointsPerLine;
                        filterEcgView.setStartPoint(startPoint);
                        filterEcgView.invalidate();
                    }
                }
                TextView label = binding.historyContent.progressBinding.thumbVal;
                // Recording time is treated as seconds. For a 600 s record at progress 360, the
                // label shows the start time plus 150 s.
                long seconds = (long) (record.getRecordingTime() * (float) progress / seek.getMax());
                label.setText(DateFormatUtils.format(new Date(record.getStartTimeInMillis() + TimeUnit.SECONDS.toMillis(seconds)), "HH:mm:ss"));
                int offSet = seek.getThumbOffset();
                // The thumb position is the track width without the thumb offset on both sides,
                // scaled by progress.
                int xPos = progress * (seek.getWidth() - offSet * 2) / seek.getMax();
                int half = label.getWidth() / 2;
                // If the label's right edge would pass the display width, it is right-aligned 16
                // px inside. Otherwise it is centred on the thumb and shifted 16 px. A negative
                // result becomes 10.
                if ((xPos - half + label.getWidth()) > maxX) {
                    xPos = maxX - label.getWidth() - 16;
                } else {
                    xPos = xPos - half + 16;
                }
                if (xPos < 0) {
                    xPos = 10;
                }
                label.setX(xPos);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The AI entry shows the report state: ready, pending, or to be requested (an upload comes
     * first for records not yet uploaded).
     */
    private void initAiAnalyseMenu() {
        TextView aiView = binding.historyContent.analyseMenuBinding.proAnalyseView;
        // The upload state is checked first, so a record that is not uploaded shows the upload
        // hint whatever its state.
        if (!TextUtils.equals(Const.UPLOAD_DONE, record.getIsUploadService())) {
            aiView.setText(R.string.request_failed_reason_need_upload);
        } else if (Const.STATE_REPORT_READY.equals(record.getState())) {
            aiView.setText(R.string.public_ai_already_analyze);
        } else if (Const.STATE_PENDING.equals(record.getState())) {
            aiView.setText(R.string.public_analysing);
        } else {
            aiView.setText(R.string.public_go_fetch_ai_result);
        }
        // Only the pending state disables the entry; every other state, including not uploaded,
        // stays tappable.
        aiView.setEnabled(!Const.STATE_PENDING.equals(record.getState()));
    }

    @Override
    public void uploadComplete() {
        // Listeners of "sync_data" are told to refresh, then the AI entry is redrawn from the
        // record's current fields.
        LiveEventBus.get("sync_data").post(true);
        initAiAnalyseMenu();
    }

    /** Same handling as the PDF button of the ZX record list. */
    public void onClickAiProAnalyse() {
        if (record == null) return;
        // Uploaded records open the PDF when the report is ready, do nothing while pending, and
        // otherwise open the request screen. Records not uploaded get a hint dialog instead.
        if (TextUtils.equals(Const.UPLOAD_DONE, record.getIsUploadService())) {
            if (Const.STATE_REPORT_READY.equals(record.getState())) {
                ARouter.getInstance().build("/app/PdfViewerActivity").withInt("recordId", record.getId()).withBoolean("isZx", true).navigation();
            } else if (!Const.STATE_PENDING.equals(record.getState())) {
                ARouter.getInstance().build("/app/ZxEcgGetAiActivity").withInt("recordId", record.getId())
                        .withString("serialNumber", record.getSerialNumber()).navigation();
            }
        } else {
            new MaterialDialog.Builder(this)
                    .content(R.string.request_failed_reason_need_upload)
                    .positiveText(R.string.public_ok)
                    .show();
        }
        // The menu closes on every path, including pending, where nothing opens.
        hideBottomExpandedMenu();
    }

    public void toggleRadioButton(View view) {
        RadioButton radioButton = (RadioButton) view;
        LogTool.log("pos click checked " + radioButton.isChecked());
        // A second tap on the checked menu button closes its panel.
        if (binding.historyContent.menuRadioGroup.getCheckedRadioButtonId() == view.getId()) {
            if (formerCheckedId == view.getId()) {
                binding.historyContent.menuRadioGroup.clearCheck();
                formerCheckedId = 0;
            } else {
                formerCheckedId = view.getId();
            }
        }
    }

    public void onMenuCheckedChanged(RadioGroup group, int id) {
        LogTool.log("id checked " + id);
        // Menu buttons in order: position, amplitude, speed, AI. Only the checked one's panel shows.
        binding.historyContent.progressBinding.getRoot().setVisibility(binding.historyContent.menuRadioButton.getId() == id ? View.VISIBLE : View.GONE);
        binding.historyContent.scaleBinding.getRoot().setVisibility(binding.historyContent.rawRadioButton.getId() == id ? View.VISIBLE : View.GONE);
        binding.historyContent.speedMenuBinding.getRoot().setVisibility(binding.historyContent.speedButton.getId() == id ? View.VISIBLE : View.GONE);
        binding.historyContent.analyseMenuBinding.getRoot().setVisibility(binding.historyContent.analyseButton.getId() == id ? View.VISIBLE : View.GONE);
    }

    public void onScaleCheckedChanged(RadioGroup group, int id) {
        LogTool.log("id checked " + id);
        // Any scale id other than half and one maps to zoom 2.
        currentZoomLevel = id == R.id.scale_half ? 0 : id == R.id.scale_one ? 1 : 2;
        if (filterEcgView != null) {
            filterEcgView.setCurrentZoomPosition(currentZoomLevel);
        }
    }

    public void onSpeedCheckedChanged(RadioGroup group, int id) {
        LogTool.log("id checked " + id);
        // Any speed id other than half and one maps to 25 mm/s.
        mSpeed = id == R.id.speed_half ? 6.25f : id == R.id.speed_one ? 12.5f : 25f;
        if (filterEcgView != null) {
            filterEcgView.setCurrentSpeedPosition(mSpeed);
        }
    }

    public void onPositionCheck(CompoundButton view, boolean isChecked) {

    }

    public void hideBottomExpandedMenu() {
        binding.historyContent.progressBinding.getRoot().setVisibility(View.GONE);
        binding.historyContent.scaleBinding.getRoot().setVisibility(View.GONE);
        binding.historyContent.speedMenuBinding.getRoot().setVisibility(View.GONE);
        binding.historyContent.analyseMenuBinding.getRoot().setVisibility(View.GONE);
        // clearCheck fires onMenuCheckedChanged with -1. formerCheckedId is reset so the next tap
        // starts a fresh toggle.
        binding.historyContent.menuRadioGroup.clearCheck();
        formerCheckedId = 0;
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.ll_changeamp)
    public void changeAmp() {
        if (filterEcgView != null) {
            // The field takes the index the view switched to.
            currentZoomLevel = filterEcgView.switchZoomLevel();
        }
    }

    /**
     * Records never uploaded are only removed on the device (deleted flag, raw file removed);
     * uploaded ones too, and the list is asked to sync.
     */
    @OnClick(R.id.ll_delete)
    public void delete(View view) {
        // Repeated quick taps on the same view are dropped, so only one dialog opens.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        new MaterialDialog.Builder(this).title(R.string.delete_record).positiveText(R.string.sure_delete_record)
                .onPositive((dialog, which) -> {
                    // doDelete runs inside a Realm transaction because it changes the managed
                    // record.
                    realm.executeTransaction(r -> ZXItemClickInterImpl.doDelete(record, r));
                    LiveEventBus.get("sync_data").post(true);
                    finish();
                }).negativeText(R.string.public_cancel).show();
    }

    @OnClick(R.id.ll_info)
    public void showInfoDialog() {
        // Lines: start date and time, recording time, then heart rate and AI diagnosis, each only
        // when set.
        if (record == null) return;
        StringBuilder info = new StringBuilder();
        info.append(record.getDateStr("yyyy-MM-dd HH:mm:ss")).append('\n');
        info.append(record.getRecordTime()).append('\n');
        if (!TextUtils.isEmpty(record.getHR())) {
            info.append(record.getHR()).append(" bpm\n");
        }
        if (!TextUtils.isEmpty(record.getAiDiagnosis())) {
            info.append(record.getAiDiagnosis());
        }
        new MaterialDialog.Builder(this).content(info.toString()).positiveText(R.string.public_ok).show();
    }

    /** The report is the server PDF; sharing goes through the same route as the AI entry. */
    @OnClick(R.id.ll_share)
    public void share() {
        onClickAiProAnalyse();
    }

    /** Opens the bottom menu on the position panel. */
    @OnClick(R.id.ll_expand)
    public void expand() {
        // Checking the position button fires onMenuCheckedChanged, which shows the progress panel.
        binding.historyContent.menuRadioGroup.check(binding.historyContent.menuRadioButton.getId());
    }

    @OnClick(R.id.iv_close)
    public void close() {
        hideBottomExpandedMenu();
    }

    @OnClick(R.id.ll_ecgAnalyze)
    public void ecgAnalyze() {
        // Starts ECGAnalyze with an empty extras bundle; nothing from this record is passed.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ECGAnalyze.class);
        intent.putExtras(new Bundle());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Pending callbacks are removed first, so the delayed addFilterECGWave cannot run after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // After the close, record can no longer be read.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
