/*
 * Shows the ECG records of the selected family member as a list and keeps a device-status toolbar
 * in step with Bluetooth binding and connection. A list load starts with
 * watchEcgPresenter.fetchEcgList keyed by familyId and arrives in updateAdapter. That method
 * selects the first row and asks the presenter for each record's lead data, which comes back
 * through refreshEcgLayout(item, position) to be saved and redrawn. EventBus events for connect,
 * bind, unbind, sync progress and member choice trigger list reloads and refreshUI, which rebuilds
 * the toolbar text and icon. familyId is the shared key: initData seeds it, "choose_member"
 * replaces it, and every reload reads it.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.BaseRecord;
import com.welsanex.lepucare.ble.bean.sql.BeanAlarm;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.bean.sql.TB_64_data;
import com.welsanex.lepucare.ble.bf.util.BodyFatBleUtil;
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
import com.welsanex.lepucare.mvp.ui.adapter.ER1.ScaleEcgRecordListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomEcgUtil;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.evvelor.v2.event.Er1Event;
import com.melsavia.blemidautumn.bean.WristBand;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.xutils.common.util.LogUtil;

/**
 * Views and presenters such as smartRefreshLayout, downLoadBtn, mTvRight, mTvBack,
 * watchEcgPresenter and mHealthPresenter are not declared here, so they come from
 * EcgProductBaseFragment.
 */
public class ScaleEcgRecordFragment extends EcgProductBaseFragment {
    ScaleEcgRecordListAdapter mAdapter;
    /**
     * Reset to 0 whenever a non-empty list is loaded, matching the row whose isSelected flag is
     * set.
     */
    int mCurrentIndex;
    /**
     * Progress text and unit are rebuilt on every sync progress event in showProgress and shown in
     * the refresh header.
     */
    String msg;
    String unit;
    @BindView(R.id.id_141e)
    ImageView userImgIv;

    /**
     * Released in onDestroy only when it is non-null.
     */
    private BodyFatBleUtil mBodyFatBleUtil;
    /**
     * Stays "-1" until a non-empty family id is found in initData or chosen through
     * "choose_member"; it is the second argument of every fetchEcgList call in this class.
     */
    private String familyId = "-1";//家庭成员id

    /**
     * Static, so the flag is shared by all instances in the process: only the first unhide after
     * start-up skips the onLoadFinished request in onHiddenChanged.
     */
    static boolean isFirst = true;


