/*
 * Shows the blood-pressure record list for the selected family member, along with a header for
 * today's morning and night progress, a sliding assessment badge and the bound device's status in
 * the toolbar. onCreate picks the current device and registers a BIOL lifecycle observer that
 * feeds onBleStateChanged. onActivityCreated builds the list, refreshes the toolbar and asks the
 * presenter for the appraisal and the records, which come back through bpAppraisalResult and
 * bpListAllUpdateAdapter. The floating button either posts an update event or starts a list
 * download through getBpList, whose results come back as sticky BpmEvent posts. LiveEventBus and
 * EventBus messages from other screens trigger reloads after remarks, syncs or member changes.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.ble.device.bpm.objs.BpmConstant;
import com.welsanex.lepucare.ble.device.er2.event.Er2Event;
import com.welsanex.lepucare.ble.device.er2.realm.RealmTools;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerAllBpListComponent;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.model.entity.AppraisalInfo;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;
import com.welsanex.lepucare.mvp.ui.activity.BpmRecordDetailActivity;
import com.welsanex.lepucare.mvp.ui.adapter.HomeBpDecoration;
import com.welsanex.lepucare.mvp.ui.adapter.bpm.BpmAllRecordListAdapter;
import com.welsanex.lepucare.mvvm.util.ext.TimeExtKt;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BpUtils;
import com.welsanex.lepucare.util.CustomEcgUtil;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.BaseRecord;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;
import org.xutils.x;

/**
 * 血压电子记录
 */
public class AllBpListFragment extends BaseFragment<BpmListPresenter> implements BpmListContract.View, BleChangeObserver {

    /**
     * refreshUI sets its text and its start-side icon from the bonding state and the device type.
     */
    @BindView(R.id.mTvBack)
    TextView mTvBack;
    /**
     * Reads not_bind while the device is bonded and health_bleprofile otherwise. refreshUI updates
     * no view at all until this field is bound.
     */
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;
    /**
     * Configured in initRecyclerView as a vertical list with the header, footer and empty views
     * attached.
     */
    @BindView(R.id.mBpmRecyclerView)
    RecyclerView mBpmRecyclerView;

    /**
     * Created in initRecyclerView and null before that, which is why bpListAllUpdateAdapter checks
     * it first.
     */
    BpmAllRecordListAdapter mBpmAdapter;

    //悬浮按钮
    @BindView(R.id.mFloatingActionButton)
    Button mFloatingActionButton;
    // 页面顶部成员切换
    @BindView(R.id.headerMemberLayout)
    RelativeLayout headerMemberLayout;
    /**
     * Filled by refreshUI and setFilterIcon from the saved member id.
     */
    @BindView(R.id.headerMemberImg)
    ImageView headerMemberImg;
    @BindView(R.id.headerMemberText)
    TextView headerMemberText;
    //评估
    @BindView(R.id.ivAssessLeve)
    ImageView ivAssessLeve;

    /**
     * These sit inside the inflated header and empty views rather than being bound by ButterKnife,
     * and are assigned in initRecyclerView. calculateBp must therefore run only after
     * initRecyclerView.
     */
    ImageView ivTodayProgress, ivEmptyTodayProgress;
    TextView tvTodayProgress, tvEmptyTodayProgress;

    /**
     * Walked in order by downloadEcgFiles, with currentFileNum as the index of the file in
     * progress.
     */
    List<String> ecgFileNames;
    /**
     * readNextFile advances it, and it is reset to 0 once every name has been handled.
     */
    private int currentFileNum;

    /**
     * Receives one year-month label per record in bpListAllUpdateAdapter, in the same order as the
     * adapter's list.
     */
    HomeBpDecoration homeStrDecoration;

    /**
     * Compared against scanned devices in checkDevice. bpmDeviceMacAddress also scopes the
     * stored-id lookups in getBpList.
     */
    String er2DeviceMacAddress, bpmDeviceMacAddress;
    /**
     * Re-read from BindDeviceUtils.findCurrentDevice in onCreate, refreshUI and onBleStateChanged,
     * so it reflects the latest binding.
     */
    MyDevice myDevice = null;
    /**
     * The badge's hidden offset in dp, converted by dp2px. For example, 122 dp at a display
     * density of 2.0 becomes 244 px.
     */
    public int imaOffset = 122;
    /**
     * True while the badge is slid fully into view. A tap navigates when true and only expands
     * when false.
     */
    private boolean isExpand = true;

    /**
     * Watches module ids 26 and 33 and passes this fragment as the BleChangeObserver. It is added
     * in onCreate for every device type except 13.
     */
    private BIOL biol = new BIOL(this, new int[]{26, 33});

    /**
     * Watches module id 23 and is added in onCreate only when the device type is 13.
     */
    private BIOL biolbp2A = new BIOL(this, new int[]{23});

    private List<BpmRecord> list = new ArrayList<>();

    public static AllBpListFragment newInstance() {
        return new AllBpListFragment();
    }

