/*
 * Shows a live ECG dashboard for the currently bound device and keeps it in step with the device's
 * real-time stream. The LiveEventBus observers in initLiveEvent feed each frame through
 * DashboardDataHelper into the shared Constant and DataController state. They then post UI
 * refreshes (battery, heart rate, recording time, waveform) onto the main-looper handler.
 * updateDashboardState rebuilds the whole layout from Constant.getDashboardState(), values -2
 * through 7, and starts or stops the wave timer and any running ECG recording. The lifecycle order
 * matters: onCreate resolves the device model, onCreateView inflates the binding and adds the wave
 * views, and initView builds the handler before the observers that post to it. ECG recording runs
 * a 500 ms Timer that drains DataCache into Realm; stopping before 30 seconds discards the record,
 * otherwise saveRecordEcg exports it.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.blepro.ble.cmd.Er1BleResponse;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.db.R;
import com.welsanex.db.R2;
import com.welsanex.lepucare.app.BleSO;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.util.DashboardDataHelper;
import com.welsanex.lepucare.di.component.DaggerMarkDataListComponent;
import com.welsanex.lepucare.mvp.contract.MarkDataContract;
import com.welsanex.lepucare.mvp.inter.Er1TimerTaskInterfaceIm;
import com.welsanex.lepucare.mvp.model.BleDashEvent;
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.MarkDataPresent;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.DeviceUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.activity.AboutActivity;
import com.evvelor.lib.duoek.activity.BurnSNActivity;
import com.evvelor.lib.duoek.activity.DeviceInfoActivity;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;
import com.evvelor.lib.duoek.databinding.DuoekVbFragmentNewDashboardBinding;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.fragment.DuoekDashboardFragment;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.ModelCategoryKt;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.duoek.widget.EcgBkg;
import com.evvelor.lib.duoek.widget.EcgView;
import com.evvelor.lib.vbeat.activity.HomeActivity;
import com.evvelor.lib.vbeat.utils.CustomDashBoardUtil;
import com.evvelor.lib.vbeat.utils.DataCache;
import com.evvelor.lib.vbeat.utils.Er1Helper;
import com.evvelor.lib.vbeat.utils.VBConstant;
import com.evvelor.lib.vbeat.widget.HRTraceBgView;
import com.evvelor.lib.vbeat.widget.HRTraceView;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.utils.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.er1.BatteryUtil;
import me.jessyan.armscomponent.commonsdk.utils.DateConvert;
import me.jessyan.armscomponent.commonsdk.utils.ToastHelper;

import org.apache.commons.lang3.ArrayUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DashboardNewFragment extends BaseDashboardAllFragment<MarkDataPresent> implements MarkDataContract.View {
    /**
     * Click target routed by ButterKnife to addMarkOnclick, which saves the current ECG record
     * through saveRecordEcg.
     */
    @BindView(R2.id.add_mark_ll)
    LinearLayout addMarkLl;
    /**
     * Main-looper handler built in initHandler during initView, so it is null before initView
     * runs. The rtData observer and the recording Timer thread post all their UI and Realm work
     * through it; setHandler can replace it.
     */
    Handler handler;
    /**
     * Obtained in onCreate. It supplies the heart-beat sound flag and the heart-rate target lines,
     * and createEcgRecord passes it to RealmHelper.
     */
    protected SharedPrefHelper sharedPrefHelper;
    /**
     * Holds the last value passed to onHiddenChanged.
     */
    boolean hidden;
    /**
     * Re-read from BindDeviceUtils in onCreate, refreshUi and showOverTimeTip, so it follows
     * whichever device is current at that moment.
     */
    MyDevice currentDevice = null;
    /**
     * True between onDashboardSelected and onDashboardUnselected. It gates the state redraw from
     * rtData frames and the reconnect after a disconnect in onBleStateChanged.
     */
    public boolean isSelect;
    /**
     * Device model derived from the current device name in onCreate. It is the key for every
     * BleUtilService call, for the VBConstant sample buffer and for Realm record export and
     * update.
     */
    public int curModel;
    @BindView(R2.id.battery_view)
    BatteryView batteryView;
    @BindView(R2.id.rest_time)
    TextView rest_time;
    @BindView(R2.id.er1_detail_rl)
    RelativeLayout er1DetailRl;
    @BindView(R2.id.hr)
    TextView hr;
    @BindView(3585)
    ImageView ivRecordingState;
    @BindView(R2.id.iv_red_heart)
    ImageView iv_red_heart;

    @BindView(R2.id.iv_top_help)
    ImageView iv_top_help;

    @BindView(R2.id.ll_btn_stop_recording)
    LinearLayout ll_btn_stop_recording;
    @BindView(R2.id.tv_state_recording)
    TextView tvStateRecording;

    /**
     * Views of the loading dialog now being shown; each new loading dialog reassigns them.
     */
    private ImageView iv_indicator;
    private TextView tv_indicator;

    @BindView(R2.id.ll_alert_window)
    LinearLayout llAlertWindow;
    @BindView(R2.id.tv_alert_title)
    TextView tvAlertTitle;

    @BindView(R2.id.ll_btn_recording)
    LinearLayout llBtnRecording;

    @BindView(R2.id.tv_tx_recording)
    TextView tvTxRecording;

    @BindView(R2.id.tv_btn_ecg_record)
    TextView tv_btn_ecg_record;
    @BindView(R2.id.tv_ecg_recording_time)
    TextView tv_ecg_recording_time;
    @BindView(R2.id.ll_container_ecg_recording_time)
    LinearLayout ll_container_ecg_recording_time;

    @BindView(R2.id.max_recording_time_view)
    LinearLayout maxRecordingTimeView;

    /**
     * Built in code in onCreateView and added to the wave containers, not bound by ButterKnife, so
     * they exist before initView colours ecgBkg.
     */
    public EcgBkg ecgBkg;
    public EcgView ecgView;

    @BindView(R2.id.tv_top_status)
    TextView tv_top_status;

    @BindView(R2.id.tv_top_status_title)
    TextView tv_top_status_title;
    @BindView(R2.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;
    @BindView(R2.id.tv_tx_recording_time)
    TextView tvTxRecordingTime;
    /**
     * Latch set once the overtime dialog has been shown. showOverTimeTip checks it so the dialog
     * is not reopened on every following rtData frame.
     */
    public boolean measureOvertimeHasShown = false;
    @BindView(R2.id.scale_val)
    TextView scaleVal;
    @BindView(R2.id.er1_measure_tip)
    TextView er1_measure_tip;
    @BindView(R2.id.hr_trace_bg_view)
    HRTraceBgView hr_trace_bg_view;
    @BindView(R2.id.hr_trace_view)
    HRTraceView hr_trace_view;
    RelativeLayout waveLayout;
    RelativeLayout waveBkg;
    /**
     * Created in initView; showLeadOffDialog calls isShowing on it directly, so it must run after
     * initView.
     */
    public AlertDialog leadOffDialog;

    /**
     * Tip dialog from showDashboardTipDialog; its confirm button dismisses it through this field.
     */
    Dialog dialog;
    /**
     * Confirmation dialog for ending monitoring in state 7; dashboard state 0 dismisses it if it
     * is still open.
     */
    MaterialDialog stopDialog;
    /**
     * Exists only while Constant.recordEcgState is 1; setRecordEcg and stopRecordEcg cancel it and
     * set it back to null.
     */
    private Timer ecgTimer;
    private TimerTask ecgTask;
    /**
     * Chooses the wearing diagrams and captions in the banner. It is set from the default member's
     * sex in initView and onHiddenChanged, and toggled by the two tabs.
     */
    private boolean isMale = true;

    /**
     * Re-read in refreshUi and showOverTimeTip and used for the seven-day branch checks. info
     * below is set only in initView and decides whether state 7 offers the stop button.
     */
    DeviceInfo deviceInfo = null;
    DeviceInfo info;

    /**
     * Non-null exactly while a loading dialog is up. Both loadingDialogShow overloads return early
     * when it is set, so only one loading dialog exists at a time.
     */
    private Dialog loadingDialog;
    /**
     * Filled by the Dagger component built in setupFragmentComponent.
     */
    @Inject
    MarkDataPresent markDataPresent;
    /**
     * Data-binding object inflated in onCreateView; ButterKnife binds its root, so bound fields
     * and binding fields refer to the same views.
     */
    private DuoekVbFragmentNewDashboardBinding binding;
    /**
     * The three banner pages, inflated separately in initView from one layout and relabelled by
     * changeBanner.
     */
    private View content1;
    private View content2;
    private View content3;

    /**
     * Rewrites the title, diagram and caption of all three banner pages for the chosen sex, then
     * hands the pages to the banner again and installs a fresh page listener. The listener
     * captures the isMale argument, so each call replaces the caption set used on page changes.
     * valueText1 and valueText2 change only when a page is selected, not when this method runs.
     */
    private void changeBanner(boolean isMale){
        TextView mTitle1 = content1.findViewById(R.id.dialog_ecg_place_title);
        mTitle1.setText("心电电极佩戴方式1");
        TextView mTitle2 = content2.findViewById(R.id.dialog_ecg_place_title);
        mTitle2.setText("心电电极佩戴方式2");
        TextView mTitle3 =content3.findViewById(R.id.dialog_ecg_place_title);
        mTitle3.setText("胸带佩戴方式");
        if (isMale){
            ((ImageView)content1.findViewById(R.id.dialog_ecg_place)).setImageResource(R.drawable.vihealth_heart_place1);
            ((ImageView)content2.findViewById(R.id.dialog_ecg_place)).setImageResource(R.drawable.vihealth_heart_place2);
            ((ImageView)content3.findViewById(R.id.dialog_ecg_place)).setImageResource(R.drawable.vihealth_heart_place3);


            ((TextView)content1.findViewById(R.id.dialog_ecg_place_content)).setText("佩戴方式-男性");
            ((TextView)content2.findViewById(R.id.dialog_ecg_place_content)).setText("佩戴方式-男性");
            ((TextView)content3.findViewById(R.id.dialog_ecg_place_content)).setText("佩戴方式-男性");
        }else {
            ((ImageView)content1.findViewById(R.id.dialog_ecg_place)).setImageResource(R.drawable.vihealth_heart_place1_female);
            ((ImageView)content2.findViewById(R.id.dialog_ecg_place)).setImageResource(R.drawable.vihealth_heart_place2_female);
            ((ImageView)content3.findViewById(R.id.dialog_ecg_place)).setImageResource(R.drawable.vihealth_heart_place3_female);


            ((TextView)content1.findViewById(R.id.dialog_ecg_place_content)).setText("佩戴方式-女性");
            ((TextView)content2.findViewById(R.id.dialog_ecg_place_content)).setText("佩戴方式-女性");
            ((TextView)content3.findViewById(R.id.dialog_ecg_place_content)).setText("佩戴方式-女性");
        }
        // Order here fixes the page positions 0, 1 and 2 that onPageSelected switches on.
        List<View> views = Arrays.asList(content1,content2,content3);
        binding.banner.setData(views);
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 or 1 takes the last branch. Where a page has a single
                // caption line, valueText2 is set to an empty string so the previous page's second
                // line does not stay on screen.
                if (isMale){
                    if (position == 0) {
                        binding.valueText1.setText("1.标有英文字母“R”的一端朝上，位于胸骨正中");
                        binding.valueText2.setText("");
                    } else if (position == 1) {
                        binding.valueText1.setText("1.R端距离锁骨胸骨切迹为2cm以内");
                        binding.valueText2.setText("2.胸上部位置 ，R端在上，心贴向左下斜贴\n" +
                                "斜率和胸骨成45度角");
                    } else {
                        binding.valueText1.setText("1.心贴在胸骨下放中间位置");
                        binding.valueText2.setText("2.标有英文字母“R”的一端应位于胸部右侧");
                    }
                }else {
                    if (position == 0) {
                        binding.valueText1.setText("1.R端朝右边，与左边等高");
                        binding.valueText2.setText("2.R端距离锁骨胸骨切迹为2cm以内");
                    } else if (position == 1) {
                        binding.valueText1.setText("1.标有英文字母“R”的一端朝上，位于胸骨正中");
                        binding.valueText2.setText("");
                    } else {
                        binding.valueText1.setText("1.心贴在胸骨下放中间位置");
                        binding.valueText2.setText("2.无需心电电极片");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Plain factory; the fragment takes no arguments, and its state comes from the current bound
     * device in onCreate.
     */
    public static DashboardNewFragment newInstance() {
        return new DashboardNewFragment();
    }

    /**
     * Posting onto the handler starts the async Realm save from the main looper; this needs
     * initHandler to have run first.
     */
    private void createEcgRecord() {
        handler.post(() -> {
            RealmHelper.saveEr1EventRecordAsync(sharedPrefHelper);
        });
    }

    /**
     * Shows the in-layout alert strip for one second. The null check skips the call when the bound
     * views are not there, and the delayed hide checks again because the view may be gone by then.
     */
    private void showAlertDialog() {
        if (llAlertWindow == null || tvAlertTitle == null) {
            return;
        }

        llAlertWindow.setVisibility(View.VISIBLE);
        tvAlertTitle.setText(R.string.public_Please_and_ECG_Record_Task);
        handler.postDelayed(() -> {
            if (llAlertWindow != null) {
                llAlertWindow.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Same strip with a caller-chosen message, kept visible for three seconds. In big-size mode
     * the title is shrunk to 14 before the text is set. Nothing here restores the larger size.
     */
    private void showAlertDialog(@StringRes int msg) {
        if (llAlertWindow == null || tvAlertTitle == null) {
            return;
        }

        llAlertWindow.setVisibility(View.VISIBLE);

        if (SPUtils.getInstance().getBoolean("big_size_model", false)){
            tvAlertTitle.setTextSize(14);
        }

        tvAlertTitle.setText(msg);
        handler.postDelayed(() -> {
            if (llAlertWindow != null) {
                llAlertWindow.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * goneTextView is a View visibility constant applied to the indicator text. The indicator's
     * background is cast to AnimationDrawable and started, so the layout must give it an
     * animation-list background. The dialog cannot be cancelled by the user, so only
     * loadingDialogDismiss closes it.
     */
    private void loadingDialogShow(int goneTextView, String msg) {

        if (loadingDialog != null) {
            return;
        }

        loadingDialog = new Dialog(requireActivity(), R.style.DialogDownload);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.public_loading_dialog_ui);

        iv_indicator = loadingDialog.findViewById(R.id.iv_indicator);
        tv_indicator = loadingDialog.findViewById(R.id.tv_indicator);
        tv_indicator.setVisibility(goneTextView);
        tv_indicator.setText(msg);

        if (iv_indicator != null) {
            AnimationDrawable mAnim = (AnimationDrawable) iv_indicator.getBackground();
            mAnim.start();
        }

        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Same as the overload above, but leaves the indicator text as the layout defines it.
     */
    private void loadingDialogShow(int goneTextView) {

        if (loadingDialog != null) {
            return;
        }

        loadingDialog = new Dialog(requireActivity(), R.style.DialogDownload);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.public_loading_dialog_ui);

        iv_indicator = loadingDialog.findViewById(R.id.iv_indicator);
        tv_indicator = loadingDialog.findViewById(R.id.tv_indicator);
        tv_indicator.setVisibility(goneTextView);

        if (iv_indicator != null) {
            AnimationDrawable mAnim = (AnimationDrawable) iv_indicator.getBackground();
            mAnim.start();
        }

        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Loading dialog with the indicator text visible.
     */
    private void loadingDialogShow() {

       loadingDialogShow(View.VISIBLE);
    }

    /**
     * Clearing the field after dismiss lets the next loadingDialogShow call build a new dialog.
     */
    private void loadingDialogDismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Message codes handled: 22 opens the dashboard tip, sent by onTopHelpClick; 11 routes to the
     * help centre; 8 starts pairing, or shows a toast when curModel is already bonded; 4, 5 and 12
     * open the three activities. Codes with no case, such as 23 from onEcgRecordClick, do nothing
     * here. Returning false lets the Handler's own handleMessage run as well.
     */
    private void initHandler() {

        handler = new Handler(Looper.getMainLooper(), msg -> {
            switch (msg.what) {
                case 22:
                    showDashboardTipDialog();
                    break;
                case 11:
                    ARouter.getInstance()
                            .build("/oxy/HelpCenterActivity")
                            .navigation();
                    break;
                case 8:
                    if (BleUtilService.Companion.isBonded(curModel)) {
                        Toast.makeText(getContext(), R.string.vb_public_device_already_paired, Toast.LENGTH_LONG).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("productTypeName", "DuoEK");
                        CustomDashBoardUtil.startActivityByAction("com.evvelor.vihealth.action.ACTION_INTENT_DEVICE_TYPE", bundle, getContext());
                    }
                    break;
                case 4:
                    CustomDashBoardUtil.startActivity(BurnSNActivity.class, getContext());
                    break;
                case 5:
                    CustomDashBoardUtil.startActivity(DeviceInfoActivity.class, getContext());
                    break;
                case 12:
                    CustomDashBoardUtil.startActivity(AboutActivity.class, getContext());
                    break;
            }
            return false;
        });

        // Copies the stored heart-beat sound setting into shared Constant state each time initView
        // runs.
        Constant.heartBeatSoundOn = sharedPrefHelper.getBoolean("KEY_HEART_BEAT_STATE", false);

    }

    /**
     * Both observers are bound to this fragment's lifecycle, so they stop delivering once it is
     * destroyed. The refresh event only redraws heart rate, battery and wave from values already
     * in DataController.
     */
    private void initLiveEvent() {
        LiveEventBus.get("com.welsanex.ble.dashboard.refresh", BleDashEvent.class)
                .observe(this, event -> {
                    refreshWave();
                });

        // Handles each real-time frame. The payload is cast to InterfaceEvent carrying
        // Er1BleResponse.RtData, so another payload type on this key would throw.
        LiveEventBus.get("com.welsanex.ble.er1.rtData").observe(this, (o) -> {
            LogUtils.i("EventEr1RtData");
            if (o != null) {
                InterfaceEvent event = (InterfaceEvent) o;
                Er1BleResponse.RtData data = (Er1BleResponse.RtData) event.getData();
                Er1BleResponse.RtParam param = data.getParam();
                LogUtils.i("data", data);
                LogUtils.i("param", param);

                // A run status of 0 shows the top card, which holds the wearing banner; any other
                // value shows the bottom card.
                if (param.getRunStatus() ==0){
                    binding.topCardLayout.setVisibility(View.VISIBLE);
                    binding.bottomCardLayout.setVisibility(View.GONE);
                }else {
                    binding.topCardLayout.setVisibility(View.GONE);
                    binding.bottomCardLayout.setVisibility(View.VISIBLE);
                }
                // The helper writes the new values into shared state first, and the posted UI
                // calls read them afterwards. updateBatteryInfo must therefore come before the
                // setBatteryInfo post, and updateRecordingTime before the recording-time post.
                DashboardDataHelper.updateBatteryInfo(param);
                handler.post(() -> {
                    showOverTimeTip(data);
                    setBatteryInfo();
                });

                DashboardDataHelper.updateHeartRate(param);
                DashboardDataHelper.updateSignalPoor(param);

                DashboardDataHelper.updateRecordingTime(param);
                handler.post(() -> {
                    updateRecordingTime(Constant.getCurrentState());
                });
                // ostate keeps the previous dashboard state before the device's current state is
                // copied over it. Example: the previous state was 1 and the frame reports 2, so
                // ostate is 1, the new state is 2 and one redraw is posted; the next frame still
                // reports 2, so no redraw is posted.
                DashboardDataHelper.updateDeviceState(param);
                int ostate = Constant.getDashboardState();

                Constant.setDashboardState(Constant.getCurrentState());

                LogUtils.i("Constant.dashboardState == " + Constant.getDashboardState());

                // Any current state other than 3, 5 or 6 clears the shared measuring flag.
                if (Constant.getCurrentState() != 5 && Constant.getCurrentState() != 3 && Constant.getCurrentState() != 6) {
                    if (Constant.isMeasuring) {
                        Constant.isMeasuring = false;
                    }
                }

                // flagMode is captured before updateChargeState so that a charge-mode change alone
                // also triggers the redraw below.
                int nstate2 = Constant.flagMode;

                DashboardDataHelper.updateChargeState(param);


                // The state redraw runs only while the dashboard is selected. Frames received
                // while unselected still update the shared state.
                if (isSelect) {
                    if (Constant.getDashboardState() != ostate || Constant.flagMode != nstate2) {
                        handler.post(() -> {
                            updateDashboardState();
                        });
                    }
                }

                // Each raw wave sample goes through the shared sample filter. Results with no
                // values are skipped; other results are converted to float and appended to
                // DataController for EcgView to draw.
                float[] ecgD = data.getWave().getWaveFs();
                if (ecgD != null && ecgD.length > 0) {
                    for (int i = 0; i < ecgD.length; i++) {
                        double[] val = DuoekHomeActivity.filterSample(ecgD[i], false);
                        if (val.length > 0) {
                            float[] aa = new float[val.length];
                            for (int ii = 0; ii < val.length; ii++) {
                                aa[ii] = (float) val[ii];
                            }
                            DataController.addWaveData(aa);
                        }
                    }
                }

                // While recording, the raw wave bytes without their first two bytes are queued in
                // DataCache, and the recording Timer drains them every 500 ms. Example: a 102-byte
                // wave adds 100 bytes to the cache.
                if (Constant.recordEcgState == 1) {
                    byte[] data0 = data.getWave().getBytes();
                    byte[] tempData = ArrayUtils.subarray(data0, 2, data0.length);
                    DataCache.add(tempData);
                }
            }
        });
    }



    /**
     * Same layout that onCreateView inflates through data binding.
     */
    @Override
    public int setLayoutId() {
        return R.layout.duoek_vb_fragment_new_dashboard;
    }

    /**
     * Runs after onCreateView, so the bound views, binding, ecgBkg and ecgView all exist here. The
     * amplitude label reads ampValues at ampIndex, which onCreate has reset to 0.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        hr_trace_bg_view.setCurModel(curModel);
        hr_trace_view.setCurModel(curModel);
        if (ecgBkg != null) {
            ecgBkg.setColors(R.color.colorWhite, R.color.yellow_bg, R.color.gray_bg);
        }

        binding.textB.setText(String.format(getString(R.string.public_ecg_unit), DataController.ampValues[DataController.ampIndex]));

        leadOffDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.public_lead_off_tip)
                .setMessage(R.string.public_lead_off_msg)
                .create();

        // For these two branch codes the recording control linearC is hidden; updateDashboardState
        // repeats the same check. If no DeviceInfo is stored, linearC keeps its layout visibility.
        DeviceInfo deviceInfo = RealmHelper.getDeviceInfoByName(BindDeviceUtils.findCurrentDevice().getDeviceName());
        info = deviceInfo;
        if (deviceInfo != null){
            if ("40090000".equals(deviceInfo.getBranchCode()) || "40080000".equals(deviceInfo.getBranchCode())) {
                binding.linearC.setVisibility(View.GONE);
            }else {
                binding.linearC.setVisibility(View.VISIBLE);
            }
        }

        // Inflated with no parent so each page can be handed to the banner as a separate view.
        content1 = this.getLayoutInflater().inflate(R.layout.duoek_dialog_ecg_place_ui, null, false);
        content2 = this.getLayoutInflater().inflate(R.layout.duoek_dialog_ecg_place_ui, null, false);
        content3 = this.getLayoutInflater().inflate(R.layout.duoek_dialog_ecg_place_ui, null, false);


        // Sex "1" selects the male set; any other value, including null, selects the female set.
        if ("1".equals(MemberUtil.getDefaultMember().Sex)){
            isMale = true;
        }else {
            isMale = false;
        }

        changeBanner(isMale);

        // Each tab acts only when it switches away from the current choice, so tapping the active
        // tab changes nothing. It then restyles both tabs to show which one is active.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isMale){
                    isMale = true;
                    changeBanner(isMale);
                    binding.subtitleText.setTextColor(getContext().getColor(R.color.colorWhite));
                    binding.subtitleText.setBackgroundResource(R.drawable.duoek_bg_rb);
                    binding.labelText2.setTextColor(getContext().getColor(R.color.black_3));
                    binding.labelText2.setBackground(null);
                }
            }
        });
        binding.labelText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMale){
                    isMale = false;
                    changeBanner(isMale);
                    binding.labelText2.setTextColor(getContext().getColor(R.color.colorWhite));
                    binding.labelText2.setBackgroundResource(R.drawable.duoek_bg_rb);
                    binding.subtitleText.setTextColor(getContext().getColor(R.color.black_3));
                    binding.subtitleText.setBackground(null);
                }
            }
        });

        // initHandler must run before initLiveEvent, because the rtData observer posts to the
        // handler on its first frame.
        initHandler();
        initLiveEvent();

        // Big-size mode shrinks the measuring tip to 11.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)){
            er1_measure_tip.setTextSize(11);
        }

    }

    /**
     * Runs on the UI thread and is skipped when the fragment is detached. A heart rate inside 30
     * to 250 is shown with the red heart; for example 72 shows "72", while 0 or 300 shows "- -"
     * and hides the heart. The wave is redrawn from whatever DataController holds.
     */
    public void refreshWave() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                int value = DataController.heartRate;
                if (value >=30 && value <=250) {
                    hr.setText(String.valueOf(value));
                    iv_red_heart.setVisibility(View.VISIBLE);
                    startRedHeartAnim();
                } else {
                    hr.setText("- -");
                    iv_red_heart.setVisibility(View.INVISIBLE);
                    stopRedHeartAnim();
                }
                setBatteryInfo();
                if (Constant.getDashboardState() == 1) {
                } else if (Constant.getDashboardState() == 2) {
                }
                ecgView.invalidate();
            });
        }
    }
    private void startRedHeartAnim() {

    }

    private void stopRedHeartAnim() {

    }

    /**
     * Builds the Dagger component with this fragment as the MVP view and injects markDataPresent.
     */
    @Override
    public void setupFragmentComponent(@NotNull AppComponent appComponent) {
        DaggerMarkDataListComponent.builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(getActivity()))
                .view(this)
                .build()
                .inject(this);
    }



    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void deleteEcgMark(MarkBean markBean) {

    }

    /**
     * Copies each field of the given bean into a new Realm-managed MarkBean inside one
     * transaction. The passed bean itself is not stored. The toast is shown after
     * executeTransaction returns, which happens once the write has finished.
     */
    public void createEcgMark(MarkBean markBean) {
        Constant.getRealm().executeTransaction(realm -> {
            MarkBean newMark = realm.createObject(MarkBean.class);
            newMark.setMark(markBean.getMark());
            newMark.setMarkStr(markBean.getMarkStr());
            newMark.setUserId(markBean.getUserId());
            newMark.setTime(markBean.getTime());
            newMark.setFamilyId(markBean.getFamilyId());
            newMark.setDeviceName(markBean.getDeviceName());
            newMark.setId(markBean.getId());
        });
        ToastUtils.show(getContext(), "添加事件成功");
    }

    /**
     * Resolves the current device and its model before anything reads curModel. It resets the
     * amplitude index to the first step and sets mode 0. startHrWorker returns without effect when
     * the fragment is not yet attached to an activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataController.ampIndex = 0;
        sharedPrefHelper = SharedPrefHelper.getInstance(getContext());
        currentDevice = BindDeviceUtils.findCurrentDevice();
        curModel = Bluetooth.getDeviceModel(currentDevice.DeviceName);
        addBiol(curModel);
        calScreen();
        Constant.setMode(0);
        setTaskInter(new Er1TimerTaskInterfaceIm());
        startHrWorker();

    }

    /**
     * The confirm listener dismisses through the dialog field, which is assigned only when a new
     * dialog is created below. The field therefore always refers to the dialog shown last.
     */
    private void showDashboardTipDialog() {

        DialogHelper customDialogUtil = DialogHelper.newInstance(getContext(), R.layout.duoek_dialog_dashboard_tip);
        customDialogUtil.setStyle(R.style.DialogDownload).setDialogCancelable(true)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.tv_public_dialog_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog_find = DashboardNewFragment.this.dialog;
                        if (dialog_find != null) {
                            dialog_find.dismiss();
                        }
                    }
                });

        if (!customDialogUtil.isShowing()) {
            dialog = customDialogUtil.createDialog(null, getContext());
            dialog.show();
        }
    }

    /**
     * Acts only when MainActivity is the top activity; otherwise the state stays unapplied until a
     * later call. Common elements are reset first, then one branch per dashboard state sets
     * battery, heart rate, status text, help icon, wave timer and bottom bar. States -2 and -1
     * come from onDashboardUnselected for bonded and unbonded devices, and 0 from a connection or
     * resume.
     */
    public void updateDashboardState() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof MainActivity) {
            DeviceInfo info = RealmHelper.getDeviceInfoByName(BindDeviceUtils.findCurrentDevice().getDeviceName());
            if (info != null){
                if ("40090000".equals(info.getBranchCode()) || "40080000".equals(info.getBranchCode())) {
                    binding.linearC.setVisibility(View.GONE);
                }else {
                    binding.linearC.setVisibility(View.VISIBLE);
                }
            }
            LogUtils.i(DuoekDashboardFragment.class, "updateDashboardState");
            LogUtils.i(DuoekDashboardFragment.class, "Constant.dashboardState == " + Constant.getDashboardState());
            // These resets run before the state branches, so each branch only needs to re-show
            // what it uses; for example, states 1 to 3 re-show the amplitude label.
            binding.iconImage.setImageResource(R.mipmap.public_img_100014207_pro_pressed);
            binding.textB .setVisibility(View.GONE);
            binding.linearF.setVisibility(View.GONE);

            // setEcgRecordState reads the same dashboard state, so the recording control is
            // enabled only in state 2.
            setEcgRecordState();

            // Hidden by default; only the state 7 branch can show it again.
            ll_btn_stop_recording.setVisibility(View.GONE);

                // State -2 clears the dashboard but does not call stopRecordEcg. Together with
                // state 2, it is one of the two states that leave a running recording alone.
                if (Constant.getDashboardState() == -2) {

                    if (batteryView != null) {
                        batteryView.setVisibility(View.GONE);
                    }

                    if (hr != null) {
                        hr.setText("--");
                        hr.setVisibility(View.INVISIBLE);
                    }
                    if (iv_red_heart != null) {
                        iv_red_heart.setVisibility(View.INVISIBLE);
                    }
                    if (tv_top_status_title != null) {
                        tv_top_status_title.setVisibility(View.GONE);
                    }
                    if (tv_top_status != null) {
                        tv_top_status.setVisibility(View.GONE);
                    }
                    if (iv_top_help != null) {
                        iv_top_help.setVisibility(View.GONE);
                    }
                    stopTimer();
                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }
                    if (ll_bottom_bar != null) {
                        ll_bottom_bar.setVisibility(View.INVISIBLE);
                    }
                } else if (Constant.getDashboardState() == -1) {

                    if (batteryView != null) {
                        batteryView.setVisibility(View.GONE);
                    }

                    if (hr != null) {
                        hr.setText("--");
                        hr.setVisibility(View.INVISIBLE);
                    }
                    if (iv_red_heart != null) {
                        iv_red_heart.setVisibility(View.INVISIBLE);
                    }
                    // State -1 is the unbonded or disconnected view. It swaps the header icon,
                    // shows the not-registered status and stops any recording.
                    binding.iconImage.setImageResource(R.mipmap.public_header_few_icon_pro_nor);
                    if (tv_top_status_title != null) {
                        tv_top_status_title.setVisibility(View.GONE);
                    }
                    if (tv_top_status != null) {
                        tv_top_status.setVisibility(View.VISIBLE);
                        tv_top_status.setText(R.string.public_oxi_not_registered);
                    }
                    if (iv_top_help != null) {
                        iv_top_help.setVisibility(View.GONE);
                    }
                    stopTimer();
                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }
                    if (ll_bottom_bar != null) {
                        ll_bottom_bar.setVisibility(View.INVISIBLE);
                    }

                    stopRecordEcg();
                } else if (Constant.getDashboardState() == 0) {
                    if (stopDialog != null) {
                        stopDialog.dismiss();
                    }
                    if (batteryView != null) {
                        batteryView.setVisibility(View.VISIBLE);
                    }

                    if (hr != null) {
                        hr.setText("--");
                        hr.setVisibility(View.INVISIBLE);
                    }
                    if (iv_red_heart != null) {
                        iv_red_heart.setVisibility(View.INVISIBLE);
                    }
                    if (tv_top_status_title != null) {
                        tv_top_status_title.setVisibility(View.GONE);
                    }
                    if (tv_top_status != null) {
                        tv_top_status.setVisibility(View.VISIBLE);
                        tv_top_status.setText(R.string.public_oxi_not_detected);
                    }
                    if (iv_top_help != null) {
                        iv_top_help.setVisibility(View.VISIBLE);
                    }
                    stopTimer();
                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }
                    if (ll_bottom_bar != null) {
                        ll_bottom_bar.setVisibility(View.INVISIBLE);
                    }
                    stopRecordEcg();
                } else if (Constant.getDashboardState() == 1) {

                    binding.textB .setVisibility(View.VISIBLE);
                    if (batteryView != null) {
                        batteryView.setVisibility(View.VISIBLE);
                    }

                    if (hr != null) {
                        hr.setText("--");
                        hr.setVisibility(View.INVISIBLE);
                    }
                    if (iv_red_heart != null) {
                        iv_red_heart.setVisibility(View.INVISIBLE);
                    }
                    if (tv_top_status_title != null) {
                        tv_top_status_title.setVisibility(View.GONE);
                    }
                    if (tv_top_status != null) {
                        tv_top_status.setVisibility(View.GONE);
                    }
                    if (iv_top_help != null) {
                        iv_top_help.setVisibility(View.GONE);
                    }

                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }
                    // States 1 and 2 are the only ones that start the wave timer; every other
                    // state stops it.
                    startTimer();
                    if (ll_bottom_bar != null) {
                        ll_bottom_bar.setVisibility(View.INVISIBLE);
                    }
                    stopRecordEcg();
                } else if (Constant.getDashboardState() == 2) {

                    // State 2 is the only state that shows the bottom bar and keeps an ECG
                    // recording running.
                    binding.textB .setVisibility(View.VISIBLE);
                    binding.linearF.setVisibility(View.VISIBLE);
                    if (batteryView != null) {
                        batteryView.setVisibility(View.VISIBLE);
                    }

                    if (hr != null) {
                        hr.setText("--");
                        hr.setVisibility(View.VISIBLE);
                    }
                    if (iv_red_heart != null) {
                        iv_red_heart.setVisibility(View.INVISIBLE);
                    }
                    if (tv_top_status_title != null) {
                        tv_top_status_title.setVisibility(View.GONE);
                    }
                    if (tv_top_status != null) {
                        tv_top_status.setVisibility(View.GONE);
                    }
                    if (iv_top_help != null) {
                        iv_top_help.setVisibility(View.GONE);
                    }
                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }
                    startTimer();
                    if (ll_bottom_bar != null) {
                        ll_bottom_bar.setVisibility(View.VISIBLE);
                    }
                } else if (Constant.getDashboardState() == 3) {

                    binding.textB .setVisibility(View.VISIBLE);
                    if (batteryView != null) {
                        batteryView.setVisibility(View.VISIBLE);
                    }

                    if (hr != null) {
                        hr.setText("--");
                        hr.setVisibility(View.VISIBLE);
                    }
                    if (iv_red_heart != null) {
                        iv_red_heart.setVisibility(View.INVISIBLE);
                    }
                    if (tv_top_status_title != null) {
                        tv_top_status_title.setVisibility(View.GONE);
                    }
                    if (tv_top_status != null) {
                        tv_top_status.setVisibility(View.GONE);
                    }
                    if (iv_top_help != null) {
                        iv_top_help.setVisibility(View.GONE);
                    }
                    stopTimer();
                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }
                    if (ll_bottom_bar != null) {
                        ll_bottom_bar.setVisibility(View.INVISIBLE);
                    }
                    stopRecordEcg();
                } else if (Constant.getDashboardState() == 4) {
                    // TimeUnit.DAYS.toSeconds(1) is 86400. A record shorter than that gets the
                    // saved toast; one longer than that gets the over-limit status text without
                    // the help icon. At exactly 86400 seconds neither happens, and the
                    // not-detected text is shown instead.
                    if (Constant.getRecordTime() < TimeUnit.DAYS.toSeconds(1L)) {
                        ToastHelper.showToastRes(R.string.public_record_saved);
                    }
                    if (batteryView != null) {
                        batteryView.setVisibility(View.VISIBLE);
                    }

                    if (hr != null) {
                        hr.setText("--");
                        hr.setVisibility(View.INVISIBLE);
                    }
                    if (iv_red_heart != null) {
                        iv_red_heart.setVisibility(View.INVISIBLE);
                    }
                    if (tv_top_status_title != null) {
                        tv_top_status_title.setVisibility(View.GONE);
                    }
                    if (Constant.getRecordTime() > TimeUnit.DAYS.toSeconds(1L)) {
                        if (tv_top_status != null) {
                            tv_top_status.setVisibility(View.VISIBLE);
                            tv_top_status.setText(R.string.public_record_below_300s);
                        }
                        if (iv_top_help != null) {
                            iv_top_help.setVisibility(View.GONE);
                        }
                    } else {
                        if (tv_top_status != null) {
                            tv_top_status.setVisibility(View.VISIBLE);
                            tv_top_status.setText(R.string.public_oxi_not_detected);
                        }
                        if (iv_top_help != null) {
                            iv_top_help.setVisibility(View.VISIBLE);
                        }
                    }

                    stopTimer();
                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }

                    if (ll_bottom_bar != null) {
                        ll_bottom_bar.setVisibility(View.INVISIBLE);
                    }
                    stopRecordEcg();
                } else if (Constant.getDashboardState() == 5) {
                    // State 5 always toasts that the record was not saved before resetting the
                    // view.
                    ToastHelper.showToastRes(R.string.public_not_save);
                    if (batteryView != null) {
                        batteryView.setVisibility(View.VISIBLE);
                    }

                    if (hr != null) {
                        hr.setText("--");
                        hr.setVisibility(View.INVISIBLE);
                    }
                    if (iv_red_heart != null) {
                        iv_red_heart.setVisibility(View.INVISIBLE);
                    }
                    if (tv_top_status_title != null) {
                        tv_top_status_title.setVisibility(View.GONE);
                    }
                    if (tv_top_status != null) {
                        tv_top_status.setVisibility(View.VISIBLE);
                        tv_top_status.setText(R.string.public_record_below_30s);
                    }
                    if (iv_top_help != null) {
                        iv_top_help.setVisibility(View.VISIBLE);
                    }
                    stopTimer();
                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }
                    if (ll_bottom_bar != null) {
                        ll_bottom_bar.setVisibility(View.INVISIBLE);
                    }
                    stopRecordEcg();
                } else if (Constant.getDashboardState() == 6) {

                    if (batteryView != null) {
                        batteryView.setVisibility(View.VISIBLE);
                    }

                    if (hr != null) {
                        hr.setText("--");
                        hr.setVisibility(View.INVISIBLE);
                    }
                    if (iv_red_heart != null) {
                        iv_red_heart.setVisibility(View.INVISIBLE);
                    }
                    if (tv_top_status_title != null) {
                        tv_top_status_title.setVisibility(View.GONE);
                    }
                    if (tv_top_status != null) {
                        tv_top_status.setVisibility(View.VISIBLE);
                        tv_top_status.setText(R.string.public_record_below_30s);
                    }
                    if (iv_top_help != null) {
                        iv_top_help.setVisibility(View.VISIBLE);
                    }
                    stopTimer();
                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }
                    if (ll_bottom_bar != null) {
                        ll_bottom_bar.setVisibility(View.INVISIBLE);
                    }
                    stopRecordEcg();
                } else if (Constant.getDashboardState() == 7) {

                    if (batteryView != null) {
                        batteryView.setVisibility(View.VISIBLE);
                    }

                    if (hr != null) {
                        hr.setText("--");
                        hr.setVisibility(View.INVISIBLE);
                    }
                    if (iv_red_heart != null) {
                        iv_red_heart.setVisibility(View.INVISIBLE);
                    }
                    if (tv_top_status_title != null) {
                        tv_top_status_title.setVisibility(View.VISIBLE);
                    }
                    if (tv_top_status != null) {
                        tv_top_status.setVisibility(View.VISIBLE);
                        // This reads the field filled by refreshUi or showOverTimeTip. It may be
                        // null if no DeviceInfo was found.
                        LogUtils.i("deviceinfo======",deviceInfo != null ? deviceInfo.getBranchCode() : null,Constant.recordEcgSeconds);

                        // On seven-day devices the stop tip depends on whether fewer than 300
                        // seconds are recorded; all other devices always get the first tip.
                        if (deviceInfo != null && DeviceUtil.isSevenDayVersion(deviceInfo.getBranchCode())){
                            if (Constant.getRecordTime() < TimeUnit.MINUTES.toSeconds(5L)) {
                                tv_top_status.setText(R.string.public_dashboard_stop_measure_tip);
                            } else {
                                tv_top_status.setText(R.string.public_dashboard_stop_measure_tip1);
                            }
                        }else {
                            tv_top_status.setText(R.string.public_dashboard_stop_measure_tip);
                        }

                    }
                    if (iv_top_help != null) {
                        iv_top_help.setVisibility(View.GONE);
                    }

                    // The stop button is offered only when the DeviceInfo read in initView matches
                    // one of the domestic-family branch codes.
                    if (info != null && whetherItIsDomesticFamilyVersion(info)) {
                        if (ll_btn_stop_recording != null) {
                            ll_btn_stop_recording.setVisibility(View.VISIBLE);
                            // The dialog text depends on whether fewer than 300 seconds are
                            // recorded. Confirming sends finishMeasure to every supported model,
                            // not only curModel; cancelling just closes the dialog.
                            ll_btn_stop_recording.setOnClickListener(v -> {
                                String msg;
                                if (Constant.getRecordTime() < TimeUnit.MINUTES.toSeconds(5L)) {
                                    msg = "测量时间不足5分钟,数据将不保存";
                                } else {
                                    msg = "结束监测后,请到健康页同步数据";
                                }
                                stopDialog = new MaterialDialog.Builder(requireActivity())
                                        .title("确认结束监测?")
                                        .content(msg)
                                        .positiveText(getString(R.string.public_sure))
                                        .negativeText(getString(R.string.public_cancel))
                                        .onPositive((dialog, which) -> {

                                            for (int model : ModelCategoryKt.getSupportedModels()) {
                                                BleServiceHelper.getInstance().finishMeasure(model);
                                            }

                                        })
                                        .onNegative((dialog, which) -> {
                                            dialog.dismiss();
                                        })
                                        .show();
                            });
                        }
                    } else {
                        ll_btn_stop_recording.setVisibility(View.GONE);
                    }

                    stopTimer();
                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }
                    if (ll_bottom_bar != null) {
                        ll_bottom_bar.setVisibility(View.INVISIBLE);
                    }
                    stopRecordEcg();

                }

        }
    }

    /**
     * True for exactly three branch codes; a null branch code gives false.
     */
    private boolean whetherItIsDomesticFamilyVersion(DeviceInfo deviceInfo){
        return "40013101".equals(deviceInfo.getBranchCode())
                || "40013201".equals(deviceInfo.getBranchCode())
                || "40013301".equals(deviceInfo.getBranchCode());
    }

    /**
     * Same check widened to five branch codes.
     */
    private boolean whetherThereIsAScreenVersion(DeviceInfo deviceInfo){
        return "40013101".equals(deviceInfo.getBranchCode())
                || "40013201".equals(deviceInfo.getBranchCode())
                || "40013301".equals(deviceInfo.getBranchCode())
                || "40014201".equals(deviceInfo.getBranchCode())
                || "40014301".equals(deviceInfo.getBranchCode());

    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.duoek_vb_fragment_new_dashboard, null, false);
        View view =  binding.getRoot();
        waveBkg = view.findViewById(R.id.wave_bkg);
        waveBkg.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ecgBkg = new EcgBkg(getContext());
        waveBkg.addView(ecgBkg);

        waveLayout = view.findViewById(R.id.wave_layout);
        waveLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ecgView = new EcgView(getContext());
        waveLayout.addView(ecgView);

        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Marks the dashboard selected and redraws first. It then asks the service to prepare curModel
     * after 200 ms. A bonded model starts its timer; otherwise a reconnect to the current device
     * is tried when one exists.
     */
    public void onDashboardSelected() {
        isSelect = true;
        updateDashboardState();
        BleUtilService.Companion companion = BleUtilService.Companion;
        companion.prepareModelWithDelay(curModel, 200L);
        if (companion.isBonded(curModel)) {
            VBConstant.startTimer(curModel);
        } else {
            LogUtils.i(isSelect);
            MyDevice mDevice = BindDeviceUtils.findCurrentDevice();
            if (mDevice != null) {
                companion.reconnect(curModel, mDevice.getDeviceName());
            }
        }
    }

    /**
     * Clears recorded time and heart rate, and drops to state -2 for a bonded model or -1
     * otherwise, both with flagMode 0. It resets the sample filter so a later session starts from
     * a fresh filter, then redraws.
     */
    public void onDashboardUnselected() {
        isSelect = false;
        Constant.setRecordTime(0);
        DataController.heartRate = 0;
        if (BleUtilService.Companion.isBonded(curModel)) {
            Constant.setDashboardState(-2);
            Constant.flagMode = 0;
        } else {
            Constant.setDashboardState(-1);
            Constant.flagMode = 0;
        }
        DuoekHomeActivity.resetSampleFilter();
        updateDashboardState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * State 1 marks the device connected and selects the dashboard. State 2 tears down the
     * session: it stops the timer, clears shared data, stops the interface and reconnects if
     * selected. Any other state only refreshes the UI and the heart-rate lines. When the current
     * device is not bonded, only the timer is stopped.
     */
    @Override
    public void onBleStateChanged(int model, int state) {
        super.onBleStateChanged(model, state);
        refreshUi();
        updateHrLimitLine();
        LogUtils.i("ble changed model = ", model, "state = ", state);
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (!device.isBonded) {
            stopTimer();
            return;
        }
        if (state == 1) {
            Constant.setDashboardState(0);
            Constant.flagMode = 2;
            Constant.hasConnected = true;
            Constant.isOnline = true;
            onDashboardSelected();
            if (isSelect) {
                BleUtilService.Companion companion = BleUtilService.Companion;
                if (companion.isConnected(curModel)) {
                    companion.prepareModelWithDelay(curModel, 200L);
                }
            }
        } else if (state == 2) {
            stopTimer();
            Constant.setRecordTime(0);
            DataController.heartRate = 0;
            Constant.setDashboardState(-1);
            Constant.flagMode = 0;
            DuoekHomeActivity.resetSampleFilter();
            Constant.isOnline = false;
            BleUtilService.Companion companion = BleUtilService.Companion;
            companion.stopInterface(curModel);
            DataController.clear();
            if (isSelect) {
                LogUtils.i(isSelect);
                updateDashboardState();
                companion.reconnect(curModel, device.getDeviceName());
            }
        }
    }

    /**
     * A bonded model enters state 0 and selects the dashboard; otherwise state -1 is set without
     * selecting. flagMode is 2 in both cases.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
        if (ModelCategoryKt.isHrModel(curModel)) {
            updateHrLimitLine();
        }
        if (BleUtilService.Companion.isBonded(curModel)) {
            Constant.setDashboardState(0);
            Constant.flagMode = 2;
            Constant.hasConnected = true;
            Constant.isOnline = true;
            onDashboardSelected();
        } else {
            Constant.setDashboardState(-1);
            Constant.flagMode = 2;
            Constant.isOnline = false;
        }
    }

    /**
     * leaveDashboard runs before super.onPause, so the interface is stopped and shared data
     * cleared while the fragment is still resumed.
     */
    @Override
    public void onPause() {
        leaveDashboard();
        dismissOffDialog();
        super.onPause();
    }

    /**
     * Showing the fragment again re-runs onResume by hand and resets both sex tabs from the
     * default member. This overrides any tab the user picked earlier.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onResume();
            if ("1".equals(MemberUtil.getDefaultMember().Sex)) {
                isMale = true;
                binding.subtitleText.setTextColor(getContext().getColor(R.color.colorWhite));
                binding.subtitleText.setBackgroundResource(R.drawable.duoek_bg_rb);
                binding.labelText2.setTextColor(getContext().getColor(R.color.black_3));
                binding.labelText2.setBackground(null);
            } else {
                isMale = false;
                binding.labelText2.setTextColor(getContext().getColor(R.color.colorWhite));
                binding.labelText2.setBackgroundResource(R.drawable.duoek_bg_rb);
                binding.subtitleText.setTextColor(getContext().getColor(R.color.black_3));
                binding.subtitleText.setBackground(null);
            }
            changeBanner(isMale);
        }
    }

    /**
     * Reloads the current device and its DeviceInfo for later seven-day checks. A bonded device
     * shows the detail row and chooses between the two cards by the current state. Otherwise the
     * recording control is set to its disabled look and the wearing banner is shown.
     */
    private void refreshUi() {
        binding.iconImage.setImageResource(R.mipmap.public_header_few_icon_pro_nor);
        currentDevice = BindDeviceUtils.findCurrentDevice();
        deviceInfo = RealmHelper.getDeviceInfoByName(currentDevice.getDeviceName());
        if (currentDevice != null && currentDevice.isBonded) {
            er1DetailRl.setVisibility(View.VISIBLE);
            batteryView.setVisibility(View.GONE);
            rest_time.setVisibility(View.GONE);
            if (Constant.getCurrentState() == 0) {
                binding.topCardLayout.setVisibility(View.VISIBLE);
                changeBanner(isMale);
                binding.bottomCardLayout.setVisibility(View.GONE);
            } else {
                binding.topCardLayout.setVisibility(View.GONE);
                binding.bottomCardLayout.setVisibility(View.VISIBLE);
            }
        } else {
            er1DetailRl.setVisibility(View.GONE);
            batteryView.setVisibility(View.GONE);
            rest_time.setVisibility(View.GONE);
            binding.linearF.setVisibility(View.GONE);
            ll_bottom_bar.setVisibility(View.INVISIBLE);
            binding.textB.setVisibility(View.GONE);
            binding.linearC.getBackground().setLevel(1);
            binding.imageA.setImageResource(R.mipmap.ic_ecg_rec_disable);
            if (getContext() != null) {
                binding.textC.setTextColor(getContext().getColor(R.color.colorRecordingDisable));
            }
            binding.topCardLayout.setVisibility(View.VISIBLE);
            changeBanner(isMale);
            binding.bottomCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until DataController has battery info. The remaining-time text is hidden while
     * charging. The title shows the level with a percent sign, for example 85 becomes "85%".
     */
    public void setBatteryInfo() {

        BatteryInfo bi = DataController.batteryInfo;

        if (bi != null) {

            int state = bi.getMode();
            int power = bi.getLevel();

            if (batteryView != null) {
                batteryView.setState(state);
                batteryView.setPower(power);
            }

            if (rest_time != null && batteryView != null) {
                rest_time.setVisibility(batteryView.isCharging() ? View.GONE : View.VISIBLE);
                if(deviceInfo != null && DeviceUtil.isSevenDayVersion(deviceInfo.getBranchCode())){
                    rest_time.setText(BatteryUtil.getRestTime(getContext(),power));
                }else {
                    rest_time.setText(BatteryUtil.getRestTime(getContext(), power));
                }
            }
            binding.titleText.setText(power + "%" );

            if (batteryView != null && batteryView.isCharging()) {
                binding.tvBatteryState.setText(R.string.public_charging);
                binding.textA.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All later posts go to the given handler, including those from the recording Timer thread.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Unselecting first resets the shared state, so the redraw inside it runs before the interface
     * is stopped and the wave data cleared.
     */
    private void leaveDashboard() {
        onDashboardUnselected();
        BleUtilService.Companion.stopInterface(curModel);
        DataController.clear();
        dismissOffDialog();
    }

    /**
     * Seeds curModel's sample buffer with a one-byte array, then schedules the beat on the shared
     * BleSO instance. It needs an attached activity for the application context.
     */
    public void startHrWorker() {

        if (getActivity() == null)
            return;

        VBConstant.sampleBuffers.put(curModel,  new byte[]{0});
        BleSO.Companion.getInstance(getActivity().getApplication()).scheduleBeat();
    }

    /**
     * The context check skips the call once the fragment is detached.
     */
    public void dismissOffDialog() {
        if (getContext() == null) {
            return;
        }
        if (leadOffDialog != null) {
            leadOffDialog.dismiss();
        }
    }

    /**
     * Shows the lead-off dialog at most once at a time.
     */
    public void showLeadOffDialog() {
        if (getContext() == null) {
            return;
        }
        if (!leadOffDialog.isShowing()) {
            leadOffDialog.show();
        }
    }

    /**
     * The banner hides itself 5000 ms after being shown.
     */
    public void showMaxRecordingTimeView() {
        if (maxRecordingTimeView != null) {
            maxRecordingTimeView.setVisibility(View.VISIBLE);
            maxRecordingTimeView.postDelayed(() -> maxRecordingTimeView.setVisibility(View.GONE), 5000L);
        }
    }

    /**
     * Looks up the device info if either cached value is missing. Seven-day devices trip at 604800
     * seconds and pass "168" hours; all others trip at 86400 seconds and pass "24". Example: a
     * record time of 90000 seconds on a non-seven-day device is at least 86400, so the latch is
     * set, Er1Helper is marked overtime and the dialog shows 24.
     */
    public void showOverTimeTip(Er1BleResponse.RtData data) {
        if (!measureOvertimeHasShown) {
            if (currentDevice == null || deviceInfo == null) {
                currentDevice = BindDeviceUtils.findCurrentDevice();
                deviceInfo = RealmHelper.getDeviceInfoByName(currentDevice.getDeviceName());
            }
            if (deviceInfo != null && DeviceUtil.isSevenDayVersion(deviceInfo.getBranchCode())) {
                if (data.getParam().getRecordTime() >= TimeUnit.DAYS.toSeconds(7L)) {
                    measureOvertimeHasShown = true;
                    Er1Helper.getInstance().setOvertime(true);
                    onOverTime("168");
                }
            } else {
                if (data.getParam().getRecordTime() >= TimeUnit.DAYS.toSeconds(1L)) {
                    measureOvertimeHasShown = true;
                    Er1Helper.getInstance().setOvertime(true);
                    onOverTime("24");
                }
            }
        }
    }

    /**
     * The hours string fills both the dialog message and the top status text.
     */
    public void onOverTime(String hours) {
        new MaterialDialog.Builder(getContext())
                .content(String.format(getString(R.string.public_measure_overtime), hours))
                .positiveText(R.string.public_i_know)
                .show();
        binding.textA.setVisibility(View.GONE);
        tv_top_status.setText(String.format(getString(R.string.public_overtime_tip), hours));
    }

    /**
     * Recording can be toggled only in state 2; in any other state the click is ignored.
     */
    @OnClick(R2.id.ll_btn_recording)
    public void OnEcgRecordClick() {
        if (Constant.getDashboardState() == 2) {
            setRecordEcg();
            setEcgRecordState();
        }
    }

    /**
     * Saving ends the current record and shows the save outcome five seconds later.
     */
    @OnClick(R2.id.add_mark_ll)
    public void addMarkOnclick() {
        saveRecordEcg();
    }

    /**
     * In states 1 and 2 each tap moves the amplitude index one step along 0, 1, 2 and back to 0,
     * and updates the label from ampValues.
     */
    @OnClick({4164, R2.id.scale_val})
    public void changeAmp() {
        if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) {
            DataController.ampIndex = (DataController.ampIndex + 1) % 3;
            binding.textB.setText(String.format(getString(R.string.public_ecg_unit), DataController.ampValues[DataController.ampIndex]));
            LogUtils.i(this, "changeAmp");
            LogUtils.i(this, String.format(getString(R.string.public_ecg_unit), DataController.ampValues[DataController.ampIndex]));
        }
    }

    /**
     * Sends message 23 to the handler; the handler returns false for it without any action.
     */
    @OnClick(R2.id.tv_btn_ecg_record)
    public void onEcgRecordClick(View view) {
        if (handler != null) {
            handler.sendEmptyMessage(23);
        }
    }

    @OnClick(R2.id.iv_top_help)
    public void onTopHelpClick(View view) {
        if (handler != null) {
            handler.sendEmptyMessage(22);
        }
    }

    /**
     * The linearC background level marks the control: 3 while recording, 2 when recording is
     * available in state 2, and 1 in every other state, together with the disabled icon and text
     * colour.
     */
    private void setEcgRecordState() {
        if (Constant.getDashboardState() == 2) {
            if (Constant.recordEcgState == 1) {
                binding.linearE.setVisibility(View.VISIBLE);
                binding.linearC.getBackground().setLevel(3);
                binding.textC.setVisibility(View.GONE);
                if (getContext() != null) {
                    binding.textC.setTextColor(getContext().getColor(R.color.colorRecordingDisable));
                }
                binding.textI.setVisibility(View.VISIBLE);
                binding.imageA.setImageResource(R.mipmap.ic_ecg_rec_stop);
            } else {
                binding.linearE.setVisibility(View.GONE);
                binding.linearC.getBackground().setLevel(2);
                binding.textC.setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    binding.textC.setTextColor(getContext().getColor(R.color.color0BD4C0));
                }
                binding.textI.setVisibility(View.GONE);
                binding.imageA.setImageResource(R.mipmap.ic_ecg_rec_default);
            }
        } else {
            binding.linearE.setVisibility(View.GONE);
            binding.linearC.getBackground().setLevel(1);
            binding.textC.setVisibility(View.VISIBLE);
            if (getContext() != null) {
                binding.textC.setTextColor(getContext().getColor(R.color.colorRecordingDisable));
            }
            binding.textI.setVisibility(View.GONE);
            binding.imageA.setImageResource(R.mipmap.ic_ecg_rec_disable);
        }
    }

    // Starts ECG recording with a timer that stores cached samples every 500 ms, or stops a running one.
    private void setRecordEcg() {
        if (Constant.recordEcgState != 1) {
            DataCache.clear();
            Constant.recordEcgState = 1;
            ecgTimer = new Timer();
            ecgTask = new TimerTask() {
                @Override
                public void run() {
                    if (Constant.recordEcgSeconds == 300) {
                        handler.post(() -> stopRecordEcg());
                    }
                    byte[] bytes = DataCache.poll(DataCache.size());
                    if (bytes != null) {
                        updateRecordData(DataController.heartRate, bytes);
                    }
                    handler.post(() -> updateEcgRecordingState());
                }
            };
            ecgTimer.scheduleAtFixedRate(ecgTask, 100L, 500L);
            showAlertDialog(R.string.er1_record_ecg_toast_start_tips);
            createEcgRecord();
        } else {
            Constant.recordEcgState = 0;
            if (ecgTimer != null) {
                ecgTimer.cancel();
                ecgTimer = null;
            }
            if (Constant.recordEcgSeconds < 30) {
                loadingDialogShow(View.VISIBLE, "");
                resetEcgRecord(5);
            } else {
                addMarkOnclick();
            }
        }
    }

    /**
     * With a positive delay, waits that many seconds, for example 5 becomes 5000 ms, then closes
     * the loading dialog. It shows a message chosen from the recorded seconds and whether the
     * dashboard is in state 7, and posts the upload event for records of 30 seconds or more. Both
     * paths zero the recorded seconds and refresh the time label.
     */
    private void resetEcgRecord(int delaySeconds) {
        if (delaySeconds > 0) {
            handler.postDelayed(() -> {
                loadingDialogDismiss();
                if (Constant.recordEcgSeconds < 30) {
                    if (Constant.getDashboardState() == 7) {
                        showAlertDialog(R.string.er1_record_ecg_toast_off_lt_30);
                    } else {
                        showAlertDialog(R.string.er1_record_ecg_toast_less_than_30);
                    }
                } else {
                    if (Constant.recordEcgSeconds == 300) {
                        showAlertDialog(R.string.er1_record_ecg_toast_save_ok_5min);
                    } else if (Constant.getDashboardState() == 7) {
                        showAlertDialog(R.string.er1_record_ecg_toast_off_save_ok);
                    } else {
                        showAlertDialog(R.string.er1_record_ecg_toast_save_ok);
                    }
                    LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(3));
                }
                Constant.recordEcgSeconds = 0;
                updateEcgRecordingState();
            }, delaySeconds * 1000);
        } else {
            handler.post(() -> {
                if (Constant.recordEcgSeconds < 30) {
                    showAlertDialog(R.string.er1_record_ecg_toast_less_than_30);
                } else if (Constant.recordEcgSeconds == 300) {
                    showAlertDialog(R.string.duoek_vb_toast_less_than_30);
                }
                Constant.recordEcgSeconds = 0;
                updateEcgRecordingState();
            });
        }
    }

    /**
     * Export runs on the handler's looper through RealmHelper for curModel.
     */
    private void stopRecordData(long recordId) {
        handler.post(() -> RealmHelper.exportRecordFileAsync(curModel, recordId));
    }

    /**
     * Called from the Timer thread; posting moves the Realm update of the drained bytes onto the
     * handler's looper.
     */
    private void updateRecordData(int heartRate, byte[] bytes) {
        handler.post(() -> RealmHelper.updateRecordFromDownload(curModel, bytes));
    }

    /**
     * The export is posted with the id captured before it is reset to -1, so the reset does not
     * affect it. The loading dialog stays for five seconds until resetEcgRecord reports the
     * result.
     */
    public void saveRecordEcg() {
        stopRecordData(Constant.recordEcgId);
        Constant.recordEcgId = -1L;
        loadingDialogShow(View.VISIBLE, getString(R.string.dialog_msg_saving));
        resetEcgRecord(5);
    }

    /**
     * Acts only while recording. Under 30 seconds the record id is dropped and the short-record
     * message follows after five seconds; otherwise the record is saved. The control is then
     * redrawn with recording state 0.
     */
    public void stopRecordEcg() {
        Logger.debug(HomeActivity.class, "stopRecordEcg");
        if (Constant.recordEcgState == 1) {
            if (ecgTimer != null) {
                ecgTimer.cancel();
                ecgTimer = null;
            }
            if (Constant.recordEcgSeconds < 30) {
                Constant.recordEcgId = -1L;
                Constant.recordEcgState = 0;
                loadingDialogShow(View.VISIBLE, "");
                resetEcgRecord(5);
            } else {
                addMarkOnclick();
                Constant.recordEcgState = 0;
            }
            setEcgRecordState();
        }
    }

    /**
     * Updates the elapsed-time label only while a recording is active.
     */
    public void updateEcgRecordingState() {
        if (tvTxRecordingTime != null && Constant.recordEcgState == 1) {
            String time = DateConvert.formatHms(Constant.recordEcgSeconds, ":", true);
            LogUtils.i(DashboardNewFragment.class, "Constant.vbRecordEcgTime == " + time);
            tvTxRecordingTime.setText(time);
        }
    }

    /**
     * Reads the two stored heart-rate targets, falling back to 120 and 170, and applies them to
     * both trace views. The heart-rate label on the background view is shown only while the device
     * is online.
     */
    public void updateHrLimitLine() {
        int lowTarget = 120;
        int highTarget = 170;
        if (sharedPrefHelper != null) {
            lowTarget = sharedPrefHelper.getInt("HR_TARGET_1", 120);
            highTarget = sharedPrefHelper.getInt("HR_TARGET_2", 170);
        }
        if (hr_trace_bg_view != null) {
            hr_trace_bg_view.setValues(lowTarget, highTarget);
            hr_trace_bg_view.setHrLabelVisible(Constant.isOnline);
        }
        if (hr_trace_view != null) {
            hr_trace_view.setValues(lowTarget, highTarget);
        }
    }

    /**
     * The bottom bar with the formatted record time is shown only for a bonded model whose state
     * is 2; every other case hides it. Nothing happens unless all three recording-time views are
     * bound.
     */
    public void updateRecordingTime(int state) {
        LogUtils.i("updateRecordingTime");
        if (tv_btn_ecg_record != null && ll_container_ecg_recording_time != null && tv_ecg_recording_time != null) {
            if (BleUtilService.Companion.isBonded(curModel) && state == 2) {
                ll_bottom_bar.setVisibility(View.VISIBLE);
                String time = DateConvert.formatHms(Constant.getRecordTime(), ":", false);
                LogUtils.i("Constant.vbRecordingTime == " + time);
                tv_ecg_recording_time.setText(time);
            } else {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
        }
    }
}