    public static ScaleEcgRecordFragment newInstance() {
        return new ScaleEcgRecordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Persists the record with LitePal's saveAsync. A null item is ignored, which is what
     * updateAdapter relies on when it passes null for an empty list.
     */
    @Override
    public void refreshEcgLayout(EcgItem ecgItem) {
        if (ecgItem != null) {
            ecgItem.saveAsync();
        }
    }

    @Override
    public void refreshEcgLayout(EcgItem ecgItem, int position) {
        super.refreshEcgLayout(ecgItem, position);
        ecgItem.saveAsync();


        LogUtils.i("refreshEcgLayout position == " + position + " ecgItem.leadData.length == " + ecgItem.leadData.length);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Linear search that matches on original file name and returns the first matching row index,
     * or -1. The given item's file name must be non-null, because equals is called on it.
     */
    public int getPosition(EcgItem ecgItem) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (ecgItem.getOriginalFileName().equals(mAdapter.getData().get(i).getOriginalFileName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * One shared holder, created in initData and refilled from the clicked item before each child
     * click is handled.
     */
    BaseRecord baseRecord;

    @Override
    @SuppressLint("WrongConstant")
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // familyId must be resolved before the permission callback runs, because that callback
        // fetches the list with whatever familyId holds at that time.
        if (!TextUtils.isEmpty(BodyFatDataParser.getCurrentFamilyId())) {
            familyId = BodyFatDataParser.getCurrentFamilyId();
        }
        PermissionUtils.requestStoragePermissions(getContext(), new PermissionUtils.PermissionSucc() {
            @Override
            public void succ() {

                watchEcgPresenter.fetchEcgList("", familyId);
                mHealthPresenter.onSyncProgressChanged(1, 4);
            }
        });
        baseRecord = new BaseRecord();
        // With a rate of 0.5, pulling the header to half its height is enough to trigger a
        // refresh.
        smartRefreshLayout.setHeaderTriggerRate(0.5f);
        CustomEcgUtil.loadMemberList(MemberUtil.getSavedUserId());
        switchUserIv.setVisibility(View.VISIBLE);
        downLoadBtn.setVisibility(View.GONE);
    }


    @Override
    @OnClick(R.id.public_toolbar_right)
    public void onClickBound(View view) {

        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device == null) {
            return;
        }
        int flag ;
        // Bonded devices pass -1 to the binding flow and unbonded ones pass 0. The device's
        // DeviceType must be a decimal integer string or parsing throws.
        if (device.isBonded) {
            flag = -1;
        } else {
            flag = 0;
        }
        int deviceType = Integer.parseInt(device.DeviceType);
        CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), view, flag, deviceType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        new StringBuilder().append("").append(event.getName());
        // Cases from "getAiAnalysis" down to "com.melsavia.app.BleConnectStatue" have no break, so
        // each one also runs every case below it until the break after the connection-state block;
        // "getAiAnalysis", for example, reloads the list, refreshes the UI, requests permission,
        // reloads the list again and reloads body fat before reaching the connection check.
        switch (event.getName()) {
            case "com.melsavia.app.Ble_Data_Unbind":
                ProtoBufSync.getInstance().progressFinish();
                refreshUI();
                mHealthPresenter.resetState();
                break;
            case "getAiAnalysis":
                refreshECGDataLocalSQL();
            case "bindFatScaleAlready":
                refreshUI();
            case "uploadFatScaleECGData":
                PermissionUtils.requestStoragePermissions(getActivity(), new PermissionUtils.PermissionSucc() {
                    @Override
                    public void succ() {
                        mHealthPresenter.onLoadFinished();
                    }
                });
            case "refreshMainECGData":
                refreshECGDataLocalSQL();
            //体脂数据
            case "refreshMainFatModuleData":
                mHealthPresenter.loadLatestBodyFat();
            case "com.melsavia.app.BleConnectStatue":
                // Events without this key return here. Fall-through from the earlier cases
                // therefore ends before the connection logic and before the final refreshUI. The
                // value, when present, must be a Boolean for the cast below.
                if (event.getData().get("com.melsavia.app.BleConnectStatue") == null) {
                    return;
                }
                boolean conn = (Boolean) event.getData().get("com.melsavia.app.BleConnectStatue");
                LogUtil.d("conn====" + conn);
                // On connect, alarms are reset and the band carried under "device" is bound if
                // present. On disconnect, the sync progress is closed so that the header does not
                // wait on a link that is gone.
                if (conn) {
                    BeanAlarm.resetAlarm(getActivity());
                    WristBand wristBand = (WristBand) event.getData().get("device");
                    if (null != wristBand) {
                        CustomEcgUtil.bindBand(getContext(), wristBand);
                    }
                } else {
                    ProtoBufSync.getInstance().progressFinish();
                }
                refreshUI();
                break;
            case "com.melsavia.app.Ble_Data_Sleep":
                refreshUI();
                break;
            case "com.melsavia.app.BleConnectBattery":
                hideLoading();
                refreshUI();
                mHealthPresenter.loadWeather();
                break;
            case "com.melsavia.app.Ble_Data_Ecg":
                // The Handler is created on the main thread, since the subscriber runs in
                // ThreadMode.MAIN. After one second it reloads the latest ECG and clears the
                // TB_64_data table. The null check covers a presenter that is gone by the time the
                // delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mHealthPresenter == null) {
                            return;
                        }
                        mHealthPresenter.loadLatestEcg();
                        LitePal.deleteAll(TB_64_data.class);
                        PermissionUtils.requestStoragePermissions(getActivity(), new PermissionUtils.PermissionSucc() {
                            @Override
                            public void succ() {
                                mHealthPresenter.onLoadFinished();
                            }
                        });
                    }
                }, 1000);
                break;
            case "com.melsavia.app.Ble_Data_bind":
                refreshUI();
                break;
            case "com.melsavia.app.BleConnectHardware":
                checkFirmwareUpgrade();

                break;
            case "com.melsavia.app.BleSyncData"://同步数据
                syncData();
                break;
        }
    }

    /**
     * Needs a current device: the lookup result is dereferenced for SerialNumber without a null
     * check.
     */
    private void checkFirmwareUpgrade() {
        mHealthPresenter.loadVideoChatInfo(BindDeviceUtils.findCurrentDevice().SerialNumber);
        mHealthPresenter.checkPpgSupport();

    }

    /**
     * Enabling also makes the classic header visible. Disabling only turns pull-to-refresh off and
     * leaves the header's visibility as it is.
     */
    private void setEnableRefreshData(boolean enable) {
        if (enable) {
            smartRefreshLayout.setEnableRefresh(true);
            mClassicsHeader.setVisibility(View.VISIBLE);
        } else {
            smartRefreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * The three assignments to msg run in order, so the later ones win. The general template takes
     * type, progress, "%", current, total and unit. A total of 0 replaces that with a fixed
     * message. The ECG type then overrides both with a count-based template. Example: a non-ECG
     * type at progress 40 with current 2 and total 5 formats (type, 40, "%", 2, 5, day unit). "%"
     * is passed as an argument so the template does not need an escaped percent sign.
     */
    private void showProgress(SyncDataEvent event) {
        unit = event.getDataType().equals(getString(R.string.public_ecg)) ? getString(R.string.str_00d4)
                : mContext.getString(R.string.public_day);
        msg = String.format(Locale.getDefault(), getString(R.string.str_0ae7), event.getDataType(), event.getProgress(), "%",
                event.getCurrent(), event.getTotal(), unit);
        if (event.getTotal() == 0) {
            msg = getString(R.string.str_087f);
        }
        if (event.getDataType().equals(getString(R.string.public_ecg))) {
            msg = String.format(Locale.getDefault(), getString(R.string.str_0ae6), event.getDataType(), event.getProgress(), "%",
                    event.getCount());
        }
        downLoadBtn.setEnabled(false);
        downLoadBtn.setBackgroundResource(R.drawable.bg_bpm_grey);
        mClassicsHeader.setProgressText(msg);
    }

    /**
     * Syncs only when the stored global device type is 1 or 2; any other value does nothing. When
     * no device is connected, a toast is shown and the refresh is finished so the header stops
     * spinning.
     */
    private void syncData() {
        int mode = SPTool.getGlobalDeviceType();
        LogUtils.i("getCurrentDevice", BluetoothUtil.isConnected());
        if (mode == 1 || mode == 2) {
            if (BluetoothUtil.isConnected()) {
                ProtoBufSync.getInstance().syncData();
            } else {
                ToastHelper.show(R.string.str_0ae3);
                smartRefreshLayout.finishRefresh();
            }
        }
    }

    /**
     * While ProtoBufSync still reports a running sync, the header is left open so it keeps showing
     * progress.
     */
    private void updateHeaderText() {
        if (!ProtoBufSync.getInstance().isSync()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // The adapter starts with null data and is filled later through setNewData in
        // updateAdapter. setAdapterListener must run after this assignment because it registers on
        // mAdapter.
        mAdapter = new ScaleEcgRecordListAdapter(R.layout.item_ecg_set_clock_list, null);

        View footerView = getLayoutInflater().inflate(R.layout.layout_footer_loading_more_for_item, null);
        mAdapter.setFooterView(footerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(setAdapterEmptyTipText(getString(R.string.empty_drawer_ecg)));

        setAdapterListener();

    }

    /**
     * Does nothing until initAdapter has created mAdapter. Each record's lead data is requested
     * with its own index, and that index is the row refreshEcgLayout later redraws. Example: three
     * records lead to three requests, at positions 0, 1 and 2. An empty list goes to
     * refreshEcgLayout(null), which is a no-op here.
     */
    @Override
    public void updateAdapter(List<EcgItem> ecgRecordList) {
        if (mAdapter != null) {
            LogUtils.i("updateAdapter===" + ecgRecordList.toString());
            mAdapter.setNewData(ecgRecordList);
            if (ecgRecordList.size() > 0) {
                mCurrentIndex = 0;
                ecgRecordList.get(0).isSelected = true;
                mAdapter.notifyItemChanged(0);

                PermissionUtils.requestStoragePermissions(getActivity(), new PermissionUtils.PermissionSucc() {
                    @Override
                    public void succ() {
                        for (int i = 0; i < ecgRecordList.size(); i++) {
                            watchEcgPresenter.getLeadDataWithIndex(ecgRecordList.get(i), i);

                        }
                    }
                });

            } else {
                refreshEcgLayout(null);
            }
        }
    }

    @OnClick(R.id.id_141d)
    public void onClickMember(View view) {
        // Repeated taps on the same view are dropped before the member list is opened with the fat
        // flag and the saved user id.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        ARouter.getInstance().build("/app/Er1UserListActivity")
                .withBoolean("enterFormHome", true)
                .withBoolean("isFat", true)
                .withString("currentFamilyId", MemberUtil.getSavedUserId())
                .navigation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every unhide refreshes the toolbar. Only shows after the first one, which is tracked by
        // the static isFirst, also request storage permission and call onLoadFinished.
        if (!hidden) {
            refreshUI();
            if (isFirst) {
                isFirst = !isFirst;
            } else {
                LogUtils.i(TAG + "onStart====");
                PermissionUtils.requestStoragePermissions(getActivity(), new PermissionUtils.PermissionSucc() {
                    @Override
                    public void succ() {

                        mHealthPresenter.onLoadFinished();
                    }
                });
            }
            LogUtil.d("SportNeFragment    " + hidden);
        } else {
            LogUtil.d("SportNeFragment    " + hidden);
        }
    }


    public void setAdapterListener() {
        // A long press asks for confirmation before deleteEcg4 runs. The item is read before the
        // dialog opens, so a null item simply makes confirming do nothing.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            EcgItem ecgItem = mAdapter.getItem(position);
            MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(R.string.hint)
                    .positiveText(R.string.confirm)
                    .onPositive((dialog, which) -> {
                        if (ecgItem != null) {
                            watchEcgPresenter.deleteEcg4(ecgItem);
                        }
                    })
                    .negativeText(R.string.cancel)
                    .show();

            return true;
        });
        Gson gson = new Gson();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            EcgItem ecgItem = mAdapter.getItem(position);
            // Filled before the switch because editTags reads baseRecord for the clicked item.
            baseRecord.healthItemToRecord(ecgItem);
            switch (view.getId()) {
                case R.id.itemSynTv:

                    // Records still marked as not uploaded are uploaded with their row position.
                    // Already uploaded ones only trigger onLoadFinished once permission is
                    // granted.
                    if (TextUtils.equals(ecgItem.IsUploadService, Const.NOT_UPLOADED)) {
                        watchEcgPresenter.uploadEcgItem(ecgItem, position,false);
                    } else {
                        PermissionUtils.requestStoragePermissions(getActivity(), new PermissionUtils.PermissionSucc() {
                            @Override
                            public void succ() {
                                mHealthPresenter.onLoadFinished();
                            }
                        });

                    }
                    break;
                case R.id.ecgTagIv:
                    CustomEcgUtil.editTags(baseRecord, getContext(), tagName -> {
                        // An unchanged tag returns early. Otherwise the in-memory tag is updated
                        // and "tag_update" is posted with the row found by file name; if the
                        // record is no longer in the list (-1), no event is posted.
                        if (TextUtils.equals(ecgItem.TagsName, tagName)) {
                            return;
                        }
                        ecgItem.TagsName = tagName;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("ecg_item", ecgItem);
                        int itemPosition = getPosition(ecgItem);
                        if (itemPosition != -1) {
                            map.put("position", itemPosition);
                            EventBus.getDefault().post(new Event("tag_update", map));
                        }
                    });
                    break;
                case R.id.ecgAiResultIv:
                case R.id.ecgAiLayout:
                    if (ecgItem == null) {
                        return;
                    }
                    // Routing happens only when the item's show-AI flag equals
                    // Const.SHOW_AI_RESULT. getState must be a decimal string, or valueOf throws.
                    // A state other than 2 opens the result screen directly. With state 2, the
                    // screen opens only for the fixed diagnosis text or when the
                    // "ecg_result_abnormal" preference is true, and the item is also posted as a
                    // sticky event. Any other diagnosis is sent on "ecg_error_result" with its
                    // result, file id and record id.
                    if (TextUtils.equals(Const.SHOW_AI_RESULT, ecgItem.getIsShowAiResult())) {
                        if (Integer.valueOf(ecgItem.getState()) != 2) {
                            ARouter.getInstance().build("/app/Er1AiResultActivity")
                                    .withInt("recordId", (int) ecgItem.getId())
                                    .withString("fileId", ecgItem.getFileID())
                                    .navigation();
                        } else {
                            if ("窦性心律".equals(ecgItem.getAiDiagnosis()) || SPUtils.getInstance(Const.SP_NAME).getBoolean("ecg_result_abnormal")) {
                                ARouter.getInstance().build("/app/Er1AiResultActivity")
                                        .withInt("recordId", (int) ecgItem.getId())
                                        .withString("fileId", ecgItem.getFileID())
                                        .navigation();
                                EventBus.getDefault().postSticky(ecgItem);
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                map.put("AiResult", ecgItem.getAiDiagnosis());
                                map.put("fileId", ecgItem.getFileID());
                                map.put("recordId", ecgItem.getId());
                                LiveEventBus.get("ecg_error_result").post(map);
                                return;
                            }
                        }
                    }
                    break;
                case R.id.ecgAllLayout:
                    // A null item only shows a toast; the detail screen receives the item as a
                    // Parcelable.
                    if (ecgItem == null) {
                        ToastHelper.show(R.string.str_076e);
                        break;
                    }
                    if (ecgItem.leadData != null) {
                        ARouter.getInstance().build("/app/ScaleEcgDetailActivity").withParcelable("EcgItem", ecgItem).navigation(getContext());
                    } else {
                        ARouter.getInstance().build("/app/ScaleEcgDetailActivity").withParcelable("EcgItem", ecgItem).navigation(getContext());
                    }
                    break;
            }
        });
    }


    private void dismissProgress() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSyncData(SyncDataEvent event) {
        LogUtil.d("progress===Ev" + event.getProgress());
        // A finished sync re-enables the download button and reloads the list for the current
        // family id.
        if (event.isFinished()) {
            dismissProgress();
            hideLoading();
            updateHeaderText();
            watchEcgPresenter.onSyncFinished();
            watchEcgPresenter.fetchEcgList("", familyId);
            downLoadBtn.setEnabled(true);
            downLoadBtn.setBackgroundResource(R.drawable.shape_bt_bg_blue);
        } else {
            // Progress outside 0 to 100 is dropped, so 150 or -1 are ignored while 0 and 100 are
            // shown.
            if (event.getProgress() > 100 || event.getProgress() < 0) {
                return;
            }
            showProgress(event);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBodyFatBleUtil != null) {
            mBodyFatBleUtil.release();
        }
    }

    /**
     * Builds the toolbar state. With no current device: disconnected text, the bind label, refresh
     * disabled and the not-bonded icon. With a device, the connection text follows the static
     * BodyFatBleUtil.isConnected, an unbonded device overrides the text to unbonded and keeps the
     * not-bonded icon, and only a bonded one shows the connection icon. Example: bonded but
     * disconnected gives disconnected text, icon_ble_disconected_24 and the re-bind label.
     */
    @Override
    public void refreshUI() {

        getString(R.string.dis_connect);
        String fatBleState;
        int resource = R.mipmap.icon_not_bond;
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device == null) {
            LogUtils.i("getCurrentDevice null");
            fatBleState = getString(R.string.dis_connect);
            mTvRight.setText(R.string.bind_device);

            setEnableRefreshData(false);
        } else {
            setEnableRefreshData(true);
            // ViewData.getDeviceData must return at least one entry, because element 0 is read for
            // logging.
            LogUtils.i("getCurrentDevice", ViewData.getDeviceData(mContext).get(0).getDeviceStatus());
            setEnableRefreshData(false);
            int connectResource;
            if (BodyFatBleUtil.isConnected) {
                fatBleState = getString(R.string.connect);
                connectResource = R.drawable.icon_ble_conected_16;
            } else {
                fatBleState = getString(R.string.dis_connect);
                connectResource = R.drawable.icon_ble_disconected_24;
            }

            if (!device.isBonded) {
                fatBleState = getString(R.string.unbonded);
            } else {
                resource = connectResource;
            }
        }
        // Recomputed after the branches, so the re-bind label appears only for a device that is
        // bonded.
        mTvRight.setText(device != null && device.isBonded ? R.string.re_bind_device : R.string.bind_device);

        mTvBack.setText(String.format(getString(R.string.device_manager), fatBleState));
        mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getResources().getDrawable(resource), null, null, null);

        // Every UI refresh also reloads the latest body fat data. Events that reach refreshUI
        // therefore trigger that load as well.
        mHealthPresenter.loadLatestBodyFat();//体脂
    }


    @Override
    public void refreshBodyFatModule(BodyFatItem bodyFatItem) {//体脂
        new NormalMultipleEntity(600).put("item", bodyFatItem);
    }


    /**
     * Reloads from the presenter with the current familyId, so a member change made earlier is
     * respected.
     */
    @Override
    public void refreshECGDataLocalSQL() {
        watchEcgPresenter.fetchEcgList("", familyId);
    }

    @Override
    public void refreshEcg(EcgItem ecgItem) {
    }

    @Override
    public void refreshEcgLayoutByGetAIResult(EcgItem ecgItem) {

    }


    /**
     * Replaces the row in place; index must be a valid position in the adapter's data.
     */
    @Override
    public void refreshItem(EcgItem ecgItem, int index) {
        mAdapter.setData(index, ecgItem);
    }


    @Override
    public void setBodyFatScaleUserList(List<BodyFatUserBean> userList) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er1Event er2Event) {
        switch (er2Event.getName()) {
            // The event data must hold a BodyFatUserBean keyed by its simple class name. The id is
            // saved both through MemberUtil and in familyId, so later reloads such as
            // refreshECGDataLocalSQL and the sync-finished fetch use the new member.
            case "choose_member"://选择成员之后 跟新家庭成员id
                BodyFatUserBean bodyFatUserBean = (BodyFatUserBean) er2Event.getData().get(BodyFatUserBean.class.getSimpleName());
                MemberUtil.setCurrentFamilyId(bodyFatUserBean.FamilyID);
                familyId = bodyFatUserBean.FamilyID;
                MemberUtil.saveCurrentMemberId(bodyFatUserBean.memberName);
                setFilterIcon(bodyFatUserBean);
                if (watchEcgPresenter != null) {
                    watchEcgPresenter.fetchEcgList("", familyId);
                }
                break;
        }
    }

    @Override
    public void checkPrimeExpire() {

    }

    @Override
    public void aiTimeComplete(AITimes aiTimes, EcgItem ecgItem, int idBackPosition) {
        // AITimes must be a decimal integer string. A count of zero or less shows the used-up
        // dialog. On a Chinese locale it has two buttons: buy warms up the purchase flow, and the
        // other opens ServiceGetActivity. Other locales offer only the buy button. A positive
        // count asks for confirmation, e.g. 3 gives ai_count1 + "3" + ai_count2, and confirming
        // starts the AI analysis for the item at idBackPosition.
        int aiTime = Integer.parseInt(aiTimes.AITimes);
        if (aiTime <= 0) {
            String message = getString(R.string.ai_count_used_up);
            String cancel = getString(R.string.str_0474);
            String buy = getString(R.string.go_buy);

            if (LocaleManager.isChinese()) {

                new MaterialDialog.Builder(getContext())
                        .title(R.string.notification)
                        .content(message)
                        .positiveText(buy)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            CustomEcgUtil.warmUp(getContext());
                        })
                        .negativeText(cancel)
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                            Utils.startActivityByPath(getContext(), "/app/ServiceGetActivity");
                        }).show();
            } else {

                new MaterialDialog.Builder(getContext())
                        .title(R.string.notification)
                        .content(message)
                        .positiveText(buy)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            CustomEcgUtil.warmUp(getContext());
                        })
                        .show();
            }
        } else {
            String message = getString(R.string.ai_count1) + aiTime + getString(R.string.ai_count2);
            String cancel = getString(R.string.cancel);
            String buy = getString(R.string.confirm);

            new MaterialDialog.Builder(getContext())
                    .title(R.string.notification)
                    .content(message)
                    .positiveText(buy)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        watchEcgPresenter.startAiAnalysis(ecgItem, idBackPosition);
                    })
                    .negativeText(cancel)
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    }).show();
        }
    }

    @Override
    public void deleteSuccess(EcgItem item) {
        // Removes the record locally, then posts "refreshMainECGData". onDataReceiver handles that
        // event by reloading the list, then falls through to the body fat load and the connection
        // check.
        EcgItem.deleteEcg(item);
        EventBus.getDefault().post(new Event("refreshMainECGData"));

    }

    @Override
    public void videoChatLogin(String userId, String pwd) {

    }

    @Override
    public void gotoUpgrade(BeanDeviceUpdate updateBeans) {
        super.gotoUpgrade(updateBeans);
        // Runs the base handling first, then opens the firmware update screen with the update data
        // as a Parcelable.
        ARouter.getInstance().build("/app/ProtoBufFirmwareUpdateActivity").withParcelable("BeanDeviceUpdate", updateBeans).navigation(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTags(Event event) {
        switch (event.getName()) {
            case "tag_update":
                EcgItem ecgItem = (EcgItem) event.getData().get("ecg_item");
                int position = (int) event.getData().get("position");
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void gotVideoChatInfo(AgentUserResponse infoResponse) {
    }

    @Override
    public void onPrimeUpdated(VideoChatPrime prime) {

    }

    @Override
    public void onGetLatestFatigue(BeanFatigue mBeanFatigue) {
    }


}
