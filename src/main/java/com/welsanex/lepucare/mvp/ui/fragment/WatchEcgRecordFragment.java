/*
 * Shows the watch's ECG records in a pull-to-refresh list and keeps the connection header and
 * Bind/Unbind toolbar text in step with the watch. A pull-down first needs storage permission and
 * a Bluetooth connection, then starts ProtoBufSync. SyncDataEvent posts drive the header text and
 * the download button until a finished event re-enables it and re-fetches the list. EventBus Event
 * posts, matched by name in onDataReceiver, reload the list, latest readings or UI after deletes,
 * AI results, connects, unbinds and ECG data arrival. Presenter callbacks such as updateAdapter,
 * refreshItem and deleteSuccess feed results back into the adapter and local storage.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.BaseRecord;
import com.welsanex.lepucare.ble.bean.data.BleDevice;
import com.welsanex.lepucare.ble.bean.sql.BeanAlarm;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.bean.sql.TB_64_data;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.ble.data.sync.ProtoBufSync;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.eventbus.SyncDataEvent;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.VideoChatPrime;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.HealthEcgRecordListAdapter;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomEcgUtil;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melsavia.blemidautumn.bean.WristBand;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.xutils.common.util.LogUtil;

public class WatchEcgRecordFragment extends EcgProductBaseFragment {

    @BindView(R.id.user_img_iv)
    ImageView userImgIv;

    /**
     * Family id passed to every fetchEcgList call; stays "-1" unless BodyFatDataParser reports a
     * non-empty current family id in initData.
     */
    private String familyId = "-1";
    /**
     * One shared record, refilled from the clicked item on each child click before it is handed to
     * the tag editor.
     */
    BaseRecord baseRecord;

    HealthEcgRecordListAdapter mAdapter;
    int mCurrentIndex;
    Gson gson = new Gson();
    /**
     * Scratch text for the sync header, rebuilt on every showProgress call; refreshUI uses its own
     * local msg instead.
     */
    String msg,unit;

    public static WatchEcgRecordFragment newInstance() {
        return new WatchEcgRecordFragment();
    }

    /**
     * Despite the name, this only asks the health presenter for video chat info about the current
     * device's serial number, after the hardware-ready event.
     */
    private void checkFirmwareUpgrade() {
        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
        mHealthPresenter.loadVideoChatInfo(myDevice.SerialNumber);
    }

    /**
     * Enabling also makes the classic header visible; disabling leaves the header's visibility as
     * it was.
     */
    private void setEnableRefreshData(boolean _isEnableRefresh) {
        if (_isEnableRefresh) {
            smartRefreshLayout.setEnableRefresh(true);
            mClassicsHeader.setVisibility(View.VISIBLE);
        } else {
            smartRefreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * Progress values outside 0..100 are dropped so a bad event cannot overwrite the last shown
     * text.
     */
    private void showProgress(SyncDataEvent _sde) {
        if (_sde.getProgress() > 100 || _sde.getProgress() < 0) {
            return;
        }
        // ECG progress is counted in times, every other data type in days.
        unit = _sde.getDataType().equals(getString(R.string.public_ecg)) ? getString(R.string.public_times) : mContext.getString(R.string.public_day);
        msg = String.format(Locale.getDefault(),getString(R.string.syncdata_msg), _sde.getDataType(), _sde.getProgress(), "%", _sde.getCurrent(), _sde.getTotal(), unit);

        // A zero total means the sync has not reported any items yet, so the generic start text
        // replaces the formatted message.
        if (_sde.getTotal() == 0) {
            mClassicsHeader.getProgressView().setVisibility(View.VISIBLE);
            msg = getString(R.string.syncdata_start);
        }
        // Checked last, so for ECG data the count-based text and hidden progress view win even
        // when total is zero.
        if (_sde.getDataType().equals(getString(R.string.public_ecg))) {
            mClassicsHeader.getProgressView().setVisibility(View.GONE);
            msg = String.format(Locale.getDefault(), getString(R.string.syncdata_ecg), _sde.getDataType(), _sde.getProgress(), "%", _sde.getCount());
        }
        // The button stays disabled until onEventSyncData sees a finished event and restores it.
        downLoadBtn.setEnabled(false);
        downLoadBtn.setBackgroundResource(R.drawable.btn_bg_enable);
        mClassicsHeader.setProgressText(msg);
    }

    /**
     * Only brand types 1 and 2 sync through ProtoBufSync; any other brand type does nothing here.
     */
    private void syncData() {
        int brandType = SPTool.getBrandType();
        LogUtils.i("getCurrentDevice", BluetoothUtil.isConnected());
        if (brandType == 1 || brandType == 2) {
            if (BluetoothUtil.isConnected()) {
                ProtoBufSync.getInstance().syncData();
            } else {
                ToastHelper.show(R.string.Connect_No);
                smartRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void aiTimeComplete(AITimes _aiTimes, EcgItem _item, int _pos) {
        // AITimes arrives as a string; a non-numeric value makes parseInt throw
        // NumberFormatException.
        int totalTime = Integer.parseInt(_aiTimes.AITimes);
        // With no AI uses left the user gets a purchase prompt; only the Chinese locale adds the
        // second button leading to the service page.
        if (totalTime <= 0) {
            String content = getString(R.string.profile_ai_buy_tip1);
            String content2 = getString(R.string.profile_ai_buy_tip2);
            String tv_discountsText = getString(R.string.vip_payment_info);
            if (LocaleManager.isChinese()) {
                new MaterialDialog.Builder(getContext()).title(R.string.prompt).content(content).positiveText(tv_discountsText).onPositive((dialog, which) -> {
                    dialog.dismiss();
                    CustomEcgUtil.warmUp(getContext());
                }).negativeText(content2).onNegative((dialog, which) -> {
                    dialog.dismiss();
                    Utils.startActivityByPath(getContext(), "/app/ServiceGetActivity");
                }).show();
            } else {
                new MaterialDialog.Builder(getContext()).title(R.string.prompt).content(content).positiveText(tv_discountsText).onPositive((dialog, which) -> {
                    dialog.dismiss();
                    CustomEcgUtil.warmUp(getContext());
                }).show();
            }
        } else {
            // For example, with 3 remaining uses the dialog shows the remain-time text, then 3,
            // then the unit text; confirming starts AI analysis for this item and position.
            String content = getString(R.string.profile_ai_remain_time) + totalTime + getString(R.string.vip_unit_remain_tip);
            String content2 = getString(R.string.public_cancel);
            String tv_discountsText = getString(R.string.public_confirm);
            new MaterialDialog.Builder(getContext()).title(R.string.prompt).content(content).positiveText(tv_discountsText).onPositive((dialog, which) -> {
                dialog.dismiss();
                watchEcgPresenter.startAiAnalysis(_item, _pos);
            }).negativeText(content2).onNegative((dialog, which) -> {
                dialog.dismiss();
            }).show();
        }
    }

    @Override
    public void checkPrimeExpire() {
    }

    @Override
    public void deleteSuccess(EcgItem _ecgItem) {
        // Removes the local row first; the posted refreshMainECGData event is handled in
        // onDataReceiver, which re-fetches the list.
        EcgItem.deleteEcg(_ecgItem);
        EventBus.getDefault().post(new Event("refreshMainECGData"));
    }

    @Override
    public void downLoadClick() {
        PermissionUtils.requestStoragePermissions(getContext(), new PermissionUtils.PermissionSucc() {
            @Override
            public void succ() {
                // autoRefresh fires the OnRefreshListener set in initData, which runs the
                // connection check and sync.
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Linear scan matching on original file name; returns the first matching index, or -1 when no
     * adapter entry has that name.
     */
    public int getPosition(EcgItem _ecgItem) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (_ecgItem.getOriginalFileName().equals(mAdapter.getData().get(i).getOriginalFileName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void gotVideoChatInfo(AgentUserResponse _response) {
    }

    @Override
    public void gotoUpgrade(BeanDeviceUpdate _data) {
        super.gotoUpgrade(_data);
        ARouter.getInstance().build("/app/ProtoBufFirmwareUpdateActivity").withParcelable("BeanDeviceUpdate", _data).navigation(getActivity());
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Starts with no data; updateAdapter fills it later with setNewData.
        mAdapter = new HealthEcgRecordListAdapter(R.layout.rc_card_health_ecg_list_item, null);

        View footView = getLayoutInflater().inflate(R.layout.rc_no_more_data, null);
        mAdapter.setFooterView(footView);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(setAdapterEmptyTipText(getString(R.string.healt_not_ecg_report)));
        // Listeners need mAdapter, so they are attached only after it is created here.
        setAdapterListener();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        PermissionUtils.permission(CustomEcgUtil.getRequiredPermissions()).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // The ECG list and sync progress load only when read-storage permission is among
                // those granted; a denial leaves the list empty.
                if (permissionsGranted.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    watchEcgPresenter.fetchEcgList("", familyId);
                    mHealthPresenter.onSyncProgress(1);
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

            }
        }).request();
        // Needs to exist before any item child click, since setAdapterListener fills it on every
        // click.
        baseRecord = new BaseRecord();
        TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

        if (!TextUtils.isEmpty(BodyFatDataParser.getCurrentFamilyId())) {
            familyId = BodyFatDataParser.getCurrentFamilyId();
        }
        mHealthPresenter.syncSportsHealth2(1);
        mHealthPresenter.syncBloodPressure();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PermissionUtils.requestStoragePermissions(getContext(), new PermissionUtils.PermissionSucc() {
                    @Override
                    public void succ() {
                        if (BluetoothUtil.isConnected()) {
                            // Download_UpdateUi is posted before syncData starts the transfer.
                            EventBus.getDefault().post(new Event("Download_UpdateUi"));
                            syncData();
                        } else {
                            ToastHelper.show(R.string.Connect_No);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
            }
        });
        setUserNikeName();
        // A pull of half the header height is enough to trigger a refresh.
        smartRefreshLayout.setHeaderTriggerRate(0.5f);
    }

    @OnClick({R.id.public_toolbar_right})
    @Override
    public void onClickBound(View _view) {
        MyDevice mCurrentDevice = BindDeviceUtils.findCurrentDevice();
        boolean isConnect = false;
        // With no current device the click does nothing; otherwise only the first entry from
        // ViewData is checked, and status 1 or 2 counts as connected.
        if (mCurrentDevice != null) {
            List<BleDevice> bleDevice = ViewData.getDeviceData(mContext);
            int state = bleDevice.get(0).deviceStatus;
            isConnect = state == 1 || state == 2;
        } else {
            return;
        }
        // Passes -1 when connected and 0 otherwise; DeviceType must be a numeric string, or
        // parseInt throws.
        CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), _view, isConnect ? -1 : 0, Integer.parseInt(mCurrentDevice.DeviceType));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on the main thread for every posted Event and dispatches on its name; unknown names are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event _event) {
        switch (_event.getName()) {
            case "getAiAnalysis":
                this.refreshECGDataLocalSQL();
                break;
            case "refreshMainECGData":// 数据有变动
                this.refreshECGDataLocalSQL();
                break;
            case "refreshMainFatModuleData":
                mHealthPresenter.loadLatestBodyFat();
                break;
            // After an unbind the sync progress is closed, the UI falls back to the unbound state
            // and the presenter state is reset.
            case "com.melsavia.app.Ble_Data_Unbind":
                ProtoBufSync.getInstance().progressFinish();
                this.refreshUI();
                mHealthPresenter.resetState();
                break;
            case "com.melsavia.app.BleConnectStatue":
                // A missing connection flag ends handling early, so refreshUI is not called for
                // that event.
                if (_event.getData().get("com.melsavia.app.BleConnectStatue") == null) {
                    return;
                }
                boolean isConnected = (boolean) _event.getData().get("com.melsavia.app.BleConnectStatue");
                LogUtil.d("conn====" + isConnected);
                if (isConnected) {
                    // On connect the alarms are reset, and the band is bound only when the event
                    // carries a WristBand under "device".
                    BeanAlarm.resetAlarm(getActivity());
                    WristBand band = (WristBand) _event.getData().get("device");
                    if (band != null) {
                        CustomEcgUtil.bindBand(getContext(), band);
                    }
                } else {
                    ProtoBufSync.getInstance().progressFinish();
                }
                this.refreshUI();
                break;
            case "com.melsavia.app.BleSyncData":
                smartRefreshLayout.autoRefresh();
                break;
            case "com.melsavia.app.Ble_Data_Sleep":
                this.refreshUI();
                break;
            case "com.melsavia.app.Ble_Data_Ecg":
                // Waits 1000 ms after storage permission; skips the work if mHealthPresenter has
                // become null by then, otherwise loads the latest ECG, clears every TB_64_data row
                // and reports loading finished.
                PermissionUtils.requestStoragePermissions(getActivity(), () -> {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mHealthPresenter == null) {
                                return;
                            }
                            mHealthPresenter.loadLatestEcg();
                            LitePal.deleteAll(TB_64_data.class);
                            mHealthPresenter.onLoadFinished();
                        }
                    }, 1 * 1000);
                });
                break;
            case "com.melsavia.app.BleConnectBattery":
                hideLoading();
                this.refreshUI();
                mHealthPresenter.loadWeather();
                break;
            case "com.melsavia.app.BleConnectHardware":// 硬件可用，检查固件更新
                checkFirmwareUpgrade();
                break;
        }
    }

    /**
     * Not-finished events only update the header; a finished event unwinds all the sync UI state
     * that showProgress set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSyncData(SyncDataEvent event) {
        LogUtil.d("progress===Ev" + event.getProgress());
        if (!event.isFinished()) {
            showProgress(event);
        } else {
            hideLoading();
            // The refresh header closes only once ProtoBufSync reports it is no longer syncing.
            if (!ProtoBufSync.getInstance().isSync()) {
                smartRefreshLayout.finishRefresh();
            }
            // Tells the ECG presenter the sync ended, then reloads the list so new records appear.
            watchEcgPresenter.onSyncFinished();
            watchEcgPresenter.fetchEcgList("", familyId);
            downLoadBtn.setEnabled(true);
            downLoadBtn.setBackgroundResource((R.drawable.btn_bg));
            EventBus.getDefault().post(new Event("com.melsavia.app.Watch_Sync_finish"));
        }
    }

    @Override
    public void onGetLatestFatigue(BeanFatigue fatigue) {

    }

    @Override
    public void onPrimeUpdated(VideoChatPrime _prime) {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the device state on every resume because the connection may have changed while
        // the fragment was hidden.
        this.refreshUI();
        mHealthPresenter.loadWeather();
    }

    @Override
    public void refreshBodyFatModule(BodyFatItem bodyFat) {

    }

    @Override
    public void refreshECGDataLocalSQL() {
        PermissionUtils.requestStoragePermissions(getContext(), new PermissionUtils.PermissionSucc() {
            @Override
            public void succ() {
                watchEcgPresenter.fetchEcgList("", familyId);
            }
        });
    }

    @Override
    public void refreshEcg(EcgItem _item) {

    }

    @Override
    public void refreshEcgLayout(EcgItem _item) {
    }

    @Override
    public void refreshEcgLayout(EcgItem _item, int _position) {
        // Only fills the duration when it is empty and lead data exists. For example, 7500 entries
        // give 7500 / 250 = 30, which DateConvert.formatHms turns into text joined by ":". The
        // text is saved asynchronously and only this row is redrawn.
        if (TextUtils.isEmpty(_item.getWatchEcgTime()) && _item.getLeadData() != null) {
            int time = _item.getLeadData().length / 250;
            String res = DateConvert.formatHms(time, ":", false);
            LogUtils.i("time===" + time + "=====" + res);
            _item.setWatchEcgTime(res);
            _item.saveAsync();
            mAdapter.notifyItemChanged(_position);
        }
    }

    @Override
    public void refreshEcgLayoutByGetAIResult(EcgItem item) {
    }

    @Override
    public void refreshItem(EcgItem _item, int _position) {
        // Replaces the adapter entry at this position with the updated item.
        mAdapter.setData(_position, _item);
    }

    @Override
    public void refreshUI() {
        String msg = getString(R.string.Unknown);
        MyDevice bleDevices = BindDeviceUtils.findCurrentDevice();
        int tipTvStringId = R.string.Bind;
        int zaoXian = R.mipmap.icon_zaoxian;
        if (bleDevices == null) {
            LogUtils.i("getCurrentDevice null");
            msg = getString(R.string.Unknown);
            mTvRight.setText(R.string.Bind);
            setEnableRefreshData(false);
        } else {
            setEnableRefreshData(true);
            // Only the first device entry from ViewData is read; the toolbar shows Unbind when it
            // has an address, otherwise Bind.
            List<BleDevice> bleDevice = ViewData.getDeviceData(mContext);
            LogUtils.i("getCurrentDevice", bleDevice.get(0).getDeviceStatus());
            int bindResId = !TextUtils.isEmpty(bleDevice.get(0).getDeviceAddress()) ? R.string.Unbind : tipTvStringId;
            mTvRight.setText(bindResId);

            // Brand type 2 uses its own icon set for both the status 1 icon and the status 2
            // loading icon.
            int icon_offline = SPTool.getBrandType() == 2 ? R.mipmap.icon_offline_blueid : R.mipmap.icon_offline;
            // Status 1 shows the connected text, status 2 the Unknown text with a loading icon,
            // and any other value the disconnected text with the default icon.
            if (bleDevice.get(0).getDeviceStatus() == 1) {
                msg = getString(R.string.BreathingSpeech_Connected);
                zaoXian = icon_offline;
            } else if (bleDevice.get(0).getDeviceStatus() == 2) {
                zaoXian = SPTool.getBrandType() == 2 ? R.mipmap.shape_loading_blue : R.mipmap.loading;
                msg = getString(R.string.Unknown);
            } else {
                msg = getString(R.string.Disconnected);
            }
        }
        mTvBack.setText(String.format(getString(R.string.connect_watch), msg));
        Drawable drawable = getResources().getDrawable(zaoXian);
        mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setAdapterListener() {
        // A long press asks to confirm, then has the presenter delete the record; deleteSuccess
        // later removes it locally. Returning false does not consume the press.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            EcgItem _ecg = mAdapter.getItem(position);
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.vip_unit_delete_title)
                    .positiveText(R.string.public_confirm).onPositive((dialog, which) -> {
                if (_ecg != null) {
                    watchEcgPresenter.deleteEcg4(_ecg);
                }
            }).negativeText(R.string.public_cancel).show();
            return false;
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            EcgItem healthItem = mAdapter.getItem(position);
            // The shared baseRecord is refilled from this item on every child click, whichever
            // view was clicked.
            baseRecord.healthItemToRecord(healthItem);
            switch (view.getId()){
                case R.id.ctl_more_options:
                    CustomEcgUtil.editTags(baseRecord, getContext(), tag -> {
                        // An unchanged tag is ignored; a new one is set on the item and announced
                        // as tag_update only if the item is still found in the adapter.
                        if (TextUtils.equals(healthItem.TagsName,tag)){
                            return;
                        }
                        healthItem.TagsName = tag;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("ecg_item",healthItem);
                        int pos = getPosition(healthItem);
                        if (pos != -1){
                            map.put("position",pos);
                            EventBus.getDefault().post(new Event("tag_update",map));
                        }
                    });
                    break;
                case R.id.iv_more_options:
                case R.id.btn_right:
                    if (healthItem == null) return;
                    // Only items whose AI-result flag equals Const.SHOW_AI_RESULT react. Any state
                    // other than 2 opens the AI result page directly.
                    if (TextUtils.equals(Const.SHOW_AI_RESULT, healthItem.getIsShowAiResult())) {
                        if (Integer.valueOf(healthItem.getState()) != 2) {
                            ARouter.getInstance()
                                    .build("/app/Er1AiResultActivity")
                                    .withInt("recordId", (int) healthItem.getId())
                                    .withString("fileId", healthItem.getFileID())
                                    .navigation();
                        } else {
                            // In state 2 with a diagnosis other than this fixed text, while the
                            // ecg_result_abnormal preference is still false, an ecg_error_result
                            // post replaces navigation and the method stops.
                            if (!"窦性心律".equals(healthItem.getAiDiagnosis()) ) {
                                boolean ecgResultAbnormal = SPUtils.getInstance(Const.SP_NAME).getBoolean("ecg_result_abnormal");
                                if (!ecgResultAbnormal) {
                                    Map<String, Object> map = new HashMap();
                                    map.put("AiResult", healthItem.getAiDiagnosis());
                                    map.put("fileId", healthItem.getFileID());
                                    map.put("recordId", healthItem.getId());
                                    LiveEventBus.get("ecg_error_result").post(map);
                                    return;
                                }
                            }
                            ARouter.getInstance()
                                    .build("/app/Er1AiResultActivity")
                                    .withInt("recordId", (int) healthItem.getId())
                                    .withString("fileId", healthItem.getFileID())
                                    .navigation();
                            // The sticky post keeps this item available to the result page after
                            // it registers.
                            EventBus.getDefault().postSticky(healthItem);
                        }
                    }
                    break;
                case R.id.download:
                    // Uploads only items still marked as not uploaded; already uploaded items are
                    // left alone.
                    if (TextUtils.equals(healthItem.IsUploadService, Const.NOT_UPLOADED)) {//未上传至服务器
                        watchEcgPresenter.uploadEcgItem(healthItem, position,  false);
                    }
                    break;
                case R.id.iv_details_health:
                    if (healthItem != null) {
                        ARouter.getInstance()
                                .build("/app/ScaleEcgDetailActivity").navigation(getContext());
                        // Posted sticky so the detail page can read the item after it starts.
                        EventBus.getDefault().postSticky(healthItem);
                    } else {
                        ToastHelper.show(R.string.Report_NonET);
                    }
                    break;
                case R.id.rt_scale_hint:
                    // Opens the article page with the fixed article id "5241".
                    ARouter.getInstance().build("/app/ArticleDetailActivity").withString("ArticleID", "5241").navigation(getContext());
                    break;
            }

        });
    }

    @Override
    public void setBodyFatScaleUserList(List<BodyFatUserBean> users) {

    }

    @Override
    public void updateAdapter(List<EcgItem> ecgItems) {
        if (mAdapter != null) {
            // The presenter is told each item's index before the list is replaced, so positions
            // match the new data.
            for (int i = 0; i < ecgItems.size(); i++) {
                watchEcgPresenter.onEcgItemPositionChanged(ecgItems.get(i), i);
            }
            LogUtils.i("updateAdapter===" + ecgItems.toString());
            mAdapter.setNewData(ecgItems);

            // A non-empty list selects its first item and resets mCurrentIndex to 0; an empty list
            // calls refreshEcgLayout(null), which is empty here.
            if (ecgItems.size() > 0) {
                mCurrentIndex = 0;
                ecgItems.get(0).isSelected = true;
                mAdapter.notifyItemChanged(0);
            } else {
                refreshEcgLayout(null);
            }
        }
    }

    /**
     * Also subscribes to Event, so each posted Event reaches both this method and onDataReceiver;
     * only tag_update is read here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTags(Event event) {
        switch (event.getName()) {
            case "tag_update":
                EcgItem healthItem = (EcgItem) event.getData().get("ecg_item");
                int index = (int) event.getData().get("position");
                break;
            default:
                break;
        }
    }

    @Override
    public void videoChatLogin(String _srrialNumber, String _videoChatInfo) {

    }


}
