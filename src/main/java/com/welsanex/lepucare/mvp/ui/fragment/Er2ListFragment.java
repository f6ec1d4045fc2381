/*
 * Shows the stored ER2 ECG records for the selected family member and runs the Bluetooth flow that
 * pulls new ECG files off a bonded device. Tapping the download button leads to getEr2Files, which
 * pauses model 33, wakes it one second later and arms a six-second timeout. The file-list
 * LiveEventBus observer filters the reply into ecgFileNames, and dealFileList lets the user pick
 * files. downloadEcgFiles then walks that list by currentFileNum, one file at a time, with the
 * read-complete and read-error observers advancing the index. When the index passes the end, it
 * reloads the list. The same fragment also handles symptom tags, deletion and opening AI results
 * for the rows of the record adapter.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mjdev.libaums.fs.UsbFile;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.cmd.Er2FileList;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.device.bpm.BpmBleBridge;
import com.welsanex.lepucare.ble.device.er2.Er2BleBridge;
import com.welsanex.lepucare.ble.device.er2.event.Er2Event;
import com.welsanex.lepucare.ble.device.er2.file.ReadBleFileListener;
import com.welsanex.lepucare.ble.device.er2.realm.RealmTools;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerEr2ListComponent;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.contract.Er2ListContract;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2ListPresenter;
import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.EcgSelectListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.Er2EcgRecordListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanSelectDownload;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.FlowLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.Er2File;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Er2ListFragment extends BaseFragment<Er2ListPresenter> implements Er2ListContract.View, Er2EcgListContract.View, Er1BaseHealthContract.View,BleChangeObserver {

    /**
     * Download source codes accepted by showSelectDownloadDialog; only the Bluetooth code 1 is
     * used by this fragment's own flow.
     */
    protected static int DOWNLOAD_TYPE_BLE = 1;
    protected static int DOWNLOAD_TYPE_USB = 2;

    /**
     * Queue of file names to download, filtered in the file-list observer and then cut down in
     * place to the user's selection; currentFileNum indexes into it.
     */
    List<String> ecgFileNames;
    /**
     * Index of the file now being read; it resets to 0 when the queue is finished, cancelled, or
     * stopped by error code -7.
     */
    private int currentFileNum;
    /**
     * Main-looper handler created in onCreate, used for the delayed Bluetooth steps and UI
     * refreshes.
     */
    private Handler  mHandler;

    private DialogHelper mEcgListLoadingDialog;

    MyDevice myDevice = null;

    @BindView(R.id.public_set_tv_back)
    TextView mTvBack;
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout ecgRefreshLayout;
    @BindView(R.id.id_141e)
    ImageView headerMemberImg;
    @BindView(R.id.user_img_home)
    RelativeLayout headerMemberLayout;
    @BindView(R.id.id_1428)
    TextView headerMemberText;
    @BindView(R.id.rcv_list)
    RecyclerView mEcgRecyclerView;
    @BindView(R.id.fab_get_data)
    Button mFloatingActionButton;

    /**
     * Shared bridge singletons; bleDisconnect disconnects both of them.
     */
    BpmBleBridge mBpmBleBridge = BpmBleBridge.INSTANCE;
    Er2BleBridge mEr2BleBridge = Er2BleBridge.INSTANCE;


    /**
     * Sticky, so an Er2Event already posted before this subscriber registers is still delivered;
     * action code 5 reopens the file-selection step for the current ecgFileNames.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er2Event er2Event) {
        if (er2Event.getAction() == 5) {
            Logger.debug("BpmEr2Record", "ecgFileNames == " + ecgFileNames);
            dealFileList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er1Event er1Event) {
        switch (er1Event.getName()) {
            case "choose_member":
                Map<String, Object> map = er1Event.getData();
                BodyFatUserBean currentMember = (BodyFatUserBean) map.get(BodyFatUserBean.class.getSimpleName());
                // The chosen member's FamilyID and memberName are stored as the current family and
                // member ids, so the reload below and later header refreshes read this member.
                MemberUtil.setCurrentFamilyId(currentMember.FamilyID);
                MemberUtil.saveCurrentMemberId(currentMember.memberName);

                setFilterIcon(currentMember);

                if (mPresenter != null) {
                    mPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
                }
                break;
            case "notify_data_changed":
                er2ListNotifyDataChanged();
                break;
            // Posted by deleteSuccess, so a deletion reloads the index for the saved user.
            case "ecg_deleted":// 有 ecg 被删除
                // 刷新列表
                if (mPresenter != null) {
                    mPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
                }
                break;
            case "er2_load_new_data":
                new Handler().postDelayed(() -> { },1000);
                break;
        }
    }
    /**
     * True from the moment getEr2Files asks for the file list until the list observer runs; the
     * six-second timeout in getEr2Files only fires its "no new file" path while this is still
     * true.
     */
    private boolean isListLoad = false;
    private void addLiveDataObserver() {

        // The observers are bound to this fragment's lifecycle, so they stop receiving once it is
        // destroyed.
        LiveEventBus.get("com.welsanex.ble.er2.file.list", InterfaceEvent.class).observe(this, (p)->{
            // Clearing the flag first disarms the six-second timeout set in getEr2Files.
            isListLoad = false;
            Er2FileList er2FileList = (Er2FileList) p.getData();
            List<String> mList = er2FileList.getFileList();
            // Keeps names containing "R", drops duplicates, then drops any name that already has
            // an Er2Record for this user or an Er2File for this user and the current device id.
            // For example, device names [R1, A, R1, R2] with R2 already stored give [R1].
            ecgFileNames = mList.stream().filter(name -> name.contains("R")).collect(Collectors.toList())
                    .stream().distinct().filter(name -> {
                        if (name.contains("R")) {
                            RealmResults<Er2File> results = Constant.getRealm().where(Er2File.class)
                                    .equalTo("fileName", name)
                                    .equalTo("UserID", Constant.getDeviceId())
                                    .equalTo("deviceInfo.id", Constant.getSharedPrefHelper().getInt("currentEr2DeviceId")).findAll();
                            Er2Record ecg1Result = Constant.getRealm().where(Er2Record.class).equalTo("fileName", name).equalTo("UserID", Constant.getDeviceId()).findFirst();
                            if (ecg1Result != null) return false;
                            if (results.size() == 0) {//新文件
                                return true;
                            }
                        }
                        return false;
                    }).collect(Collectors.toList());
            dealFileList();
        });
        // A failed read skips the current file and moves on, so one bad file does not end the
        // whole batch.
        LiveEventBus.get("com.welsanex.ble.er2.file.read.error", InterfaceEvent.class).observe(this, (p)-> {
            ToastHelper.showToast(ecgFileNames.get(currentFileNum).trim()+ getString(R.string.ecg2_download_error));
            currentFileNum++;
            downloadEcgFiles();
        });
        // Saves the received content under the current queue name; the listener below decides
        // whether to advance or stop.
        LiveEventBus.get("com.welsanex.ble.er2.file.read.complete", InterfaceEvent.class).observe(this, (p)-> {
            if (p == null) return;
            com.welsanex.blepro.ble.cmd.Er2File er2FileData = (com.welsanex.blepro.ble.cmd.Er2File) p.getData();
            RealmTools.saveEr2FileData(ecgFileNames.get(currentFileNum).trim(), (byte)0, er2FileData.getContent(), new ReadBleFileListener() {
                @Override
                public void onBleReadPartFinished(String s, byte b, float v, byte[] bytes, int i) {

                }

                @Override
                public void onBleReadSuccess(String s, byte b, byte[] bytes) {
                    Er1Event.post("er2_load_new_data");
                    currentFileNum++;
                    downloadEcgFiles();
                }

                // Error code -7 empties the queue and resets the index, so downloadEcgFiles takes
                // its finishing branch. For example, with 4 queued files the check 0 < 0 fails,
                // the dialogs close and the list reloads. Any other code skips only the current
                // file.
                @Override
                public void onReadFailed(String s, byte b, byte b1) {
                    if (b1 != -7) currentFileNum++;
                    else {
                        currentFileNum = 0;
                        ecgFileNames.clear();
                    }
                    downloadEcgFiles();
                }
            
            });
        });
        // Cancelling empties the queue so that the call below goes straight to the same finishing
        // branch, which closes the dialogs and restores model 33.
        LiveEventBus.get("com.welsanex.ble.download.cancel").observe(this, (p)-> {
            currentFileNum = 0;
            ecgFileNames.clear();
            downloadEcgFiles();
        });
        LiveEventBus.get("com.welsanex.ble.download.paused").observe(this, (p)-> {
            LogUtils.i("EventIsPaused");
        });
        // Progress arrives on a 0–1000 scale, matching the progress bar maximum set in
        // updateProgress.
        LiveEventBus.get("com.welsanex.ble.er2.file.reading.progress", InterfaceEvent.class).observe(this, (p)-> {
            dialogProgress = (int) p.getData();
            updateProgress();
        });
    }

    /**
     * Shows the selection dialog when the filtered queue has names; otherwise it tells the user
     * there is nothing new and hands model 33 back with a 200 ms delay.
     */
    private void dealFileList() {
        if (ecgFileNames.size() > 0) {
            LogUtils.i("开启选择下载弹窗");
            dismissEcgListLoadingDialog();
            // The call passes type 1 and a non-empty list, so none of the null-returning checks in
            // showSelectDownloadDialog apply here.
            MaterialDialog.Builder builder = showSelectDownloadDialog(getActivity(), DOWNLOAD_TYPE_BLE, null, ecgFileNames);
            builder.onPositive((dialog, which) -> {

                // selectDataPosition holds the checked file names; confirming with nothing checked
                // keeps the dialog open, because it was built with autoDismiss(false).
                if (selectDataPosition.size() == 0) {
                    ToastHelper.showToast("请选择要下载的新数据");
                    return;
                }
                /*  过滤*/
                Iterator<String> iterator = ecgFileNames.iterator();
                // Keeps only the checked names in ecgFileNames itself, so the download loop and
                // the "n/total" text both count only the selection.
                while (iterator.hasNext()) {
                    String in = iterator.next();
                    if (!selectDataPosition.contains(in)) {
                        iterator.remove();
                    }
                }
                LogUtils.i("蓝牙要下载的数据条数", ecgFileNames.size());
                dialog.dismiss();
                showEcgListLoadingDialog();
                // Model 33 is stopped and the first read is delayed by 500 ms, so the reads begin
                // only after that stop has been issued.
                BleUtilService.Companion.stopInterface(33);
                mHandler.postDelayed(()-> downloadEcgFiles(), 500);
            });
            // Declining the download gives model 33 back, just as the empty-list branch does.
            builder.onNegative((dialog, which) -> {
                dialog.dismiss();
                BleUtilService.Companion.prepareModelWithDelay(33,200);
            });

            builder.show();
        } else {
            LogUtils.i("listFile no new file");
            ToastHelper.showToast(R.string.ecg_no_new_file);
            BleUtilService.Companion.prepareModelWithDelay(33,200);
            dismissEcgListLoadingDialog();
        }
    }


    /**
     * Also clears the keep-screen-on flag set while the loading dialog is up.
     */
    private void dismissEcgListLoadingDialog() {
        keepScreenOn(false);
        if (getActivity() != null && mEcgListLoadingDialog != null) {
            mEcgListLoadingDialog.dismiss();
        }
    }

    /**
     * Clearing the field means the next updateProgress builds a fresh dialog instead of reusing a
     * dismissed one.
     */
    private void dismissProgress() {
        keepScreenOn(false);
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }


    /**
     * Sets the message to "downloading" plus a 1-based position, so the first of 3 files shows
     * position 1 of total 3. It also zeroes the progress, then hands the file to the Bluetooth
     * service with the byte length returned by readFileData for the current name.
     */
    private void downloadEcgFileItem(String fileName) {

        if (getContext() != null) {
            dialogMsg = getString(R.string.downloading) + "\n" + getPerNumStr(currentFileNum + 1, ecgFileNames.size());
        }
        dialogProgress = 0;
        BleUtilService.Companion companion = BleUtilService.Companion;
        byte[] bytes = companion.readFileData(33, LoginUtil.getUserId(), ecgFileNames.get(currentFileNum).trim());
        companion.readFileByDevice(LoginUtil.getUserId(), fileName, myDevice, bytes.length);
    }

    /**
     * The queue loop: each completion or failure raises currentFileNum and calls back in here
     * until the index reaches the queue size.
     */
    private void downloadEcgFiles() {
        Logger.debug("BpmEr2Record", "currentFileNum == " + currentFileNum);
        if (currentFileNum < ecgFileNames.size()) {
            downloadEcgFileItem(ecgFileNames.get(currentFileNum));
        } else {
            Logger.debug("BpmEr2Record", "all ecg files have downloaded. ");
            // Finishing resets the index, closes both dialogs, gives model 33 back after 200 ms,
            // reloads the list and announces new data.
            currentFileNum = 0;
            dismissProgress();
            dismissEcgListLoadingDialog();
            BleUtilService.Companion.prepareModelWithDelay(33, 200);
            loadData();
            Er1Event.post("er2_load_new_data");
        }
    }

    /**
     * Reads one file through Er2BleBridge. Progress from 0.0 to 1.0 is scaled to 0–1000, so 0.4215
     * becomes 421.
     */
    private void ecgFileDownload(String fileName) {
        mEr2BleBridge.downloadFile(fileName, new ReadBleFileListener() {
            @Override
            public void onBleReadPartFinished(String fileName, byte bytes, float current, byte[] iByte, int length) {
                int process = (int) (current * 1000);
                String progressStr = fileName.concat(" ").concat(String.valueOf(process)).concat("%");
                dialogProgress = process;
            }

            @Override
            public void onBleReadSuccess(String s, byte b, byte[] bytes) {
                currentFileNum++;
                downloadEcgFiles();
            }

            // Unlike the LiveEventBus read path, code -7 here clears the queue without calling
            // downloadEcgFiles again.
            @Override
            public void onReadFailed(String fileName, byte i, byte error) {
                if (error != -7) {
                    currentFileNum++;
                    downloadEcgFiles();
                } else {
                    currentFileNum = 0;
                    ecgFileNames.clear();
                }
            }
         });
    }

    public static Er2ListFragment newInstance() {
        Er2ListFragment fragment = new Er2ListFragment();
        return fragment;
    }

    public void CompleteRemove(boolean success) {

    }

    public void aiTimeComplete(AITimes aiTimes, Er2Record item) {

    }

    /**
     * Disconnects both bridges, clears the dashboard's update flag and, 5 seconds later, posts an
     * Er2Event with action code 6.
     */
    public void bleDisconnect() {
        mBpmBleBridge.disconnect();
        mEr2BleBridge.disconnect();
        BpmEr2DashboardFragment.er2UpdateData = false;
        mHandler.postDelayed(() -> EventBus.getDefault().post(new Er2Event(6, (byte) 0)), 5000);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PermissionUtils.requestPermissionsSilently();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAnalysingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.analysis)).create();
        refreshUI();

        initRecyclerView();
        addLiveDataObserver();
    }

    /**
     * Only the current device counts, and only if its type is "8" and it is bonded. Of the models
     * registered through biol, only model 33 states 1 and 2 refresh the UI, and state 2 also
     * closes the loading dialog.
     */
    @Override
    public void onBleStateChanged(int model, int state) {
        myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null) return;
        if (!myDevice.getDeviceType().equals(String.valueOf(8))) return;
        if (!myDevice.isBonded) return;
        if (model == 33) {
            if (state == 1) {
                refreshUI();
            } else if (state == 2) {
                refreshUI();
                dismissEcgListLoadingDialog();
            }
        }
    }

    private void refreshUI() {
        // Returns early when findCurrentDevice finds no device, because isBonded is read below.
        myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null) return;
        LogUtils.i("myDevice.isBonded", myDevice.isBonded);
        // Toolbar labels, icon and the download button all follow the bond state; the button is
        // hidden entirely for an unbound device.
        if (mTvRight != null) mTvRight.setText(myDevice.isBonded ? R.string.device_unbind : R.string.device_bind);
        if (mTvBack != null) mTvBack.setText(myDevice.isBonded ? R.string.my_device : R.string.connect);

        if (myDevice.isBonded) {
            if (mFloatingActionButton != null) mFloatingActionButton.setVisibility(View.VISIBLE);
        } else {
            if (mFloatingActionButton != null) mFloatingActionButton.setVisibility(View.GONE);
        }

        int drawableRes = myDevice.isBonded ? R.mipmap.ic_btn_my_device : R.mipmap.ic_btn_connect_bt;
        if (mTvBack != null)
            mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), drawableRes, null), null, null, null);

        // header
        String name = MemberUtil.getSavedFamilyId();
        // Falls back to the account nickname only when no family name is saved and the saved user
        // id is "-1".
        if (headerMemberText != null)
            headerMemberText.setText(TextUtils.isEmpty(name) && "-1".equals(MemberUtil.getSavedUserId())
                    ? LoginUtil.getUser().NickName : name);

        // Pull-to-refresh is finished at once without reloading anything.
        if (ecgRefreshLayout != null) ecgRefreshLayout.setOnRefreshListener((r) -> r.finishRefresh());
        BodyFatUserBean bodyFatUserBean = MemberUtil.findMemberById(MemberUtil.getSavedUserId());
        if (bodyFatUserBean != null) {
            setFilterIcon(bodyFatUserBean);
        }
    }

    @OnClick(R.id.public_set_img_menu)
    public void onClickBound(View view) {
        // Sends bind state 0 for an unbound device and -1 for a bound one, together with device
        // type 8.
        int bindState = !myDevice.isBonded ? 0 : -1;
        CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), view, bindState, 8);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All delayed steps in this fragment run on the main thread through this handler.
        mHandler = new Handler(Looper.getMainLooper());
        myDevice = BindDeviceUtils.findCurrentDevice();
        // Registers the BIOL observer with the fragment lifecycle, so Bluetooth state changes
        // reach onBleStateChanged; onDestroy removes it again.
        getLifecycle().addObserver(biol);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(biol);
    }

    @OnClick(R.id.fab_get_data)
    public void onGetDataClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Storage permission is requested before the download pop-up is shown.
        PermissionUtils.requestStoragePermissions(getContext(), ()-> showDownloadPop());
    }
    private boolean isPaused = false;
    @Override
    public void onPause() {
        super.onPause();
        // While paused, updateProgress ignores progress events, so no dialog is shown over a
        // backgrounded screen.
        isPaused = true;
    }
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // Reloads the list at once and refreshes the toolbar and header a second later.
        loadData();
        mHandler.postDelayed(()->refreshUI(), 1000);
    }

    @OnClick(R.id.user_img_home)
    public void onUserOnClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;

        // Opens the member list and passes the saved user id under the key currentFamilyId.
        ARouter.getInstance().build("/app/Er1UserListActivity")
                .withBoolean("enterFormHome", true)
                .withString("currentFamilyId", MemberUtil.getSavedUserId())
                .navigation();
    }

    public void readNextFile() {

    }

    public void readUsbFileError() {

    }

    public void refreshEr1Ecg(Record result) {

    }

    // This list shows ER2 records only, so the ER1 list refresh has nothing to redraw here.
    public void refreshEr1EcgList() {
    }

    private void loadData() {
        if (mPresenter != null) {
            mPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
        }
    }

    public void refreshEr2EcgList() {
        if (mPresenter != null) {
            mPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
        }
    }

    @OnClick(R.id.fab_scroll_top)
    public void scrollTop(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // SNAP_TO_START makes the smooth scroll stop with item 0 aligned to the top edge.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);
        mEcgRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);

    }

    public View setAdapterEmptyTipText(String text, String tips) {
        // Inflated with no parent, because the adapter attaches it as its empty view.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.holder_er1_ecg_empty, null);
        TextView textEmpty = emptyView.findViewById(R.id.tv_ecg_empty);
        TextView textEmptyTip = emptyView.findViewById(R.id.tv_ecg_empty_tip);
        textEmpty.setText(text);
        textEmptyTip.setText(tips);
        return emptyView;
    }

    public void setData(@Nullable Object o) {

    }

    Er2EcgRecordListAdapter mEcgAdapter;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArmsUtils.configRecyclerView(mEcgRecyclerView, layoutManager);
        // Starts with no data; er2ListUpdateAdapter later supplies the Realm results.
        mEcgAdapter = new Er2EcgRecordListAdapter(R.layout.holder_er2_ecg_item, null, 8);
        mEcgRecyclerView.setAdapter(mEcgAdapter);
        mEcgAdapter.setEmptyView(setAdapterEmptyTipText(getString(R.string.ecg_no_records), getString(R.string.er1_list_empty_btn_tip)));
        setEcgAdapterListener();
    }

    public void setEcgAdapterListener() {
        // A long press asks for deletion and consumes the event by returning true.
        mEcgAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            Er2Record er2Record = mEcgAdapter.getItem(position);
            if (er2Record != null) {
                deleteEcg(er2Record);
            }
            return true;
        });
        mEcgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AntiShakeUtil.isRepeatedClick(view)) return;
            Er2Record item = mEcgAdapter.getItem(position);
            if (item == null) return;
            jumpResultDetail(item);

        });
        // Child views of a row have separate actions: symptom tags, the detail screen for the ECG
        // image, and the AI status badge.
        mEcgAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Er2Record item = mEcgAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.big_ctl_symptom:// 症状
                    chooseSymptoms(item); // 症状标签
                    break;
                case R.id.ecg_item_img:
                    if (null == item) return;
                    // Passes the record id and its adapter position to the detail screen.
                    startActivity(new Intent(getActivity(), Er2EcgDetailActivity.class)
                            .putExtra("recordId", item.getId())
                            .putExtra("item_position", position));

                    LogUtils.i("record_id: ", item.getId());
                    break;
                case R.id.ecg_item_state:
                    checkAiStatus(item);
                    break;
            }
        });
    }

    /**
     * An AI result that has been read opens directly. An uploaded record without one goes to the
     * presenter with code 6. A record that is neither gets no action.
     */
    private void checkAiStatus(Er2Record item) {
        if (TextUtils.equals(item.getIsShowAiResult(), Const.AI_RESULT_SHOWN)) { // 检测已完成-AI结果已查阅
            jumpResultDetail(item);
        } else if (item.hasUploaded()) { // 已上传云端
            LogUtils.i("familyID", item.getFamilyID());
            LogUtils.i("familyID", item.getFamilyID());
            er2EcgListPresenter.handleEcgItemClick(item, 6, false);
        }
    }

    /**
     * Opens the AI result only when it is marked as shown; otherwise a tap does nothing.
     */
    private void jumpResultDetail(Er2Record item) {
        if (TextUtils.equals(item.getIsShowAiResult(), Const.AI_RESULT_SHOWN)) {
            EcgUIHelper.getInstance().openAiResult(item.getId(), item.getAiDiagnosis(), item.getFileID(), item.getState());
        }
    }

    public void updateCurFileNum() {

    }
    /**
     * Download progress dialog and its views, built once by updateProgress and dropped by
     * dismissProgress.
     */
    private DialogHelper progressDialog;
    private TextView tv_msg;
    private ProgressBar pb_num;
    private TextView tv_progress;
    private String dialogMsg;
    private int dialogProgress;
    /**
     * dialogProgress uses a 0–1000 scale, so 537 fills the bar to 537/1000 and shows "53.7%".
     */
    private void updateProgress() {
        if (isPaused) return;
        keepScreenOn(true);
        if (progressDialog != null && progressDialog.isShowing()) {
            tv_msg.setText(dialogMsg);
            pb_num.setProgress(dialogProgress);
            tv_progress.setText("".concat(String.format("%.1f", dialogProgress / 10.0) + "%"));
        } else {
            if (progressDialog == null) {
                progressDialog = DialogHelper.newInstance(mContext, R.layout.fragment_er2_list);
                tv_msg = (TextView) progressDialog.findView(R.id.tv_dialog_msg);
                tv_progress = (TextView) progressDialog.findView(R.id.tv_dialog_progress);
                progressDialog.findView(R.id.iv_dialog_top).setVisibility(View.GONE);
                progressDialog.findView(R.id.tv_dialog_btn).setVisibility(View.GONE);
                progressDialog.findView(R.id.ll_dialog_top).setVisibility(View.GONE);
                progressDialog.findView(R.id.ll_btn_dialog).setVisibility(View.GONE);
                progressDialog.findView(R.id.v_btn_line).setVisibility(View.GONE);
                tv_msg.setText(dialogMsg);
                pb_num = (ProgressBar) progressDialog.findView(R.id.pb_num);
                pb_num.setMax(1000);
                pb_num.setProgress(dialogProgress);
                progressDialog.setCancelable(false);
            }
            // Pending transactions run first so that a show queued earlier is visible to the tag
            // lookup; together with the isShowing and isAdded checks, this keeps the dialog from
            // being added twice.
            FragmentManager fm = getFragmentManager();
            if (fm == null) return;
            fm.executePendingTransactions();
            if (!progressDialog.isShowing() && !progressDialog.isAdded() && fm.findFragmentByTag("progressDialog") == null) {
                progressDialog.show(fm, "progressDialog");
            }
        }
    }

    /**
     * Toggles the window's keep-screen-on flag so the screen stays awake during Bluetooth
     * transfers; it does nothing without an attached activity.
     */
    private void keepScreenOn(boolean isOn) {
        if (getActivity() == null) return;
        if (isOn) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void updateProgressVal(float progress) {
    }

    /**
     * Observes models 26 and 33 for this fragment; it is added to and removed from the lifecycle
     * in onCreate and onDestroy.
     */
    private BIOL biol = new BIOL(this, new int[]{26, 33});

    /**
     * 症状标签，仅云端有记录时选择症状
     */
    private void chooseSymptoms(Er2Record item) {
        if (item.hasUploaded()) {
            editTag(item);
        } else {
            ToastHelper.showToast(R.string.upload_new_ecg_tag);
        }
    }

    /**
     * Linear search by file name through the adapter's current data; it returns -1 when the record
     * is not in the list.
     */
    public int getPosition(Er2Record rec) {
        for (int i = 0; i < mEcgAdapter.getData().size(); i++) {
            if (rec.getFileName().equals(mEcgAdapter.getData().get(i).getFileName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Confirming a deletion only calls the presenter when the record is marked as uploaded;
     * er2ListDeleteSuccess then updates the local copy.
     */
    private void deleteEcg(Er2Record item) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.ecg_delete)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    if (TextUtils.equals(Const.UPLOADED, item.getIsUploadService())) {
                        er2EcgListPresenter.deleteEcg3(item);
                    }
                })
                .negativeText(R.string.cancel)
                .show();
    }

    @SuppressLint("StringFormatInvalid")
    public MaterialDialog.Builder showSelectDownloadDialog(Activity activity, final int type, List<UsbFile> usbFiles, List<String> newDownloadFiles) {

        LogUtils.i("show.....download");
        if (activity == null) {
            return null;
        }
        if (type != DOWNLOAD_TYPE_BLE && type != DOWNLOAD_TYPE_USB) {
            return null;
        }
        if (type == DOWNLOAD_TYPE_BLE && (newDownloadFiles == null || newDownloadFiles.size() == 0)) {
            return null;
        }
        if (type == DOWNLOAD_TYPE_USB && (usbFiles == null || usbFiles.size() == 0)) {
            return null;
        }
        selectDataPosition.clear();
        int itemCount = type == DOWNLOAD_TYPE_BLE ? newDownloadFiles.size() : usbFiles.size();
        List<BeanSelectDownload> list = new ArrayList<>();
        LogUtils.i(itemCount);
        if (DOWNLOAD_TYPE_BLE == type) {
            for (String fileName : newDownloadFiles) {
                BeanSelectDownload beanSelectDownload = new BeanSelectDownload();
                beanSelectDownload.setName(fileName);
                list.add(beanSelectDownload);
            }
        } else {
            for (UsbFile file : usbFiles) {
                BeanSelectDownload beanSelectDownload = new BeanSelectDownload();
                beanSelectDownload.setName(file.getName());
                list.add(beanSelectDownload);
            }
        }
        // Rows are sorted by BeanSelectDownload's natural order, so the order shown need not match
        // the queue order.
        Collections.sort(list);
        View downloadsDialogView = getLayoutInflater().inflate(R.layout.select_download_dialog, null);
        CheckBox checkBox = downloadsDialogView.findViewById(R.id.select_all_checkbox);
        TextView tvName = downloadsDialogView.findViewById(R.id.download_user_name);
        TextView deviceName = downloadsDialogView.findViewById(R.id.download_ecg_num);
        RecyclerView rvSelectList = downloadsDialogView.findViewById(R.id.rv_select_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSelectList.setLayoutManager(layoutManager);
        EcgSelectListAdapter selectListAdapter = new EcgSelectListAdapter(list);
        rvSelectList.setAdapter(selectListAdapter);
        String name = MemberUtil.getSavedFamilyId();
        tvName.setText(TextUtils.isEmpty(name) && "-1".equals(MemberUtil.getSavedUserId())
                ? LoginUtil.getUser().NickName : name);
        deviceName.setText(R.string.selectOneByOne);
        // checkAll flips the adapter's allSelected flag and applies it to every row, rebuilding
        // selectDataPosition from the result.
        checkBox.setChecked(true);
        checkAll(selectListAdapter, list);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(downloadsDialogView, false)
                .positiveText(R.string.selected)
                .negativeText(R.string.cancel)
                .autoDismiss(false)
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .canceledOnTouchOutside(false);

        // Toggling a row adds or removes its name, then syncs the select-all box. For example,
        // with 3 files, unchecking one leaves 2 of 3, so the box clears and allSelected becomes
        // false.
        selectListAdapter.setOnItemClickListener((adapter, view, i) -> {
            BeanSelectDownload beanSelectDownload = list.get(i);
            beanSelectDownload.setChecked(!beanSelectDownload.isChecked());
            selectListAdapter.notifyDataSetChanged();

            if (beanSelectDownload.isChecked()) {
                selectDataPosition.add(beanSelectDownload.getName());
            } else {
                selectDataPosition.remove(beanSelectDownload.getName());
            }
            checkBox.setChecked(selectDataPosition.size() == itemCount);
            selectListAdapter.allSelected = selectDataPosition.size() == itemCount;
        });
        checkBox.setOnClickListener(v -> checkAll(selectListAdapter, list));
        return builder;
    }
    protected List<String> selectDataPosition = new ArrayList<>();
    /**
     * Because the flag is flipped rather than set, each click on the select-all box alternates
     * between all checked and none checked.
     */
    private void checkAll(EcgSelectListAdapter adapter, List<BeanSelectDownload> list) {
        adapter.allSelected = !adapter.allSelected;
        selectDataPosition.clear();
        for (BeanSelectDownload beanSelectDownload : list) {
            beanSelectDownload.setChecked(adapter.allSelected);
            if (beanSelectDownload.isChecked()) {
                selectDataPosition.add(beanSelectDownload.getName());
            } else {
                selectDataPosition.remove(beanSelectDownload.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTags(Event event) {
        switch (event.getName()) {
            case "tag_update":
                // 更新症状标签
                Er2Record item = (Er2Record) event.getData().get("ecg_item");
                int position = (int) event.getData().get("position");

                if (er2EcgListPresenter != null) {
                    er2EcgListPresenter.onEcgItemSelected(item, position);
                }
                break;
        }
    }

    /**
     * Builds the tag picker from the record's "|"-separated tag string and marks each standard
     * symptom tag that it already holds.
     */
    private void editTag(Er2Record item) {
        QMUIDialog qmuiDialog = new QMUIDialog.CustomDialogBuilder(getActivity())
                .setLayout(R.layout.dialog_tags)
                .create(Const.DIALOG_STYLE);

        TextView tips = qmuiDialog.findViewById(R.id.tip_tag_max);
        SPUtils spUtils = SPUtils.getInstance();
        // 大字模式
        if (spUtils.getBoolean("big_size_model", false)) {
            tips.setTextSize(12);
        }

        FlowLayout flowTag = qmuiDialog.findViewById(R.id.flow_tags);
        String[] tagString = !TextUtils.isEmpty(item.getTagsName()) ? item.getTagsName().split("\\|") : new String[0];
        List<String> tagsList = Arrays.asList(tagString);

        for (int i = 0; i < Const.SYMPTOM_TAGS.length; i++) {
            String tag = getString(Const.SYMPTOM_TAGS[i]);
            addTag(flowTag, tag, tagsList.contains(tag));
        }
        qmuiDialog.show();
        // On close, the selection is compared with the stored string. Only a change is written in
        // a Realm transaction and posted as tag_update, and only when the record is still found in
        // the adapter.
        qmuiDialog.setOnDismissListener(dialog -> {
            String tag = flowTag.getSelectedTags();
            if (TextUtils.equals(item.getTagsName(), tag)) {
                return;
            }
            Constant.getRealm().executeTransaction(realm -> {
                item.setTagsName(tag); // 症状标签更新
            });
            Constant.closeRealm();
            // 更新数据-传递
            HashMap<String, Object> map = new HashMap<>();
            map.put("ecg_item", item);
            int position = getPosition(item);
            if (position != -1) {
                map.put("position", position);
                EventBus.getDefault().post(new Event("tag_update", map)); // 更新症状标签

            }
        });
    }

    private QMUITipDialog mAnalysingDialog;

    /**
     * Adds one selectable 30 dp tag chip. A tap deselects a chip, or selects it if fewer than 5
     * chips are selected; with 5 already selected, a sixth tap shows a toast instead.
     */
    private void addTag(FlowLayout flowLayout, String text, boolean isSelect) {
        int mTagHeight = SizeUtils.dp2px(30f);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, mTagHeight);
        lp.setMargins(SizeUtils.dp2px(3f), 0, SizeUtils.dp2px(5f), SizeUtils.dp2px(3f));
        TextView tv = new TextView(getActivity());
        tv.setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        tv.setSelected(isSelect);
        tv.setTextColor(getResources().getColor(R.color.tag_selector));
        tv.setBackgroundResource(R.drawable.tag_bg_selector);
        tv.setOnClickListener(v -> {
            if (tv.isSelected()) {
                tv.setSelected(false);
            } else {
                if (flowLayout.getSelectedCount() >= 5) {
                    ToastHelper.showToast(R.string.tags_max);
                } else {
                    tv.setSelected(true);
                }
            }
        });
        flowLayout.addView(tv, lp);
    }

    /**
     * Both presenters are injected by setupFragmentComponent in addition to the base mPresenter.
     */
    @Inject
    Er2EcgListPresenter er2EcgListPresenter;

    @Inject
    Er1BaseHealthPresenter er1BaseHealthPresenter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Binds this fragment as the view for all three contracts before injection.
        DaggerEr2ListComponent.builder().appComponent(appComponent).er2ListView(this).er2EcgListView(this).er1BaseHealthView(this).build().inject(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_er2_home;
    }

    @Override
    public void showLoading() {

    }

    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * The header depends on the saved user id: "all_user" shows the all-members icon and label,
     * "other_user" shows the unknown icon with the member name, and any other id loads the
     * member's avatar cropped to a circle.
     */
    public void setFilterIcon(BodyFatUserBean entity) {

        if (headerMemberText == null || headerMemberImg == null) return;
        switch (MemberUtil.getSavedUserId()) {
            case "all_user":// 全部
                headerMemberImg.setImageResource(R.mipmap.ic_toolbar_user_all);
                headerMemberText.setText(getString(R.string.all_member));
                break;
            case "other_user":// 未知
                headerMemberImg.setImageResource(R.mipmap.ic_btn_toolbar_user_unknown);
                headerMemberText.setText(entity.memberName);
                break;
            default:
                headerMemberText.setText(entity.memberName);
                Glide.with(mContext).load(entity.FileUrl)
                        .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.avatar_user_default)).into(headerMemberImg);
                break;
        }
    }

    public void detailSuccess(Record result) {

    }

    public void deleteSuccess(Record result) {
        // The Er1Event subscriber in this fragment handles ecg_deleted by reloading the list.
        EventBus.getDefault().post(new Er1Event("ecg_deleted"));
    }

    public void deleteEr2Success(Er2Record result) {
        // The Er1Event subscriber in this fragment has no case for er2_ecg_deleted.
        EventBus.getDefault().post(new Er1Event("er2_ecg_deleted"));
    }

    @Override
    public void er2ListDeleteSuccess(Er2Record result) {//云端删除成功，更新本地数据库
        // After the cloud delete, the local record is flagged as deleted with status 2 inside a
        // Realm transaction, and the list is then reloaded for the saved user.
        Constant.getRealm().executeTransaction(realm -> {
            if (result == null) {
                return;
            }
            result.setRecordIsDeleted(1);
            result.setStatus(2);
        });

        if (mPresenter != null) {
            mPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
        }
    }

    public void insertRecordError(String message) {

    }

    public void er2ListNotifyDataChanged() {
        if (mEcgAdapter != null) mEcgAdapter.notifyDataSetChanged();
    }

    public void er2ListShowAiAnalysing() {
        mAnalysingDialog.show();
    }

    public void er2ListAiResultComplete(Er2Record item) {
        er2ListNotifyDataChanged();
    }

    public void er2ListDismissAnalysing() {
        mAnalysingDialog.dismiss();
    }

    @Override
    public void er2ListUpdateAdapter(RealmResults<Er2Record> results) {
        if (mEcgAdapter != null) {
            mEcgAdapter.setNewInstance(results);
        }
    }

    public void showDownloadPop() {
        // An unbound device only gets an explanation dialog; a bound one starts the file-list
        // request.
        if (!myDevice.isBonded) {
            new MaterialDialog.Builder(requireActivity())
                    .title(R.string.device_not_bind_tip)
                    .positiveText(R.string.confirm)
                    .onPositive((dialog, which) -> dialog.dismiss()).show();
        } else {
            MemberUtil.getDefaultFamilyId();
            getEr2Files();
        }
    }

    /**
     * Requests the file list: it stops model 33, recovers it after 1 s, and at 6 s ends the wait
     * with "no new file" if the list observer has not cleared isListLoad. A list arriving at 3 s
     * clears the flag, so the 6 s check does nothing.
     */
    private void getEr2Files() {
        if (getActivity() == null) return;
        if (!BleUtilService.Companion.isBonded(33)) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.finding_device_binding_em)
                    .positiveText(R.string.confirm)
                    .onPositive((dialog, which) -> dialog.dismiss()).show();
            return;
        }
        showEcgListLoadingDialog();

        isListLoad = true;
        BleUtilService.Companion.stopInterface(33);
        // 延迟 1000ms 请求数据
        mHandler.postDelayed(() -> {
            LogUtils.i("开始获取ecg数据");
            BleUtilService.Companion.recoverModel(33);
        }, 1000);

        mHandler.postDelayed(() ->{
            if (isListLoad) {
                ToastHelper.showToast(R.string.ecg_no_new_file);
                dismissEcgListLoadingDialog();
                BleUtilService.Companion.prepareModelWithDelay(33, 200);
            }
        }, 6000);
    }

    public void gotoUpgrade(BeanDeviceUpdate deviceUpdate) {
        ARouter.getInstance().build("/app/ProtoBufFirmwareUpdateActivity").withParcelable("BeanDeviceUpdate", deviceUpdate).navigation(getActivity());
    }

    /**
     * Joins the "each" string, the current number, the "article" unit, a slash, the "total" string
     * and the count into one label.
     */
    private String getPerNumStr(int perNum, int sumNum) {
        return "".concat(getString(R.string.each)).concat(String.valueOf(perNum)).concat(getString(R.string.article)).concat("/").concat(getString(R.string.total)).concat(String.valueOf(sumNum)).concat(getString(R.string.article));
    }

    /**
     * Builds a new loading dialog on each call and replaces the field; its close icon dismisses
     * it. It is shown only if an activity is attached and this instance is not already showing.
     */
    private void showEcgListLoadingDialog() {
        if (getContext() == null) return;
        mEcgListLoadingDialog = DialogHelper.newInstance(getContext(), R.layout.dialog_progress);
        mEcgListLoadingDialog
                .setStyle(R.style.DialogDownload)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setText(R.id.progress_text, R.string.device_usb_from_connect)
                .setText(R.id.progress_message, R.string.please_wait)
                .setOnClickListener(R.id.iv_progress_cell, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEcgListLoadingDialog.dismissDialog();
                    }
                });
        TextView textName = (TextView) mEcgListLoadingDialog.findView(R.id.dialog_tv_msg);
        String name = MemberUtil.getSavedFamilyId();
        textName.setText(getString(R.string.usb_connect, TextUtils.isEmpty(name) && "-1".equals(MemberUtil.getSavedUserId())
                ? LoginUtil.getUser().NickName : name));
        ImageView imageView = (ImageView) mEcgListLoadingDialog.findView(R.id.gif_progress);
        Glide.with(this).asGif().load(R.drawable.loading).into(imageView);
        if (getActivity() == null || mEcgListLoadingDialog.isShowing()) return;
        keepScreenOn(true);
        mEcgListLoadingDialog.show(getActivity().getSupportFragmentManager(), "dialogDLMsg");
    }

}