    /**
     * mHandler is created here, before anything can post to it, because bleDisconnect and
     * getEr2Files both rely on it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so the delayed runnables can touch views and the dialogs.
        mHandler = new Handler(Looper.getMainLooper());

        //拿一个你当前需要的设备
        myDevice = BindDeviceUtils.findCurrentDevice();
        // The device type is stored as a string, so it is compared with "13". Exactly one of the
        // two observers is added here, while onDestroy removes both.
        if (myDevice.getDeviceType().equals(String.valueOf(13))) {
            getLifecycle().addObserver(biolbp2A);
            CustomEcgUtil.loadMemberList(MemberUtil.getSavedUserId());
        } else {
            getLifecycle().addObserver(biol);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component with the app component and this view, then injects this
        // fragment's dependencies, including the presenter.
        DaggerAllBpListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    //----------------------------------------------------血压---------------------------------------------------//
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.initView(inflater, container, savedInstanceState);
        // 防止点击穿透
        rootView.setClickable(true);
        return rootView;
    }

    /**
     * Has BpUtils summarize today, then reads its static hasMorning and hasNight flags to choose
     * the icon and count. Both the header and the empty view get the same values, so whichever one
     * is visible agrees. For example, a morning reading alone gives icon_record_today_1 with "1",
     * and a night reading alone gives the _night icon, also with "1".
     */
    public void calculateBp() {
        // Must run before the flag checks below, because it sets hasMorning and hasNight for the
        // given date.
        BpUtils.summarizeDay(BpUtils.currentDate());
        if (!BpUtils.hasMorning && !BpUtils.hasNight) {
            ivTodayProgress.setBackgroundResource(R.mipmap.icon_record_today_0);
            ivEmptyTodayProgress.setBackgroundResource(R.mipmap.icon_record_today_0);
            // n_s_number is a format string that takes the count as text.
            tvTodayProgress.setText(String.format(getString(R.string.n_s_number), "0"));
            tvEmptyTodayProgress.setText(String.format(getString(R.string.n_s_number), "0"));
        } else if (BpUtils.hasMorning && BpUtils.hasNight) {
            ivTodayProgress.setBackgroundResource(R.mipmap.icon_record_today_2);
            ivEmptyTodayProgress.setBackgroundResource(R.mipmap.icon_record_today_2);
            tvTodayProgress.setText(String.format(getString(R.string.n_s_number), "2"));
            tvEmptyTodayProgress.setText(String.format(getString(R.string.n_s_number), "2"));
        } else if (BpUtils.hasMorning) {
            ivTodayProgress.setBackgroundResource(R.mipmap.icon_record_today_1);
            ivEmptyTodayProgress.setBackgroundResource(R.mipmap.icon_record_today_1);
            tvTodayProgress.setText(String.format(getString(R.string.n_s_number), "1"));
            tvEmptyTodayProgress.setText(String.format(getString(R.string.n_s_number), "1"));
        } else if (BpUtils.hasNight) {
            ivTodayProgress.setBackgroundResource(R.mipmap.icon_record_today_1_night);
            ivEmptyTodayProgress.setBackgroundResource(R.mipmap.icon_record_today_1_night);
            tvTodayProgress.setText(String.format(getString(R.string.n_s_number), "1"));
            tvEmptyTodayProgress.setText(String.format(getString(R.string.n_s_number), "1"));
        } else {
            ivTodayProgress.setBackgroundResource(R.mipmap.icon_record_today_0);
            ivEmptyTodayProgress.setBackgroundResource(R.mipmap.icon_record_today_0);
            tvTodayProgress.setText(String.format(getString(R.string.n_s_number), "0"));
            tvEmptyTodayProgress.setText(String.format(getString(R.string.n_s_number), "0"));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Order matters here. initRecyclerView assigns the progress views that calculateBp writes
        // and creates the adapter the presenter fills, so it has to come before refreshUI and
        // loadData. loadBpAppraisal answers through bpAppraisalResult.
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        refreshUI();
        // 数据
        mPresenter.loadBpAppraisal();
        loadData();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 本地数据库同步，更新首页列表
        LiveEventBus.get("sync_bp_data").observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Recomputes the counts first, then reloads every record for the saved member. The
                // first argument is always an empty string in this class.
                calculateBp();
                mPresenter.loadAllBpData("", MemberUtil.getSavedUserId());
            }
        });
        // The device's file list arriving ends the wait that getEr2Files times.
        LiveEventBus.get("com.welsanex.ble.bp2.fileList").observe(this, o -> isListLoad = false);
    }


    public void setData(@Nullable Object data) {

    }

    @Override
    public void initView(Bundle bundle) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_entry_all;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page view only while isMainBaseHidden is false.
        if (!isMainBaseHidden) {
            DataCollector.INSTANCE.buriedWithData("1", "2.1");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("bp2p--- onDestroyView");
        // Read by the countdown runnable, so a collapse scheduled before the views went away is
        // skipped.
        isDestroy = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both observers are removed because onCreate adds only one of them and this method
        // doesn't track which.
        getLifecycle().removeObserver(biolbp2A);
        getLifecycle().removeObserver(biol);
    }

    public void bleDisconnect() {
        // Clears the static flag immediately. The disconnect event itself goes out 5 s later on
        // mHandler.
        BpmEr2DashboardFragment.er2UpdateData = false;
        // 延时发送断开状态事件
        mHandler.postDelayed(() -> {
            EventBus.getDefault().post(new Er2Event(6, (byte) 0));
        }, 5000);
    }

    /**
     * Runs for every state change reported by either observer. It first re-reads the current
     * device and ignores the report unless that device exists, has type 8, 12 or 13, and is
     * bonded.
     */
    @Override
    public void onBleStateChanged(int deviceId, int state) {
        myDevice = BindDeviceUtils.findCurrentDevice();
        LogUtils.i("蓝牙状态1", deviceId + "===" + state);
        if (myDevice == null) {
            return;
        }
        if (!myDevice.getDeviceType().equals(String.valueOf(8))
                && !myDevice.getDeviceType().equals(String.valueOf(13))
                && !myDevice.getDeviceType().equals(String.valueOf(12))) {
            return;
        }
        if (!myDevice.isBonded) {
            return;
        }
        // Module 23 only refreshes the toolbar, whatever the state.
        if (deviceId == 23) {
            LogUtils.i("蓝牙状态", state);
            refreshUI();
        }
        if (deviceId == 26) {

            // State 1 on module 26 prepares that module. It starts a scan for both modules if 33
            // is not bonded yet, so the pair gets connected together.
            if (state == 1) {
                refreshUI();
                BleUtilService.Companion.prepareModel(26);
                if (!BleUtilService.Companion.isBonded(33)) {
                    bleConnect();
                }
            } else if (state == 2) {
                refreshUI();
                ToastHelper.showShort(R.string.bp_disconnect);
                dismissBpListLoadingDialog();
            }
        }

        if (deviceId == 33) {
            // Mirrors the module 26 branch, but prepares 33 after a 200 ms delay and scans when 26
            // is not bonded.
            if (state == 1) {
                refreshUI();
                BleUtilService.Companion.prepareModelWithDelay(33, 200);
                if (!BleUtilService.Companion.isBonded(26)) {
                    bleConnect();
                }
            } else if (state == 2) {
                refreshUI();
                ToastHelper.showShort(R.string.er2_disconnect);
            }
        }
    }

    /**
     * Set to true by getEr2Files and cleared by the fileList observer in initData. The 6 s timeout
     * reads it to decide whether the list arrived.
     */
    boolean isListLoad;

    private Handler mHandler;

    /**
     * Checks two preconditions in order. If module 26 is not bonded it shows the A14376 message,
     * and if BpmConstant's device status is not 1 it shows A14395. Only when both pass does it
     * show the loading dialog and ask the device for its file list in the background.
     */
    private void getBpList() {
        if (!BleUtilService.Companion.isBonded(26)) {
            if (getContext() != null) {
                DialogHelper dialog = DialogHelper.newInstance(getContext(), R.layout.dialog_ausc_msg);
                dialog.setStyle(R.style.DuoekDialogHelper).setCancelableOutside(false).setGravity(Gravity.CENTER)
                        .setText(R.id.dialog_tv_title, R.string.A1320)
                        .setText(R.id.dialog_tv_msg, R.string.A14376)
                        .setText(R.id.dialog_tv_msg_tips, R.string.A14394)
                        .setOnClickListener(R.id.contentIv, view -> dialog.dismissDialog());
                // The return skips show when there is no activity to host the dialog.
                if (getActivity() == null || dialog.isShowing()) {
                    return;
                }
                dialog.show(getActivity().getSupportFragmentManager(), "dialogLongMsg");
            }
            return;
        }

        if (BpmConstant.INSTANCE.getDeviceStatus() != 1) {
            if (getContext() != null) {
                DialogHelper dialog = DialogHelper.newInstance(getContext(), R.layout.dialog_ausc_msg);
                dialog.setStyle(R.style.DuoekDialogHelper).setCancelableOutside(false).setGravity(Gravity.CENTER)
                        .setText(R.id.dialog_tv_title, R.string.A1320)
                        .setText(R.id.dialog_tv_msg, R.string.A14395)
                        .setText(R.id.dialog_tv_msg_tips, R.string.A14394)
                        .setOnClickListener(R.id.contentIv, view -> dialog.dismissDialog());
                if (getActivity() == null || dialog.isShowing()) {
                    return;
                }
                dialog.show(getActivity().getSupportFragmentManager(), "dialogLongMsg");
            }
            return;
        }

        // Shown on the calling thread before the background work starts. BpmEvent type 3 or a
        // module 26 disconnect dismisses it.
        showBpListLoadingDialog();
        // Runs the block on xUtils' task executor, so the Realm lookups and the BLE calls stay off
        // the click handler.
        x.task().run(() -> {
            // 停止模块
            BleUtilService.Companion.stopInterface(26);

            // Takes the highest stored id for each device user slot on this MAC and clamps
            // non-positive values to 0. For example, -1 becomes 0 and 15 stays 15. They are passed
            // as storeIdA and storeIdB.
            int recentSelectUserIdA = RealmTools.getMaxStoreId(BpmRecord.DEVICE_USER_ID_A, bpmDeviceMacAddress);
            recentSelectUserIdA = recentSelectUserIdA <= 0 ? 0 : recentSelectUserIdA;
            int recentSelectUserIdB = RealmTools.getMaxStoreId(BpmRecord.DEVICE_USER_ID_B, bpmDeviceMacAddress);
            recentSelectUserIdB = recentSelectUserIdB <= 0 ? 0 : recentSelectUserIdB;
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("storeIdA", recentSelectUserIdA);
            hashMap.put("storeIdB", recentSelectUserIdB);
            BleUtilService.Companion.getBpmFileList(26, hashMap);
        });
    }


    /**
     * Stops module 23, recovers it after 1 s, and at 6 s shows a failure message and re-prepares
     * it. The 6 s check fires only while isListLoad is still true, i.e. no file list has arrived.
     */
    private void getEr2Files() {
        if (getActivity() == null) {
            return;
        }

        // Without a bond on module 23 it shows a dialog and returns, so neither timer is posted.
        if (!BleUtilService.Companion.isBonded(23)) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.no_er2_bind)
                    .positiveText(R.string.ok)
                    .onPositive(((dialog, which) -> dialog.dismiss()))
                    .show();
            return;
        }
        // Set before stopping the module, so that a file list arriving at any point afterwards
        // clears it ahead of the 6 s check.
        isListLoad = true;
        BleUtilService.Companion.stopInterface(23);
        mHandler.postDelayed(() -> {
            LogUtils.i("开始获取ecg数据");
            BleUtilService.Companion.recoverModel(23);
        }, 1000);

        mHandler.postDelayed(() -> {
            if (isListLoad) {
                ToastHelper.showLong(R.string.list_open_fail);
                BleUtilService.Companion.prepareModelWithDelay(23, 200);
            }
        }, 6000);
    }

    public void countdown() {
        // new Handler() uses the calling thread's looper. Every call posts another independent
        // runnable, so repeated calls produce several pending collapses.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isDestroy) {
                    return;
                }
                collapse();
            }
        }, 3000);
    }

    /**
     * 展开
     */
    private void expand() {
        // Slides the badge from its hidden offset back to 0 over one second. isExpand turns true
        // as soon as the animation starts, not when it ends, and the auto-collapse timer restarts.
        float start = dp2px(imaOffset);
        float end = 0;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(ivAssessLeve, "translationX", start, end);
        translationX.setDuration(1000);
        translationX.start();
        isExpand = true;
        countdown();
    }

    /**
     * 收起
     */
    private void collapse() {
        // The reverse of expand. It slides from 0 out to the offset and marks the badge collapsed,
        // with no timer.
        float start = 0;
        float end = dp2px(imaOffset);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(ivAssessLeve, "translationX", start, end);
        translationX.setDuration(1000);
        translationX.start();
        isExpand = false;
    }

    public float dp2px(int dp) {
        // Converts dp to pixels using the current display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @OnClick(R.id.ivAssessLeve)
    public void onAassessLeve(View view) {
        // When the badge is out, a tap restarts the collapse timer and opens the risk review
        // screen. When it is hidden, the first tap only brings it back into view.
        if (isExpand) {
            countdown();
            ARouter.getInstance().build("/app/RiskReviewActivity").navigation();
            DataCollector.INSTANCE.buriedWithData("1.1", "1.3");
        } else {
            expand();
        }
    }

    private Handler handler = new Handler();

    /**
     * Replaced with a new instance on every showBpListLoadingDialog call, and
     * dismissBpListLoadingDialog closes the latest one.
     */
    private DialogHelper mBpListLoadingDialog;

    /**
     * Builds a fresh dialog and names the member being synced. It uses the account nickname when
     * no family id is saved and the saved user id is "-1", and the family id string otherwise. The
     * transfer GIF loads through Glide.
     */
    private void showBpListLoadingDialog() {
        if (getContext() != null) {
            mBpListLoadingDialog = DialogHelper.newInstance(getContext(), R.layout.dialog_bp_list_loading);
            mBpListLoadingDialog.setStyle(R.style.DuoekDialogHelper).setCancelableOutside(false).setGravity(Gravity.CENTER)
                    .setText(R.id.dialog_tv_title, R.string.A14397)
                    .setText(R.id.dialog_tv_msg_1, R.string.A14384)
                    .setOnClickListener(R.id.contentIv, view -> mBpListLoadingDialog.dismissDialog());
            TextView textView = (TextView) mBpListLoadingDialog.findView(R.id.dialog_tv_msg);
            String name = MemberUtil.getSavedFamilyId();
            textView.setText(getString(R.string.A14116,
                    TextUtils.isEmpty(name) && "-1".equals(MemberUtil.getSavedUserId()) ? LoginUtil.getUser().NickName : name));
            ImageView imageView = (ImageView) mBpListLoadingDialog.findView(R.id.iv_outside1);
            Glide.with(this).asGif().load(R.drawable.animation_ecg_transmitting).into(imageView);
            if (getActivity() == null || mBpListLoadingDialog.isShowing()) {
                return;
            }
            // The screen is kept on only when the dialog really shows. dismissBpListLoadingDialog
            // clears the flag again.
            keepScreenOn(true);
            mBpListLoadingDialog.show(getActivity().getSupportFragmentManager(), "dialogDLMsg");
        }
    }


    private void dismissBpListLoadingDialog() {
        // Clears the keep-screen-on flag before the activity check, and keepScreenOn makes its own
        // null check on the activity.
        keepScreenOn(false);
        if (getActivity() == null) return;
        if (mBpListLoadingDialog != null) {
            mBpListLoadingDialog.dismiss();
        }
    }


    private void downloadEcgFileItem(String path) {
        // Reads the bytes stored for the current name from module 23's file area. Only their
        // length is passed on, together with the trimmed path, to readFileByDevice.
        byte[] fileData = BleUtilService.Companion.readFileData(23, LoginUtil.getUserId(), ecgFileNames.get(currentFileNum).trim());
        BleUtilService.Companion.readFileByDevice(LoginUtil.getUserId(), path.trim(), myDevice, fileData.length);
    }


    /**
     * Downloads one file per call. readNextFile advances the index and calls back here. For
     * example, with three names it handles indices 0, 1 and 2. At index 3 it resets the index,
     * re-prepares module 19 after 200 ms, reloads the list and announces the new data.
     */
    private void downloadEcgFiles() {
        Logger.debug("BpmEr2Record", "currentFileNum == " + currentFileNum);
        if (currentFileNum < ecgFileNames.size()) {
            downloadEcgFileItem(ecgFileNames.get(currentFileNum));
        } else {
            Logger.debug("BpmEr2Record", "all ecg files have downloaded. ");
            currentFileNum = 0;
            BleUtilService.Companion.prepareModelWithDelay(19, 200);
            loadData();
            Er1Event.post("er2_load_new_data");
        }
    }

    private void loadData() {
        // The presenter can still be null before injection. calculateBp runs either way.
        if (mPresenter != null) {
            mPresenter.loadAllBpData("", MemberUtil.getSavedUserId());
        }
        calculateBp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er1Event event) {
        // Dispatches on the event name on the main thread. Names not listed here are ignored.
        switch (event.getName()) {
            case "choose_member":
                // The member arrives in the event's data map under the simple class name. The
                // family id and member name are saved before the header and the list are
                // refreshed, because both read the saved values.
                BodyFatUserBean user = (BodyFatUserBean) event.getData().get(BodyFatUserBean.class.getSimpleName());
                MemberUtil.setCurrentFamilyId(user.FamilyID);
                MemberUtil.saveCurrentMemberId(user.memberName);
                setFilterIcon(user);
                loadData();
                break;
            case "choose_member_appraisal":
                // A saved appraisal with a non-zero level hides the badge. Otherwise, whether the
                // level is zero or nothing is saved, the badge slides in over 200 ms, is marked
                // expanded and a fresh appraisal is requested.
                calculateBp();
                AppraisalInfo appraisalInfo = BindDeviceUtils.getCurrentAppraisalInfo();
                if (appraisalInfo != null) {
                    // 已经评估过,则不显示
                    if ((appraisalInfo.getLevel()) != 0) {
                        ivAssessLeve.setVisibility(View.GONE);
                    } else {
                        ivAssessLeve.setVisibility(View.VISIBLE);
                        float start = dp2px(imaOffset);
                        float end = 0;
                        ObjectAnimator translationX = ObjectAnimator.ofFloat(ivAssessLeve, "translationX", start, end);
                        translationX.setDuration(200);
                        translationX.start();
                        isExpand = true;
                        mPresenter.loadBpAppraisal();
                    }
                } else {
                    // 尚未评估数据，显示
                    ivAssessLeve.setVisibility(View.VISIBLE);
                    float start = dp2px(imaOffset);
                    float end = 0;
                    ObjectAnimator translationX = ObjectAnimator.ofFloat(ivAssessLeve, "translationX", start, end);
                    translationX.setDuration(200);
                    translationX.start();
                    isExpand = true;
                    mPresenter.loadBpAppraisal();
                }
                break;
            case "bp2a_update_data":
                // A device that is not bonded gets a dialog instead of a sync.
                if (!myDevice.isBonded) {
                    new MaterialDialog.Builder(requireActivity())
                            .title(R.string.not_bind_bp2_toast)
                            .positiveText(R.string.ok)
                            .onPositive(((dialog, which) -> dialog.dismiss()))
                            .show();
                    break;
                }
                // Reads the static BLE status kept by BpmBp2ADashboardFragment. Values 6 and 4
                // block a new sync with a warning. The return here ends the handler just as break
                // would.
                int bleStatue = BpmBp2ADashboardFragment.bleStatue;
                if (bleStatue == 6 || bleStatue == 4) {
                    new MaterialDialog.Builder(getActivity())
                            .title(R.string.bp2_a_syncing_Warn)
                            .positiveText(R.string.ok)
                            .onPositive(((dialog, which) -> dialog.dismiss()))
                            .show();
                    return;
                }
                MemberUtil.getDefaultFamilyId();
                getEr2Files();
                break;
            default:
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBpmEvent(BpmEvent event) {
        switch (event.getType()) {
            case 3:
                dismissBpListLoadingDialog();
                if (event.getState() == 0) {
                    BpmRecord receivedRecord = (BpmRecord) event.getData().get("record");
                    if (mPresenter != null) {
                        mPresenter.uploadBpmRecord(receivedRecord);
                    }
                } else {
                    ToastHelper.showShort(R.string.list_receive_failed_retry);
                }
                break;
            case 4:
                loadData();
                BpmRecord record = (BpmRecord) event.getData().get("record");
                if (mPresenter != null) {
                    mPresenter.uploadBpmRecord(record);
                }
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                loadData();
                break;
            default:
        }
    }

    /**
     * Set in onDestroyView and checked by countdown's delayed runnable.
     */
    private boolean isDestroy = false;


    // 监听蓝牙通讯 start  ================
    private void bleConnect() {
        // 扫描
        startScanDevice();
    }

    public void startScanDevice() {
        // Scans for both modules together. The false flag is passed through to BleUtilService
        // unchanged.
        BleUtilService.Companion.startScanModels(new int[]{26, 33}, false);
    }

    /**
     * Stops the scan and shows one toast per module that is still unbonded, so both can appear.
     */
    public void stopScanDevice() {
        BleUtilService.Companion.stopScan();
        if (!BleUtilService.Companion.isBonded(26)) {
            ToastHelper.showShort(R.string.bp_disconnect);
        }
        if (!BleUtilService.Companion.isBonded(33)) {
            ToastHelper.showShort(R.string.er2_disconnect);
        }
    }


    /**
     * Only logs which known MAC matched. The ER2 address is checked first, so it wins if the two
     * are equal.
     */
    private void checkDevice(Bluetooth bluetooth) {
        if (bluetooth.getMacAddress().equals(er2DeviceMacAddress)) {
            LogUtils.i("checkDevice=====er2DeviceMacAddress");
        } else if (bluetooth.getMacAddress().equals(bpmDeviceMacAddress)) {
            LogUtils.i("checkDevice=====bpmDeviceMacAddress");
        }
    }


    @OnClick(R.id.public_toolbar_right)
    public void onClickBound(View view) {
        int i = myDevice.isBonded ? -1 : 0;
        CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), view, i, Integer.valueOf(myDevice.getDeviceType()));
    }

    @OnClick(R.id.mFloatingActionButton)
    public void onGetDataClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        if (myDevice.getDeviceType().equals(String.valueOf(12))) {
            Er1Event.post("bp2_update_data");
            return;
        }
        if (myDevice.getDeviceType().equals(String.valueOf(13))) {
            Er1Event.post("bp2a_update_data");
            return;
        }
        PermissionUtils.requestBlePermission(getContext(), () -> showDownloadPop());
    }


    /**
     * Every view update is gated on mTvRight being bound, so calls made before the views exist
     * only re-read the device. The texts chosen first can be overwritten for types 12 and 13. For
     * example, a bonded type-13 device that isDeviceUnbound rejects ends with
     * home_bind_device_bpmer2 and icon_bp2, while a bonded type-8 device shows
     * home_bind_device_bpm and ic_tb_device_bpm_er2.
     */
    private void refreshUI() {

        myDevice = BindDeviceUtils.findCurrentDevice();
        LogUtils.i("myDevice.isBonded", myDevice.isBonded);
        if (mTvRight != null) {
            if (myDevice.isBonded) {
                mTvRight.setText(R.string.not_bind);
            } else {
                mTvRight.setText(R.string.health_bleprofile);
            }
            if (mTvBack != null) {

                if (myDevice.getDeviceType().equals(String.valueOf(12)) || myDevice.getDeviceType().equals(String.valueOf(13))) {
                    mTvBack.setText(!myDevice.isBonded ? R.string.str_0785 : R.string.device_no_bind_connect);
                } else {

                    mTvBack.setText(!myDevice.isBonded ? R.string.str_0785 : R.string.home_bind_device_bpm);
                }

            }

            if (myDevice.isBonded) {
                if (mFloatingActionButton != null) {
                    mFloatingActionButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (mFloatingActionButton != null) {
                    mFloatingActionButton.setVisibility(View.GONE);
                }
            }

            // The default icon, kept whenever the device is not bonded.
            int bleId = R.mipmap.icon_not_bond;
            if (myDevice.getDeviceType().equals(String.valueOf(12)) || myDevice.getDeviceType().equals(String.valueOf(13))) {
                if (BleUtilService.Companion.isDeviceUnbound(myDevice)) {
                    if (myDevice.isBonded) {
                        bleId = R.mipmap.icon_bp2;
                    }
                    if (mTvBack != null) {
                        mTvBack.setText(getString(R.string.device_no_bind_connect));
                    }
                } else {
                    if (myDevice.isBonded) {
                        if (mTvBack != null) {
                            mTvBack.setText(getString(R.string.home_bind_device_bpmer2));
                        }
                        bleId = R.mipmap.icon_bp2;
                    }
                }
            } else {
                if (myDevice.isBonded) {
                    bleId = R.mipmap.ic_tb_device_bpm_er2;
                }
            }

            if (mTvBack != null) {
                Drawable nav_up = ResourcesCompat.getDrawable(getResources(), bleId, null);
                mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(nav_up, null, null, null);
            }

            //设置选择成员icon
            String currentFamily = MemberUtil.getSavedFamilyId();
            if (headerMemberText != null) {
                headerMemberText.setText(TextUtils.isEmpty(currentFamily) && "-1".equals(MemberUtil.getSavedUserId())
                        ? LoginUtil.getUser().NickName : currentFamily);
            }

            BodyFatUserBean currentUserBean = MemberUtil.findMemberById(MemberUtil.getSavedUserId());
            if (currentUserBean != null) {
                setFilterIcon(currentUserBean);
            }
        }

    }


    //点击事件
    public class headerOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.headerDic:
                case R.id.emptyDic:
                case R.id.headerTodayOption:
                case R.id.emptyDic2:
                    ARouter.getInstance().build("/app/BpDetectionPlanActivity").navigation();
                    DataCollector.INSTANCE.buriedWithData("1", "1.2");
                    break;
                case R.id.todayOption:
                case R.id.emptyTodayOption:
                    ARouter.getInstance().build("/app/BpmManageActivity").navigation();
                    DataCollector.INSTANCE.buriedWithData("1", "1.1");
                    break;
            }
        }
    }

    //初始化
    private void initRecyclerView() {
        // Only the value 0 opens the assessment prompt through showBpDialog.
        LiveEventBus.get("bp_show_dialog", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == 0) {
                    showBpDialog();
                }
            }
        });
        // Remark edits made elsewhere, for watch records and for BPM records, come back through
        // these two channels and are saved and reloaded here.
        LiveEventBus.get("bpm_watch_remark_sync", BeanBp.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                bpmUpdateRemarkWatchSuccess((BeanBp) o);
            }
        });
        LiveEventBus.get("bpm_remark_sync", BpmRecord.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                bpmUpdateRemarkSuccess((BpmRecord) o);
            }
        });

        LinearLayoutManager recordsViewLayoutManager = new LinearLayoutManager(mContext);

        recordsViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArmsUtils.configRecyclerView(mBpmRecyclerView, recordsViewLayoutManager);
        // Starts without data. The presenter fills it later through bpListAllUpdateAdapter.
        mBpmAdapter = new BpmAllRecordListAdapter(R.layout.item_homepage_bp_list_record, null);

        homeStrDecoration = new HomeBpDecoration();
        mBpmRecyclerView.addItemDecoration(homeStrDecoration);
        mBpmRecyclerView.setAdapter(mBpmAdapter);

        // headerView
        View footerView = getLayoutInflater().inflate(R.layout.view_record_list_footer, null);
        View headerView = getLayoutInflater().inflate(R.layout.view_bp_homepage_header_layout, null);
        View emptyView = getLayoutInflater().inflate(R.layout.view_bp_homepage_empty_layout, null);

        TextView tv5 = (TextView) headerView.findViewById(R.id.tvTextFive);
        TextView tv7 = (TextView) headerView.findViewById(R.id.tvTextSeven);
        // setTextSize takes sp. Large-text mode sets these two labels to 10 sp instead of 12.
        boolean isBigModel = SPUtils.getInstance().getBoolean("big_size_model", false);
        if (isBigModel) {
            tv5.setTextSize(10);
            tv7.setTextSize(10);
        } else {
            tv5.setTextSize(12);
            tv7.setTextSize(12);
        }

        // The header and the empty view each expose their own progress views, so calculateBp can
        // keep both in step.
        ivTodayProgress = (ImageView) headerView.findViewById(R.id.ivTodayProgress);
        tvTodayProgress = (TextView) headerView.findViewById(R.id.tvTodayProgress);
        View headerDic = headerView.findViewById(R.id.headerDic);
        headerDic.setOnClickListener(new headerOnClick());

        View headerTodayOption = headerView.findViewById(R.id.headerTodayOption);
        headerTodayOption.setOnClickListener(new headerOnClick());

        View headerTodayOpt = headerView.findViewById(R.id.todayOption);
        headerTodayOpt.setOnClickListener(new headerOnClick());

        ivEmptyTodayProgress = (ImageView) emptyView.findViewById(R.id.emptyTodayIcon);
        tvEmptyTodayProgress = (TextView) emptyView.findViewById(R.id.emptyTodayProgress);
        View emptyDic = emptyView.findViewById(R.id.emptyDic);
        emptyDic.setOnClickListener(new headerOnClick());

        View emptyDic2 = emptyView.findViewById(R.id.emptyDic2);
        emptyDic2.setOnClickListener(new headerOnClick());

        View emptyTodayOption = emptyView.findViewById(R.id.emptyTodayOption);
        emptyTodayOption.setOnClickListener(new headerOnClick());

        mBpmAdapter.setFooterView(footerView);
        mBpmAdapter.setHeaderView(headerView);
        mBpmAdapter.setEmptyView(emptyView);

        mBpmAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked item wraps a BpmRecord. Its id and the click position go to the detail
            // screen.
            BpmRecord record = (BpmRecord) mBpmAdapter.getItem(position).getData();
            Logger.debug("BpmEr2Record", "initBpmAdapter setOnItemClickListener record.getId() == " + record.getId());
            Intent intent = new Intent(getActivity(), BpmRecordDetailActivity.class);
            intent.putExtra("recordId", record.getId());
            intent.putExtra("item_position", position);
            startActivity(intent);
        });

        mBpmAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Looks up the stored record for the clicked one before asking to delete it. Returning
            // true consumes the long press, so no normal click follows.
            BpmRecord record = (BpmRecord) mBpmAdapter.getItem(position).getData();
            if (record != null) {
                deleteBpm(Constant.getInstance().findRecord(record));
            }
            return true;
        });
    }

    boolean isMainBaseHidden = false;

    // 监听蓝牙通讯 end  ================


    public void bpmUpdateRemarkSuccess(BpmRecord bpmBean) {
        Constant.getRealm().executeTransactionAsync(realm -> {
            if (bpmBean == null) {
                return;
            }
            realm.copyToRealmOrUpdate(bpmBean);
        }, () -> {
            if (mPresenter != null) {
                mPresenter.updateBpmRemark(bpmBean);
            }
        }, Throwable::printStackTrace);
        if (mPresenter != null) {
            mPresenter.loadAllBpData("", MemberUtil.getSavedUserId());
        }
    }

    /**
     * update bpm watch remark
     */
    public void bpmUpdateRemarkWatchSuccess(BeanBp bpmBean) {
        // Updates the local watch record by id before the presenter sends the remark.
        if (bpmBean != null) {
            bpmBean.update(bpmBean.getId());
            mPresenter.updateWatchRemark2(bpmBean);
        }
        if (mPresenter != null) {
            mPresenter.loadAllBpData("", MemberUtil.getSavedUserId());
        }
    }

    public void bpmListDeleteSuccess(BpmRecord bpmRecord) {

        // A soft delete: the record is flagged with isDeleted 1 and status 2 and written back
        // synchronously, so the reload that follows already sees the change.
        Constant.getRealm().executeTransaction(realm -> {
            if (bpmRecord == null) {
                return;
            }
            bpmRecord.setRecordIsDeleted(1);
            bpmRecord.setStatus(2);
            realm.copyToRealmOrUpdate(bpmRecord);

        });
        if (mPresenter != null) {
            mPresenter.loadAllBpData("", MemberUtil.getSavedUserId());
        }
    }

    public void bpmListDeleteWatchSuccess(BeanBp entity) {
        if (entity == null) {
            return;
        }

        // The watch entity keeps its deleted flag as the string "1" rather than a number.
        entity.setRecordIsDeleted("1");
        entity.update(entity.getId());

        if (mPresenter != null) {
            mPresenter.loadAllBpData("", MemberUtil.getSavedUserId());
        }
    }


    /**
     * 删除bpm
     */
    private void deleteBpm(BpmRecord record) {
        // After confirmation, a record that was never uploaded is only soft-deleted locally. An
        // uploaded one goes to the presenter for deletion.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.bpm_remove_title)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    if (!TextUtils.equals(record.getIsUploadService(), Const.UPLOAD_STATE_UPLOADED)) {
                        bpmListDeleteSuccess(record);
                    } else {
                        if (mPresenter != null) {
                            mPresenter.deleteBpmRecord(record);
                        }
                    }
                })
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * delete bpm watch
     */
    private void deleteWatchBpm(BeanBp entity) {
        // The choice here hangs on the ECG file URL: an empty URL means a local soft delete,
        // otherwise the presenter deletes it.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.bpm_remove_title)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    if (TextUtils.isEmpty(entity.getEcgFileUrl())) {
                        bpmListDeleteWatchSuccess(entity);
                    } else {
                        if (mPresenter != null) {
                            mPresenter.deleteWatchRecord(entity);
                        }
                    }
                })
                .negativeText(R.string.cancel)
                .show();
    }

    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    public void showDownloadPop() {
        // An unbonded device only gets a dialog. Otherwise getBpList runs its own bonding and
        // status checks.
        if (!myDevice.isBonded) {
            new MaterialDialog.Builder(requireActivity())
                    .title(R.string.not_bind_bp2_toast)
                    .positiveText(R.string.ok)
                    .onPositive(((dialog, which) -> dialog.dismiss()))
                    .show();
            return;
        }
        MemberUtil.getDefaultFamilyId();
        getBpList();
    }

    //头部选择成员点击
    @OnClick(R.id.headerMemberLayout)
    public void onUserOnClick(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        // Opens the member list from home and passes the saved member id as currentFamilyId.
        ARouter.getInstance().build("/app/Er1UserListActivity")
                .withBoolean("enterFormHome", true)
                .withString("currentFamilyId", MemberUtil.getSavedUserId())
                .navigation();
    }

    /**
     * Switches on the saved member id rather than the bean's own. "all_user" ignores the bean and
     * shows the generic all-members header, "other_user" shows the bean's name with a fixed image,
     * and any other id loads the bean's avatar circle-cropped with a placeholder.
     */
    public void setFilterIcon(BodyFatUserBean bodyFatUserBean) {
        if (headerMemberText == null || headerMemberImg == null) {
            return;
        }
        String memberId = MemberUtil.getSavedUserId();
        switch (memberId) {
            case "all_user":
                headerMemberImg.setImageResource(R.mipmap.default_header_all);
                headerMemberText.setText(getString(R.string.filter_all));
                break;
            case "other_user":
                headerMemberImg.setImageResource(R.mipmap.default_header_other);
                headerMemberText.setText(bodyFatUserBean.memberName);
                break;
            default:
                headerMemberText.setText(bodyFatUserBean.memberName);
                Glide.with(mContext).load(bodyFatUserBean.FileUrl)
                        .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_default_user_head_img))
                        .into(headerMemberImg);
                break;
        }
    }

    /**
     * 开启评估
     */
    public void showBpDialog() {
        // The ids of users who have already seen the prompt are kept as one comma-separated
        // string. For example, with "12,34" stored, user 34 finds itself and nothing happens,
        // while user 56 does not.
        String historyType = SPUtils.getInstance("config_app").getString("bp_appraisal");
        boolean hasShown = false;

        if (!TextUtils.isEmpty(historyType)) {
            // Compares each split entry exactly, so an id of "3" does not match "34".
            for (int i = 0; i < historyType.split(",").length; i++) {
                if (LoginUtil.getUserId().equals(historyType.split(",")[i])) {
                    hasShown = true;
                    break;
                }
            }

        }
        if (!hasShown) {

            // The dialog is built only when a supported device is bound, but the user is still
            // recorded below, so the prompt is never offered to that user again.
            if (BindDeviceUtils.hasSupportedDevice()) {
                MaterialDialog dialog1 = DialogUtil.createDialog(getActivity(), R.layout.dialog_design, Gravity.CENTER);
                View viewDialog = dialog1.getCustomView();

                View update = viewDialog.findViewById(R.id.tvShow);
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        ARouter.getInstance().build("/app/BpmManageActivity").navigation();
                        DataCollector.INSTANCE.buriedWithData("1", "1.5");
                    }
                });
                View iv = viewDialog.findViewById(R.id.ivClose);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataCollector.INSTANCE.buriedWithData("1", "1.4");
                        dialog1.dismiss();
                    }
                });
                DataCollector.INSTANCE.buriedWithData("1", "3.1");
            }

            historyType = SPUtils.getInstance(Const.SP_NAME).getString("bp_appraisal");
            if (!TextUtils.isEmpty(historyType)) {
                historyType = historyType + "," + LoginUtil.getUserId();

            } else {
                historyType = LoginUtil.getUserId();

            }
            SPUtils.getInstance("config_app").put("bp_appraisal", historyType);
        }
    }

    @Override
    public void bpAppraisalResult(BaseBpAppraisal appraisal) {
        // A testFlag of 0 shows the badge and starts its collapse timer. Any other value hides it
        // and saves the level and suggestion under the login user id joined with the saved member
        // id, for example "100" plus "-1" giving "100-1". A new AppraisalInfo is created when none
        // exists yet.
        if (appraisal.getTestFlag() == 0) {
            ivAssessLeve.setVisibility(View.VISIBLE);
            countdown();
        } else {
            ivAssessLeve.setVisibility(View.GONE);
            int levelId = appraisal.getLevelId();
            String suggestion = appraisal.getSuggestion();
            AppraisalInfo appraisalInfo = BindDeviceUtils.getCurrentAppraisalInfo();
            if (appraisalInfo == null) {
                AppraisalInfo newInfo = new AppraisalInfo();
                newInfo.setLevel(levelId);
                newInfo.setLevelDescribe(suggestion);
                newInfo.setFamilyId(MemberUtil.getSavedUserId());
                BindDeviceUtils.putAppraisalInfo(LoginUtil.getUserId() + MemberUtil.getSavedUserId(), newInfo);
            } else {
                appraisalInfo.setLevel(levelId);
                appraisalInfo.setLevelDescribe(suggestion);
                appraisalInfo.setFamilyId(MemberUtil.getSavedUserId());
                BindDeviceUtils.putAppraisalInfo(LoginUtil.getUserId() + MemberUtil.getSavedUserId(), appraisalInfo);
            }
        }
    }

    @Override
    public void bpListAllUpdateAdapter(List<BaseRecord> arrayList) {

        // Labels are rebuilt in the same order as the records, so label i belongs to item i in the
        // decoration. Nothing changes if the adapter hasn't been created yet.
        if (mBpmAdapter != null) {
            dataList.clear();
            for (BaseRecord b : arrayList) {
                LogUtil.d("timegetTime:" + b.getTime());
                // The time is turned into a string by concatenation before being formatted as a
                // year and month.
                String currentTestTime = TimeExtKt.compactToChineseYearMonth("" + b.getTime());
                dataList.add(currentTestTime);
            }
            homeStrDecoration.setLabels(dataList, true);
            mBpmAdapter.setList(arrayList);
        }
    }

    /**
     * Reused between updates and cleared at the start of each one.
     */
    List<String> dataList = new ArrayList<>();

    @Override
    public void bpListUpdateAdapter(RealmResults<BpmRecord> results) {
    }


    /**
     * Inflates a new, unattached empty view for each call and returns it with both texts filled
     * in.
     */
    public View setAdapterEmptyTipText(String title, String subTitle) {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_layout_view, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty2);
        tvEmpty.setText(title);
        TextView tvEmpty3 = emptyView.findViewById(R.id.tvEmpty3);
        tvEmpty3.setText(subTitle);
        return emptyView;
    }

    /**
     * 屏幕常亮
     */
    private void keepScreenOn(boolean on) {
        // Adds or clears the window's keep-screen-on flag, and does nothing when there is no
        // activity.
        if (getActivity() == null) return;
        if (on) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    public void readNextFile() {
        // Moves to the next name before downloading. Together with downloadEcgFiles, this walks
        // the list one file per call.
        currentFileNum++;
        downloadEcgFiles();
    }

    @OnClick({R.id.topImg})
    public void scrollTop(View view) {

        // Repeated taps are filtered. SNAP_TO_START aligns the first item with the top of the list
        // when the scroll ends.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        //回到顶部
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);
        mBpmRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    @OnClick({R.id.mTopImg})
    public void onClickTop(View view) {

        // Same scroll-to-top behavior as scrollTop, bound to a second button.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        //回到顶部
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);
        mBpmRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

}
