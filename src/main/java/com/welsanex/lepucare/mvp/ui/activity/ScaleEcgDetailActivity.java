/*
 * Shows one stored ECG record as a scrollable waveform with position, zoom, speed and analysis
 * menus. initData takes the record from a sticky EventBus event and removes that event. Half a
 * second later, on the main-looper handler, addFilterECGWave builds a ScaleEcgViewBg inside
 * relative_filterECG, sized from that container. The position seek bar maps its progress to a
 * start sample and a clock label, and each user drag re-runs addFilterECGWave. The AI and manual
 * analysis buttons take their labels and icons from the record's auto-analysis state and state.
 * That menu is refreshed on resume, in refreshItem, and when a LiveEventBus
 * "ai_result_update_succ" event carries the same file ID.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.databinding.ActivityScaleEcgDetailBinding;
import com.welsanex.lepucare.di.component.DaggerEcgHealthListComponent;
import com.welsanex.lepucare.mvp.contract.EcgListContract;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.EventAiResultData;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter;
import com.welsanex.lepucare.mvvm.ui.UserInfoMangerActivity;
import com.welsanex.lepucare.util.CustomEcgUtil;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.view.ScaleEcgViewBg;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Registered with ARouter under this path. The presenter is injected through Dagger in
 * setupActivityComponent, and this activity serves as both the contract view and the wave view's
 * page-scroll listener.
 */
@Route(path = "/app/ScaleEcgDetailActivity")
public class ScaleEcgDetailActivity extends BaseActivity<EcgListPresenter> implements ScaleEcgViewBg.OnPageScrolledListener, EcgListContract.View {
    /**
     * Intent extra key for the device type. A value of 4 rounds the lead data and fixes the record
     * length at 20 seconds. Any other value derives the length from the sample count.
     */
    public static final String TYPE = "ecg_type";
    /**
     * Samples handed to the wave view: a rounded copy of leadData when type is 4, otherwise the
     * record's own array.
     */
    float[] filterWaveData;
    /**
     * Created once, inside addFilterECGWave. It stays null until the delayed first draw runs, so
     * every handler that uses it checks for null first.
     */
    private ScaleEcgViewBg filterEcgView;
    /**
     * Screen width in pixels, set by initSeekBar. The seek bar listener uses it to keep the thumb
     * time label on screen.
     */
    private int maxX;

    /**
     * Device type from the intent, falling back to the global device type stored by SPTool.
     */
    int type;

    private ActivityScaleEcgDetailBinding binding;
    /**
     * Record being displayed; refreshItem replaces it.
     */
    EcgItem mEcgItem;
    Gson gson = new Gson();
    /**
     * Main-looper handler created in onCreate; initData uses it to post the delayed first draw.
     */
    Handler handler;
    /**
     * First sample of the visible page. It is derived from the seek bar and aligned down to a
     * multiple of the view's visibleSamples.
     */
    private int startPoint;


    /**
     * Zoom index: 0 small, 1 middle, 2 large, matching the three scale radio buttons.
     */
    private int currentZoomLevel = 1;

    /**
     * Id of the bottom-menu button that was tapped while already checked. toggleRadioButton
     * compares against it to detect a second tap on the same button.
     */
    private int formerCheckedId = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // initData sets the content view again through data binding, using this same layout.
        return R.layout.activity_scale_ecg_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Binds this activity to the root layout and to both included menus, so their layout
        // expressions can reach its handlers.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scale_ecg_detail);
        binding.setActivity(this);
        binding.actionsMenu.setActivity(this);
        binding.speedMenu.setActivity(this);
        // Any touch on the content area collapses the bottom menus. Returning false lets the touch
        // keep being delivered.
        binding.contentLayout.setOnTouchListener((v, event) -> {
            hideBottomExpandedMenu();
            return false;
        });
        binding.ivBack.setOnTouchListener((v, event) -> {
            onBackPressed();
            return false;// return true 表示事件在这里处理，不会传递到父容器
        });

