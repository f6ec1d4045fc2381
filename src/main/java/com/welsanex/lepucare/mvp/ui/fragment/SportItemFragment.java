/*
 * Shows one sport summary card (run, ride or walk, chosen by a type argument), a blood-pressure
 * card and a hidden video-chat entry, and fills them through presenter callbacks. initData fixes
 * today's date, asks the presenter for that day's sport detail and the latest blood-pressure
 * record, and wires the blood-pressure switch. The switch state lives in shared preferences under
 * one key, which both the switch listener and checkSwitch use. The video-chat path takes several
 * presenter round trips: a click registers the device serial, videoChatLogin stores the user and
 * device tokens, and onPrimeUpdated, when it arrives, either offers activation with a
 * six-character pass code or logs into HHDoctor with the stored user token. Event bus messages
 * reload the blood-pressure reading, and each resume runs a device check.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.ble.bean.data.SportDetail;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerSportItemComponent;
import com.welsanex.lepucare.mvp.contract.SportItemContract;
import com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.SportItemPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.GpsUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.widget.SwitchButton;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportItemFragment extends BaseFragment<SportItemPresenter> implements SportItemContract.View {

    /**
     * Sport kind this card shows. It starts at TYPE_WALKING's value, so a fragment created without
     * arguments renders the walking layout; refreshSport switches on this field.
     */
    private int type = 0x93;
    public static final int TYPE_RUN = 0x07;
    public static final int TYPE_RIDING = 0x88;
    public static final int TYPE_WALKING = 0x93;
    /**
     * Today's date as yyyy-MM-dd, set once in initData. setData reloads for this same date, so the
     * date does not advance while the fragment lives.
     */
    String mCurrDate;
    @BindView(R2.id.mTvCalorie)
    TextView mTvCalorie;
    @BindView(R2.id.mTvTime)
    TextView mTvTime;
    @BindView(R2.id.mTvAmount)
    TextView mTvAmount;
    @BindView(R2.id.mTvAmountValue)
    TextView mTvAmountValue;

    @BindView(R2.id.bp_hour_tv)
    TextView bpHourTv;
    @BindView(R2.id.bp_unit_tv)
    TextView bpUnitTv;
    @BindView(R2.id.textView127)
    TextView textView127;
    @BindView(R2.id.iv_exercise_img)
    ImageView ivExerciseImg;
    @BindView(R2.id.tv_exercise_text)
    TextView tvExerciseText;
    @BindView(R2.id.tv_exercise_num)
    TextView tvExerciseNum;
    @BindView(R2.id.video_item_cl)
    ConstraintLayout videoItemCl;
    @BindView(R2.id.switch_button)
    SwitchButton switchButton;
    @BindView(R2.id.desc)
    TextView desc;
    @BindView(R2.id.test)
    TextView test;
    @BindView(R2.id.bp_item_cl)
    ConstraintLayout bpItemCl;


    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    public static final String TYPE = "type";

    /**
     * Stores the sport type in the arguments, so it is restored when the system re-creates the
     * fragment, which a constructor parameter would not be.
     */
    public static SportItemFragment newInstance(int type) {
        SportItemFragment fragment = new SportItemFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter through a Dagger component that takes this fragment as its view.
        DaggerSportItemComponent
                .builder()
                .appComponent(appComponent).view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sport_item, container, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the default type stays in effect.
        if (getArguments() == null) {
            return;
        }
        type = getArguments().getInt(TYPE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String currDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        mCurrDate = currDate;
        // The presenter answers through refreshSport.
        mPresenter.loadSportDetail(currDate, type);
        // The typeface comes from the app component's extras map under Const.TYPEFACE and is
        // applied to the three numeric fields. Subpixel positioning is OR-ed into each paint's
        // flags, so the existing flags are kept.
        Typeface typeface = (Typeface) ArmsUtils.obtainAppComponentFromContext(getActivity()).extras().get(Const.TYPEFACE);
        mTvCalorie.setTypeface(typeface);
        mTvCalorie.setPaintFlags(mTvCalorie.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mTvTime.setTypeface(typeface);
        mTvTime.setPaintFlags(mTvTime.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mTvAmountValue.setTypeface(typeface);
        mTvAmountValue.setPaintFlags(mTvAmountValue.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        // Loads the latest blood-pressure reading, which the presenter returns through
        // refreshBp(BpmRecord).
        refreshBp();
        // The video-chat entry stays hidden until gotVideoChatInfo reports an agent device.
        videoItemCl.setVisibility(View.GONE);

        /*首先查询出是否该打开血压，才能正常显示*/
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance(Const.SP_NAME).put("key_w1_bp_switch", isChecked);
            if (isChecked) {
                desc.setVisibility(View.VISIBLE);
                bpHourTv.setVisibility(View.VISIBLE);
                bpUnitTv.setVisibility(View.VISIBLE);
                test.setVisibility(View.VISIBLE);
            } else {
                desc.setVisibility(View.GONE);
                bpHourTv.setVisibility(View.GONE);
                bpUnitTv.setVisibility(View.GONE);
                test.setVisibility(View.GONE);
            }
        });
        // Applies the stored state after the listener is set. checkSwitch also sets the four views
        // directly, so they match the stored value whether or not setChecked fires the listener.
        checkSwitch();

        /*设备类型为1时显示血压项*/
        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
        // With no bound device the blood-pressure card keeps the visibility set in its layout.
        if (myDevice != null) {
            // DeviceType is parsed as an integer, so it must hold a numeric string. Only type 1
            // shows the blood-pressure card.
            if (Integer.parseInt(myDevice.DeviceType) == 1) {

                bpItemCl.setVisibility(View.VISIBLE);
            } else {
                bpItemCl.setVisibility(View.GONE);
            }
        }
        // The big_size_model flag in the default preferences enlarges four labels. The sizes are
        // in scaled pixels, the default unit of setTextSize.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tvExerciseNum.setTextSize(16);
            bpUnitTv.setTextSize(14);
            bpHourTv.setTextSize(18);
            textView127.setTextSize(12);
        }
    }

    /**
     * Runs on the main thread, so refreshBp may touch views. Either of the two event names just
     * reloads the latest reading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        switch (event.getName()) {
            case "com.melsavia.app.Watch_Sync_finish":
                refreshBp();
                break;
            case "com.melsavia.app.BleConnectPPGResult":
                refreshBp();
                break;
        }
    }

    /**
     * Bluetooth and location must both be on; otherwise a toast names the one that is off and
     * nothing is requested. When both are on, the presenter reports PPG support through
     * resultSupportBP.
     */
    @OnClick(R2.id.test)
    public void bpTestOnclick(View view) {
        //判断蓝牙和定位服务是否打开 没有打开则提示用户打开
        if (!BluetoothUtil.isBluetoothEnabled()) {
            ToastHelper.showToast(R.string.ble_not_open);
            return;
        }
        if (!GpsUtil.isGpsEnabled(getContext())) {
            ToastHelper.showToast(R.string.open_local_service);
            return;
        }
        mPresenter.checkSupportPpg();
    }

    /**
     * Reloads the sport detail for mCurrDate and ignores the argument. It does nothing until the
     * presenter is injected.
     */
    public void setData(@Nullable Object data) {
        if (mPresenter != null) {
            mPresenter.loadSportDetail(mCurrDate, type);
        }
    }

    /**
     * Branches on the fragment's own type field, not on the type parameter. Every branch parses
     * getDistance() as metres and divides by 1000: "1500" gives 1.5, which the "0.00" pattern
     * formats as "1.50". A non-numeric distance makes parseFloat throw.
     */
    @Override
    public void refreshSport(int type, SportDetail sportDetail) {

        switch (this.type) {
            // Run: the heading shows kilometres, and the secondary pair uses the heartRate label
            // with the value from getSteps().
            case TYPE_RUN://跑步数据显示
                ivExerciseImg.setBackgroundResource(R.mipmap.bg_home_run);
                tvExerciseText.setText("今日跑步里程");

                mTvAmount.setVisibility(View.VISIBLE);
                mTvAmountValue.setVisibility(View.VISIBLE);
                mTvCalorie.setText(sportDetail.getCalorie());
                mTvTime.setText(getFriendTotal(sportDetail.getTotalTime()));
                mTvAmount.setText(R.string.heartRate);
                mTvAmountValue.setText(sportDetail.getSteps());
                float value2 = Float.parseFloat(sportDetail.getDistance()) / 1000;
                NumberFormat format2 = new DecimalFormat("0.00");
                tvExerciseNum.setText(format2.format(value2) + "公里");
                break;
            // Ride: the secondary label and value are hidden, so only calories, duration and
            // kilometres show.
            case TYPE_RIDING://骑行数据显示
                ivExerciseImg.setBackgroundResource(R.mipmap.bg_home_gongli);
                tvExerciseText.setText("今日骑行里程");

                mTvAmount.setVisibility(View.GONE);
                mTvAmountValue.setVisibility(View.GONE);
                mTvCalorie.setText(sportDetail.getCalorie());
                mTvTime.setText(getFriendTotal(sportDetail.getTotalTime()));

                float value = Float.parseFloat(sportDetail.getDistance()) / 1000;
                NumberFormat format = new DecimalFormat("0.00");
                tvExerciseNum.setText(format.format(value) + "公里");
                break;
            // Walk: the heading shows the step count, and the secondary pair shows the distance in
            // kilometres.
            case TYPE_WALKING://步行数据显示
                ivExerciseImg.setBackgroundResource(R.mipmap.bg_home_steps);
                tvExerciseText.setText("今日健走步数");
                mTvAmount.setVisibility(View.VISIBLE);
                mTvAmountValue.setVisibility(View.VISIBLE);
                mTvCalorie.setText(sportDetail.getCalorie());
                mTvTime.setText(getFriendTotal(sportDetail.getTotalTime()));
                mTvAmount.setText(R.string.tv_sportitem_item_distance);
                float distance = Float.parseFloat(sportDetail.getDistance());
                distance = distance / 1000;
                NumberFormat numberFormat = new DecimalFormat("0.00");
                String distanceText = numberFormat.format(distance);
                mTvAmountValue.setText(distanceText);
                tvExerciseNum.setText(sportDetail.getSteps());
                break;
        }

    }

    public void showMessage(@NonNull String message) {
        // A null message fails in Preconditions before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Runs the device check on every resume, not only the first.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkFirmwareUpgrade();
    }

    /**
     * 检查固件更新
     */
    private void checkFirmwareUpgrade() {
        // Sends the bound device's serial number to the presenter's checkVideoChatDevice2. Nothing
        // is sent when no device is bound, the serial is empty or the presenter is not injected
        // yet.
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device != null && !TextUtils.isEmpty(device.SerialNumber)) {
            if (mPresenter != null)
                mPresenter.checkVideoChatDevice2(device.SerialNumber);
        }
    }


    /**
     * A null bean is ignored; otherwise the expiry text is stored before checkPrimeExpire reads
     * it.
     */
    @Override
    public void onPrimeUpdated(ActiveVideoChat bean) {
        if (bean != null) {
            primeExpireAt = bean.getExpireTime();

            checkPrimeExpire();
        }
    }

    /**
     * Expiry time text, which isExpired expects as yyyy-MM-dd HH:mm:ss. It is null until
     * onPrimeUpdated sets it.
     */
    String primeExpireAt;


    /**
     * A missing or past expiry opens a dialog whose positive button leads to videoPrimerActive. A
     * future expiry logs into HHDoctor with userToken and opens its message screen on success.
     * userToken is set only in videoChatLogin, so it is null if that callback has not run.
     */
    public void checkPrimeExpire() {
        if (primeExpireAt == null || isExpired(primeExpireAt)) {
            new MaterialDialog.Builder(getActivity()).title(R.string.ge_prime)
                    .positiveText(R.string.des_get_prime)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        videoPrimerActive();
                    })
                    .negativeText(R.string.btn_dialog_cancel)
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            showLoading();
            LogUtils.i("checkPrimeExpire", userToken);
            HHDoctor.login(getActivity(), userToken, new HHLoginListener() {

                @Override
                public void onError(String error) {
                    LogUtils.i("checkPrimeExpire", "onError");
                    LogUtils.i("HHDoctor Error: " + error);
                    hideLoading();
                }

                @Override
                public void onSuccess() {
                    LogUtils.i("checkPrimeExpire", "onSuccess");
                    hideLoading();
                    HHDoctor.message(getActivity());
                }
            });
        }
    }

    /**
     * Key passed to videoChatLogin; videoPrimerActive sends it along with the pass code.
     */
    String deviceToken;

    /**
     * Needs a bound device and Bluetooth on. Otherwise it shows a toast or an offline dialog and
     * sends nothing.
     */
    @OnClick(R2.id.video_item_cl)
    public void videoItemClick() {
        if (BindDeviceUtils.findCurrentDevice() == null) {
            ToastHelper.showToast(R.string.ble_not_bind);
            return;
        }
        if (!BluetoothUtil.isBluetoothEnabled()) {
            new MaterialDialog.Builder(getActivity()).title(R.string.app_offline)
                    .positiveText(R.string.devices_and_apps_data_offline)
                    .show();
            return;
        }
        // findCurrentDevice is called again here; the null check above is what allows its serial
        // number to be read.
        mPresenter.registerVideoChat2(BindDeviceUtils.findCurrentDevice().SerialNumber);
    }

    /**
     * isAgent decides whether the entry is visible. For an agent the serial is also recorded
     * through SPTool, so the current device must be non-null at this point.
     */
    @Override
    public void gotVideoChatInfo(AgentUserResponse agentUserResponse) {
        if (agentUserResponse.isAgent()) {
            new NormalMultipleEntity(5)
                    .put("show", true);

            videoItemCl.setVisibility(View.VISIBLE);
            String sn = BindDeviceUtils.findCurrentDevice().SerialNumber;
            SPTool.setVideoChatAgent(sn, true);
        } else {
            new NormalMultipleEntity(5)
                    .put("show", false);
            videoItemCl.setVisibility(View.GONE);
        }
    }

    /**
     * User token from videoChatLogin, used as the HHDoctor login token in checkPrimeExpire.
     */
    String userToken;

    @Override
    public void videoChatLogin(String userToken, String key) {
        this.userToken = userToken;
        this.deviceToken = key;
        BaseConfig.setHardwareId(BindDeviceUtils.findCurrentDevice().SerialNumber);
        LogUtils.i("BaseConfig.setHardwareId", BindDeviceUtils.findCurrentDevice().SerialNumber);
        mPresenter.checkVideoPrime2(key);
    }

    /**
     * Re-applies the stored switch state each time the page becomes visible, so a change written
     * to the same key by another instance of this fragment shows here too.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkSwitch();
        }
    }

    private void checkSwitch() {
        //默认显示的时候，为隐藏状态
        boolean bpSwitch = SPUtils.getInstance(Const.SP_NAME).getBoolean("key_w1_bp_switch", false);
        // setUserVisibleHint can run before the views are bound, while switchButton is still null;
        // in that case nothing is changed.
        if (switchButton != null) {
            switchButton.setChecked(bpSwitch);
            if (bpSwitch) {
                desc.setVisibility(View.VISIBLE);
                bpHourTv.setVisibility(View.VISIBLE);
                bpUnitTv.setVisibility(View.VISIBLE);
                test.setVisibility(View.VISIBLE);
            } else {
                desc.setVisibility(View.GONE);
                bpHourTv.setVisibility(View.GONE);
                bpUnitTv.setVisibility(View.GONE);
                test.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 将总时长(秒)转换为 "xh ym" 格式
     */
    private String getFriendTotal(String value) {
        int timeS = 0;
        try {
            timeS = Integer.parseInt(value);
        } catch (Exception e) {
            LogUtils.e("运动总时间错误！！！");
        }
        timeS = timeS / 60;
        int hour = timeS / 60;
        int minuter = timeS % 60;
        return String.valueOf(hour + "h " + minuter + "m");
    }

    /**
     * 判断到期时间是否已过，无法解析时视为已过期
     */
    private boolean isExpired(String expireDateTime) {
        // Parses in the device's default time zone. An expiry equal to the current millisecond
        // already counts as expired. checkPrimeExpire screens out null before calling this.
        SimpleDateFormat oldDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long expireTime;
        try {
            Date expireDate = oldDateFormat.parse(expireDateTime);
            long currentTime = System.currentTimeMillis();
            expireTime = expireDate.getTime();
            return expireTime <= currentTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Opens a single-line input dialog that cannot be confirmed while empty. A six-character code
     * is sent with deviceToken to activateVideoPrime; any other length shows a wrong-pass-code
     * toast.
     */
    public void videoPrimerActive() {
        new MaterialDialog.Builder(getActivity()).title(R.string.scan_qr_code)
                .positiveText(R.string.devices_and_apps_data_offline)
                .input("", "", false, (dialog, input) -> {
                    LogUtils.i(input.toString());
                    String passCode = input.toString();
                    if (passCode == null || passCode.length() == 6) {
                        mPresenter.activateVideoPrime(deviceToken, passCode);
                    } else {
                        ToastHelper.showToast(R.string.wrong_passcode);
                    }
                })
                .negativeText(R.string.btn_dialog_cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void resultSupportBP(boolean supportBP) {
        if (!BluetoothUtil.isBluetoothEnabled()) {
            ToastHelper.showToast(R.string.ble_not_open);
            return;
        }
        if (!GpsUtil.isGpsEnabled(getContext())) {
            ToastHelper.showToast(R.string.open_local_service);
            return;
        }
        if (supportBP) {
            if (!LoginUtil.isProfileComplete()) {
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.noInfomation)
                        .content(R.string.need_application_permission)
                        .positiveText(R.string.bodyFat)
                        .onPositive(((dialog, which) -> {
                            ARouter.getInstance().build("/app/BodyFatUserInfoActivity")
                                    .withString("FamilyID", "-1")
                                    .navigation();
                        }))
                        .negativeText(R.string.no_thanks)
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                Utils.startActivityByPath(getActivity(), "/app/BpTestActivity");
            }
        } else {
            ToastHelper.showToast(R.string.no_find_bp);
        }
    }

    private void refreshBp() {
        // Identifies the reading by the logged-in user id and the saved member id.
        mPresenter.loadLatestBpm(LoginUtil.getUserId(), MemberUtil.getSavedUserId());
    }

    /**
     * Shows systolic over diastolic, so 120 and 80 become "120/80".
     */
    @Override
    public void refreshBp(BpmRecord bpmRecord) {
        bpHourTv.setText(bpmRecord.getSys() + "/" + bpmRecord.getDia());
    }
}
