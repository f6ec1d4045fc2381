/*
 * Runs the blood-pressure management screen: it shows the current pressure grade, a
 * risk-assessment card, a weekly summary with four metrics, morning and night averages, and a
 * trend fragment filtered by a chosen device. When the network is up, initData asks the presenter
 * for three loads, and the callbacks bpAppraisalResult, bpWeekDetails and returnWeekBpGrade fill
 * the views and write results to local caches. onResume reads the newest cached weekly record from
 * Realm into bpmManage, weeklyId and isReading. When offline it calls noNetwork, which rebuilds
 * the same views from those caches. Picking a device from the popup goes through changeDevice,
 * which updates the shared Const.currentDevice and swaps in a fresh BpTrendFragment.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.device.params.ParamsTrendGraphicsActivity;
import com.welsanex.lepucare.di.component.DaggerBpmManageComponent;
import com.welsanex.lepucare.mvp.contract.BpmManageContract;
import com.welsanex.lepucare.mvp.contract.TrendGraphicsContract;
import com.welsanex.lepucare.mvp.model.WeekBpGradeBean;
import com.welsanex.lepucare.mvp.model.entity.AppraisalInfo;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.BpmManagePresenter;
import com.welsanex.lepucare.mvp.ui.fragment.BpTrendFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BpUtils;
import com.welsanex.lepucare.util.CustomPopWindow;
import com.welsanex.lepucare.util.DeviceDataType;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evvelor.lib.duoek.model.BpmManageRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.NetWorkUtils;
import com.evvelor.lib.duoek.utils.ToastUtils;

import io.realm.Realm;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Registered under this ARouter path; initData calls inject so routed extras can be bound. The
 * class serves both the manage contract (appraisal, weekly details, weekly grade callbacks) and
 * the trend-graphics contract.
 */