        // Loading dialog. It is shown while AI results are requested and dismissed by the
        // "ai_result_update_succ" observer when the matching record reports state 1.
        tipDialog = new QMUITipDialog.Builder(ActivityUtils.getTopActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.public_loading))
                .create();
        // Falls back to the globally saved device type when the intent carries no extra.
        type = getIntent().getIntExtra(TYPE, SPTool.getGlobalDeviceType());

        if (type == 4) {
            mEcgItem = EventBus.getDefault().getStickyEvent(EcgItem.class);
        } else {
            mEcgItem = EventBus.getDefault().getStickyEvent(EcgItem.class);
        }

        if (mEcgItem != null) {
            // Removing the sticky event keeps a later opening of this screen from receiving the
            // same record again.
            EventBus.getDefault().removeStickyEvent(mEcgItem);
            Logger.debug("ScaleEcgDetail", "title == " + mEcgItem.MeasureTime);
            binding.tvTitle.setText(mEcgItem.MeasureTime);
            if (type == 4) {
                // For type 4 the lead data goes through CustomUtils.roundFloatArray; for other
                // types the record's array is used as it is.
                filterWaveData = CustomUtils.roundFloatArray(mEcgItem.leadData);
            } else {
                filterWaveData = mEcgItem.leadData;
            }

            if (filterWaveData != null)
                Logger.debug("ScaleEcgDetail", "filterWaveData.length == " + filterWaveData.length);
            // getWidth and getHeight return 0 before the first layout pass. The delay lets
            // relative_filterECG be measured before its size becomes the canvas size.
            handler.postDelayed(this::addFilterECGWave, 500);
            // Selects the middle scale button. On the first draw the view is still null, so
            // currentZoomLevel keeps its initial value of 1.
            binding.scaleRadioGroup.check(R.id.scale_former);
        } else {
            Logger.debug("ScaleEcgDetail", "no data to draw");
        }
    }

    /**
     * Builds the wave view on the first call only. Every call then re-attaches that view, resizes
     * its container, resets the seek bar labels, refreshes the AI menu and reinstalls the seek
     * listener. It runs from the delayed post in initData and again on each user seek.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addFilterECGWave() {
        // Only when the view already exists, that is on calls from a seek, is the zoom re-read
        // from the checked scale button. Any id other than small or middle gives 2.
        if (filterEcgView != null) {
            int checkedId = binding.scaleRadioGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.scale_small) {
                currentZoomLevel = 0;
            } else if (checkedId == R.id.scale_former) {
                currentZoomLevel = 1;
            } else {
                currentZoomLevel = 2;
            }
        }

        // The canvas size is read from the container on every call, but it only reaches the view
        // when the view is first created.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.relative_filterECG);
        int filterECGCanvasWidth = layout.getWidth();
        int filterECGCanvasHeight = layout.getHeight();

        Logger.debug("ScaleEcgDetail", "addFilterECGWave width == " + filterECGCanvasWidth);
        Logger.debug("ScaleEcgDetail", "addFilterECGWave height == " + filterECGCanvasHeight);
        Logger.debug("currentZoomLevel===", "addFcurrentZoomLevel" + currentZoomLevel);
        // Runs once, and only when lead data exists. A record without lead data never gets a wave
        // view, and the later null checks skip attaching it.
        if (filterEcgView == null && filterWaveData != null) {
            long time = 0;
            try {
                // The pattern uses 24-hour "HH". If parsing fails, time stays 0 and the wave is
                // labelled from the epoch.
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(mEcgItem.MeasureTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                Logger.debug("ScaleEcgDetail", "addFilterECGWave ParseException");
            }
            // The measured container size, current zoom and full sample count are fixed into the
            // view at construction.
            filterEcgView = new ScaleEcgViewBg(this, time, filterWaveData, filterWaveData.length, filterECGCanvasWidth, filterECGCanvasHeight, currentZoomLevel, false, 1.0f);
            // Defaults of gain 2000 and rate 250 apply when the record leaves these fields empty.
            // A non-numeric string makes parseFloat throw NumberFormatException.
            float gain = 2000f;
            float rate = 250f;
            if (mEcgItem != null) {

                if (!StringUtils.isEmpty(mEcgItem.getCurrentWaveGain())) {
                    gain = Float.parseFloat(mEcgItem.getCurrentWaveGain());
                }
                if (!StringUtils.isEmpty(mEcgItem.getCurrentWaveRate())) {
                    rate = Float.parseFloat(mEcgItem.getCurrentWaveRate());
                }
            }
            filterEcgView.setCurrentWaveParam(gain, rate);
            // Hands the position seek bar to the wave view.
            filterEcgView.setSeekBar(binding.positionMenu.seekBar);

        }
        Logger.debug("ScaleEcgDetail", "addFilterECGWave filterEcgView == " + filterEcgView);
        // The same view instance is added again on every call. removeAllViews comes first because
        // adding a view that still has a parent throws IllegalStateException.
        if (filterEcgView != null) {
            filterEcgView.setOnPageScrolledListener(this);
            filterEcgView.setParent(binding.ecgParent);
            layout.removeAllViews();
            layout.addView(filterEcgView);
        }

        //调整波形图的高度
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Integer math, left to right. With a width of 1080: 1080*2*4 = 8640, 8640/35 = 246, plus
        // 20 gives 266, so the container height becomes 266*9+10 = 2404.
        int BOX_LENGTH = filterECGCanvasWidth * 2 * 4 / 35 + 20;
        layoutParams.height = BOX_LENGTH * 9 + 10;//标准格子 * 9 + 10底部的区域
        layout.setLayoutParams(layoutParams);
        if (filterEcgView != null) {
            filterEcgView.setOnTouchListener((v, event) -> {
                hideBottomExpandedMenu();
                return false;// return true 表示事件在这里处理，不会传递到父容器
            });
        }

        // Both calls repeat on every seek, because a seek re-enters this method. initSeekBar
        // resets the thumb label to the start time before the listener below rewrites it.
        initSeekBar();
        initAiAnalyseMenu();
        // A new listener replaces the previous one on each call.
        binding.positionMenu.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.i("fromUser", fromUser, "progress", progress, (float) progress / seekBar.getMax());
                // Only user drags move the waveform. Programmatic progress changes just reposition
                // the time label.
                if (fromUser) {
                    int length = mEcgItem.leadData.length;
                    // A record no longer than the view's buffer cannot scroll, so the start point
                    // is left unchanged.
                    if (length > filterEcgView.bufferSamples) {
                        // Scales progress over the samples beyond one buffer. For example, with
                        // length 7500, bufferSamples 2500, max 1440 and progress 720:
                        // 5000*720/1440 = 2500. With visibleSamples 1000, the Y offset is 500 and
                        // startPoint is aligned to 2000.
                        startPoint = (int) ((length - filterEcgView.bufferSamples) * ((float) progress) / ((float) seekBar.getMax()));
                        filterEcgView.setYOffSetInPoints(startPoint % filterEcgView.visibleSamples);
                        startPoint -= startPoint % filterEcgView.visibleSamples;
                        Logger.debug(Er2EcgDetailActivity.class, "data length == " + length);
                        filterEcgView.setStartPoint(startPoint);
                        // Re-runs the whole attach step so the view redraws from the new start
                        // point. This also reinstalls this listener.
                        addFilterECGWave();
                    }
                }
                TextView time = binding.positionMenu.thumbVal;
                // Thumb centre in pixels across the track, less the thumb offset on each side. For
                // example, with a width of 1000, thumbOffset 20, max 1440 and progress 720:
                // 720*960/1440 = 480.
                int offset1 = progress * (seekBar.getWidth() - seekBar.getThumbOffset() * 2) / seekBar.getMax();
                int offset;
                long startTime = 0;
                try {
                    // If parsing fails, startTime stays 0 and the label counts from the epoch.
                    startTime = Objects.requireNonNull(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(mEcgItem.MeasureTime)).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                long recordTime = 0;
                // Type 4 is fixed at 20 seconds. Other types assume 250 samples per second. For
                // example, 7500 samples give 30 s, and progress 720 of 1440 gives 15 s, or 15000
                // ms. The cast truncates, so the label moves in whole seconds.
                if (type == 4) {
                    recordTime = TimeUnit.SECONDS.toMillis((long) (20 * (float) progress / seekBar.getMax()));
                } else {
                    float[] ecgData = mEcgItem.getLeadData();
                    int recordSeconds = 0;
                    if (ecgData != null) {
                        recordSeconds = ecgData.length / 250;
                    }
                    recordTime = TimeUnit.SECONDS.toMillis((long) (recordSeconds * (float) progress / seekBar.getMax()));
                }
                Date date = new Date(startTime + recordTime);
                // Formatted with the default time zone, the same one used to parse MeasureTime.
                time.setText(DateFormatUtils.format(date, "HH:mm:ss"));
                int duplicateWidth = 16;
                // Centres the label on the thumb, then either pulls its right edge 16 px inside
                // maxX or shifts it right by 16. For example, offset1 480 with a 100 px label
                // gives 430, then 446. A negative result is replaced by 10.
                offset = offset1 - time.getWidth() / 2;
                if (time.getWidth() + offset > maxX) {
                    offset = maxX - time.getWidth() - duplicateWidth;
                } else {
                    offset += duplicateWidth;
                }
                if (offset < 0) {
                    offset = 10;
                }
                time.setX(offset);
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
     * Shows only the panel that matches the checked bottom-menu item. A cleared group reports -1,
     * which matches none, so all four panels are hidden.
     */
    public void onMenuCheckedChanged(RadioGroup group, int checkedId) {
        //根据menu的点击动态改变底部区域容器
        binding.positionMenu.rootLayout.setVisibility(R.id.position == checkedId ? View.VISIBLE : View.GONE);
        binding.scaleMenu.setVisibility(R.id.scale == checkedId ? View.VISIBLE : View.GONE);
        binding.speedMenu.getRoot().setVisibility(R.id.speed == checkedId ? View.VISIBLE : View.GONE);
        binding.actionsMenu.getRoot().setVisibility(R.id.tv_actions == checkedId ? View.VISIBLE : View.GONE);
    }


    /**
     * 根据每个控件的点击动态控制底部容器
     */
    public void toggleRadioButton(View v) {
        //根据底部menu的点击动态改变容器可见行
        int checkedId = binding.bottomMenuGroup.getCheckedRadioButtonId();
        // A RadioButton is already checked when its click arrives. The first tap on a checked
        // button records it, and a second consecutive tap clears the group. For example, tapping
        // scale then scale again clears the group; tapping scale then position just records
        // position.
        if (checkedId == v.getId()) {//重复点击这清除选择
            if (formerCheckedId == v.getId()) {
                binding.bottomMenuGroup.clearCheck();
                formerCheckedId = 0;
            } else {
                formerCheckedId = v.getId();
            }
        }
    }


    public void onPositionCheck(CompoundButton button, boolean isChecked) {
    }


    /**
     * Maps the scale button to a zoom level, with any id other than small or middle giving 2. Only
     * an existing view is updated. currentZoomLevel is not changed here, but addFilterECGWave
     * re-reads the checked button.
     */
    public void onScaleCheckedChanged(RadioGroup group, int id) {
        //小中大
        int defaultZoomlevel = 1;
        if (id == R.id.scale_small) {
            defaultZoomlevel = 0;
        } else if (id == R.id.scale_former) {
            defaultZoomlevel = 1;
        } else {
            defaultZoomlevel = 2;
        }


        if (filterEcgView != null) {

            filterEcgView.setCurrentZoomPosition(defaultZoomlevel);
        }
    }

    /**
     * Last selected speed, 6.25 until a speed button is chosen.
     */
    private float mSpeed = 6.25f;
    /**
     * Any id other than the first two buttons selects 25. The value reaches the view only once it
     * exists.
     */
    public void onSpeedCheckedChanged(RadioGroup group, int id) {
        LogUtils.i("onSpeedCheckedChanged " + id);

        if (id == R.id.tv_6_25){
            mSpeed = 6.25f;
        }else if(id == R.id.tv_12_5){
            mSpeed = 12.5f;
        }else {
            mSpeed = 25f;
        }
        if (filterEcgView != null) {
            filterEcgView.setCurrentSpeedPosition(mSpeed);
        }
    }

    public void scrollLeft() {

    }

    public void scrollRight() {
    }

    @Override
    public void refreshEcgLayout(EcgItem ecgItem) {

    }

    @Override
    public void refreshEcgLayout(EcgItem ecgItem, int i) {

    }

    public void refreshEcgLayoutByGetAIResult(EcgItem ecgItem) {

    }

    @Override
    public void deleteSuccess(EcgItem ecgItem) {

    }

    /**
     * Parses the remaining AI count from a string; a non-numeric value makes parseInt throw
     * NumberFormatException. With a count of 0 or less, a dialog's positive button runs
     * CustomEcgUtil.warmUp, and only in a Chinese locale a negative button opens
     * ServiceGetActivity. Otherwise the dialog shows the count, and continuing starts analysis for
     * the same item and index.
     */
    public void aiTimeComplete(AITimes aiTimes, EcgItem ecgItem1, int i) {
        int ai = Integer.parseInt(aiTimes.AITimes);
        if (ai <= 0) {
            String title = getString(R.string.dear_user);
            String no = getString(R.string.no);
            String msg = getString(R.string.app_dialog_msg_insufficient_balance_tip);
            if (LocaleManager.isChinese()) {
                new MaterialDialog.Builder(this)
                        .title(R.string.app_about_version_sub)
                        .content(title)
                        .positiveText(msg)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            CustomEcgUtil.warmUp(ScaleEcgDetailActivity.this);
                        })
                        .negativeText(no)
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                            Utils.startActivityByPath(ScaleEcgDetailActivity.this, "/app/ServiceGetActivity");
                        })
                        .show();
            } else {
                new MaterialDialog.Builder(this)
                        .title(R.string.app_about_version_sub)
                        .content(title)
                        .positiveText(msg)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            CustomEcgUtil.warmUp(ScaleEcgDetailActivity.this);
                        })
                        .show();
            }
        } else {
            // Builds the message as a prefix string, the remaining count, then a suffix string.
            String title = getString(R.string.left_count_with_two_windows_pre) + ai + getString(R.string.left_count_with_two_windows_end);
            String ai_cancel = getString(R.string.ai_cancel);
            String ai_continue = getString(R.string.ai_continue);
            new MaterialDialog.Builder(this)
                    .title(R.string.app_about_version_sub)
                    .content(title)
                    .positiveText(ai_continue)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        // Hands the analysis request to the presenter with the same record and
                        // index this callback received.
                        mPresenter.startAiAnalysis(ecgItem1, i);
                    })
                    .negativeText(ai_cancel)
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void updateAdapter(List<EcgItem> data) {

    }

    @Override
    public void setBodyFatScaleUserList(List<BodyFatUserBean> bodyFatScaleUserList) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Supplies this activity as the contract view when the component injects the presenter.
        DaggerEcgHealthListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Only uploaded records are handled; others get a toast. Auto-analysis state 2 requests
     * results with the loading dialog shown. State 0 opens a result screen. State -1 behaves like
     * 0 when IsShowAiResult is "1" and otherwise requests results. Any other state opens
     * AiResultErrorActivity.
     */
    public void onClickAiAnalyse() {
        if (mEcgItem == null) return;
        if (TextUtils.equals(mEcgItem.IsUploadService, Const.UPLOADED)) {
            if (mEcgItem.getAutoAnalysisState() == 2) {
                tipDialog.show();
                //直接请求results
                LiveEventBus.get("ai_result_no_dialog")
                        .post(new EventAiResultData(mEcgItem.getFileID(), Integer.valueOf(mEcgItem.EcgDataType), mEcgItem));
            } else if (mEcgItem.getAutoAnalysisState() == 0) {
                String AIResultContent = mEcgItem.getAiDiagnosis();
                // A diagnosis containing the data-quality marker text goes to the error screen
                // before the state is checked.
                if (AIResultContent != null && AIResultContent.contains("数据质量差")) {
                    ARouter.getInstance().build("/app/AiResultErrorActivity").navigation();
                    return;
                }
                // Any state other than 2 opens the result screen with the record id, cast to int,
                // and the file id.
                if (Integer.valueOf(mEcgItem.getState()) != 2) {
                    ARouter.getInstance().build("/app/Er1AiResultActivity")
                            .withInt("recordId", (int) mEcgItem.getId())
                            .withString("fileId", mEcgItem.getFileID())
                            .navigation();
                    return;
                }
                //AI分析完成，判断诊断结果是否为窦性心律
                String resultContent = mEcgItem.getAiDiagnosis();
                // Read from the SP_NAME preferences, which give false when the key is missing.
                boolean isNormal = SPUtils.getInstance(Const.SP_NAME).getBoolean("ecg_result_abnormal");
                // A diagnosis other than the sinus-rhythm text, with the preference unset, is
                // posted to "ecg_error_result" as a map of AiResult, fileId and recordId.
                // Otherwise the result screen opens and the record is posted sticky for it.
                if (!"窦性心律".equals(resultContent) && !isNormal) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("AiResult", mEcgItem.getAiDiagnosis());
                    map.put("fileId", mEcgItem.getFileID());
                    map.put("recordId", mEcgItem.getId());
                    LiveEventBus.get("ecg_error_result").post(map);
                } else {
                    ARouter.getInstance().build("/app/Er1AiResultActivity").withString("fileId", mEcgItem.getFileID()).withInt("recordId", (int) mEcgItem.getId()).navigation();
                    EventBus.getDefault().postSticky(mEcgItem);
                }
            } else if (mEcgItem.getAutoAnalysisState() == -1) {
                // Repeats the state-0 handling, but only for records flagged to show their AI
                // result.
                if ("1".equals(mEcgItem.getIsShowAiResult())) {
                    String AIResultContent = mEcgItem.getAiDiagnosis();
                    if (AIResultContent != null && AIResultContent.contains("数据质量差")) {
                        ARouter.getInstance().build("/app/AiResultErrorActivity").navigation();
                        return;
                    }
                    if (Integer.valueOf(mEcgItem.getState()) != 2) {
                        ARouter.getInstance().build("/app/Er1AiResultActivity")
                                .withInt("recordId", (int) mEcgItem.getId())
                                .withString("fileId", mEcgItem.getFileID())
                                .navigation();
                        return;
                    }
                    //AI分析完成，判断诊断结果是否为窦性心律
                    String resultContent = mEcgItem.getAiDiagnosis();
                    boolean isNormal = SPUtils.getInstance(Const.SP_NAME).getBoolean("ecg_result_abnormal");
                    if (!"窦性心律".equals(resultContent) && !isNormal) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("AiResult", mEcgItem.getAiDiagnosis());
                        map.put("fileId", mEcgItem.getFileID());
                        map.put("recordId", mEcgItem.getId());
                        LiveEventBus.get("ecg_error_result").post(map);
                    } else {
                        ARouter.getInstance().build("/app/Er1AiResultActivity").withString("fileId", mEcgItem.getFileID()).withInt("recordId", (int) mEcgItem.getId()).navigation();
                        EventBus.getDefault().postSticky(mEcgItem);
                    }
                } else {
                    // Not yet shown: requests the result the same way as state 2.
                    tipDialog.show();
                    LiveEventBus.get("ai_result_no_dialog")
                            .post(new EventAiResultData(mEcgItem.getFileID(), Integer.valueOf(mEcgItem.EcgDataType), mEcgItem));
                }
            } else {
                // Reached for any auto-analysis state other than 2, 0 or -1.
                ARouter.getInstance().build("/app/AiResultErrorActivity").navigation();
            }
        } else {
            Toast.makeText(getBaseContext(), getString(R.string.ai_analysis_not_upload_for_this_record), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 进入查看AI医生诊断结果界面
     */
    public void onClickAiDocResult() {
        //判断是否已登录
        if (!LoginUtil.isLogin()) {
            // Not logged in: the dialog's positive button opens AccountActivity.
            new MaterialDialog.Builder(this)
                    .title(R.string.app_dialog_msg_ai_unlogin_title)
                    .content(R.string.app_dialog_msg_ai_unlogin_msg)
                    .positiveText(R.string.app_dialog_cancel_text)
                    .onPositive((dialog, which) -> Utils.navigateByPath("/app/AccountActivity"))
                    .show();
            return;
        }

        //判断是否已经提交过用户信息
        boolean isCompleted = LoginUtil.isProfileComplete();
        // Profile incomplete: the positive button opens the user info manager for the saved user
        // id.
        if (!isCompleted) {
            new MaterialDialog.Builder(this)
                    .title(R.string.app_dialog_msg_ai_uncomplete_title)
                    .content(R.string.app_dialog_msg_ai_uncomplete_msg)
                    .positiveText(R.string.button_ecg_goToDownLoad)
                    .onPositive((dialog, which) -> {//需要跳转
                        String userid = MemberUtil.getSavedUserId();
                        UserInfoMangerActivity.action(userid, 2);
                    }).negativeText(R.string.ai_cancel)
                    .show();
            return;
        }

        // State 0 with non-empty diagnosis content opens the PDF viewer on the report path. Any
        // other case opens Er1GetAiActivity for the record id.
        if (mEcgItem.getState() == 0 && !TextUtils.isEmpty(mEcgItem.getDagnosis_Content())) { //为0并且报告不为空
            ARouter.getInstance().build("/app/NewPdfViewerActivity")
                    .withString("filePath", mEcgItem.getYocalyReport()).navigation();
        } else {
            ARouter.getInstance().build("/app/Er1GetAiActivity")
                    .withInt("recordId", (int) mEcgItem.getId())
                    .navigation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData posts to handler, so it must exist before initData runs; it is created before
        // super.onCreate for that reason.
        handler = new Handler(Looper.getMainLooper());
        super.onCreate(savedInstanceState);
        // The observer is tied to this activity's lifecycle.
        addLiventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a result screen rebuilds the menu. For uploaded records this re-reads the
        // state from the local database.
        initAiAnalyseMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr1Event(Er1Event event) {

    }

    /**
     * 更新当前记录并打开对应的AI结果界面
     */
    public void refreshItem(EcgItem ecgItem, int i) {
        // Replaces the record and refreshes the menu, then routes like the state-0 branch of
        // onClickAiAnalyse, without the data-quality check.
        this.mEcgItem = ecgItem;
        initAiAnalyseMenu();
        if (Integer.valueOf(mEcgItem.getState()) != 2) {
            ARouter.getInstance().build("/app/Er1AiResultActivity")
                    .withInt("recordId", (int) mEcgItem.getId())
                    .withString("fileId", mEcgItem.getFileID())
                    .navigation();
        } else {
            if (!"窦性心律".equals(mEcgItem.getAiDiagnosis())
                    && !SPUtils.getInstance(Const.SP_NAME).getBoolean("ecg_result_abnormal")) {
                Map<String, Object> map = new HashMap<>();
                map.put("AiResult", mEcgItem.getAiDiagnosis());
                map.put("fileId", mEcgItem.getFileID());
                map.put("recordId", mEcgItem.getId());
                LiveEventBus.get("ecg_error_result").post(map);
                return;
            }
            ARouter.getInstance().build("/app/Er1AiResultActivity")
                    .withInt("recordId", (int) mEcgItem.getId())
                    .withString("fileId", mEcgItem.getFileID())
                    .navigation();
            EventBus.getDefault().postSticky(mEcgItem);
        }
    }

    /**
     * Reacts only to an update whose state is 1 and whose file ID matches the current record. In
     * that case it hides the loading dialog and rebuilds the menu.
     */
    private void addLiventBus() {
        LiveEventBus
                .get("ai_result_update_succ")
                .observe(this, value -> {
                    EcgItem item = ((EcgItem) value);
                    if (mEcgItem != null && item.getAutoAnalysisState() == 1 && item.getFileID().equals(mEcgItem.getFileID())) {
                        tipDialog.dismiss();
                        initAiAnalyseMenu();
                    }
                });


    }

    /**
     * Sets both analysis buttons from the current record. The auto-analysis state chooses the AI
     * label and icon, and the manual state chooses the manual button. Does nothing until a record
     * is set.
     */
    private void initAiAnalyseMenu() {
        if (mEcgItem == null) return;

        int states = mEcgItem.getAutoAnalysisState();

        int state = mEcgItem.getState();
        // When the helper reports a match, both buttons are made unclickable with analysing
        // labels, and the rest of the method is skipped.
        if (EcgUIHelper.getInstance().matchesDeviceType(states, state)) {
            //ai分析的菜单不可点击
            binding.actionsMenu.ivAiAnalysis.setClickable(false);
            binding.actionsMenu.tvAiAnalysis.setText(R.string.er1_ai_result);
            binding.actionsMenu.ivAiAnalysis.setImageResource(R.drawable.er2_action_analysis_disable);
            binding.actionsMenu.ivManualAnalysis.setClickable(false);
            binding.actionsMenu.tvManualAnalysis.setText(R.string.er1_ai_analysing);
            binding.actionsMenu.ivManualAnalysis.setImageResource(R.drawable.manual_analysing_icon);
            return;
        } else {
            //回复原来的恢复可点击
            binding.actionsMenu.ivAiAnalysis.setImageResource(R.drawable.er2_action_analysis_enable);

            // Chooses the AI label by auto-analysis state. -1 depends on IsShowAiResult, 1 shows
            // the disabled icon, and 0 and unknown states show the review label.
            if (mEcgItem.getAutoAnalysisState() == -1) {
                if ("1".equals(mEcgItem.getIsShowAiResult())) {
                    binding.actionsMenu.tvAiAnalysis.setText(getString(R.string.ai_analysing_reviw_result));
                    binding.actionsMenu.ivAiAnalysis.setImageResource(R.drawable.er2_action_analysis_enable);
                } else {
                    binding.actionsMenu.tvAiAnalysis.setText(getString(R.string.ai_analysisight_now));
                    binding.actionsMenu.ivAiAnalysis.setImageResource(R.drawable.er2_action_analysis_enable);
                }
            } else if (mEcgItem.getAutoAnalysisState() == 0) {
                binding.actionsMenu.tvAiAnalysis.setText(getString(R.string.ai_analysing_reviw_result));
            } else if (mEcgItem.getAutoAnalysisState() == 1) {
                binding.actionsMenu.tvAiAnalysis.setText(getString(R.string.ai_analysisight_result));
                binding.actionsMenu.ivAiAnalysis.setImageResource(R.drawable.er2_action_analysis_disable);
            } else if (mEcgItem.getAutoAnalysisState() == 2) {
                binding.actionsMenu.tvAiAnalysis.setText(getString(R.string.ai_analysisight_now));
                binding.actionsMenu.ivAiAnalysis.setImageResource(R.drawable.er2_action_analysis_enable);
            } else {
                binding.actionsMenu.ivAiAnalysis.setImageResource(R.drawable.er2_action_analysis_enable);
                binding.actionsMenu.tvAiAnalysis.setText(getString(R.string.ai_analysing_reviw_result));
            }
            int state1 = state;
            // For uploaded records, the manual state comes from the earliest local row with the
            // same FileID rather than from the in-memory record.
            if (TextUtils.equals(mEcgItem.IsUploadService, Const.UPLOADED)) {
                EcgItem ecgItem = LitePal.where("FileID=?", mEcgItem.getFileID()).order("MeasureTime asc").limit(1).findFirst(EcgItem.class);
                state1 = ecgItem.getState();
            }
            LogUtils.i("mEcgItem state" + state1);
            // State 0 or an unknown value leaves the manual button clickable with the start label.
            // State 1 disables it while analysing. State 2 lets the result be reviewed.
            if (state1 == 0) {
                binding.actionsMenu.ivManualAnalysis.setClickable(true);
                binding.actionsMenu.tvManualAnalysis.setText(getString(R.string.manual_analysisight_now));
                binding.actionsMenu.ivManualAnalysis.setImageResource(R.drawable.manual_analysis_icon);
            } else if (state1 == 1) {
                binding.actionsMenu.ivManualAnalysis.setClickable(false);
                binding.actionsMenu.tvManualAnalysis.setText(getString(R.string.manual_analysing_result));
                binding.actionsMenu.ivManualAnalysis.setImageResource(R.drawable.manual_analysing_icon);
            } else if (state1 == 2) {
                binding.actionsMenu.ivManualAnalysis.setClickable(true);
                binding.actionsMenu.tvManualAnalysis.setText(getString(R.string.manual_analysis_reviw_result));
                binding.actionsMenu.ivManualAnalysis.setImageResource(R.drawable.manual_analysis_icon);
            } else {
                binding.actionsMenu.ivManualAnalysis.setClickable(true);
                binding.actionsMenu.tvManualAnalysis.setText(getString(R.string.manual_analysisight_now));
                binding.actionsMenu.ivManualAnalysis.setImageResource(R.drawable.manual_analysis_icon);
            }
            // A quality-error result disables the manual button, except when the manual state is
            // 0.
            if (EcgUIHelper.getInstance().isQualityErrorResult(states, mEcgItem.getAiDiagnosis())) {
                if (state1 != 0) {
                    binding.actionsMenu.ivManualAnalysis.setClickable(false);
                    binding.actionsMenu.ivManualAnalysis.setImageResource(R.drawable.manual_analysing_icon);
                }
            }

        }
    }

    /**
     * 隐藏底部展开menu
     */
    public void hideBottomExpandedMenu() {
        // Resetting formerCheckedId makes the next tap on any button count as a first tap.
        binding.scaleMenu.setVisibility(View.GONE);
        binding.actionsMenu.getRoot().setVisibility(View.GONE);
        binding.positionMenu.getRoot().setVisibility(View.GONE);
        binding.bottomMenuGroup.clearCheck();
        formerCheckedId = 0;
    }

    /**
     * Sets the start and end time labels and reads the screen width. The end is the start,
     * truncated to whole seconds, plus the record length. For example, a start of 23:59:50 with 30
     * s gives 00:00:20 on the next day, so the end label is prefixed with "+1" and the day string.
     */
    private void initSeekBar() {
        long startTime = 0;
        try {
            startTime = Objects.requireNonNull(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(mEcgItem.MeasureTime)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date startDate = new Date(startTime);
        String startHm = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(startDate);
        // The maximum stays 1440 whatever the record length, so each step covers 1/1440 of the
        // scrollable range.
        binding.positionMenu.seekBar.setMax(24 * 60);
        binding.positionMenu.thumbVal.setText(startHm);
        binding.positionMenu.startTime.setText(startHm);
        int ecgTime;
        if (type == 4) {
            ecgTime = 20;
        } else {
            float[] ecgData = mEcgItem.getLeadData();
            ecgTime = 0;
            if (ecgData != null) {
                // Assumes 250 samples per second, the same rate used by the seek label.
                ecgTime = ecgData.length / 250;
            }
        }
        Date endDate = new Date(TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(startTime) + ecgTime));
        //相差一天
        boolean sameDay = DateUtils.isSameDay(startDate, endDate);
        String endHm = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(endDate);
        String day = sameDay ? "" : "+1".concat(getString(R.string.public_day));
        binding.positionMenu.endTime.setText(day.concat(" ").concat(endHm));
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // Screen width in pixels, used as the right limit for the thumb label.
        maxX = size.x;
    }
}
