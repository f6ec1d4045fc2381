/*
 * Home dashboard that shows the bound device's activity totals (steps, distance, calories) and
 * today's sleep, fatigue, blood pressure and heart rate, and lets the user pull down to sync with
 * the device. Data reaches the screen in two ways. EventBus events for sync results and realtime
 * readings trigger the refresh methods, which read today's records through ViewData and write them
 * into the bound views. The presenter reports device, video-chat and blood-pressure-support
 * results back through the SportContract.View callbacks. The SmartRefreshLayout's tag is shared
 * state: 0 means no sync is pending, and 1, set by the Download_UpdateUi event, makes the next
 * reveal start a refresh. Pull-to-sync works only after onResume has installed its listeners, and
 * the video-chat dialogs rely on the tokens that videoChatLogin stores.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.ble.bean.data.BPYMD;
import com.welsanex.lepucare.ble.bean.data.BleDevice;
import com.welsanex.lepucare.ble.bean.data.HeartYMD;
import com.welsanex.lepucare.ble.bean.data.SleepViewData;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.ble.data.sync.ProtoBufSync;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.eventbus.SyncDataEvent;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerSportNewComponent;
import com.welsanex.lepucare.mvp.contract.SportContract;
import com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.SportPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.DateUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.ClassicsHeaderMy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufRealTimeData;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class SportNewFragment extends BaseFragment<SportPresenter> implements SportContract.View{
    @Inject
    SportPresenter mPresenter;
    @BindView(R.id.sport_item_step_count_tv)
    TextView stepCountTv;//步数
    @BindView(R.id.sport_item_kilometer_tv)
    TextView kilometerTv;//公里
    @BindView(R.id.sport_item_kj_tv)
    TextView kjTv;//千卡

    @BindView(R.id.sleep_item_sleep_time_tv)
    TextView sleepTimeTv;//睡眠时间
    @BindView(R.id.sleep_item_sleep_min_tv)
    TextView minTv;//分钟
    @BindView(R.id.sleep_item_sleep_hour_tv)
    TextView sleepHourTv;//小时
    @BindView(R.id.sleep_item_cl)
    ConstraintLayout sleepItemCl;

    @BindView(R.id.fatigue_item_time_tv)
    TextView fatigueTimeTv;//疲劳时间
    @BindView(R.id.fatigue_item_fatigue_tv)
    TextView fatigueTv;//疲劳度

    @BindView(R.id.bp_item_time_tv)
    TextView bpTimeTv;
    @BindView(R.id.bp_item_hour_tv)
    TextView bpHourTv;//血压

    @BindView(R.id.hr_item_time_tv)
    TextView hrTimeTv;//心率时间
    @BindView(R.id.hr_item_time_hr_tv)
    TextView hrTv;//心率
    @BindView(R.id.public_toolbar_btn_tv)
    TextView mTvBack;//连接状态


    @BindView(R.id.header_member_img)
    ImageView headerMemberImg;
    @BindView(R.id.header_member_name_text)
    TextView headerMemberText;
    @BindView(R.id.download_now_btn)
    Button downLoadBtn;
    /**
     * Latest realtime snapshot; onResume reloads it from the SharedPreferences cache, and each
     * Ble_real_data event replaces it.
     */
    ProtoBufRealTimeData mRealTimeData;
    int onResumeShow=0;


    public static SportNewFragment newInstance() {
        SportNewFragment instance = new SportNewFragment();
        return instance;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide graph with this fragment as the contract
        // view, then injects mPresenter.
        DaggerSportNewComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_sport_item_new;
    }
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick(R.id.download_now_btn)
    public void downLoadClick(){
        // Only a granted permission request starts the refresh; autoRefresh then runs the
        // OnRefreshListener installed in onResume, which also checks visibility and Bluetooth.
        PermissionUtils.requestBlePermission(getContext(), () -> {
            mSmartRefreshLayout.autoRefresh();
        });

    }

    @OnClick(R.id.public_toolbar_tv)
    public void onClickBound(View view) {
        // The value passed on is -1 when a device is bound and its first BleDevice record has
        // status 1 or 2, which refreshTitle shows as connected and disconnected; otherwise it is
        // 0.
        MyDevice currentDevice=BindDeviceUtils.findCurrentDevice();
        int deviceStatus = 0;
        if(currentDevice!=null) {
            BleDevice bleDevice = ViewData.getDeviceData(mContext).get(0);
            if (bleDevice.deviceStatus == 1 || bleDevice.deviceStatus == 2) {
                deviceStatus = -1;
            }
        }
        // The bound device's DeviceType must hold a decimal integer, or parseInt throws; with no
        // bound device the type passed is 0.
        CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), view,deviceStatus,currentDevice != null ? Integer.parseInt(currentDevice.DeviceType) : 0);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills the cards once from stored data; the realtime totals are drawn later, in onResume.
        setUserNikeName();
        refreshSleep();
        refreshHr();
        refreshBp();
        setLinstent();
        // The video-chat card starts hidden, and only gotVideoChatInfo shows it, for agents.
        videoItemCl.setVisibility(View.GONE);
    }
    public void setUserNikeName() {
        // Dereferences the stored user directly, so a logged-in user must exist when the fragment
        // initialises.
        String nickname=LoginUtil.getUser().NickName;
        headerMemberText.setText(nickname);
        headerMemberImg.setImageResource(R.drawable.ic_user_gray_normal);
    }

    public void setLinstent() {
        sleepItemCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops quick repeat taps, so a double tap does not open the sleep screen twice.
                if (AntiShakeUtil.isRepeatedClick(v)){ return;}
                Utils.startActivityByPath(getActivity(), "/app/SleepActivity");
            }
        });
    }


    // 跳转运动页
    @OnClick(R.id.sport_item_scrv)
    public void sportItemOnclick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        Utils.startActivityByPath(getContext(), "/app/SportActivity");
    }

    // 疲劳
    @OnClick(R.id.fatigue_item_cl)
    public void fatigueItemOnclick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        Utils.startActivityByPath(getActivity(), "/app/FatigueActivity");
    }

    @OnClick(R.id.bp_item_cl)
    public void bpItemOnclick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        Utils.startActivityByPath(getActivity(), "/app/BpActivity");
    }

    // 血压测试
    @OnClick(R.id.bp_test_btn)
    public void bpTestOnclick(View view) {
        // Bluetooth must be on and a device connected before the presenter asks whether the device
        // supports PPG blood pressure; the answer arrives in resultSupportBP.
        if (!BluetoothUtil.isBluetoothEnabled()){
            ToastHelper.showToast(R.string.tips_bluetooth_on);
            return;
        }
        if(!BluetoothUtil.isConnected()){
            ToastHelper.showToast(R.string.Tips_blue_disconnect);
            return;
        }
        mPresenter.checkPpgSupport();
    }

    @OnClick(R.id.hr_item_cl)
    public void hrItemOnclick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        Utils.startActivityByPath(getActivity(), "/app/HRActivity");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        // The first three cases fall through, so each runs the card refreshes again and then
        // reaches finishRefresh. A sync failure only closes the pull header, without refreshing
        // the cards.
        switch (event.getName()) {
            case "com.melsavia.app.Watch_Sync_finish"://同步完成
                refreshSleep();refreshHr();refreshBp();
                // falls through
            case "com.melsavia.app.Ble_Data_Sleep":
                refreshSleep();
                refreshHr();refreshBp();
                // falls through
            case "com.melsavia.app.Ble_Data_Ecg":
                refreshSleep();refreshHr();refreshBp();
                // falls through
            case "com.melsavia.app.BleSyncDataFailed":
                mSmartRefreshLayout.finishRefresh();
                break;
            case "com.melsavia.app.BleConnectPPGResult":
                refreshBp();
                break;
            case "com.melsavia.app.Ble_real_data"://实时数据
                // The realtime payload is stored in the event's data map under the event name
                // itself.
                mRealTimeData = (ProtoBufRealTimeData) event.getData().get(event.getName());
                refreshRealHealth(mRealTimeData);
                refreshSleep();refreshHr();refreshBp();
                break;
            case "Download_UpdateUi":
                // Tag 1 records a pending sync, and onHiddenChanged starts it when the fragment is
                // next shown.
                mSmartRefreshLayout.setTag(1);
                break;
            default:
                break;
        }
    }


    @BindView(R.id.smartrl_sport)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.sc_sport)
    ScrollView sportScrv;

    @BindView(R.id.classicsHeader)
    ClassicsHeaderMy mClassicsHeader;

    /**
     * 滑动监听，主要用来设置刷新功能的可操作性
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (sportScrv != null) {
                mSmartRefreshLayout.setEnabled(sportScrv.getScrollY() == 0);//当滑动框的滚动条到顶部，才可以打开刷新
            }
        }
    };

    /**
     * Enabling also reveals the header; disabling leaves the header's visibility unchanged.
     */
    private void setEnableRefreshData(boolean enable) {
        if (enable) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mClassicsHeader.setVisibility(View.VISIBLE);
        } else {
            mSmartRefreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTitle();
        LogUtil.d("SportNeFragment    onResume");
        checkFirmwareUpgrade();
        scrolltopiv.setVisibility(View.GONE);
        // The cache holds the last realtime snapshot as JSON text, with an empty string as the
        // default.
        String realData= SPUtils.getInstance(Const.SP_REAL_DATA).getString(Const.KEY_REAL_DATA,"");
        try {
            mRealTimeData = JSON.parseObject(realData,ProtoBufRealTimeData.class);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // With an empty cache, the finally block substitutes a new default object. A parse
            // error on non-empty text is only logged, and the previous snapshot stays.
            if(TextUtils.isEmpty(realData)){
                mRealTimeData  = new ProtoBufRealTimeData();
            }
        }

        refreshRealHealth(mRealTimeData);
        mSmartRefreshLayout.setTag(0);// 无论进入该页面之前是什么状态，统一标志位为，未进行数据同步
        // Installed again on every resume; each new listener replaces the previous one on the
        // layout.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //仅当前页面可见时才同步
                if (isShowFragment){
                    // A pull is ignored unless onHiddenChanged last reported the fragment visible;
                    // the permission request runs before the Bluetooth check.
                    PermissionUtils.requestBlePermission(getContext(), new PermissionUtils.PermissionSucc() {
                        @Override
                        public void succ() {
                            boolean isEnableBle = BluetoothUtil.isBluetoothEnabled();
                            if (!isEnableBle) {
                                ToastHelper.showToast(R.string.Tips_blue_off);
                                refreshLayout.finishRefresh(false);//传入false表示刷新失败
                                return;
                            }
                            //开始同步
                            EventBus.getDefault().post(new Event("com.melsavia.app.BleSyncData"));
                        }
                    });
                }
            }
        });
        mSmartRefreshLayout.setHeaderTriggerRate(0.5f); //刷新框滑动距离达到刷新头部高度的0.5时，就会触发刷新操作。
        mSmartRefreshLayout.setHeaderMaxDragRate(1f);// 慢慢推动头部只能被拖曳的距离是原来的 1 倍
        sportScrv.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSyncData(SyncDataEvent syncDataEvent) {
        LogUtil.d("progress===Ev"+syncDataEvent.getProgress());
        if (!syncDataEvent.isFinished()) {// 同步没有结束
            if( syncDataEvent.getProgress()>100|| syncDataEvent.getProgress()<0){
                return;
            }
            showProgress(syncDataEvent);//显示同步进度
        }else {//同步数据结束
            mSmartRefreshLayout.setTag(0);
            hideLoading();
            updateHeaderText();
            downLoadBtn.setEnabled(true);
            downLoadBtn.setBackgroundResource(R.drawable.btn_rectangle_blue_3);
        }
    }
    /**
     * Scratch fields that showProgress reuses to build the header text.
     */
    String msg,unit;
    /**
     * ECG progress is counted in records and other types in days. Example: a non-ECG type at 40%
     * with current 2 and total 5 formats Sync_Data_Pro with (type, 40, "%", 2, 5, day unit).
     */
    private void showProgress(SyncDataEvent syncDataEvent) {
        if (syncDataEvent.getDataType().equals(getString(R.string.public_ecg))) {
            unit = getString(R.string.public_item_times);
        } else {
            unit = mContext.getString(R.string.public_day);
        }
        msg = String.format(Locale.getDefault(), getString(R.string.Sync_Data_Pro),
                syncDataEvent.getDataType(), syncDataEvent.getProgress(), "%", syncDataEvent.getCurrent(), syncDataEvent.getTotal(), unit);
        // A total of 0 swaps in the no-data text. For ECG, the next block overwrites it, so that
        // text never appears for ECG.
        if(syncDataEvent.getTotal()==0){ //显示未同步到数据
            mClassicsHeader.getProgressView().setVisibility(View.VISIBLE);
            msg=getString(R.string.Unfound_health_data);
        }
        // ECG text uses the record count only and hides the progress bar, replacing anything set
        // above.
        if (syncDataEvent.getDataType().equals(getString(R.string.public_ecg))) {
            mClassicsHeader.getProgressView().setVisibility(View.GONE);
            msg = String.format(Locale.getDefault(), getString(R.string.Sync_Data_Times_Pro),
                    syncDataEvent.getDataType(), syncDataEvent.getProgress(), "%", syncDataEvent.getCount());
        }
        downLoadBtn.setEnabled(false);
        downLoadBtn.setBackgroundResource(R.drawable.btn_rectangle_gray_3);
        mClassicsHeader.setProgressText(msg);
    }
    /**
     * Closes the pull header only once ProtoBufSync no longer reports a sync in progress;
     * otherwise the header stays open for the remaining data.
     */
    private void updateHeaderText() {
        if(!ProtoBufSync.getInstance().isSync()){
            mSmartRefreshLayout.finishRefresh();
        }
    }

    boolean isShowFragment;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isShowFragment is written only here, so pulls count as visible only after a hide-or-show
        // change has reported visible.
        isShowFragment=!hidden;
        if(hidden){
            LogUtil.d("SportNeFragment    "+hidden);
        }else {
            // The tag must already be an Integer, as onResume sets it to 0; casting a null tag to
            // int throws.
            int tag= (int) mSmartRefreshLayout.getTag();
            // A Download_UpdateUi event received while hidden leaves tag 1, and showing the
            // fragment then starts an automatic refresh.
            if(tag==1){
                mSmartRefreshLayout.autoRefresh();
            }

            LogUtil.d("SportNeFragment    "+hidden);
        }
    }

    @Override
    public void onLazyAfterView() {
        super.onLazyAfterView();
    }

    @Override
    public void onStart() {
        LogUtil.d("SportNeFragment    onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        LogUtil.d("SportNeFragment    onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the scroll listener added in onResume, so the view tree stops calling back
        // into this fragment.
        if (sportScrv != null) { //反注册滑动监听
            sportScrv.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
    }

     /**
      * Expects a non-null snapshot; onResume and the realtime event both supply one.
      */
     private void refreshRealHealth(ProtoBufRealTimeData data) {
        //里程
        float dis = data.getDistance() / 10000f;
        DecimalFormat df = new DecimalFormat("0.00");// 保留两位小数
        String distance = df.format(dis);
        // Values that round to "0.00" are shown as a bare "0".
        if("0.00".equals(distance)){
            kilometerTv.setText("0");
        }else {
            kilometerTv.setText(distance);
        }


        //步数
        stepCountTv.setText(String.valueOf(data.getSteps()));
         //卡路里
         kjTv.setText(String.valueOf(data.getCalorie()));
    }
    /**
     * 血压测试信息
     */
     private void refreshBp() {
        // Blood pressure is keyed by a yyyy-MM-dd string for today.
        String datetody = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        //血压
        BPYMD bpymd = ViewData.getBpByDate(datetody);
        // Shows the last systolic/diastolic pair, for example 120/80, with today's date. Without a
        // positive reading, only the date is cleared and the previous value text stays.
        if (bpymd != null && bpymd.getLastSbp()>0) {
                bpHourTv.setText(bpymd.getLastSbp() + "/" + bpymd.getLastDbp());
                bpTimeTv.setText(datetody);
        }else {
            bpTimeTv.setText("");
        }
    }
    /**
     * 心率测试信息
     */
     private void refreshHr() {
        // Heart rate uses the same yyyy-MM-dd key as blood pressure and shows the day's average.
        String datetody = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        //心率
        HeartYMD heartYMD = ViewData.getHRByDate(datetody);
        // A missing or zero average clears only the date; the earlier value text is kept.
        if (heartYMD != null && heartYMD.getAvg()>0) {
            hrTv.setText(String.valueOf(heartYMD.getAvg()));
            hrTimeTv.setText(datetody);
        }else {
            hrTimeTv.setText("");
        }
    }
    /**
     * 睡眠测试信息
     */
    private void refreshSleep() {
        // Sleep is keyed by yyyyMMdd without dashes, unlike the blood pressure and heart rate
        // keys.
        String datetody = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
        //睡眠
        SleepViewData sleepviewData = ViewData.getSleepData(getActivity(),datetody);

        //疲劳度
        BeanFatigue beanFatigue = ViewData.getFatigueByDate();

        // buildSleepEntity turns the sleep and fatigue beans into the "hour", "minute" and
        // "fatigue" display strings read below.
        NormalMultipleEntity sleepEntity = DateUtil.buildSleepEntity(sleepviewData,beanFatigue);
        sleepHourTv.setText(sleepEntity.getString("hour"));

        if (sleepviewData != null) {
            // getEndTime is taken as seconds, and appending "000" turns it into milliseconds; for
            // example, 90 becomes 90000.
            sleepTimeTv.setText(TimeUtils.date2String(TimeUtils.millis2Date(Long.valueOf(sleepviewData.getEndTime() + "000")), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
        }
        minTv.setText(sleepEntity.getString("minute"));

        // A "-" hour or minute string clears the sleep timestamp, even if one was just set above.
        if("-".equals(sleepHourTv.getText().toString()) ||"-".equals(minTv.getText().toString())){
            sleepTimeTv.setText("");
        }

        if (beanFatigue != null && beanFatigue.getFatigueList() != null && !beanFatigue.getFatigueList().isEmpty()) {
            // The last fatigue entry is taken as the newest. Its yyyy-MM-dd HH:mm:ss device time
            // is reformatted without seconds.
            ProtoBuf_80_data fatigue = beanFatigue.getFatigueList().get(beanFatigue.getFatigueList().size() - 1);
            Date date = TimeUtils.string2Date(fatigue.getDeviceCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
            String datestr = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
            fatigueTimeTv.setText(datestr);
        }
        fatigueTv.setText(sleepEntity.getString("fatigue"));
        // A "-" fatigue value clears the fatigue timestamp set above.
        if("-".equals(fatigueTv.getText().toString())){
            fatigueTimeTv.setText("");
        }
    }

    public void setData(@Nullable Object data) {
    }

    public void showMessage(@NonNull String message) {
    }

    /**
     * A time equal to now counts as expired. Unparseable text also counts as expired, which leads
     * checkPrimeExpire to the activation prompt. checkPrimeExpire rules out null before calling.
     */
    private boolean isExpired(String dateString) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {

            Date date = df.parse(dateString);
            long currentTimeMillis = System.currentTimeMillis();
            long dateTimeMillis = date.getTime();

            return dateTimeMillis <= currentTimeMillis;

        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }
    // 视频通话选项，是运营者时才显示
    @BindView(R.id.sport_item_step_video_cl)
    ConstraintLayout videoItemCl;

    /**
     * A null result is ignored. Otherwise the expiry time is stored and checkPrimeExpire runs at
     * once to choose between the activation prompt and the SDK login.
     */
    @Override
    public void onPrimeUpdated(ActiveVideoChat chat) {
        if (chat == null) return;
        LogUtils.i(chat.toString());
        primeExpireAt = chat.getExpireTime();
        checkPrimeExpire();
    }

    @Override
    public void gotVideoChatInfo(AgentUserResponse chat) {
        // Only agents see the video-chat card. For them the agent flag is saved under the bound
        // device's serial number, so a device must be bound in that case.
        if (chat.isAgent()) {
            new NormalMultipleEntity(5).put("show", true);
            videoItemCl.setVisibility(View.VISIBLE);
            SPTool.setVideoChatAgent(BindDeviceUtils.findCurrentDevice().SerialNumber,true);
        } else {
            new NormalMultipleEntity(5).put("show", false);
            videoItemCl.setVisibility(View.GONE);
        }
    }

    /**
     * Stores userToken, which checkPrimeExpire uses for the SDK login, and deviceToken, which
     * videoPrimerActive sends with the activation code. It then tags the SDK with the device
     * serial and asks the presenter about the prime status.
     */
    @Override
    public void videoChatLogin(String userToken, String deviceToken) {
        this.userToken = userToken;
        this.deviceToken = deviceToken;
        BaseConfig.setHardwareId(BindDeviceUtils.findCurrentDevice().SerialNumber);
        LogUtils.i("BaseConfig.setHardwareId", BindDeviceUtils.findCurrentDevice().SerialNumber);
        this.mPresenter.checkVideoPrime3(deviceToken);
    }

    /**
     * Video-chat session values set by videoChatLogin and onPrimeUpdated; they stay null until
     * those callbacks run.
     */
    String userToken;
    String deviceToken;
    String primeExpireAt;

    @OnClick(R.id.sport_item_step_video_cl)
    public void videoItemClick() {
        // A bound device and Bluetooth turned on are both required before the presenter registers
        // the device serial for video chat.
        if (BindDeviceUtils.findCurrentDevice() == null){
            ToastHelper.showToast(R.string.blue_scan_device);
            return;
        }
        if (!BluetoothUtil.isBluetoothEnabled()) {
            new MaterialDialog.Builder(getActivity()).title(R.string.tips_bluetooth_on).positiveText(R.string.public_document_content).show();
            return;
        }
        this.mPresenter.registerVideoChat3(BindDeviceUtils.findCurrentDevice().SerialNumber);
    }

    @BindView(R.id.fab_home)
    ImageView scrolltopiv;


    /**
     * 设备连接信息显示
     */
    public void refreshTitle() {
        getString(R.string.public_disconnected);
        //状态常量
        int rightResId = R.string.public_devices_bond;//右上角文本
        String drawResId;//左上角文本
        int dotId = R.drawable.ic_dot_gray;
        MyDevice currentDevice= BindDeviceUtils.findCurrentDevice();
        if(currentDevice==null){//设备没有绑定，
            LogUtils.i("getCurrentDevice null");
            drawResId = getString(R.string.public_disconnected);//未绑定手表时，左上角文本显示已断开
            mTvRight.setText(R.string.public_devices_bond);
        }else {
            // Only the first BleDevice record is read; the right-hand text says bonded only when
            // that record has an address.
            BleDevice bleDevice = ViewData.getDeviceData(mContext).get(0);
            LogUtils.i("getCurrentDevice",bleDevice.getDeviceStatus());
            mTvRight.setText(!TextUtils.isEmpty(bleDevice.getDeviceAddress()) ? R.string.public_devices_bonded : rightResId);
            // Theme type 2 selects the blue dot; every other theme uses green.
            int light = SPTool.getThemeType() == 2 ? R.drawable.ic_dot_blue : R.drawable.ic_dot_green;
            if (bleDevice.getDeviceStatus() == 1) {
                drawResId = getString(R.string.public_connected);
                dotId = light;//左上角文本显示已连接
            } else if(bleDevice.getDeviceStatus() == 2){
                dotId = SPTool.getThemeType() == 2 ? R.mipmap.band_gr_icon : R.mipmap.watch_unconnect;
                drawResId = getString(R.string.public_disconnected);
            }else{
                drawResId = getString(R.string.public_unknown);//无状态信息
            }
        }
        mTvBack.setText(String.format(getString(R.string.public_text_status), drawResId));
        Drawable drawable1 = getResources().getDrawable(dotId);
        mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable1, null, null, null);
    }

    /**
     * Despite its name, it only asks the presenter to check video-chat support for the bound
     * device's serial, and does nothing when no device is bound.
     */
    private void checkFirmwareUpgrade() {
        MyDevice bpDevice=BindDeviceUtils.findCurrentDevice();
        if (bpDevice == null) {
            return;
        }
        mPresenter.checkVideoChatDevice3(bpDevice.SerialNumber);
    }

    /**
     * Prompts for an activation code. Empty input cannot be submitted because allowEmptyInput is
     * false. A six-character code goes to the presenter with the stored deviceToken, and any other
     * length shows a wrong-code toast.
     */
    public void videoPrimerActive() {
        new MaterialDialog.Builder(getActivity()).title(R.string.public_prompt).
                positiveText(R.string.public_document_content)
                .input("", "", false, (dialog, input) -> {

                    LogUtils.i(input.toString());
                    String inputCode = input.toString();
                    if (inputCode == null || inputCode.length() == 6) {
                        mPresenter.activateVideoPrime(deviceToken, inputCode);
                    } else {
                        ToastHelper.showToast(R.string.public_prompt_type_right_code);
                    }
                }).negativeText(R.string.public_ok).
                onNegative((dialog, which) -> {
                    dialog.dismiss();
                })

                .show();
    }

    public void checkPrimeExpire() {
        // A missing or past expiry shows the not-active dialog, and its positive button opens the
        // activation prompt instead of logging in.
        if (primeExpireAt == null || isExpired(primeExpireAt)) {
            // 弹窗提示
            new MaterialDialog.Builder(getActivity()).title(R.string.public_product_not_active).

                    positiveText(R.string.str_0880).onPositive((dialog, which) -> {
                dialog.dismiss();
                videoPrimerActive();

            }).negativeText(R.string.public_ok).
                    onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })

                    .show();
            return;
        }


        // The loading indicator covers the SDK login and is hidden on both success and error. On
        // success the SDK's message screen opens with the stored userToken session.
        showLoading();
        LogUtils.i("checkPrimeExpire");
        HHDoctor.login(getActivity(), userToken, new HHLoginListener() {
            @Override
            public void onError(String code) {
                LogUtils.i("checkPrimeExpire", "onError");
                LogUtils.i("HHDoctor Error: " + code);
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

    @Override
    public void resultSupportBP(boolean isSupport) {
        // Bluetooth and the connection are checked again, because the support answer arrives after
        // the asynchronous presenter call.
        if (!BluetoothUtil.isBluetoothEnabled()){
            ToastHelper.showToast(R.string.tips_bluetooth_on);
        }else if(!BluetoothUtil.isConnected()){
            ToastHelper.showToast(R.string.Tips_blue_disconnect);
        }else {
            // A supported device opens the BP test screen for logged-in users. Otherwise a dialog
            // offers the user-info screen with FamilyID "-1".
            if (isSupport){
                if (LoginUtil.isLogin()){
                    Utils.startActivityByPath(getActivity(), "/app/BpTestActivity");
                }else {
                    new MaterialDialog.Builder(getActivity()).title(R.string.public_email_tips).content(R.string.family_go_login).positiveText(R.string.str_0a05)
                            .onPositive((dialog, which) -> {
                                ARouter.getInstance().build("/app/BodyFatUserInfoActivity").withString("FamilyID", "-1").navigation();
                            }).negativeText(R.string.Mydata_Reset).onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                            .show();
                }
            }else {
                ToastHelper.showToast(R.string.tips_bp_no_support);
            }


        }

    }
}
