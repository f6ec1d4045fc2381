/*
 * Lists the current member's ECG records and downloads new measurement files from the bonded
 * device over Bluetooth. Pressing the download button stops the device interface, recovers the
 * model, and waits for a file-list LiveEventBus event. Names that already match an Er2Record or a
 * BpmRecord are dropped, and the rest are read one at a time. currentFileNum is the shared cursor,
 * advanced by the completion and error observers. Type 2 files go to RealmHelper.saveBp2EcgFile,
 * other files become BpmRecords posted on EventBus, and after the last file the list reloads
 * through the presenter.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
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
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.data.Bp2BleFile;
import com.welsanex.blepro.ble.data.Bp2FilePart;
import com.welsanex.blepro.ble.data.KtBleFileList;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.device.bpm.BpmBleBridge;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.ble.device.er2.Er2BleBridge;
import com.welsanex.lepucare.ble.device.er2.event.Er2Event;
import com.welsanex.lepucare.ble.device.er2.realm.RealmTools;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.EcgSelectListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.Er2EcgRecordListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanSelectDownload;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomEcgUtil;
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
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.Bp2BpResult;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class Bp2EcgListFragment extends EcgProductBaseFragment implements BleChangeObserver {
    /**
     * Model code passed to every BleUtilService call and to the lifecycle observer, so all device
     * operations here target the same model.
     */
    private static final int CUR_MODEL = 19;
    protected static int DOWNLOAD_TYPE_BLE = 1;
    protected static int DOWNLOAD_TYPE_USB = 2;
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;
    @BindView(R.id.rv_ecg)
    RecyclerView mEcgRecyclerView;
    @BindView(R.id.ecg_refreshLayout)
    SmartRefreshLayout ecgRefreshLayout;
    @BindView(R.id.floating_action_button)
    Button mFloatingActionButton;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.header_member_layout)
    RelativeLayout headerMemberLayout;
    @BindView(R.id.header_member_text)
    TextView headerMemberText;
    @BindView(R.id.header_member_img)
    ImageView headerMemberImg;


    Er2EcgRecordListAdapter mEcgAdapter;

    private QMUITipDialog mAnalysingDialog;
    private DialogHelper mEcgListLoadingDialog;

    private TextView tv_msg;
    private ProgressBar pb_num;
    private DialogHelper progressDialog;
    private String dialogMsg; //progressDialog message
    private TextView tv_progress;
    /**
     * Whole-number percent shown in the progress dialog; set to 0 at the start of each file and
     * after each completed file.
     */
    private int dialogProgress;
    /**
     * Names still to download. It is replaced on each file-list event and indexed by
     * currentFileNum, so it must be non-null before any download step runs.
     */
    List<String> ecgFileNames;
    /**
     * Index of the file being read. The completion and error observers increment it, and
     * downloadEcgFiles resets it to 0 once it reaches the list size.
     */
    private int currentFileNum;

    /**
     * Bound to the main looper in onCreate. It runs the delayed download start, the list timeout
     * check, the delayed UI refresh and the disconnect notice.
     */
    private Handler mHandler;
    /**
     * Kept in a field so onDestroy can remove the same instance that onResume posts.
     */
    private final Runnable refreshRunnable = () -> refreshUI();
    /**
     * Separate handler used only for the reconnect retry, so onBleStateChanged and reconnectBle
     * can cancel it without touching mHandler's callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Retry posted 20 seconds after a reconnect. If the device still counts as unbound, it toasts
     * and asks for one more reconnect. It does not reschedule itself.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Returns early when mContext is null, because getString below needs an attached
            // fragment.
            if (mContext == null) {
                return;
            }
            BleUtilService.Companion bleUtil = BleUtilService.Companion;
            boolean isDeviceUnbound = bleUtil.isDeviceUnbound(myDevice);
            if (isDeviceUnbound) {
                ToastHelper.showText(getString(R.string.connect_bluetooth_retry));
                bleUtil.reconnect(CUR_MODEL, myDevice.getDeviceName());
            }
        }
    };

    /**
     * Replaced by BindDeviceUtils.findCurrentDevice in onCreate and in every refreshUI, so bond
     * state read elsewhere is only as fresh as the last refresh.
     */
    MyDevice myDevice = null;

    /**
     * Sticky, so an event posted before this subscriber registered is still delivered. Only action
     * 5 with a file list already loaded re-runs the download decision, which continues from the
     * current cursor.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er2Event data){
        if (data.getAction() == 5 && ecgFileNames != null){
            Logger.debug("BpmEr2Record","ecgFileNames == " + ecgFileNames);
            dealFileList();
        }
    }

    /**
     * Dispatches on the event name; names not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er1Event data) {
        switch (data.getName()) {
            case "notify_data_changed":
                er2ListNotifyDataChanged();
                break;
            case "bp2_update_data":
                // Goes through the same path as a tap on the download button, including the
                // repeated-click check on that button view.
                onGetDataClick(mFloatingActionButton);
                break;
            case "er2_load_new_data":
                new Handler().postDelayed(() -> {

                }, 1000);
                break;
            case "choose_member":
                // The chosen member arrives in the event map under the bean's simple class name.
                // The family id and member name are saved before the header and list refresh, so
                // both read the new selection.
                BodyFatUserBean bodyFatUserBean = (BodyFatUserBean) data.getData().get(BodyFatUserBean.class.getSimpleName());
                MemberUtil.setCurrentFamilyId(bodyFatUserBean.FamilyID);
                MemberUtil.saveCurrentMemberId(bodyFatUserBean.memberName);
                setFilterIcon(bodyFatUserBean);
                if (er2EcgListPresenter != null) {
                    er2EcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
                }
                break;
            // Deletion and sync completion both reload the index for the saved user id.
            case "ecg_deleted":
                if (er2EcgListPresenter != null) {
                    er2EcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
                }
                break;
            case "sync_realm_ecg_list_complete":
                if (er2EcgListPresenter != null) {
                    er2EcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
                }
                break;
        }
    }

    /**
     * Handles the tag_update event that editTag posts after a tag change, and passes the record
     * and its adapter position to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTags(Event event) {
        if (event.getType().equals("tag_update")) {
            Er2Record record = (Er2Record) event.getData().get("ecg_item");
            // The position is unboxed from the map, so the posting side must include it; editTag
            // posts only when a row was found.
            int position = (Integer) event.getData().get("position");
            if (er2EcgListPresenter != null) {
                er2EcgListPresenter.onEcgItemSelected(record, position);
            }
        }
    }

    public static Bp2EcgListFragment newInstance() {
        Bp2EcgListFragment fragment = new Bp2EcgListFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(Looper.getMainLooper());
        myDevice = BindDeviceUtils.findCurrentDevice();
        CustomEcgUtil.loadMemberList(MemberUtil.getSavedUserId());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PermissionUtils.requestPermissionsSilently();
        // Attaches a lifecycle observer built from this fragment, as the BleChangeObserver, and an
        // array holding CUR_MODEL.
        getLifecycle().addObserver(new BIOL(this, new int[]{CUR_MODEL}));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // er2ListShowAiAnalysing and er2ListDismissAnalysing use this dialog without a null check,
        // so it must exist before those callbacks run.
        mAnalysingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.ecg_result_analysing))
                .create();
        refreshUI();
        // mEcgAdapter stays null until this call, which is why the adapter callbacks below check
        // it.
        initRecyclerView();
        // The observers use this fragment as their lifecycle owner, so they run on the main thread
        // and stop once it is destroyed.
        addLiveDataObserver();
    }

    /**
     * Reloads the index with an empty first argument and the saved user id; skipped when there is
     * no presenter.
     */
    private void loadData() {
        if (er2EcgListPresenter != null) {
            er2EcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
        }
    }

    /**
     * ecgFileNames must be set before this runs. The sticky Er2Event of type 5 can arrive before
     * any list event, so its handler skips a null list.
     */
    private void dealFileList(){
        // With names to read, the interface is stopped and downloading begins 500 ms later on the
        // main handler. With none, a failure tip appears, the interface is prepared after 200 ms
        // using model code 33 rather than CUR_MODEL, and the loading dialog closes.
        if (ecgFileNames.size() > 0) {
            LogUtils.i("开启选择下载弹窗");
            BleUtilService.Companion.stopInterface(CUR_MODEL);
            mHandler.postDelayed(() -> {
                downloadEcgFiles();
            },500);
        } else {
            LogUtils.i("listFile no new file");
            ToastHelper.showTip(R.string.last_measurement_fail);
            BleUtilService.Companion.prepareModelWithDelay(33, 200);
            dismissEcgListLoadingDialog();
        }
    }

    /**
     * Acts as the loop step of the download. Each call reads the file at currentFileNum, and the
     * completion or error observer then increments the index and calls back here. With three names
     * the calls go 0, 1, 2; then 3 is not less than 3, so the finish branch runs.
     */
    private void downloadEcgFiles() {
        Logger.debug("BpmEr2Record","currentFileNum == " + currentFileNum);
        if (currentFileNum < ecgFileNames.size()) {
            downloadEcgFileItem(ecgFileNames.get(currentFileNum));
        } else {
            Logger.debug("BpmEr2Record","all ecg files have downloaded. ");
            // The finish branch resets the cursor for the next download and closes both dialogs.
            // It then prepares the model after 200 ms, reloads the list and posts
            // er2_load_new_data.
            currentFileNum = 0;
            dismissProgress();
            dismissEcgListLoadingDialog();
            BleUtilService.Companion.prepareModelWithDelay(CUR_MODEL, 200);
            loadData();
            Er1Event.post("er2_load_new_data");
        }
    }

    private void downloadEcgFileItem(String fileName) {
        if (getContext() != null) {
            // Sets the dialog text for this file; for example, the third of five files shows part
            // 3 of 5.
            dialogMsg = getString(R.string.downloading_data) + "\n" + getPerNumStr(currentFileNum + 1, ecgFileNames.size());
        }
        dialogProgress = 0;
        BleUtilService.Companion bleUtil = BleUtilService.Companion;
        // readFileData is looked up by index, while readFileByDevice uses the argument. The only
        // caller passes the name at currentFileNum, so both refer to the same file. The length of
        // the returned bytes goes with the device request.
        byte[] detail = bleUtil.readFileData(CUR_MODEL, LoginUtil.getUserId(), ecgFileNames.get(currentFileNum).trim());
        bleUtil.readFileByDevice(LoginUtil.getUserId(), fileName.trim(), myDevice, detail.length);
    }

    /**
     * Builds the count label from string resources. For number 2 and total 5 it is the part
     * prefix, "2", the unit, "/", the total label, "5" and the unit again.
     */
    private String getPerNumStr(int number, int total) {
        String per = "";
        per += getString(R.string.downloading_data_part);
        per = per + number + getString(R.string.unit_item);
        per = per + "/" + getString(R.string.cloud_sync_total);
        per = per + total + getString(R.string.unit_item);
        return per;
    }

    private void addLiveDataObserver() {
        Constant.getRealm();
        // Clears isListLoad so the 6-second check in getEr2Files does nothing. It then stores the
        // filtered, de-duplicated names and hands them to dealFileList.
        LiveEventBus.get("com.welsanex.ble.bp2.fileList", InterfaceEvent.class).observe(this, event -> {
            dismissEcgListLoadingDialog();
            LogUtils.i("addLiveDataObserver", "get File List");
            isListLoad = false;
            // keep only files that are neither stored as ECG records nor as BP records yet
            ecgFileNames = ((KtBleFileList) event.getData()).getFileList().stream().distinct().filter(o -> {
                String userId = Constant.getDeviceId();
                // The ECG lookup matches the name with an "R" prefix and the current device id.
                String realFileName = "R" + o.trim();
                RealmResults<Er2Record> er2Records = Constant.getRealm().where(Er2Record.class).equalTo("fileName", realFileName).equalTo("UserID", Constant.getDeviceId()).findAll();
                for (int i = 0; i < er2Records.size(); i++) {
                    LogUtil.d("ecgFileNames===" + er2Records.get(i).getUserID() + "===" + er2Records.get(i).getFileName());
                }
                // Characters 1 to 12 of the prefixed name are read as year, month, day, hour and
                // minute. A name "ABCDEFGHIJKL" becomes "ABCD-EF-GH IJ:KL:00", the measureTime
                // form matched against BP records.
                char[] charName = realFileName.toCharArray();
                char[] year = Arrays.copyOfRange(charName, 1, 5);
                char[] month = Arrays.copyOfRange(charName, 5, 7);
                char[] day = Arrays.copyOfRange(charName, 7, 9);
                char[] hour = Arrays.copyOfRange(charName, 9, 11);
                char[] minute = Arrays.copyOfRange(charName, 11, 13);
                String date = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day) + " " + String.valueOf(hour) + ":" + String.valueOf(minute) + ":00";
                LogUtil.d("ecgFileNames===" + userId + "===" + realFileName + "===" + date);
                BpmRecord bpmRecord = Constant.getRealm().where(BpmRecord.class)
                        .equalTo("UserID", Constant.getDeviceId())
                        .equalTo("measureTime", date).findFirst();
                // A BP record at that minute excludes the file even when no ECG record exists;
                // otherwise the file is kept only if no ECG record matched.
                if (bpmRecord != null) {
                    return false;
                }
                return er2Records.size() == 0;
            }).collect(Collectors.toList());
            dealFileList();
        });

        // With pb_num's maximum of 100, a percent of 0.456 becomes 45 and is shown as "45.0%".
        LiveEventBus.get("com.welsanex.ble.bp2.reading.file.progress", InterfaceEvent.class).observe(this, new Observer<InterfaceEvent>() {
            @Override
            public void onChanged(@Nullable InterfaceEvent event) {
                LogUtils.i("addLiveDataObserver", "get File Progress");
                Bp2FilePart data = (Bp2FilePart) event.getData();
                dialogProgress = (int) (data.getPercent() * 100);
                updateProgress();
            }
        });


        // A null payload is ignored, which leaves the cursor where it is. Type 2 files go to
        // RealmHelper.saveBp2EcgFile, whose success and failure callbacks both move to the next
        // file. Any other type becomes a BpmRecord for the device's MAC address, is posted as
        // BpmEvent action 3, and also moves on.
        LiveEventBus.get("com.welsanex.ble.bp2.read.file.complete", InterfaceEvent.class).observe(this, new Observer<InterfaceEvent>() {
            @Override
            public void onChanged(@Nullable InterfaceEvent event) {
                LogUtils.i("addLiveDataObserver", "get File End");
                Bp2BleFile data = (Bp2BleFile) event.getData();
                if (data != null) {
                    data.toString();
                    if (data.getType() == 2) {
                        RealmHelper.saveBp2EcgFile(data, new ReadBleFileListener() {
                            @Override
                            public void onBleReadSuccess(String s, byte b, byte[] bytes) {
                                // load_new_data is posted for the saved file before the next read
                                // is requested.
                                Er1Event.post("load_new_data");
                                readNextFile();
                            }

                            @Override
                            public void onReadFailed(String s, byte b, byte b1) {
                                insertRecordError(s);
                                readNextFile();
                            }
                        }, Constant.getSharedPrefHelper());
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        Bp2BpResult result = new Bp2BpResult(data);
                        BpmRecord bpmRecord = new BpmRecord();
                        RealmTools.fillBpmRecord(result, bpmRecord, myDevice.MacAddress);
                        map.put("record", bpmRecord);
                        EventBus.getDefault().post(new BpmEvent(3, (byte) 0, map));
                        readNextFile();
                    }
                    dialogProgress = 0;
                }
            }
        });



        // Shows the failing name with the error suffix, then skips that file, so one bad file does
        // not stop the rest.
        LiveEventBus.get("com.welsanex.ble.bp2.read.file.error", InterfaceEvent.class).observe(this, new Observer<InterfaceEvent>() {
            @Override
            public void onChanged(@Nullable InterfaceEvent event) {
                ToastHelper.showText(ecgFileNames.get(currentFileNum).trim().concat(getString(R.string.file_error)));
                currentFileNum++;
                downloadEcgFiles();
            }
        });

        // With the cursor at 0 and the list emptied, downloadEcgFiles goes straight to its finish
        // branch, which closes the dialogs and reloads.
        LiveEventBus.get("com.welsanex.ble.download.cancel").observe(this, o -> {
            currentFileNum = 0;
            ecgFileNames.clear();
            downloadEcgFiles();

        });

        // 下载停止
        LiveEventBus.get("com.welsanex.ble.download.paused").observe(this, o -> {
            // A pause only logs; the cursor, list and dialogs stay as they are.
            LogUtils.i("EventIsPaused");
        });
    }

    /**
     * Disconnects both device bridges and clears the dashboard's update flag. Five seconds later
     * it posts Er2Event action 6 on EventBus.
     */
    public void bleDisconnect() {
        mBpmBleBridge.disconnect();
        mEr2BleBridge.disconnect();
        BpmEr2DashboardFragment.er2UpdateData = false;
        mHandler.postDelayed(() -> EventBus.getDefault().post(new Er2Event(6, (byte) 0)), 5000);
    }

    /**
     * Both bridges are the INSTANCE singletons, so disconnecting here affects every holder of
     * them.
     */
    BpmBleBridge mBpmBleBridge = BpmBleBridge.INSTANCE;
    Er2BleBridge mEr2BleBridge = Er2BleBridge.INSTANCE;
    /**
     * Names of items selected for download, rebuilt by checkAll.
     */
    protected List<String> selectDataPosition = new ArrayList<>();
    /**
     * True from the moment a file list is requested until the list observer fires. The 6-second
     * check in getEr2Files reports a failure only while it is still true.
     */
    private boolean isListLoad = false;

    /**
     * Asks for confirmation. The presenter delete runs only for records whose upload flag equals
     * Const.UPLOAD_SERVICE_YES; for any other record, confirming does nothing.
     */
    private void deleteEcg(Er2Record record) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.ask_deleting_record)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    if (TextUtils.equals(Const.UPLOAD_SERVICE_YES, record.getIsUploadService())) {
                        er2EcgListPresenter.deleteEcg3(record);
                    }
                })
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Tags can only be edited on uploaded records; other records get a toast.
     */
    private void chooseSymptoms(Er2Record record) {
        if (record.hasUploaded()) {
            editTag(record);
        } else {
            ToastHelper.showToast(R.string.ecg_upload_corresponding);
        }
    }

    /**
     * When the AI result is marked as shown, it opens that result. Otherwise an uploaded record
     * goes to the presenter with device type 12, and a record not yet uploaded gets no response.
     */
    private void checkAiStatus(Er2Record record) {
        if (TextUtils.equals(record.getIsShowAiResult(), Const.AI_RESULT_SHOW)) {
            EcgUIHelper.getInstance().openAiResult(record.getId(), record.getAiDiagnosis(), record.getFileID(), record.getState());
        } else {
            if (record.hasUploaded()) {
                LogUtils.i("familyID",record.getFamilyID());
                LogUtils.i("familyID",record.getFamilyID());
                er2EcgListPresenter.handleEcgItemClick(record, 12, false);
            }
        }
    }

    /**
     * An item tap opens the AI result only when it is marked as shown; otherwise nothing happens.
     */
    private void jumpResultDetail(Er2Record record) {
        if (TextUtils.equals(record.getIsShowAiResult(), Const.AI_RESULT_SHOW)) {
            EcgUIHelper.getInstance().openAiResult(record.getId(), record.getAiDiagnosis(), record.getFileID(), record.getState());
        }
    }

    /**
     * Wires three gestures. A long press asks to delete, a tap opens the AI result, and child
     * views open the detail screen, the tag editor or the AI status.
     */
    public void setEcgAdapterListener() {
        mEcgAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            Er2Record er2Record = mEcgAdapter.getItem(position);
            if (er2Record != null) {
                deleteEcg(er2Record);
            }
            // Returning true consumes the long press even when no item exists at that position.
            return true;
        });

        mEcgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AntiShakeUtil.isRepeatedClick(view)) {
                return;
            }
            Er2Record item = mEcgAdapter.getItem(position);
            if (item == null) {
                return;
            }
            jumpResultDetail(item);
        });

        mEcgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Er2Record record = mEcgAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.detail:
                    if (record == null) {
                        return;
                    }
                    // The detail screen receives the record id, the device type 12 also given to
                    // the adapter, and the list position.
                    startActivity(new Intent(getActivity(), Er2EcgDetailActivity.class)
                            .putExtra("recordId", record.getId())
                            .putExtra("device_type", 12)
                            .putExtra("item_position", position)
                    );
                    LogUtils.i("record_id: ", record.getId());
                    break;
                case R.id.ecg_tag:
                    chooseSymptoms(record);
                    break;
                case R.id.ecg_ai:
                    checkAiStatus(record);
                    break;
            }
        });
    }

    @Override
    public void er2ListAiResultComplete(Er2Record record) {
        er2ListNotifyDataChanged();
    }

    @Override
    public void setFilterIcon(BodyFatUserBean user) {
        if (headerMemberText != null && headerMemberImg != null) {
            String s = MemberUtil.getSavedUserId();
            switch (s) {
                case "all_user":
                    headerMemberImg.setImageResource(R.mipmap.header_choose_more_user_2);
                    headerMemberText.setText(getString(R.string.choose_more_user));
                    break;
                case "other_user":
                    headerMemberImg.setImageResource(R.mipmap.header_choose_other_user_2);
                    headerMemberText.setText(user.memberName);
                    break;
                default:
                    headerMemberText.setText(user.memberName);
                    Glide.with(mContext).load(user.FileUrl)
                            .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.default_header_image))
                            .into(headerMemberImg);
                    break;
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void er2ListDeleteSuccess(Er2Record record) {

        Constant.getRealm().executeTransaction(real -> {
            if (record == null) {
                return;
            }
            record.setRecordIsDeleted(1);
            record.setStatus(2);
        });
        if (er2EcgListPresenter != null) {
            er2EcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
        }
    }

    @Override
    public void er2ListShowAiAnalysing() {
        mAnalysingDialog.show();
    }

    @Override
    public void er2ListDismissAnalysing() {
        mAnalysingDialog.dismiss();
    }

    @Override
    public void er2ListUpdateAdapter(RealmResults<Er2Record> results) {
        if (mEcgAdapter != null) {
            mEcgAdapter.setNewInstance(results);
        }
    }

    @Override
    public void er2ListNotifyDataChanged() {
        if (mEcgAdapter != null) {
            mEcgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteEr2Success(Er2Record record) {
        EventBus.getDefault().post(new Er1Event("er2_ecg_deleted"));
    }

    @Override
    public void deleteSuccess(Record record) {
        EventBus.getDefault().post(new Er1Event("ecg_deleted"));
    }

    @Override
    public void detailSuccess(Record record) {

    }

    @Override
    public void CompleteRemove(boolean isSuccess) {

    }

    /**
     * Finds the row by file name rather than by identity and returns -1 when no row matches;
     * editTag answers -1 with a full refresh.
     */
    public int getPosition(Er2Record record) {
        for (int i = 0; i < mEcgAdapter.getData().size(); i++) {
            if (record.getFileName().equals(mEcgAdapter.getData().get(i).getFileName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void gotoUpgrade(BeanDeviceUpdate update) {
        ARouter.getInstance().build("/app/ProtoBufFirmwareUpdateActivity").withParcelable("BeanDeviceUpdate", update).navigation(getActivity());
    }

    /**
     * Sets the flag while a dialog that waits on the device is open and clears it when the dialog
     * closes; does nothing when detached.
     */
    private void keepScreenOn(boolean enable) {
        if(getActivity() == null) return;
        if (enable) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
    /**
     * Builds a new loading dialog on each call, so the field refers to the latest one. The close
     * button dismisses only the dialog, leaving the list request and its timeout running.
     */
    private void showEcgListLoadingDialog() {
        if (getContext() == null) {
            return;
        }
        mEcgListLoadingDialog = DialogHelper.newInstance(getContext(), R.layout.dialog_ecg_list_loading);
        mEcgListLoadingDialog
                .setStyle(R.style.customDialog)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setText(R.id.tv_confirm, R.string.get_data_in_ecg_history_in_backstage)
                .setText(R.id.tv_cancel, R.string.str_02d2)
                .setOnClickListener(R.id.btn_bt_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEcgListLoadingDialog.dismissDialog();
                    }
                });
        TextView textView = (TextView) mEcgListLoadingDialog.findView(R.id.tv_tips);
        String dialogListUserMsg = MemberUtil.getSavedFamilyId();
        // The label falls back to the login nickname only when no family id is saved and the saved
        // user id is "-1".
        if(TextUtils.isEmpty(dialogListUserMsg) && "-1".equals(MemberUtil.getSavedUserId())){
            dialogListUserMsg = LoginUtil.getUser().NickName;
        }
        textView.setText(getString(R.string.get_data_in_ecg_history_in_backstage_info, dialogListUserMsg));
        ImageView imageView = (ImageView) mEcgListLoadingDialog.findView(R.id.iv_anim);
        Glide.with(this).asGif().load(R.drawable.dashboard_loading_suitable).into(imageView);
        if (getActivity() == null) {
            return;
        }
        // The screen is kept on only when the dialog is actually shown here.
        if (!mEcgListLoadingDialog.isShowing()) {
            keepScreenOn(true);
            mEcgListLoadingDialog.show(getActivity().getSupportFragmentManager(), "dialogDLMsg");
        }
    }

    private void dismissEcgListLoadingDialog() {
        // Clears the flag first, whether or not a dialog exists.
        keepScreenOn(false);
        if (getActivity() != null && mEcgListLoadingDialog != null) {
            mEcgListLoadingDialog.dismiss();
        }
    }

    private void updateProgress() {
        // Nothing is drawn while paused; the next progress event after onResume updates or creates
        // the dialog.
        if (isPaused) {
            return;
        }
        keepScreenOn(true);
        LogUtils.i("progressDialog===" + dialogProgress);
        if (progressDialog != null && progressDialog.isShowing()) {
            tv_msg.setText(dialogMsg);
            pb_num.setProgress(dialogProgress);
            if (!SPTool.isProgressTextHidden()) {
                tv_progress.setText("".concat(String.format("%.1f", Float.valueOf(dialogProgress)) + "%"));
            }
        } else {
            // The dialog is built once per download and reused for each file. dismissProgress sets
            // it to null, so the next download builds a new one.
            if (progressDialog == null) {
                progressDialog = DialogHelper.newInstance(mContext, R.layout.dialog_file_list);
                tv_msg = (TextView) progressDialog.findView(R.id.tv_msg);
                tv_progress = (TextView) progressDialog.findView(R.id.progress);
                progressDialog.findView(R.id.usb_tip_tv).setVisibility(View.GONE);
                View line = progressDialog.findView(R.id.line);
                line.setVisibility(View.GONE);
                View tipsLy = progressDialog.findView(R.id.ly_downloadingTips);
                tipsLy.setVisibility(View.GONE);
                View tips = progressDialog.findView(R.id.tv_downloadingTips);
                tips.setVisibility(View.GONE);
                progressDialog.findView(R.id.cancel).setVisibility(View.GONE);
                tv_msg.setText(dialogMsg);
                pb_num = (ProgressBar) progressDialog.findView(R.id.pb_num);
                pb_num.setMax(100);
                pb_num.setProgress(dialogProgress);
                progressDialog.setCancelable(false);
            }
            FragmentManager fm = getFragmentManager();
            if(fm == null) return;
            // Pending transactions run first so findFragmentByTag sees a dialog whose show is
            // still queued. This stops repeated progress events from adding it twice.
            fm.executePendingTransactions();
            if (!progressDialog.isShowing() && !progressDialog.isAdded() && fm.findFragmentByTag("progressDialog") == null) {
                progressDialog.show(fm, "progressDialog");
            }
        }
    }

    private void dismissProgress() {
        keepScreenOn(false);
        // Dismisses and drops the dialog only while it is showing; the screen flag is cleared in
        // every case.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    @Override
    public void onBleStateChanged(int model, int state) {
        // Any state change refreshes the header and cancels the pending reconnect retry.
        LogUtils.i("蓝牙状态", state);
        refreshUI();
        handler.removeCallbacks(runnable);
    }


    @Override
    public void refreshUI() {
        // Re-reads the current device and derives the header from it. Not unbound and bonded gives
        // the sync label with the back icon. Not unbound and not bonded, or unbound and not
        // bonded, gives the add-device icon. Unbound and bonded keeps the back icon.
        myDevice = BindDeviceUtils.findCurrentDevice();
        LogUtils.i("myDevice.isBonded", myDevice.isBonded);
        if (mTvRight != null) {
            mTvRight.setText(myDevice.isBonded ? R.string.device_list_unbind : R.string.device_list_bind);
        }
        if (mTvBack != null) {
            mTvBack.setText(myDevice.isBonded ? R.string.er2_list : R.string.add_ecg_device);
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
        BleUtilService.Companion bleUtil = BleUtilService.Companion;
        boolean isDeviceUnbound = bleUtil.isDeviceUnbound(myDevice);
        int icon = R.mipmap.common_ic_back;

        if (!isDeviceUnbound) {
            if (myDevice.isBonded) {
                mTvBack.setText(getString(R.string.device_list_sync));
            } else {
                icon = R.mipmap.ic_add_device;
            }
        } else if (!myDevice.isBonded) {
            icon = R.mipmap.ic_add_device;
        }
        if (mTvBack != null) {
            mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), icon, null), null, null, null);
        }

        //load user name
        String s = MemberUtil.getSavedFamilyId();
        // Same fallback as the loading dialog: the login nickname when no family id is saved and
        // the user id is "-1".
        if (headerMemberText != null) {
            String dialogListUserMsg = s;
            if(TextUtils.isEmpty(dialogListUserMsg) && "-1".equals(MemberUtil.getSavedUserId())){
                dialogListUserMsg = LoginUtil.getUser().NickName;
            }
            headerMemberText.setText(dialogListUserMsg);
        }

        if (ecgRefreshLayout != null) {
            // Pull to refresh only ends the animation; the list is reloaded by onResume and the
            // event handlers instead.
            ecgRefreshLayout.setOnRefreshListener(refreshLayout -> {
                refreshLayout.finishRefresh();
            });
        }

        // The header is updated from the member only when a member with the saved id is found.
        BodyFatUserBean bodyFatUserBean = MemberUtil.findMemberById(MemberUtil.getSavedUserId());
        if (bodyFatUserBean != null) {
            setFilterIcon(bodyFatUserBean);
        }
    }


    @OnClick(R.id.iv_arrow)
    public void scrollTop(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);
        mEcgRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    @OnClick(R.id.public_toolbar_right)
    @Override
    public void onClickBound(View view) {
        // Passes pos -1 when the device is bonded and 0 otherwise, with the device type parsed as
        // an integer; parseInt throws if that string is not numeric.
        final int pos = myDevice.isBonded ? -1 : 0;
        CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), view, pos, Integer.parseInt(myDevice.getDeviceType()));
    }

    @OnClick(R.id.floating_action_button)
    public void onGetDataClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // The download prompt appears only after BLE permission is granted through the callback.
        PermissionUtils.requestBlePermission(getContext(), () -> {
            showDownloadPop();
        });
    }

    @OnClick(R.id.header_member_layout)
    public void onUserOnClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Opens the member list with the saved user id as the current family id.
        ARouter.getInstance().build("/app/Er1UserListActivity")
                .withBoolean("enterFormHome", true)
                .withString("currentFamilyId", MemberUtil.getSavedUserId())
                .navigation();
    }

    /**
     * Set in onPause and cleared in onResume; updateProgress reads it to skip drawing.
     */
    private boolean isPaused = false;
    List<String> fileList = new ArrayList<>();

    /**
     * Starts a download only when the current device is bonded; otherwise a dialog shows the
     * disconnect message.
     */
    public void showDownloadPop() {
        if (myDevice.isBonded) {
            MemberUtil.getDefaultFamilyId();
            getEr2Files();
        } else {
            new MaterialDialog.Builder(requireActivity())
                    .title(R.string.disconnect_message)
                    .positiveText(R.string.confirm)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * @description 读取心电
     */
    private void getEr2Files() {
        if (getActivity() == null) {
            return;
        }
        // A dashboard status of 6 or 4 shows a dialog instead of starting a download.
        if (BpmBp2DashboardFragment.bleStatue == 6 || BpmBp2DashboardFragment.bleStatue == 4) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.next_view_debss)
                    .positiveText(R.string.confirm)
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            BleUtilService.Companion bleUtil = BleUtilService.Companion;
            // A model-level bond check through BleUtilService, separate from the myDevice.isBonded
            // check in showDownloadPop.
            if (!bleUtil.isBonded(CUR_MODEL)) {
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.bond_device_first)
                        .positiveText(R.string.confirm)
                        .onPositive((dialog, which) -> dialog.dismiss())
                        .show();
                return;
            }
            showEcgListLoadingDialog();
            isListLoad = true;
            // Order after the loading dialog: the interface is stopped, then the model is
            // recovered after 1 s. At 6 s, if no list has arrived, a failure toast appears, the
            // dialog closes and the model is prepared after 200 ms.
            bleUtil.stopInterface(CUR_MODEL);
            mHandler.postDelayed(() -> {
                LogUtils.i("开始获取ecg数据");
                BleUtilService.Companion.recoverModel(CUR_MODEL);
            }, 1000);
            mHandler.postDelayed(() -> {
                if (isListLoad) {
                    ToastHelper.showToast(R.string.get_file_list_fails);
                    dismissEcgListLoadingDialog();
                    BleUtilService.Companion.prepareModelWithDelay(CUR_MODEL, 200);
                }
            }, 6000);
        }
    }

    @Override
    public void readNextFile() {
        currentFileNum++;
        downloadEcgFiles();
    }

    @Override
    public void insertRecordError(String fileName) {

    }

    @Override
    public void updateCurFileNum() {

    }

    @Override
    public void readUsbFileError() {

    }

    @Override
    public void updateProgressVal(float valF) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the precondition check before reaching ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails the precondition check before the activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the Bluetooth request resets the interface before the reconnect attempt.
        if (requestCode == Const.REQUEST_CODE_BLE) {
            BleUtilService.Companion.resetInterface();
            reconnectBle();
        }
    }

    private void reconnectBle() {
        // Reconnects only when the device counts as unbound, replacing any pending retry with a
        // new one 20 s later.
        BleUtilService.Companion bleUtil = BleUtilService.Companion;
        boolean isDeviceUnbound = bleUtil.isDeviceUnbound(myDevice);
        if (isDeviceUnbound) {
            handler.removeCallbacks(runnable);
            bleUtil.reconnect(CUR_MODEL, myDevice.DeviceName);
            handler.postDelayed(runnable, 20000);
        }
    }

    @Override
    public void onResume() {
        // Order: clear the pause flag, reload the list, refresh the header after 1 s, then try
        // reconnecting.
        super.onResume();
        isPaused = false;
        loadData();
        mHandler.postDelayed(refreshRunnable, 1000);

        reconnectBle();

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onDestroy() {
        // Removes the delayed refresh so it cannot run after destruction.
        mHandler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }


    @SuppressLint("InflateParams")
    public View setAdapterEmptyTipText(String s1, String s2) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_ecg_view, null);
        TextView tipsPart1Tv = inflate.findViewById(R.id.tv_tips_part_1);
        TextView tipsPart2Tv = inflate.findViewById(R.id.tv_tips_part_2);
        tipsPart1Tv.setText(s1);
        tipsPart2Tv.setText(s2);
        return inflate;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArmsUtils.configRecyclerView(mEcgRecyclerView, layoutManager);
        // The adapter starts with no data; er2ListUpdateAdapter supplies results later, and the
        // empty view shows until then.
        this.mEcgAdapter = new Er2EcgRecordListAdapter(R.layout.item_ecg_record_rv, null, 12);
        mEcgRecyclerView.setAdapter(mEcgAdapter);
        mEcgAdapter.setEmptyView(setAdapterEmptyTipText(getString(R.string.ecg_empty_1), getString(R.string.ecg_empty_2)));
        setEcgAdapterListener();
    }

    private void editTag(Er2Record er2Record) {
        // Selected tags come from the record's "|"-separated tag names. Each entry of
        // Const.ECG_TAGS is shown as a chip and is selected when its text matches one of them.
        QMUIDialog qmuiDialog = new QMUIDialog.CustomDialogBuilder(getActivity())
                .setLayout(R.layout.dialog_ecg_tag_choose)
                .create(Const.DIALOG_STYLE);
        TextView title = qmuiDialog.findViewById(R.id.tv_title);
        SPUtils spUtils = SPUtils.getInstance();
        if (spUtils.getBoolean("big_size_model", false)) {
            title.setTextSize(12);
        }
        FlowLayout flowLayout = qmuiDialog.findViewById(R.id.fl);
        String[] strings = new String[0];
        if (!TextUtils.isEmpty(er2Record.getTagsName())) {
            strings = er2Record.getTagsName().split("\\|");
        }
        List<String> tags = Arrays.asList(strings);
        for (int tagResId : Const.ECG_TAGS) {
            String tag = getString(tagResId);
            boolean isSelect = tags.contains(tag);
            addTag(flowLayout, tag, isSelect);
        }


        qmuiDialog.show();
        // On dismiss, the selected tags are compared with the stored string, and an equal value
        // means no write. Otherwise the value is written in a Realm transaction, the Realm is
        // closed and the record is found by file name. No row means a full refresh; a row means a
        // tag_update event carrying the position.
        qmuiDialog.setOnDismissListener(dialog -> {
            String s = flowLayout.getSelectedTags();
            if (TextUtils.equals(er2Record.getTagsName(), s)) {
                return;
            }
            Constant.getRealm().executeTransaction(realm -> er2Record.setTagsName(s));
            Constant.closeRealm();
            HashMap<String, Object> map = new HashMap<>();
            map.put("ecg_item", er2Record);

            int pos = getPosition(er2Record);
            if (pos == -1) {
                mEcgAdapter.notifyDataSetChanged();
            } else {
                map.put("position", pos);
                EventBus.getDefault().post(new Event("tag_update", map));
            }
        });


    }

    private void addTag(FlowLayout flowLayout, String name, boolean isSelect) {
        // Each chip is 30 dp tall, single line, with 13 sp text. A tap toggles it but refuses a
        // sixth: with five selected, an unselected chip shows a toast and stays off.
        int mEquipmentHeight = SizeUtils.dp2px(30.0f);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mEquipmentHeight);
        marginLayoutParams.setMargins(SizeUtils.dp2px(3.0f), 0, SizeUtils.dp2px(5.0f), SizeUtils.dp2px(3.0f));
        TextView textView = new TextView(getActivity());
        textView.setPadding(SizeUtils.dp2px(15.0f), 0, SizeUtils.dp2px(15.0f), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setSelected(isSelect);
        textView.setTextColor(getResources().getColor(R.color.ecg_equipment_tag_text_color));
        textView.setBackgroundResource(R.drawable.shape_ecg_tag);
        textView.setOnClickListener(v -> {
            if (textView.isSelected()) textView.setSelected(false);
            else if (flowLayout.getSelectedCount() >= 5) ToastHelper.showToast(R.string.ecg_max_tags);
            else textView.setSelected(true);
        });
        flowLayout.addView(textView, marginLayoutParams);
    }


    /**
     * Toggles the adapter's all-selected flag and applies it to every item. After the clear,
     * selecting all adds each name once; deselecting leaves the list empty because remove finds
     * nothing.
     */
    private void checkAll(EcgSelectListAdapter adapter, List<BeanSelectDownload> items) {
        adapter.allSelected = !adapter.allSelected;
        selectDataPosition.clear();
        for (BeanSelectDownload b : items) {
            b.setChecked(adapter.allSelected);
            if (b.isChecked()) {
                selectDataPosition.add(b.getName());
            } else {
                selectDataPosition.remove(b.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }


}