@Route(path = "/app/BpmManageActivity")
public class BpmManageActivity extends BaseActivity<BpmManagePresenter> implements BpmManageContract.View,
        TrendGraphicsContract.View {
    @BindView(R2.id.iv_back)
    ImageView mBack;
    @BindView(R2.id.tv_data_less)
    TextView tvDataLess;
    @BindView(R2.id.tv_bp_state)
    TextView tvBpState;
    @BindView(R2.id.tv_bp_weekly_time)
    TextView tvBpWeeklyTime;
    /**
     * "New" badge for the weekly report: visible only when the newest weekly record has data and
     * its read flag is false.
     */
    @BindView(R2.id.iv_bp_hostory_new)
    ImageView ivBpHostoryNew;
    @BindView(R2.id.tv_no_weekly_title)
    TextView tvNoWeeklyTitle;
    @BindView(R2.id.tv_night_data)
    TextView tvNightData;
    @BindView(R2.id.tv_morning_data)
    TextView tvMorningData;
    @BindView(R2.id.tv_bp_control)
    TextView tvBpControl;
    @BindView(R2.id.tv_bp_volatility)
    TextView tvBpVolatility;
    @BindView(R2.id.tv_bp_trend)
    TextView tvBpTrend;
    @BindView(R2.id.tv_bp_rhythm)
    TextView tvBpRhythm;
    @BindView(R2.id.cv_bp_risk_level)
    CardView cvBpRiskLevel;
    @BindView(R2.id.tv_assessment_time)
    TextView tvAssessmentTime;
    @BindView(R2.id.tv_assessment_level)
    TextView tvAssessmentLevel;
    @BindView(R2.id.tv_assessment_level_explain)
    TextView tvAssessmentLevelExplain;
    @BindView(R2.id.iv_assessment_level)
    ImageView ivAssessmentLevel;
    @BindView(R2.id.cv_bpm_assessment)
    CardView cvBpmAssessment;
    /**
     * Switches the four weekly metric rows together; shown only when a weekly record reports
     * isHaveData == 1.
     */
    @BindView(R2.id.group_weekly)
    Group groupWeekly;
    @BindView(R2.id.iv_tip)
    ImageView ivTip;

    /**
     * Only used as the anchor below which the device picker popup drops down.
     */
    @BindView(R2.id.toolbar_title)
    ImageView mToolBar;
    /**
     * Shows the icon of mDevice as chosen by getResByType; tapping it, or the arrow below, opens
     * the device picker.
     */
    @BindView(R2.id.iv_cureent_device)
    ImageView mIvCurrentDevice;
    @BindView(R2.id.iv_select_arrow)
    ImageView mSelectArrow;

    /**
     * Device whose data the trend fragment shows; it is either the synthetic all-devices entry at
     * index 0 of mSupportDevice or the shared Const.currentDevice.
     */
    private MyDevice mDevice;

    /**
     * Filled once in initData: index 0 is the synthetic all-devices entry with type "-1", followed
     * by bound devices that getSupportDevices keeps; the picker opens only when this holds more
     * than one entry.
     */
    private List<MyDevice> mSupportDevice = new ArrayList<>();
    /**
     * Bundle key under which loadFragment passes the selected device type, as a string, to
     * BpTrendFragment.
     */
    public static final String KEY_DEVICE_TYPE = "key_device_type";

    /**
     * Non-null only while the picker is showing; its dismiss listener sets it back to null.
     */
    PopupWindow deviceTypePopupWindow;
    /**
     * Newest cached weekly record for the current user and member, reloaded on every onResume;
     * null when none is stored, and noNetwork reads it to render the weekly block offline.
     */
    private BpmManageRecord bpmManage;
    /**
     * Copied from the cached record in onResume so that bpWeekDetails can keep the read flag when
     * the server sends back the same week; stays 0 until a cached record has been read.
     */
    private int weeklyId;
    private boolean isReading;
    /**
     * Timestamp taken when the online loads start; stays empty when the screen opens offline, and
     * returnWeekBpGrade stores it in the cached AppraisalInfo.
     */
    private String assessTime = "";


    /**
     * Only the weekly details are requested again when a new intent reaches this instance;
     * appraisal and grade are not reloaded here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPresenter.loadWeekDetails();
    }


    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on light status-bar mode after the base class has created the window.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource that the base activity inflates for this screen.
        return R.layout.activity_bpm_manage;
    }

    /**
     * Offline rendering from local caches: the appraisal comes from BindDeviceUtils and the weekly
     * block from bpmManage, which onResume loaded just before the call.
     */
    public void noNetwork() {
        AppraisalInfo appraisalInfo = BindDeviceUtils.getCurrentAppraisalInfo();
        if (appraisalInfo != null) {
            int level = appraisalInfo.getLevel();
            tvAssessmentLevelExplain.setText(appraisalInfo.getLevelDescribe());
            // Levels 1 to 4 show the assessment card and hide the risk card; any other level does
            // the reverse. For example, level 3 gives str_00cd, colour colorFF9500 and the cry
            // icon.
            switch (level) {
                case 1:
                    cvBpmAssessment.setVisibility(View.VISIBLE);
                    cvBpRiskLevel.setVisibility(View.GONE);
                    tvAssessmentLevel.setText(R.string.str_00cf);
                    tvAssessmentLevel.setTextColor(getColor(R.color.color3B85ED));
                    ivAssessmentLevel.setBackgroundResource(R.mipmap.ic_bp_manage_smile);

                    break;
                case 2:
                    cvBpmAssessment.setVisibility(View.VISIBLE);
                    cvBpRiskLevel.setVisibility(View.GONE);
                    tvAssessmentLevel.setText(R.string.str_00cb);
                    tvAssessmentLevel.setTextColor(getColor(R.color.color34C759));
                    ivAssessmentLevel.setBackgroundResource(R.mipmap.ic_bp_manage_smile);
                    break;
                case 3:
                    cvBpmAssessment.setVisibility(View.VISIBLE);
                    cvBpRiskLevel.setVisibility(View.GONE);
                    tvAssessmentLevel.setText(R.string.str_00cd);
                    tvAssessmentLevel.setTextColor(getColor(R.color.colorFF9500));
                    ivAssessmentLevel.setBackgroundResource(R.mipmap.ic_bp_manage_cry);
                    break;
                case 4:
                    cvBpmAssessment.setVisibility(View.VISIBLE);
                    cvBpRiskLevel.setVisibility(View.GONE);
                    ivAssessmentLevel.setBackgroundResource(R.mipmap.ic_bp_manage_cry);
                    tvAssessmentLevel.setText(R.string.str_00c9);
                    tvAssessmentLevel.setTextColor(getColor(R.color.colorFF3B30));
                    break;
                default:
                    cvBpmAssessment.setVisibility(View.GONE);
                    cvBpRiskLevel.setVisibility(View.VISIBLE);
                    break;
            }
            // A flag of 0 means there is no grade: a placeholder text is shown and the time is
            // hidden. Otherwise the bloodLevel text is shown and bloodLevelId 1 to 6 picks its
            // colour.
            int flag = appraisalInfo.getFlag();
            int bloodLevelId = appraisalInfo.getBloodLevelId();
            String bloodLevel = appraisalInfo.getBloodLevel();
            // The time label is always filled, but it stays visible only when the flag is
            // non-zero.
            tvAssessmentTime.setText("评估时间：" + appraisalInfo.getAssessTime());
            if (flag != 0) {
                tvBpState.setText(bloodLevel);
                tvAssessmentTime.setVisibility(View.VISIBLE);
                switch (bloodLevelId) {
                    case 1:
                        tvBpState.setTextColor(getColor(R.color.color5AC8FA));
                        break;
                    case 2:
                        tvBpState.setTextColor(getColor(R.color.color34C759));
                        break;
                    case 3:
                        tvBpState.setTextColor(getColor(R.color.colorFFCC00));
                        break;
                    case 4:
                        tvBpState.setTextColor(getColor(R.color.colorFF9500));
                        break;
                    case 5:
                        tvBpState.setTextColor(getColor(R.color.colorD708B));
                        break;
                    case 6:
                        tvBpState.setTextColor(getColor(R.color.colorFF3B30));
                        break;
                    // An unknown level id still shows the cached level text, with colour
                    // colorFFCC00.
                    default:
                        tvBpState.setText(bloodLevel);
                        tvBpState.setTextColor(getColor(R.color.colorFFCC00));
                        tvAssessmentTime.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                tvBpState.setText(R.string.str_077e);
                tvBpState.setTextColor(getColor(R.color.colordBEC2CD));
                tvAssessmentTime.setVisibility(View.GONE);

            }
        } else {
            // With no cached appraisal only the time label is reset; the card visibility keeps
            // whatever state the layout or earlier calls left.
            tvAssessmentTime.setText("评估时间：");
        }

        // No cached weekly record: if BpUtils counts zero weekly records, str_01ab is shown and
        // the week range and title are hidden; otherwise str_01ac is shown with the title and
        // range visible. In both cases the metric group is hidden.
        if (bpmManage == null) {
            if (BpUtils.countWeekRecords() == 0) {
                tvBpWeeklyTime.setVisibility(View.GONE);
                tvNoWeeklyTitle.setVisibility(View.GONE);
                tvDataLess.setText(R.string.str_01ab);
            } else {
                tvNoWeeklyTitle.setVisibility(View.VISIBLE);
                tvDataLess.setText(R.string.str_01ac);
                tvBpWeeklyTime.setVisibility(View.VISIBLE);
            }
            groupWeekly.setVisibility(View.GONE);
            tvDataLess.setVisibility(View.VISIBLE);
        } else {
            tvNoWeeklyTitle.setVisibility(View.GONE);
            // The week range is built from the record's start and end dates joined by a fixed
            // separator.
            tvBpWeeklyTime.setText(bpmManage.getStartDate() + " 至 " + bpmManage.getEndDate());
            // Metrics are shown only when isHaveData is exactly 1; any other value falls back to
            // the same empty-state logic as a missing record.
            if (bpmManage.getIsHaveData() == 1) {
                int bloodControlCode = bpmManage.getBloodControlCode();//血压控制

                int bloodWaveCode = bpmManage.getBloodWaveCode();//血压波动

                int bloodTrendCode = bpmManage.getBloodTrendCode();//血压趋势

                int rhythmCode = bpmManage.getRhythmCode();//血压节律

                tvBpWeeklyTime.setVisibility(View.VISIBLE);
                tvDataLess.setVisibility(View.GONE);
                tvNoWeeklyTitle.setVisibility(View.GONE);
                groupWeekly.setVisibility(View.VISIBLE);

                tvBpControl.setText(bpmManage.getBloodControl());
                // Control codes 1 and 2 share a colour; a code outside 1 to 5 keeps whatever
                // colour the view already had.
                switch (bloodControlCode) {
                    case 1:
                    case 2:
                        tvBpControl.setTextColor(getColor(R.color.color34C759));
                        break;
                    case 3:
                        tvBpControl.setTextColor(getColor(R.color.colorFFCC00));
                        break;
                    case 4:
                        tvBpControl.setTextColor(getColor(R.color.colorFF9500));
                        break;
                    case 5:
                        tvBpControl.setTextColor(getColor(R.color.colorFF3B30));
                        break;

                }
                tvBpVolatility.setText(bpmManage.getBloodWave());
                // Volatility codes 1 to 3 each have a colour; other codes leave the colour
                // unchanged.
                switch (bloodWaveCode) {
                    case 1:
                        tvBpVolatility.setTextColor(getColor(R.color.color34C759));
                        break;
                    case 2:
                        tvBpVolatility.setTextColor(getColor(R.color.colorFFCC00));
                        break;
                    case 3:
                        tvBpVolatility.setTextColor(getColor(R.color.colorFF3B30));
                        break;
                }
                tvBpTrend.setText(bpmManage.getBloodTrend());
                // Only trend codes 1 and 2 change the colour; the two checks are separate ifs, so
                // at most one of them matches.
                if (bloodTrendCode == 1) {
                    tvBpTrend.setTextColor(getColor(R.color.color34C759));
                }
                if (bloodTrendCode == 2) {
                    tvBpTrend.setTextColor(getColor(R.color.colorFF9500));
                }

                tvBpRhythm.setText(bpmManage.getRhythm());
                // Rhythm codes 2 and 4 share a colour; codes outside 1 to 4 keep the previous
                // colour.
                switch (rhythmCode) {
                    case 1:
                        tvBpRhythm.setTextColor(getColor(R.color.color34C759));
                        break;
                    case 2:
                        tvBpRhythm.setTextColor(getColor(R.color.colorFF9500));
                        break;
                    case 3:
                        tvBpRhythm.setTextColor(getColor(R.color.colorFF3B30));
                        break;
                    case 4:
                        tvBpRhythm.setTextColor(getColor(R.color.colorFF9500));
                        break;

                }
            } else {
                // The record exists but has no data, so this repeats the count-based empty state
                // used when no record is cached.
                if (BpUtils.countWeekRecords() == 0) {
                    tvBpWeeklyTime.setVisibility(View.GONE);
                    tvNoWeeklyTitle.setVisibility(View.GONE);
                    tvDataLess.setText(R.string.str_01ab);
                } else {
                    tvNoWeeklyTitle.setVisibility(View.VISIBLE);
                    tvBpWeeklyTime.setVisibility(View.VISIBLE);
                    tvDataLess.setText(R.string.str_01ac);
                }
                groupWeekly.setVisibility(View.GONE);
                tvDataLess.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * Server appraisal result. A testFlag of 0 means no test has been taken, so the risk card is
     * shown instead. Otherwise the suggestion text fills the explanation, and an unknown levelId
     * is drawn like level 1 instead of hiding the card as noNetwork does.
     */
    @Override
    public void bpAppraisalResult(BaseBpAppraisal bpAppraisal) {
        if (bpAppraisal.getTestFlag() != 0) {
            int levelId = bpAppraisal.getLevelId();
            String suggestion = bpAppraisal.getSuggestion();
            tvAssessmentLevelExplain.setText(suggestion);
            cvBpmAssessment.setVisibility(View.VISIBLE);
            cvBpRiskLevel.setVisibility(View.GONE);
            switch (levelId) {
                case 1:
                    tvAssessmentLevel.setText(R.string.str_00cf);
                    tvAssessmentLevel.setTextColor(getColor(R.color.color3B85ED));
                    ivAssessmentLevel.setBackgroundResource(R.mipmap.ic_bp_manage_smile);
                    break;
                case 2:
                    tvAssessmentLevel.setText(R.string.str_00cb);
                    tvAssessmentLevel.setTextColor(getColor(R.color.color34C759));
                    ivAssessmentLevel.setBackgroundResource(R.mipmap.ic_bp_manage_smile);
                    break;
                case 3:
                    tvAssessmentLevel.setText(R.string.str_00cd);
                    tvAssessmentLevel.setTextColor(getColor(R.color.colorFF9500));
                    ivAssessmentLevel.setBackgroundResource(R.mipmap.ic_bp_manage_cry);
                    break;
                case 4:
                    ivAssessmentLevel.setBackgroundResource(R.mipmap.ic_bp_manage_cry);
                    tvAssessmentLevel.setText(R.string.str_00c9);
                    tvAssessmentLevel.setTextColor(getColor(R.color.colorFF3B30));
                    break;
                default:
                    tvAssessmentLevel.setText(R.string.str_00cf);
                    tvAssessmentLevel.setTextColor(getColor(R.color.color3B85ED));
                    ivAssessmentLevel.setBackgroundResource(R.mipmap.ic_bp_manage_smile);
                    break;
            }
        } else {
            cvBpmAssessment.setVisibility(View.GONE);
            cvBpRiskLevel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles the server's weekly record. The record is stamped with member id, user id and the
     * current time so that onResume's query (same ids, newest createTime first) picks it next
     * time. It is written to Realm only when it has data.
     */
    @Override
    public void bpWeekDetails(BpmManageRecord bpmManageRecord) {
        Realm defaultInstance = Constant.getRealm();
        bpmManageRecord.setMemberId(MemberUtil.getSavedUserId());
        bpmManageRecord.setUserId(LoginUtil.getUserId());
        bpmManageRecord.setCreateTime(System.currentTimeMillis());

        int bloodControlCode = bpmManageRecord.getBloodControlCode();//血压控制

        int bloodWaveCode = bpmManageRecord.getBloodWaveCode();//血压波动

        int bloodTrendCode = bpmManageRecord.getBloodTrendCode();//血压趋势

        int rhythmCode = bpmManageRecord.getRhythmCode();//血压节律


        // The week range text is set before the data check, so it is filled even in the no-data
        // branch.
        tvBpWeeklyTime.setText(bpmManageRecord.getStartDate() + " 至 " + bpmManageRecord.getEndDate());
        if (bpmManageRecord.getIsHaveData() == 1) {
            tvBpWeeklyTime.setVisibility(View.VISIBLE);
            // Same week as the cached record: the cached read flag is copied onto the new record
            // before it is saved, so a re-download does not bring back the badge. For example,
            // cached weeklyId 42 with isReading true and server weeklyId 42 hides the badge, while
            // server weeklyId 43 shows it.
            if (weeklyId == bpmManageRecord.getWeeklyId()) {
                bpmManageRecord.setReading(isReading);
                if (isReading) {
                    ivBpHostoryNew.setVisibility(View.GONE);
                } else {
                    ivBpHostoryNew.setVisibility(View.VISIBLE);
                }
            } else {
                ivBpHostoryNew.setVisibility(View.VISIBLE);
            }
            // insertOrUpdate replaces any stored record with the same key. The Realm instance
            // obtained at the top of this method is closed right after this write.
            defaultInstance.executeTransaction(realm -> realm.insertOrUpdate(bpmManageRecord));
            defaultInstance.close();
            tvDataLess.setVisibility(View.GONE);
            tvNoWeeklyTitle.setVisibility(View.GONE);
            groupWeekly.setVisibility(View.VISIBLE);

            tvBpControl.setText(bpmManageRecord.getBloodControl());
            // Same code-to-colour mapping as noNetwork; codes outside each listed set leave the
            // colour unchanged.
            switch (bloodControlCode) {
                case 1:
                case 2:
                    tvBpControl.setTextColor(getColor(R.color.color34C759));
                    break;
                case 3:
                    tvBpControl.setTextColor(getColor(R.color.colorFFCC00));
                    break;
                case 4:
                    tvBpControl.setTextColor(getColor(R.color.colorFF9500));
                    break;
                case 5:
                    tvBpControl.setTextColor(getColor(R.color.colorFF3B30));
                    break;

            }
            tvBpVolatility.setText(bpmManageRecord.getBloodWave());
            switch (bloodWaveCode) {
                case 1:
                    tvBpVolatility.setTextColor(getColor(R.color.color34C759));
                    break;
                case 2:
                    tvBpVolatility.setTextColor(getColor(R.color.colorFFCC00));
                    break;
                case 3:
                    tvBpVolatility.setTextColor(getColor(R.color.colorFF3B30));
                    break;
            }
            tvBpTrend.setText(bpmManageRecord.getBloodTrend());
            if (bloodTrendCode == 1) {
                tvBpTrend.setTextColor(getColor(R.color.color34C759));
            }
            if (bloodTrendCode == 2) {
                tvBpTrend.setTextColor(getColor(R.color.colorFF9500));
            }
            tvBpRhythm.setText(bpmManageRecord.getRhythm());
            switch (rhythmCode) {
                case 1:
                    tvBpRhythm.setTextColor(getColor(R.color.color34C759));
                    break;
                case 2:
                    tvBpRhythm.setTextColor(getColor(R.color.colorFF9500));
                    break;
                case 3:
                    tvBpRhythm.setTextColor(getColor(R.color.colorFF3B30));
                    break;
                case 4:
                    tvBpRhythm.setTextColor(getColor(R.color.colorFF9500));
                    break;

            }
        } else {
            // No data: nothing is persisted, the badge is hidden and the count-based empty state
            // is shown.
            if (BpUtils.countWeekRecords() == 0) {
                tvBpWeeklyTime.setVisibility(View.GONE);
                tvNoWeeklyTitle.setVisibility(View.GONE);
                tvDataLess.setText(R.string.str_01ab);
            } else {
                tvNoWeeklyTitle.setVisibility(View.VISIBLE);
                tvBpWeeklyTime.setVisibility(View.VISIBLE);
                tvDataLess.setText(R.string.str_01ac);
            }
            groupWeekly.setVisibility(View.GONE);
            ivBpHostoryNew.setVisibility(View.GONE);
            tvDataLess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Binds routed extras before anything reads them; the back icon simply finishes the
        // screen.
        ARouter.getInstance().inject(this);
        mBack.setOnClickListener(v -> finish());


        // The three presenter loads start only when online; offline rendering is left to onResume
        // through noNetwork.
        if (NetWorkUtils.isNetworkAvailable(this)) {
            mPresenter.loadBpAppraisal();
            mPresenter.loadWeekDetails();
            mPresenter.loadWeekBpGrade();


            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The label gets the bare timestamp; the same string is later saved with the grade in
            // returnWeekBpGrade.
            assessTime = format.format(date);
            this.tvAssessmentTime.setText(assessTime);
        }
        // summarizeDay fills static averages on BpUtils, which are read right away. For example,
        // averages 118 and 76 are shown as "118/76".
        BpUtils.summarizeDay(BpUtils.currentDate());
        this.tvNightData.setText(BpUtils.nightSbpAvg + "/" + BpUtils.nightDbpAvg);
        this.tvMorningData.setText(BpUtils.morningSbpAvg + "/" + BpUtils.morningDbpAvg);

        // A go_measure event closes this screen; the observer is bound to this activity's
        // lifecycle.
        LiveEventBus.get("go_measure", MyDevice.class)
                .observe(this, device -> finish());


        // Synthetic entry with type "-1", which getResByType and deviceAdapter map to the
        // all-devices icon and label.
        MyDevice bpmDevice = new MyDevice();
        bpmDevice.setDeviceName("所有血压设备");
        bpmDevice.setDeviceType("-1");
        mSupportDevice.add(bpmDevice);

        mSupportDevice.addAll(getSupportDevices());
        // Const.currentDevice is a shared static selection that changeDevice also writes, so a
        // device chosen earlier is used again when the screen reopens.
        if (Const.currentDevice == null) {
            mDevice = mSupportDevice.get(0);
        } else {
            mDevice = Const.currentDevice;
        }
        // The type is turned into a string here and parsed back to an int inside getResByType, so
        // a non-numeric device type throws NumberFormatException.
        mIvCurrentDevice.setImageResource(getResByType(mDevice.getDeviceType() + ""));

        // Runs last so the fragment receives the mDevice chosen just above.
        loadFragment();

    }

    /**
     * 根据血压设备的不同，显示不同的头部图标
     */
    @DrawableRes
    private int getResByType(String type) {
        // Types -1, 1, 8, 12 and 13 have fixed icons, for example 8 gives bpm_dashboard_icon. Any
        // other type asks the Device registry, and if no params are registered it gets
        // nodevice_icon.
        int typeInt = Integer.parseInt(type);
        switch (typeInt) {
            case -1: {
                //所有血压设备
                return R.mipmap.ic_all_bp_icon;
            }
            case 1: {
                return R.mipmap.iv_watch_white;
            }
            case 8: {
                return R.mipmap.bpm_dashboard_icon;
            }
            case 12: {
                return R.mipmap.bp2_dashboard_icon;
            }
            case 13: {
                return R.mipmap.bp2a_dashboard_icon;
            }
            default: {
                ParamsTrendGraphicsActivity params = Device.getInstance().getTrendAppbarIconParams(typeInt);
                if (params != null) {
                    return params.getAppbarIcon();
                }
                return R.mipmap.nodevice_icon;
            }

        }
    }

    /**
     * Order matters: the field and the shared Const.currentDevice are updated before the icon and
     * fragment are rebuilt from mDevice.
     */
    private void changeDevice(MyDevice device) {
        this.mDevice = device;
        Const.currentDevice = device;
        mIvCurrentDevice.setImageResource(getResByType(mDevice.getDeviceType()+""));
        loadFragment();
    }

    /**
     * 获取支持血压数据的设备
     */
    private List<MyDevice> getSupportDevices() {
        // Works on a copy, so removing entries through the iterator leaves
        // BindDeviceUtils.deviceList unchanged.
        List<MyDevice> bpDevice = new ArrayList<>(BindDeviceUtils.deviceList);
        for (Iterator<MyDevice> iterator = bpDevice.iterator(); iterator.hasNext(); ) {
            boolean support = false;
            MyDevice deviceDetail = iterator.next();
            String deviceType = deviceDetail.getDeviceType();
            // Device types are numeric strings; a non-numeric type throws here.
            int type = Integer.parseInt(deviceType);
            String[] dataTypeNames = Device.getInstance().getSupportDataTypeNames(type);
            // With registered data-type names, a device stays only if one name equals
            // DeviceDataType.labels[1]. With none registered, it stays only for types 1, 8, 12 and
            // 13. For example, type 12 with no names is kept and type 5 with no names is removed.
            if (dataTypeNames != null) {
                for (String dataTypeName : dataTypeNames) {
                    // The loop does not stop at the first match, but extra matches only set the
                    // same flag again.
                    if (dataTypeName.equals(DeviceDataType.labels[1]))
                        support = true;
                }
                if (!support) {
                    //数据分类中没有血压模块
                    iterator.remove();
                }
            } else {
                //没有在数据分类中指定
                if (type != 12 &&
                        type != 13 &&
                        type != 1 &&
                        type != 8
                ) {
                    iterator.remove();
                }
            }
        }
        return bpDevice;
    }

    /**
     * No loading indicator is shown for presenter requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages appear as a snackbar; a null message fails the check before anything
        // is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent, then starts the activity through the framework helper.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);

    }

    @Override
    public void killMyself() {
        // Lets the presenter close the screen.
        finish();
    }

    /**
     * Weekly grade from the server. A non-zero flag shows the level text coloured by id 1 to 6; an
     * unknown id shows the placeholder but keeps the time visible. Afterwards the grade is copied
     * into the cached AppraisalInfo so noNetwork can show it offline.
     */
    @Override
    public void returnWeekBpGrade(WeekBpGradeBean gradeBean) {
        if (gradeBean.getFlag() != 0) {
            tvBpState.setText(gradeBean.getBloodLevel());
            tvAssessmentTime.setVisibility(View.VISIBLE);
            switch (gradeBean.getBloodLevelId()) {
                case 1:
                    tvBpState.setTextColor(getColor(R.color.color5AC8FA));
                    break;
                case 2:
                    tvBpState.setTextColor(getColor(R.color.color34C759));
                    break;
                case 3:
                    tvBpState.setTextColor(getColor(R.color.colorFFCC00));
                    break;
                case 4:
                    tvBpState.setTextColor(getColor(R.color.colorFF9500));
                    break;
                case 5:
                    tvBpState.setTextColor(getColor(R.color.colorD708B));
                    break;
                case 6:
                    tvBpState.setTextColor(getColor(R.color.colorFF3B30));
                    break;
                default:
                    tvBpState.setText(R.string.str_077e);
                    tvBpState.setTextColor(getColor(R.color.colordBEC2CD));
                    break;
            }
        } else {
            tvBpState.setText(R.string.str_077e);
            tvBpState.setTextColor(getColor(R.color.colordBEC2CD));
            tvAssessmentTime.setVisibility(View.GONE);
        }
        // The cache is updated only if an AppraisalInfo already exists; none is created here.
        AppraisalInfo appraisalInfo = BindDeviceUtils.getCurrentAppraisalInfo();
        if (appraisalInfo != null) {
            appraisalInfo.setFlag(gradeBean.getFlag());
            appraisalInfo.setBloodLevel(gradeBean.getBloodLevel());
            appraisalInfo.setBloodLevelId(gradeBean.getBloodLevelId());
            appraisalInfo.setAssessTime(assessTime);
            // The cache key joins the login user id and the saved member id as strings; for
            // example, user 7 and member "12" give the key "712".
            BindDeviceUtils.putAppraisalInfo(LoginUtil.getUserId() + MemberUtil.getSavedUserId(), appraisalInfo);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds this screen's component from the app component and this view, then injects
        // mPresenter.
        DaggerBpmManageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    /**
     * ButterKnife needs compile-time constant ids, so the annotation uses R2, while the
     * comparisons below use R at runtime.
     */
    @OnClick({R2.id.tv_restart, R2.id.tv_detection, R2.id.tv_look_history, R2.id.cv_bp_risk_level,
            R2.id.tv_weekly_details, R2.id.iv_tip, R2.id.iv_cureent_device, R2.id.iv_select_arrow,
            R.id.tv_appraisa_again, R2.id.tv_look_history_assessment})
    public void onClick(View view) {
        int i = view.getId();
        // Each navigation branch also records a DataCollector event with a fixed pair of codes, so
        // the pair identifies which entry was used.
        if (i == R.id.tv_restart || i == R.id.tv_detection) {
            ARouter.getInstance().build("/app/BpDetectionPlanActivity").navigation();
            DataCollector.INSTANCE.buriedWithData("1.1", "1.1");
        } else if (i == R.id.iv_tip || i == R.id.iv_bp_tip) {
            showBpTip();
        } else if (i == R.id.tv_look_history || i == R.id.tv_look_history_assessment || i == R.id.iv_bp_hostory) {
            ARouter.getInstance().build("/app/HistoryWeeklyActivity").navigation();
            DataCollector.INSTANCE.buriedWithData("1.1", "1.2");
        } else if (i == R.id.tv_weekly_details || i == R.id.tv_weekly_report || i == R.id.tv_look_weekly_report) {
            // The weekly details page is opened with an empty weeklyId and the saved member id.
            ARouter.getInstance().build("/app/WeeklyDetailsActivity")
                    .withString("weeklyId", "")
                    .withString("memberId", MemberUtil.getSavedUserId()).navigation();
            DataCollector.INSTANCE.buriedWithData("1.1", "1.3");
        } else if (i == R.id.cv_bp_risk_level || i == R.id.tv_appraisa_again || i == R.id.tv_assessment_all) {//点击跳转评估页面
            ARouter.getInstance().build("/app/RiskReviewActivity").navigation();
            DataCollector.INSTANCE.buriedWithData("1.1", "1.4");
        } else if (i == R.id.iv_cureent_device || i == R.id.iv_current_device || i == R.id.iv_bpm_select_arrow
                ||
                i == R.id.iv_select_arrow) {
            // A size above 1 means at least one real device besides the synthetic all-devices
            // entry; otherwise a toast is shown instead of the picker.
            if (mSupportDevice.size() > 1) {
                showDismissPopWindow();
            } else {
                ToastUtils.show(this, "无其他支持设备");
            }
        }

    }



    public void showBpTip() {

        // Each call inflates a new tip view and popup; nothing keeps a reference to dismiss it
        // later.
        View bpTipView = LayoutInflater.from(this).inflate(R.layout.layout_03e2, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setContentView(bpTipView)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();

        // Non-focusable, closed by an outside touch, and placed relative to ivTip with fixed pixel
        // offsets; the negative y offset moves it above the anchor's bottom edge.
        popWindow.showAsDropDown(ivTip, -175, -470);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Newest record for this login user and member, ordered by the createTime that
        // bpWeekDetails stamps.
        BpmManageRecord bpmManageRecord = Constant.getRealm().where(BpmManageRecord.class)
                .equalTo("memberId", MemberUtil.getSavedUserId()).equalTo("userId", LoginUtil.getUserId())
                .sort("createTime", Sort.DESCENDING)
                .findFirst();
        bpmManage = bpmManageRecord;
        // When nothing is found, bpmManage becomes null but weeklyId and isReading keep their
        // earlier values.
        if (bpmManageRecord != null) {
            weeklyId = bpmManage.getWeeklyId();
            isReading = bpmManage.isReading();
            // The badge is shown only for a record with data that has not been read.
            if (bpmManage.getIsHaveData() == 1) {
                if (bpmManage.isReading()) {
                    ivBpHostoryNew.setVisibility(View.GONE);
                } else {
                    ivBpHostoryNew.setVisibility(View.VISIBLE);
                }
            } else {
                ivBpHostoryNew.setVisibility(View.GONE);
            }

        }
        //检查网络
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            noNetwork();
        }
        // Records an analytics event every time the screen resumes.
        DataCollector.INSTANCE.buriedWithData("1.1", "2.1");
    }

    /**
     * Each call builds a new BpTrendFragment and replaces whatever fragment is in R.id.fl, passing
     * the device type as a string, for example "-1" for all devices.
     */
    private void loadFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putString(KEY_DEVICE_TYPE, mDevice.getDeviceType() + "");
        BpTrendFragment bpTrendFragment = BpTrendFragment.newInstance(args);
        FragmentUtils.replace(supportFragmentManager, bpTrendFragment, R.id.fl);
    }


    private void showDismissPopWindow() {
        // A fresh full-width popup is built on each open; the dismiss listener clears the field so
        // that it tracks only the popup on screen.
        deviceTypePopupWindow = new PopupWindow(this);
        //加载弹出框的布局
        deviceTypePopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_round_bottom_b02t));
        View contentView = View.inflate(getApplicationContext(), R.layout.layout_03e0, null);
        deviceTypePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        deviceTypePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_device_type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The shared deviceAdapter gets a new click listener on every open. A tap switches the
        // device through changeDevice and then dismisses the popup.
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyDevice device = (MyDevice) adapter.getData().get(position);
            LogUtils.i(" change device:" + device.DeviceName);
            //切换不同设备
            changeDevice(device);
            deviceTypePopupWindow.dismiss();
        });
        // The current device is removed from a copy of the list, matched by List.remove, so the
        // picker does not offer the selection already in use.
        List<MyDevice> deviceList = new ArrayList<>(mSupportDevice);
        deviceList.remove(mDevice);
        deviceAdapter.setList(deviceList);
        recyclerView.setAdapter(deviceAdapter);
        deviceTypePopupWindow.setOnDismissListener(() -> {
            deviceTypePopupWindow = null;
        });
        deviceTypePopupWindow.setOutsideTouchable(true);
        deviceTypePopupWindow.setContentView(contentView);
        deviceTypePopupWindow.showAsDropDown(mToolBar);
    }

    /**
     * One adapter reused by every picker popup: convert maps each numeric device type to an icon
     * and a title.
     */
    BaseQuickAdapter<MyDevice, BaseViewHolder> deviceAdapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.layout_02b8) {
        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, MyDevice deviceDetail) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_device_icon);
            TextView textView = baseViewHolder.getView(R.id.tv_device_type);
            // Types are parsed as ints, so a non-numeric type throws while the row is bound.
            int type = Integer.parseInt(deviceDetail.getDeviceType());
            switch (type) {
                // The synthetic all-devices entry created in initData.
                case -1: {
                    // 所有血压设备
                    imageView.setImageResource(R.mipmap.ic_all_bp_bg);
                    textView.setText("所有血压设备");
                    break;
                }
                case 1: {
                    imageView.setImageResource(R.mipmap.iv_watch);
                    textView.setText(R.string.str_0c68);
                    break;
                }
                case 2: {
                    imageView.setImageResource(R.mipmap.iv_wristband);
                    textView.setText(R.string.str_0c8b);
                    break;
                }
                case 3: {
                    imageView.setImageResource(R.drawable.ic_er1);
                    textView.setText(R.string.str_03b8);
                    break;
                }
                case 4: {
                    imageView.setImageResource(R.mipmap.iv_fat);
                    textView.setText(R.string.str_0415);
                    break;
                }
                case 6: {
                    imageView.setImageResource(R.mipmap.iv_er2);
                    textView.setText(R.string.str_03d8);
                    break;
                }
                case 7: {
                    imageView.setImageResource(R.mipmap.iv_zhixin);
                    textView.setText(R.string.str_0236);
                    break;
                }
                case 8: {
                    imageView.setImageResource(R.mipmap.iv_bpm_er2);
                    textView.setText(R.string.str_0279);
                    break;
                }
                case 9: {
                    imageView.setImageResource(R.mipmap.iv_o2ring);
                    textView.setText(R.string.str_07a0);
                    break;
                }
                case 10: {
                    imageView.setImageResource(R.mipmap.iv_bfs);
                    textView.setText(R.string.str_014d);
                    break;
                }
                case 12: {
                    imageView.setImageResource(R.mipmap.iv_bp2);
                    textView.setText(R.string.str_017e);
                    break;
                }
                // Types 12 and 13 share an image but get different titles.
                case 13: {
                    imageView.setImageResource(R.mipmap.iv_bp2);
                    textView.setText(R.string.str_017f);
                    break;
                }
                case 15: {
                    imageView.setImageResource(R.mipmap.iv_pc60fw);
                    textView.setText(R.string.str_028d);
                    break;
                }
                default:
                    // Types without a fixed case take their list icon and title from the Device
                    // registry.
                    ParamsTrendGraphicsActivity activity = Device.getInstance().getTrendListItemIcon(type);
                    imageView.setImageResource(activity.getListIcon());
                    textView.setText(activity.getTitle());
                    break;
            }
        }
    };
}
