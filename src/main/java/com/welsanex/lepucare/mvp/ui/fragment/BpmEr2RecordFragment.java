/*
 * Shows a member's stored blood-pressure and ECG records and pulls new records from a bound
 * blood-pressure monitor and an ER2 ECG device over Bluetooth. onActivityCreated sets up both
 * lists, scans for the two bonded MAC addresses and observes each bridge's connect-state LiveData;
 * once one device connects, it scans again for the other. The floating button fetches the visible
 * list's files: blood-pressure results come back as sticky BpmEvent posts, while ECG file names
 * come back as an Er2Event, are picked in a selection dialog and are downloaded one at a time
 * before upload. dataType, currentFileNum, ecgFileNames and selectDataPosition hold the state
 * these callbacks share. Presenters reload records from Realm and hand them back through the View
 * callbacks, and tag, note and delete edits write to Realm before a reload.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mjdev.libaums.fs.UsbFile;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.device.bpm.BpmBleBridge;
import com.welsanex.lepucare.ble.device.bpm.BpmViewModel;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.ble.device.bpm.objs.BpmConstant;
import com.welsanex.lepucare.ble.device.er2.Er2BleBridge;
import com.welsanex.lepucare.ble.device.er2.Er2ViewModel;
import com.welsanex.lepucare.ble.device.er2.event.Er2Event;
import com.welsanex.lepucare.ble.device.er2.file.ReadBleFileListener;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.BpmEr2RecordContract;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.BpmEr2RecordPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvp.ui.activity.BpmRecordDetailActivity;
import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.EcgSelectListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.Er2EcgRecordListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanSelectDownload;
import com.welsanex.lepucare.mvp.ui.adapter.bpm.BpmRecordListAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.FlowLayout;
import com.luck.picture.lib.R;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.vbeat.utils.ER1BleUtil;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.evvelor.lib.duoek.model.BaseRecord;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * Implements four View contracts so the base presenter and the injected list presenters can all
 * call back into this one screen; several of those callbacks have empty bodies here.
 */
public class BpmEr2RecordFragment extends BaseFragment<BpmEr2RecordPresenter>
        implements BpmEr2RecordContract.View, Er2EcgListContract.View, Er1BaseHealthContract.View, BpmListContract.View {
    /**
     * Label switches between the remove-connection and connect texts in refreshUI; onClickBind
     * uses it to open settings or the disconnect confirmation.
     */
    @BindView(com.welsanex.db.R.id.public_toolbar_right_tv)
    public TextView mTvRight;
    @BindView(R.id.iv_item_header_member)
    public ImageView headerMemberImg;
    /**
     * Holds the family id, the login nickname or the member name; refreshUI and setFilterIcon both
     * write it, and setFilterIcon runs last when a member is found.
     */
    @BindView(R.id.tv_item_header_member)
    public TextView headerMemberText;

    /**
     * The checked states of this view and tvBtnEr2Data are set together in onDataTypeChange and
     * mirror dataType.
     */
    @BindView(R.id.tv_bp_data)
    public CheckedTextView tvBtnBpmData;
    @BindView(R.id.tv_ecg_data)
    public CheckedTextView tvBtnEr2Data;
    /**
     * Visible only while the bound device is bonded; its label follows the selected tab and a
     * click opens the download flow.
     */
    @BindView(R.id.floating_action_button)
    public Button mFloatingActionButton;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.public_toolbar_left_tv)
    public TextView mTvBack;
    /**
     * A click opens the member picker; the choice comes back as the "choose_member" Er1Event.
     */
    @BindView(R.id.er1_user_header_layout)
    public ConstraintLayout headerMemberLayout;
    /**
     * Only one of the two record lists is visible at a time; loadBpmData and loadEcgData toggle
     * their refresh layouts.
     */
    @BindView(R.id.ecg_recycler_view)
    public RecyclerView mEcgRecyclerView;
    @BindView(R.id.bpm_recycler_view)
    public RecyclerView mBpmRecyclerView;
    /**
     * Pull-to-refresh on either layout only ends the animation; lists reload from onResume, tab
     * switches and events.
     */
    @BindView(R.id.ecg_refresh_layout)
    public SmartRefreshLayout ecgRefreshLayout;
    @BindView(R.id.bpm_refresh_layout)
    public SmartRefreshLayout bpmRefreshLayout;
    @BindView(R.id.er2_appbar_layout)
    public AppBarLayout appBarLayout;

    /**
     * Takes no arguments; the device and member state are read later from BindDeviceUtils and
     * MemberUtil.
     */
    public static BpmEr2RecordFragment newInstance() {
        BpmEr2RecordFragment fragment = new BpmEr2RecordFragment();
        return fragment;
    }

    /**
     * Selects which list loadData, getFile and onBpmEvent act on. Only onDataTypeChange changes
     * it, and starting at 0 makes the blood-pressure list the first one shown.
     */
    private int dataType = 0;    //0:血压 1:心电
    /**
     * Re-read from BindDeviceUtils in onCreate, initBleConnect and refreshUI, so bonding changes
     * made on other screens are picked up.
     */
    public MyDevice myDevice = null;
    /**
     * Both MAC addresses are filled in by initBleConnect and compared in isTargetDevice and
     * checkDevice; while they are null, no scanned device matches.
     */
    public String bpmDeviceMacAddress;
    public String er2DeviceMacAddress;
    public BpmRecordListAdapter mBpmAdapter;
    /**
     * Shared singletons, so their connection state and stored view models outlive this fragment.
     */
    public BpmBleBridge mBpmBleBridge = BpmBleBridge.INSTANCE;
    public Er2BleBridge mEr2BleBridge = Er2BleBridge.INSTANCE;
    /**
     * Loads, syncs, uploads and deletes blood-pressure records and sends remark changes; the list
     * arrives back through bpListUpdateAdapter.
     */
    @Inject
    public BpmListPresenter bpmListPresenter;
    /**
     * Deletes uploaded ECG records on the server and receives tag changes from updateTags.
     */
    @Inject
    public Er2EcgListPresenter er2EcgListPresenter;
    @Inject
    public Er1BaseHealthPresenter er1BaseHealthPresenter;
    //心电相关
    public Er2EcgRecordListAdapter mEcgAdapter;
    /**
     * Bound to the main looper in onCreate so the scan timeout, the delayed disconnect event and
     * the one-second sync all run on the UI thread.
     */
    private Handler mHandler;
    /**
     * Taken from the bridge when it already holds one, so a recreated fragment observes the same
     * connect state.
     */
    private BpmViewModel mBpmViewModel;
    private Er2ViewModel mEr2ViewModel;
    //状态标志
    private int currentStep = 0;
    private boolean isPaused = false;
    /**
     * Built in onActivityCreated; the presenter's AI-analysis callbacks show and dismiss it, so
     * those callbacks need it to exist first.
     */
    private QMUITipDialog mAnalysingDialog;
    private DialogHelper progressDialog;
    private TextView tv_msg;
    private TextView tv_progress;
    //心电文件下载
    private int currentFileNum;  //当前第几个心电文件
    /**
     * Filled from the bridge's file names; onDownloadConfirmed removes the unselected names from
     * this same list, which then serves as the download queue.
     */
    public List<String> ecgFileNames;
    /**
     * Progress of the current file as written by onBleReadPartFinished, reset to 0 before each
     * file.
     */
    private int dialogProgress;
    private String dialogMsg;
    private ProgressBar pb_num;
    /**
     * Holds the names, not the indexes, of files ticked in the download dialog, because the dialog
     * rows are sorted and their positions no longer match ecgFileNames.
     */
    public List<String> selectDataPosition = new ArrayList<>();
    /**
     * A new instance is built on each show and replaces this reference; the same dialog is reused
     * while files download.
     */
    private DialogHelper mEcgListLoadingDialog;    //Er2心电列表加载中
    private DialogHelper mBpListLoadingDialog;    //血压列表加载中
    /**
     * The two type values accepted by showSelectDownloadDialog; this screen only passes the
     * Bluetooth one.
     */
    public static int DOWNLOAD_TYPE_BLE = 1;//蓝牙下载
    public static int DOWNLOAD_TYPE_USB = 2;//U盘下载

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_mydevice_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Asks for the app's permissions without showing prompts when the fragment's data is
        // initialised.
        PermissionUtils.requestPermissionsSilently();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before the snackbar is shown.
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
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void CompleteRemove(boolean isSuccess) {

    }

    @Override
    public void readUsbFileError() {

    }

    @Override
    public void insertRecordError(String err) {

    }

    @Override
    public void refreshEr1EcgList() {

    }

    @Override
    public void refreshEr1Ecg(Record record) {

    }

    /**
     * The posted "ecg_deleted" name is also handled by this fragment's own Er1Event subscriber,
     * which reloads the ECG list.
     */
    @Override
    public void deleteSuccess(Record bleRecord) {
        //  删除心电数据成功后，发送通知刷新
        EventBus.getDefault().post(new Er1Event("ecg_deleted"));
    }

    @Override
    public void detailSuccess(Record bleRecord) {

    }

    @Override
    public void gotoUpgrade(BeanDeviceUpdate beanDeviceUpdate) {
        // Opens the firmware update screen by ARouter path and passes the update bean as a
        // Parcelable extra.
        ARouter.getInstance().build("/app/ProtoBufFirmwareUpdateActivity")
                .withParcelable("BeanDeviceUpdate", beanDeviceUpdate).navigation(getActivity());
    }

    @Override
    public void readNextFile() {

    }

    @Override
    public void updateCurFileNum() {

    }

    @Override
    public void updateProgressVal(float progress) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device is read this early so refreshUI and initBleConnect have a value when
        // onActivityCreated runs.
        mHandler=new Handler(Looper.getMainLooper());
        myDevice = BindDeviceUtils.findCurrentDevice();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: the dialog and the header come first, then the adapters, then the
        // scan, and addLiveDataObserver needs the view lifecycle owner, which exists by this
        // callback.
        mAnalysingDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.sita_daia_checking)).create();
        refreshUI();
        initRecyclerView();
        initBleConnect();
        addLiveDataObserver();
    }

    /**
     * Only the Bluetooth enable request from initBleConnect ends here; if the user declines, no
     * scan starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //蓝牙已打开，开始连接
        if (requestCode == Const.REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            bleConnect();
        }
    }

    /**
     * 初始化蓝牙连接
     */
    private void initBleConnect() {
        //当前绑定了设备,两台设备都已连接时停止扫描
        myDevice = BindDeviceUtils.findCurrentDevice();
        // Acts only on a bonded device whose type string parses to 8; parseInt throws for a type
        // that isn't numeric.
        if (myDevice != null && myDevice.isBonded && Integer.parseInt(myDevice.getDeviceType()) == 8){
            // With both devices already connected there is nothing to scan for, so both scanners
            // are stopped.
            if (mBpmBleBridge.isConnected() && mEr2BleBridge.isConnected()){
                BluetoothUtil.stopScanning();
                if (ER1BleUtil.getInstance().getBleClient() != null) {
                    ER1BleUtil.getInstance().getBleClient().stopScanning();
                }
            }else{
                // The monitor's MAC is derived from the bound record by a helper, while the ER2
                // uses the record's own MAC address.
                bpmDeviceMacAddress = MyDevice.getBpmMacAddress(myDevice);
                er2DeviceMacAddress = myDevice.getMacAddress();
                // Android ties BLE scan results to location permission, so that group is requested
                // before any scan.
                final PermissionUtils utils = PermissionUtils.permission("android.permission-group.LOCATION");
                utils.callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        //蓝牙未开启时请求打开蓝牙
                        if (!BluetoothUtil.isBluetoothEnabled(ActivityUtils.getTopActivity())) {
                            // With Bluetooth off, the system enable dialog is shown and the scan
                            // resumes in onActivityResult; with it on, bleConnect runs at once.
                            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                startActivityForResult(enableBtIntent, Const.REQUEST_ENABLE_BT);
                            }
                        }else{
                            BpmEr2RecordFragment.this.bleConnect();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // An ordinary denial returns without a message; only a permanent denial
                        // shows the dialog that points to system settings.
                        if (permissionsDeniedForever.isEmpty()) {
                            return;
                        }
                        com.welsanex.lepucare.util.DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.scan_permission_tips) + getString(R.string.scan_permission_location_tips));
                    }
                });
                // Shows the explanation dialog, which receives shouldRequest and uses it to
                // continue or stop the request.
                utils.rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        com.welsanex.lepucare.util.DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.scan_permission_tips) + getString(R.string.scan_permission_location_tips));
                    }
                });
                // The request is started only after both listeners are set, so every outcome
                // reaches one of them.
                utils.request();
            }
        }
    }


    /**
     * 血压计事件监听
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBpmEvent(BpmEvent event) {
        // A sticky subscriber, so EventBus also delivers the last BpmEvent posted before this
        // fragment registered. Types 4 to 7 reload the list only while the blood-pressure tab is
        // shown.
        if (event.getType() == 3) {
            //文件列表解析结束
            dismissBpListLoadingDialog();
            if (event.getState() == 0) {
                //刷新血压仪列表
                loadBpmData();
            } else {
                ToastHelper.showToast(R.string.mydevice_bp_parse_fail_tips);
            }
        } else if (event.getType() == 4) {
            //解析单个文件成功
            if (dataType == 0) {
                loadBpmData();
            }
            // Each parsed record is uploaded, even while the ECG tab is shown.
            BpmRecord record = (BpmRecord) event.getData().get("record");
            bpmListPresenter.uploadBpmRecord(record);
        } else if (event.getType() == 5 || event.getType() == 6) {
            if (dataType == 0) {
                loadBpmData();
            }
        } else if (event.getType() == 7) {
            if (dataType == 0) {
                loadBpmData();
            }
        }
    }

    /**
     * Each view model is observed through the view lifecycle owner, so its observer is removed
     * when the view is destroyed and is not left behind across recreations.
     */
    private void addLiveDataObserver() {
        //添加observer
        if (mBpmBleBridge.getViewModel() == null) {
            // With no stored model, a new one scoped to this fragment is created; it is then
            // stored on the bridge so the bridge posts state into the model observed here.
            mBpmViewModel = new ViewModelProvider(this).get(BpmViewModel.class);
        } else {
            mBpmViewModel = mBpmBleBridge.getViewModel();
        }
        mBpmViewModel.getConnectState().observe(getViewLifecycleOwner(), Integer -> {
            onBpmConnectionStateChanged(Integer);
        });
        // Stored back so that the next fragment instance, and the bridge itself, use this same
        // model.
        mBpmBleBridge.setViewModel(mBpmViewModel);

        // Re-reads the singleton before the ER2 model is resolved, in the same way as the
        // blood-pressure steps above.
        mEr2BleBridge = Er2BleBridge.INSTANCE;
        if (mEr2BleBridge.getViewModel() == null) {
            mEr2ViewModel = new ViewModelProvider(this).get(Er2ViewModel.class);
        } else {
            mEr2ViewModel = mEr2BleBridge.getViewModel();
        }
        mEr2ViewModel.getConnectState().observe(getViewLifecycleOwner(), Integer -> {
            onEr2ConnectionStateChanged(Integer);
        });
        mEr2BleBridge.setViewModel(mEr2ViewModel);
    }

    /**
     * 血压计连接状态回调
     *  @param integer 3:已连接 0:已断开
     */
    private void onBpmConnectionStateChanged(Integer integer) {
        // A connect triggers another scan when the ER2 is still unconnected, because connecting
        // either device stops scanning. A disconnect shows a toast only while bonded, and other
        // state values are ignored.
        if (integer == 3) {
            refreshUI();
            if (!mEr2BleBridge.isConnected()){
                bleConnect();
            }
        } else if (integer == 0) {
            refreshUI();
            if (myDevice !=null && myDevice.isBonded) {
                ToastHelper.showToast(R.string.bpm_disconnection_tips);
            }
        }
    }

    private void refreshUI() {
        // Everything below is driven by isBonded; a bonded device gets the remove-connection
        // label, the settings label, the bound icon and a visible fetch button.
        myDevice = BindDeviceUtils.findCurrentDevice();
        LogUtils.i("myDevice.isBonded",myDevice.isBonded);
        // Bound views are null-checked because refreshUI also runs from LiveData callbacks and a
        // delayed handler task.
        if (mTvRight != null) {
            mTvRight.setText(myDevice.isBonded ? R.string.reminder_connect_remove : R.string.reminder_connect_yet);
        }
        if (mTvBack != null) {
            mTvBack.setText(myDevice.isBonded ? R.string.home_settings : R.string.er1_select_device);
        }
        if(myDevice.isBonded) {
            if (mFloatingActionButton != null) {
                mFloatingActionButton.setVisibility(View.VISIBLE);
            }
        }else {
            if (mFloatingActionButton != null) {
                mFloatingActionButton.setVisibility(View.GONE);
            }
        }
        int leftImgRes = myDevice.isBonded ?  R.mipmap.ic_bpm_bound : R.mipmap.ic_device_o2_unbound;
        if (mTvBack != null) {
            mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), leftImgRes, null), null, null, null);
        }

        String familyID = MemberUtil.getSavedFamilyId();
        if (headerMemberText != null) {
            // Example: an empty family id with saved user id "-1" shows the login nickname; any
            // other combination shows the family id, even when it is empty.
            if (!TextUtils.isEmpty(familyID) || !MemberUtil.getSavedUserId().equals("-1")) {
                headerMemberText.setText(familyID);
            } else {
                headerMemberText.setText(LoginUtil.getUser().NickName);
            }
        }

        // Listeners are set again on every refreshUI call, and each new one replaces the previous
        // listener.
        if (bpmRefreshLayout != null) {
            //刷新
            bpmRefreshLayout.setOnRefreshListener(refreshlayout -> {
                refreshlayout.finishRefresh();
            });
        }
        if (ecgRefreshLayout != null) {
            //刷新
            ecgRefreshLayout.setOnRefreshListener(refreshlayout -> {
                refreshlayout.finishRefresh();
            });
        }

        // The member icon and name are set only when the saved user id resolves to a member.
        BodyFatUserBean userBean = MemberUtil.findMemberById(MemberUtil.getSavedUserId());
        if (userBean != null) {
            setFilterIcon(userBean);
        }
    }

    /**
     * ER2连接状态回调
     *  @param integer 3:已连接 0:已断开
     */
    private void onEr2ConnectionStateChanged(Integer integer) {
        // Mirrors the blood-pressure handler: a connect scans for the monitor if it is still
        // missing, and a disconnect shows a toast only while bonded.
        if (integer == 3) {
            refreshUI();
            if (!mBpmBleBridge.isConnected()){
                bleConnect();
            }
        } else if (integer == 0) {
            refreshUI();
            if (myDevice !=null && myDevice.isBonded) {
                ToastHelper.showToast(R.string.er2_disconnection_tips);
            }
        }
    }

    /**
     * The 15-second stopScanDevice task is never removed, so it fires after every call even when
     * both devices connected earlier; its toasts are then skipped because both bridges report
     * connected.
     */
    private void bleConnect(){
        //十五秒超时退出
        mHandler.postDelayed(this::stopScanDevice, 15000);
        startScanDevice();
    }

    /**
     * 开始扫描设备
     */
    public void startScanDevice() {
        // Returns quietly when the client is missing or a scan is already running, so repeated
        // calls do not start a second scan.
        if (ER1BleUtil.getInstance().getBleClient() == null) {
            return;
        }
        if (ER1BleUtil.getInstance().getBleClient().isScanning()) {
            return;
        }
        //扫描开始
        ER1BleUtil.getInstance().getBleClient().startScan(new OnDeviceScanResult() {
                                  @Override
                                  public void onBleDeviceFound(ScanResult result) {
                                      // Only results that pass isTargetDevice reach here; scan
                                      // errors are ignored.
                                      checkDevice(result);
                                  }

                                  @Override
                                  public void onDeviceScanError(Throwable throwable) {
                                  }
                              }, //扫描过滤蓝牙
                result -> isTargetDevice(result));
    }


    /**
     * Example: with the ER2 connected and the monitor not, only the monitor's MAC passes; with
     * both connected, nothing passes.
     */
    private boolean isTargetDevice(ScanResult result) throws Exception {
        String mac = result.getBleDevice().getMacAddress();
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        // A device that is already connected is filtered out, so a running scan cannot trigger a
        // second connect for it.
        return  ((mac.equals(er2DeviceMacAddress) && !mEr2BleBridge.isConnected())
                ||
                (mac.equals(bpmDeviceMacAddress)&& !mBpmBleBridge.isConnected()));
    }

    /**
     * 蓝牙扫描并连接时间到，停止扫描
     */
    public void stopScanDevice() {
        // Both the generic scanner and the ER1 client scanner are stopped, and then a toast is
        // shown for each bridge that is still unconnected.
        BluetoothUtil.stopScanning();
        // The client is null-checked here, as in startScanDevice.
        if (ER1BleUtil.getInstance().getBleClient() != null) {
            ER1BleUtil.getInstance().getBleClient().stopScanning();
        }
        //提示用户未连接的设备
        if (!mBpmBleBridge.isConnected()) {
            ToastHelper.showToast(R.string.bpm_disconnection_tips);
        }
        if (!mEr2BleBridge.isConnected()) {
            ToastHelper.showToast(R.string.er2_disconnection_tips);
        }
    }


    /**
     * 根据MAC地址连接对应设备
     */
    private void checkDevice(ScanResult result) {
        // The ER2 MAC is checked first. Connecting either device stops scanning, and the
        // connect-state observer starts a new scan for the other.
        RxBleDevice rxBleDevice = result.getBleDevice();
        if (rxBleDevice.getMacAddress().equals(er2DeviceMacAddress)) {
            //连接二代心电贴
            connectEr2Device(rxBleDevice.getBluetoothDevice());
        }else if (rxBleDevice.getMacAddress().equals(bpmDeviceMacAddress)){
            //连接血压计
            connectBpmDevice(rxBleDevice.getBluetoothDevice());
        }
    }

    /**
     * Scanning is stopped before the connect; if the fragment is detached, scanning stays stopped
     * and no connect is made.
     */
    private void connectEr2Device(BluetoothDevice bluetoothDevice) {
        BluetoothUtil.stopScanning();
        ER1BleUtil.getInstance().getBleClient().stopScanning();
        if (getContext() != null) {
            mEr2BleBridge.connect(getContext(), bluetoothDevice);
        }
    }

    /**
     * Same sequence as connectEr2Device, but for the blood-pressure monitor.
     */
    private void connectBpmDevice(BluetoothDevice bluetoothDevice) {
        BluetoothUtil.stopScanning();
        ER1BleUtil.getInstance().getBleClient().stopScanning();
        if (getContext() != null) {
            mBpmBleBridge.connect(getContext(), bluetoothDevice);
        }
    }

    @OnClick(R.id.tv_item_title)
    public void onClickBound(View v) {
        // AntiShakeUtil drops a repeated click on the same view, here and in the other click
        // handlers.
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        // The "enter_from_my" flag is passed to the device list screen in the bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("enter_from_my", true);
        Utils.startActivityByPathWithBundle(getActivity(), "/app/MyDeviceActivity", bundle);
    }

    @OnClick(R.id.public_toolbar_right_tv)
    public void onClickBind(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        //都已连接时提示断开连接，否则进入设置
        if (myDevice != null && myDevice.isBonded) {
            // While either device is still unconnected, the settings screen opens; only when both
            // are connected does the disconnect confirmation appear.
            if (!mBpmBleBridge.isConnected() || !mEr2BleBridge.isConnected()) {
                Utils.startActivityByPath(getContext(), "/app/BpmER2SettingsActivity");
            }else{
                // The cancel action only dismisses the dialog; the confirm action runs
                // onDisconnectConfirmed.
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle(R.string.view_popup_title)
                        .setMessage(R.string.reminder_connect_remove_tip1)
                        .addAction(0,R.string.mydevice_cancel, 1, (dialog, index) -> {
                            dialog.dismiss();
                        })
                        .addAction(0,R.string.dialog_confirm, 1, (dialog, index) -> {
                            onDisconnectConfirmed(dialog, index);
                        })
                        .create(Const.DIALOG_STYLE).show();

            }
        } else {
            ToastHelper.showToast(R.string.bind_device_first);
        }
    }

    /**
     * Closes the dialog before disconnecting both devices.
     */
    private void onDisconnectConfirmed(QMUIDialog dialog, int index) {
        dialog.dismiss();
        bleDisconnect();
    }

    /**
     * Clears the dashboard's er2UpdateData flag and, five seconds after both disconnect calls,
     * posts an Er2Event with action 6 through the main handler.
     */
    public void bleDisconnect(){
        //断开血压计连接
        mBpmBleBridge.disconnect();
        //断开二代心电贴连接
        mEr2BleBridge.disconnect();
        //断开连接，所有来自Er2设备的通知都不再更新
        BpmEr2DashboardFragment.er2UpdateData = false;
        mHandler.postDelayed(() -> {
            Er2Event event = new Er2Event(6, (byte) 0);
            EventBus.getDefault().post(event);
        },5000L);

    }

    /**
     * 选择成员
     *
     * @param v
     */
    @OnClick(R.id.er1_user_header_layout)
    public void onUserOnClick(View v) {

        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        // The saved user id is sent under the "currentFamilyId" key, and the picker is flagged as
        // opened from home.
        Postcard postcard = ARouter.getInstance().build("/app/Er1UserListActivity");
        postcard.withBoolean("enterFormHome", true);
        String familyID = MemberUtil.getSavedUserId();
        postcard.withString("currentFamilyId", familyID);
        postcard.navigation();

    }

    /**
     * 切换血压/心电数据
     */
    @OnClick({R.id.tv_bp_data, R.id.tv_ecg_data})
    public void onDataTypeChange(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Each tab switch updates both checked states and the button label, sets dataType and
        // loads that tab's list.
        int viewId = view.getId();
        if (viewId == R.id.tv_bp_data) {
            tvBtnBpmData.setChecked(true);
            tvBtnEr2Data.setChecked(false);
            mFloatingActionButton.setText(R.string.home_get_bpm_record);
            dataType = 0;
            loadBpmData();
        } else if (viewId == R.id.tv_ecg_data) {
            tvBtnBpmData.setChecked(false);
            tvBtnEr2Data.setChecked(true);
            mFloatingActionButton.setText(R.string.home_get_er2_record);
            dataType = 1;
            loadEcgData();
        }
    }

    @OnClick(R.id.floating_action_button)
    public void onGetDataClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        showDownloadPop();
    }

    public void showDownloadPop() {
        // Unbonded devices get a one-button prompt; requireActivity throws if the fragment is
        // detached.
        if (!myDevice.isBonded) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity());
            builder.title(R.string.bind_device_first)
                    .positiveText(R.string.dialog_confirm)
                    .onPositive((dialog, act) -> dialog.dismiss())
                    .show();
        } else {
            getFile();
        }
    }

    private void getFile() {
        MemberUtil.getDefaultFamilyId();
        // The value from getDefaultFamilyId is not used here; the fetch path is chosen by dataType
        // alone.
        if (dataType == 0) {
            getBpList();
        } else {
            getEr2Files();
        }
    }

    /**
     * 获取血压计记录列表
     */
    private void getBpList() {
        // Three outcomes: an unconnected monitor gets a hint dialog; a connected monitor whose
        // config scheme is not 1 gets a storage hint; otherwise the file list is requested.
        if (!mBpmBleBridge.isConnected()) {
            if (getContext() != null) {
                DialogHelper dialogHelper = DialogHelper.newInstance(getContext(), R.layout.bpm_not_connect_dialog_hint);
                dialogHelper.setStyle(R.style.CustomerDialog_MatchParent)
                        .setDialogCancelable(false)
                        .setGravity(Gravity.CENTER)
                        .setText(R.id.bpm_not_connect_dialog_title, R.string.er1_hint_title)
                        .setText(R.id.bpm_not_connect_dialog_content_line1, R.string.bp_bpm_device_remind_content1)
                        .setText(R.id.bpm_not_connect_dialog_content_line2, R.string.bpm_not_connect_dialog_line2)
                        .setOnClickListener(R.id.bpm_not_connect_dialog_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogHelper.dismissDialog();
                            }
                        });
                if (getActivity() != null && !dialogHelper.isShowing()) {
                    dialogHelper.show(getActivity().getSupportFragmentManager(), "dialogLongMsg");
                }
            }
            return;
        }
        // The scheme value comes from the monitor configuration held in BpmConstant.
        if (BpmConstant.config.getScheme() != 1) {
            if (getContext() != null) {
                DialogHelper dialogHelper = DialogHelper.newInstance(getContext(), R.layout.bpm_not_connect_dialog_hint);
                dialogHelper.setStyle(R.style.CustomerDialog_MatchParent)
                        .setDialogCancelable(false)
                        .setGravity(Gravity.CENTER)
                        .setText(R.id.bpm_not_connect_dialog_title, R.string.er1_hint_title)
                        .setText(R.id.bpm_not_connect_dialog_content_line1, R.string.bp_bpm_device_un_storage_content_line1)
                        .setText(R.id.bpm_not_connect_dialog_content_line2, R.string.bpm_not_connect_dialog_line2)
                        .setOnClickListener(R.id.bpm_not_connect_dialog_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogHelper.dismissDialog();
                            }
                        });
                if (getActivity() != null && !dialogHelper.isShowing()) {
                    dialogHelper.show(getActivity().getSupportFragmentManager(), "dialogLongMsg");
                }
            }
        } else {
            // The loading dialog stays open until onBpmEvent receives type 3, which closes it
            // whether parsing succeeded or failed.
            showBpListLoadingDialog();
            // The request runs through xUtils' task runner instead of directly inside this click
            // handler.
            x.task().run(() -> {
                //请求Bpm文件列表
                requestBpmFileList();
            });

        }
    }

    /**
     * 发送请求
     */
    private void requestBpmFileList() {
        // Asks the bridge for the files that follow the last stored id; results arrive as BpmEvent
        // posts.
        mBpmBleBridge.getBpmFileListAfterStoreId();
    }

    /**
     * 显示文件读取中显示框
     */
    private void showBpListLoadingDialog() {
        // Builds a fresh dialog on each call, shows the member's name and a looping GIF, and keeps
        // the screen on until dismissBpListLoadingDialog runs.
        if (getContext() != null) {
            mBpListLoadingDialog = DialogHelper.newInstance(getContext(), R.layout.public_loading_hint_show);
            mBpListLoadingDialog.setStyle(R.style.CustomerDialog_MatchParent)
                    .setDialogCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.bpm_not_connect_dialog_title, R.string.loading_bp_record)
                    .setText(R.id.loading_dialog_content, R.string.loading_dialog_remind)
                    .setOnClickListener(R.id.bpm_not_connect_dialog_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBpListLoadingDialog.dismissDialog();
                        }
                    });
            TextView loading_dialog_hint = (TextView) mBpListLoadingDialog.getView(R.id.bpm_not_connect_dialog_content_line1);
            String familyID = MemberUtil.getSavedFamilyId();
            // Uses the same rule as the header: the nickname is shown only for an empty family id
            // with user id "-1", and the family id otherwise.
            loading_dialog_hint.setText(getString(R.string.user_is_loading, TextUtils.isEmpty(familyID) && MemberUtil.getSavedUserId().equals("-1") ? LoginUtil.getUser().NickName : familyID));
            ImageView imageLoading = (ImageView) mBpListLoadingDialog.getView(R.id.loading_dialog_icon);
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.loading)
                    .into(imageLoading);
            if (getActivity() != null && !mBpListLoadingDialog.isShowing()) {
                // The screen-on flag is set only when the dialog is actually shown.
                keepScreenOn(true);
                mBpListLoadingDialog.show(getActivity().getSupportFragmentManager(), "dialogDLMsg");
            }
        }
    }

    /**
     * 关闭文件读取中显示框
     */
    private void dismissBpListLoadingDialog() {
        // The screen-on flag is cleared first; keepScreenOn checks the activity itself, so this
        // step does not depend on the check below.
        keepScreenOn(false);
        if (getActivity() == null) {
            return;
        }
        if (mBpListLoadingDialog != null) {
            mBpListLoadingDialog.dismiss();
        }
    }

    /**
     * 获取心电文件列表
     */
    private void getEr2Files() {
        // When connected, the file list request goes out with the loading dialog open; the answer
        // comes back as an Er2Event with action 5 in onEr2Event.
        if (getActivity() == null) {
            return;
        } else {
            if (!mEr2BleBridge.isConnected()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title(R.string.er2_not_connect_dialog_hint)
                        .positiveText(R.string.dialog_confirm)
                        .onPositive((dialog, act) -> dialog.dismiss())
                        .show();
            } else {
                showEcgListLoadingDialog();
                //获取心电图列表
                mEr2BleBridge.listFiles();
            }
        }
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on the hosting window; it does nothing when detached.
     */
    private void keepScreenOn(boolean isOn) {
        if (getActivity() == null) {
            return;
        }
        if (isOn) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // Each resume reloads the visible list, then queues a device sync that runs one second
        // later.
        loadData();
        syncDeviceRecords();//历史数据同步 查询
    }

    /**
     * 设备历史记录同步,延迟1s
     */
    private void syncDeviceRecords() {
        // After a one-second delay, runs the blood-pressure sync, the ER2 sync (when a presenter
        // exists) and a header refresh on the main handler.
        mHandler.postDelayed(() -> { //定时任务获取列表信息
            bpmListPresenter.syncJamrBpmList();
            if (mPresenter != null) {
                mPresenter.syncEr2EcgList(1);
            }
            refreshUI();
        }, 1000);
    }

    /**
     * Dispatches by dataType: 0 loads blood pressure, and any other value loads ECG.
     */
    private void loadData() {
        if (dataType == 0) {
            loadBpmData();
        } else {
            loadEcgData();
        }
    }

    private void initRecyclerView() {
        initBpmAdapter();
        initEcgAdapter();
    }

    private void initEcgAdapter() {
        // The adapter starts with no data; er2ListUpdateAdapter supplies the records later.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArmsUtils.configRecyclerView(mEcgRecyclerView, mLayoutManager);
        mEcgAdapter = new Er2EcgRecordListAdapter(R.layout.item_ecg_record, null, 8);
        mEcgRecyclerView.setAdapter(mEcgAdapter);
        mEcgAdapter.setEmptyView(setAdapterEmptyTipText(getString(R.string.bp_no_records), getString(R.string.bp_no_records_line2)));
        setEcgAdapterListener();
    }

    /**
     * Routes long click to delete, item click to the AI result, and child clicks to AI, detail and
     * tag handling.
     */
    public void setEcgAdapterListener() {
        mEcgAdapter.setOnItemLongClickListener((adapter, view, position) -> onEcgItemLongClick(adapter, view, position));
        mEcgAdapter.setOnItemClickListener((adapter, view, position) -> onEcgItemClick(adapter, view, position));
        mEcgAdapter.setOnItemChildClickListener((adapter, view, position) -> onEcgItemChildClick(adapter, view, position));
    }

    /**
     * Returning true consumes the long press, so the item click does not also fire.
     */
    private boolean onEcgItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        Er2Record record = mEcgAdapter.getItem(position);
        if (record != null) {
            deleteEcg(record);
        }
        return true;
    }

    /**
     * The record is deleted only after the user confirms in the dialog; cancel does nothing.
     */
    private void deleteEcg(Er2Record record) {
        //删除
        //弹框提示
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.delete_ecg_title)
                .positiveText(R.string.dialog_confirm)
                .onPositive((dialog1, act) -> confirmDeleteEcg(record, dialog1, act))
                .negativeText(R.string.mydevice_cancel)
                .show();
    }

    private void confirmDeleteEcg(Er2Record record, MaterialDialog dialog1, DialogAction act) {
        // Records never uploaded are only marked deleted in Realm; uploaded ones go through the
        // server call first.
        if (!TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
            //未上传，直接删除本地
            er2ListDeleteSuccess(record);
        } else {
            //上传了，则调用接口
            er2EcgListPresenter.deleteEcg3(record);
        }
    }

    private void onEcgItemClick(BaseQuickAdapter adapter, View view, int position) {
        //判断重复点击
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // A null item means the position no longer maps to adapter data, so the click is ignored.
        Er2Record currentItem = mEcgAdapter.getItem(position);
        if (currentItem == null) {
            return;
        }
        jumpResultDetail(currentItem);
    }

    private void jumpResultDetail(Er2Record ecgRecord) {
        // A click only opens the AI result when the record is flagged to show it; otherwise
        // nothing happens.
        if (TextUtils.equals(ecgRecord.getIsShowAiResult(), Const.SHOW_AI_RESULT)) {
            EcgUIHelper.getInstance().showAiResult(ecgRecord.getAiResult(), ecgRecord.getId());
        }
    }

    private void onEcgItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Er2Record ecgRecord = mEcgAdapter.getItem(position);
        int viewId = view.getId();
        // The AI area, the tag area and the label text each start a different action; any other
        // child view is ignored.
        if (viewId == R.id.recycle_item_ecg_ai_layout) {//点击Ai跳转
            checkAiStatus(ecgRecord);
        } else if (viewId == R.id.recycle_item_ecg_tag_layout) {
            if (ecgRecord == null) {
                return;
            }
            startActivity(new Intent(getActivity(), Er2EcgDetailActivity.class)
                    .putExtra("recordId", ecgRecord.getId()).putExtra("item_position", position));
            LogUtils.i("record_id: ", ecgRecord.getId());
        } else if (viewId == R.id.recycle_item_ecg_label_txt) {
            chooseSymptoms(ecgRecord);
        }
    }

    /**
     * Tags can be edited only on uploaded records; otherwise only a toast appears.
     */
    private void chooseSymptoms(Er2Record ecgRecord) {
        if (ecgRecord.hasUploaded()) {
            editTag(ecgRecord);
        } else {
            //弹框提示
            ToastHelper.showToast(R.string.upload_before_edit_tags);
        }
    }

    /**
     * Builds one toggle per predefined symptom and saves the selection when the dialog is
     * dismissed, so any way of closing it commits the change.
     */
    private void editTag(Er2Record ecgRecord) {
        QMUIDialog dialog = new QMUIDialog.CustomDialogBuilder(getActivity())
                .setLayout(R.layout.dialog_ecg_symptoms_tag)
                .create(Const.DIALOG_STYLE);
        FlowLayout fl = dialog.findViewById(R.id.dialog_ecg_symp_tag_fl);

        // Stored tags are names joined by "|"; the pipe is escaped because split takes a regex.
        // Example: "A|B" gives ["A","B"], and an empty value gives an empty list.
        List<String> selectTags = !TextUtils.isEmpty(ecgRecord.getTagsName()) ? Arrays
                .asList(ecgRecord.getTagsName().split("\\|"))
                : Arrays.asList();
        // A tag starts selected when its localized text matches a stored name exactly.
        for (int i = 0; i < Const.ECG_SYMPTOM_TAGS.length; i++) {
            String content = getString(Const.ECG_SYMPTOM_TAGS[i]);
            addTag(fl, content, selectTags.contains(content));
        }

        dialog.show();
        // The dismiss listener is attached after show, so it covers every later close of this
        // dialog.
        dialog.setOnDismissListener(dialog1 -> {
            saveEcgTags(fl, ecgRecord, dialog1);
        });
    }

    private void addTag(FlowLayout fl, String content, boolean isSelected) {
        // Each tag is 30dp tall with small side and bottom margins inside the FlowLayout.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(30.0F));
        params.setMargins(SizeUtils.dp2px(3.0F), 0, SizeUtils.dp2px(5.0F), SizeUtils.dp2px(3.0F));
        TextView tagView = new TextView(getActivity());
        tagView.setPadding(SizeUtils.dp2px(15.0F), 0, SizeUtils.dp2px(15.0F), 0);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        tagView.setText(content);
        tagView.setGravity(Gravity.CENTER_VERTICAL);
        tagView.setLines(1);
        tagView.setSelected(isSelected);
        tagView.setTextColor(getResources().getColor(R.color.record_tag_text_color));
        tagView.setBackgroundResource(R.drawable.bg_record_tag_selector);
        //最多选择5个标签
        tagView.setOnClickListener(v -> {
            // Deselecting is always allowed; a sixth selection shows a toast and the tag stays
            // unselected.
            if (tagView.isSelected()) {
                tagView.setSelected(false);
            } else if (fl.getSelectedCount() >= 5) {
                ToastHelper.showToast(R.string.bp_max_five_tags);
            } else {
                tagView.setSelected(true);
            }
        });
        fl.addView(tagView, params);
    }

    /**
     * Writes the new tags only if they differ from the stored string, then announces the change so
     * the presenter can update that row.
     */
    private void saveEcgTags(FlowLayout fl, Er2Record ecgRecord, DialogInterface dialog1) {
        //保存修改的标签
        String tagsName = fl.getSelectedTags();
        //判断和原标签是否发生了变化
        if (TextUtils.equals(ecgRecord.getTagsName(), tagsName)) {
            // An unchanged selection leaves Realm untouched and posts no event.
            return;
        }
        // The write happens inside a transaction because the adapter items are managed Realm
        // objects; refresh then makes the change visible here.
        Constant.getRealm().executeTransaction(realm -> ecgRecord.setTagsName(tagsName));
        Constant.getRealm().refresh();
        HashMap<String, Object> map = new HashMap<>();
        map.put("ecg_item", ecgRecord);
        int position = getPosition(ecgRecord);
        // A record no longer in the adapter keeps its new tags in Realm, but no tag_update event
        // is posted.
        if (position != -1) {
            map.put("position", position);
            EventBus.getDefault().post(new Event("tag_update", map));
        }
    }

    /**
     * A linear search by file name: it returns the first matching index, or -1 when no row
     * matches.
     */
    public int getPosition(Er2Record record) {
        int position = -1;
        for (int i = 0; i < mEcgAdapter.getData().size(); i++) {
            if (record.getFileName().equals(mEcgAdapter.getData().get(i).getFileName())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * An uploaded record that is not yet flagged for display starts an AI analysis; a record that
     * was never uploaded does nothing.
     */
    private void checkAiStatus(Er2Record ecgRecord) {
        //跳转ai PDF界面
        if (TextUtils.equals(ecgRecord.getIsShowAiResult(), Const.SHOW_AI_RESULT)) {
            EcgUIHelper.getInstance().showAiResult(ecgRecord.getAiResult(), ecgRecord.getId());

        } else {
            //已上传的记录才能进行AI分析
            if (ecgRecord.hasUploaded()) {
                LogUtils.i("familyID",ecgRecord.getFamilyID());
                LogUtils.i("familyID",ecgRecord.getFamilyID());
                // The true flag is passed into the analysis helper together with the record.
                EcgUIHelper.getInstance().startAiAnalysis(ecgRecord,true);
            }
        }
    }

    public void setFilterIcon(@NonNull BodyFatUserBean userBean) {
        // The ids "all_user" and "other_user" get fixed icons; any other member has its avatar URL
        // loaded with a circle crop and a placeholder.
        switch (MemberUtil.getSavedUserId()) {
            case "all_user":
                headerMemberImg.setImageResource(R.mipmap.member_all_users_round);
                headerMemberText.setText(getString(R.string.all_user));
                break;
            case "other_user":
                headerMemberImg.setImageResource(R.mipmap.member_other_user_round);
                headerMemberText.setText(userBean.memberName);
                break;
            default:
                headerMemberText.setText(userBean.memberName);
                Glide.with(mContext)
                        .load(userBean.FileUrl)
                        .apply(RequestOptions.circleCropTransform()
                                .placeholder(R.mipmap.member_avatar_round))
                        .into(headerMemberImg);
        }
    }

    /**
     * 设置空白adapter view
     *
     * @param strTip1
     * @param strTip2
     */
    public View setAdapterEmptyTipText(final String strTip1, final String strTip2) {
        // Inflated without a parent so the adapter can attach it as its empty view.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_sita_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.empty_tv_tip1)).setText(strTip1);
        ((TextView) emptyView.findViewById(R.id.empty_tv_tip2)).setText(strTip2);
        return emptyView;
    }

    /**
     * Shows the blood-pressure layout and hides the ECG one before the reload; the records return
     * through bpListUpdateAdapter.
     */
    private void loadBpmData() {
        if (bpmRefreshLayout != null) {
            bpmRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (ecgRefreshLayout != null) {
            ecgRefreshLayout.setVisibility(View.GONE);
        }
        // The empty first argument and the saved user id are passed unchanged to the presenter.
        if (bpmListPresenter != null) {
            bpmListPresenter.loadBpIndexData("", MemberUtil.getSavedUserId());
        }
    }

    /**
     * The ECG query goes through the base presenter, and its records come back in
     * er2ListUpdateAdapter.
     */
    private void loadEcgData() {
        if (bpmRefreshLayout != null) {
            bpmRefreshLayout.setVisibility(View.GONE);
        }
        if (ecgRefreshLayout != null) {
            ecgRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (mPresenter != null) {
            mPresenter.getEcgList("", MemberUtil.getSavedUserId());
        }
    }

    /**
     * Called from the Realm write's success callback, so the remark is sent on only after the
     * local copy is saved.
     */
    private void updateBpmRemark(BpmRecord record) {
        bpmListPresenter.updateBpmRemark(record);
    }


    /**
     * Bpm修改Note
     */
    @Override
    public void bpmUpdateRemarkSuccess(BpmRecord record) {
        // The write is asynchronous. The null check inside it skips the write, but updateBpmRemark
        // and refreshBpmData still run.
        Constant.getRealm().executeTransactionAsync(realm -> {
                    if (record == null) {
                        return;
                    }
                    realm.copyToRealmOrUpdate(record);
                },
                () -> updateBpmRemark(record),
                Throwable::printStackTrace
        );
        // The reload is queued right after the async write is started, not from its success
        // callback.
        refreshBpmData();
    }

    /**
     * Bpm删除成功
     */
    @Override
    public void bpmListDeleteSuccess(BpmRecord record) {
        // Deletes by flag: it marks the record deleted with status 2, then writes the detached
        // copy back over the stored one.
        Constant.getRealm().executeTransaction(realm -> {
            if (record == null) {
                return;
            }
            record.setRecordIsDeleted(1);
            record.setStatus(2);
            realm.copyToRealmOrUpdate(record);
        });
        refreshBpmData();
    }

    private void refreshBpmData() {
        if (bpmListPresenter != null) {
            bpmListPresenter.loadBpIndexData("", MemberUtil.getSavedUserId());
        }
    }

    /**
     * Configures the list and empty view, then routes click to detail, long click to delete and
     * the note area to note editing.
     */
    private void initBpmAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArmsUtils.configRecyclerView(mBpmRecyclerView, mLayoutManager);
        // Starts empty; bpListUpdateAdapter supplies live results later.
        mBpmAdapter = new BpmRecordListAdapter(R.layout.layout_bpm_record_list_item, null);
        mBpmRecyclerView.setAdapter(mBpmAdapter);
        mBpmAdapter.setEmptyView(setAdapterEmptyTipText(getString(R.string.bp_er2_device_null_content1), getString(R.string.bp_er2_device_null_content2)));
        mBpmAdapter.setOnItemClickListener((adapter, view, position) -> {
            onBpmItemClick(adapter, view, position);
        });
        mBpmAdapter.setOnItemLongClickListener((adapter, view, position) -> onBpmItemLongClick(adapter, view, position));
        mBpmAdapter.setOnItemChildClickListener((adapter, view, position) -> onBpmItemChildClick(adapter, view, position));
    }

    private void onBpmItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BpmRecord bpmRecord = mBpmAdapter.getItem(position);
        int viewId = view.getId();
        // copyFromRealm detaches the record, so saveNote can call setRemark outside a transaction,
        // which Realm forbids on managed objects.
        if (viewId == R.id.recycle_item_hdbp_note_container) {
            // 点击编辑备注
            showNoteDialog(Constant.getRealm().copyFromRealm(bpmRecord));
        }
    }

    private boolean onBpmItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        BpmRecord bpmRecord = mBpmAdapter.getItem(position);
        // A detached copy is passed on; bpmListDeleteSuccess later changes it and writes it back
        // with copyToRealmOrUpdate.
        if (bpmRecord != null) {
            // 长按删除
            deleteBpm(Constant.getRealm().copyFromRealm(bpmRecord));
        }
        return true;
    }

    private void onBpmItemClick(BaseQuickAdapter adapter, View view, int position) {
        BpmRecord bpmRecord = mBpmAdapter.getItem(position);
        // Opens the detail screen with the record id and the clicked position as extras.
        Logger.info("BpmEr2Record", "initBpmAdapter setOnItemClickListener record.getId() == " + bpmRecord.getId());
        startActivity(new Intent(getActivity(), BpmRecordDetailActivity.class)
                .putExtra("recordId", bpmRecord.getId()).putExtra("item_position", position));
    }

    private void deleteBpm(BpmRecord bpmRecord) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.delete_hdbpm_title)
                .positiveText(R.string.dialog_confirm)
                .onPositive((dialog1, act) -> confirmDeleteBpm(bpmRecord, dialog1, act))
                .negativeText(R.string.mydevice_cancel)
                .show();
    }

    private void confirmDeleteBpm(BpmRecord bpmRecord, MaterialDialog dialog1, DialogAction act) {
        // Records never uploaded are only marked deleted locally; uploaded ones go to the
        // presenter.
        if (!TextUtils.equals(Const.UPLOADED, bpmRecord.getIsUploadService())) {
            //未上传，直接删除本地
            bpmListDeleteSuccess(bpmRecord);
        } else {
            //上传了，则调用接口
            bpmListPresenter.deleteBpmRecord(bpmRecord);
        }
    }

    /**
     * The note dialog only closes through its own save and cancel buttons, because it is not
     * cancelable.
     */
    private void showNoteDialog(BpmRecord bpmRecord) {
        DialogHelper dialogHelper = DialogHelper.newInstance(getContext(), R.layout.bpm_edit_note_dialog_hint);
        dialogHelper.setStyle(R.style.CustomerDialog_MatchParent)
                .setDialogCancelable(false)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.bpm_not_connect_dialog_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The saved remark is trimmed, so leading and trailing spaces are dropped
                        // before saveNote.
                        String remark = ((EditText) dialogHelper.getView(R.id.et_remark)).getText().toString().trim();
                        saveNote(bpmRecord, remark);
                        dialogHelper.dismissDialog();
                    }
                })
                .setOnClickListener(R.id.edit_note_dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismissDialog();
                    }
                });
        // The counter is updated only on edits; the existing remark is set before the watcher is
        // added, so the counter is not refreshed for it.
        CheckedTextView ctv_num = (CheckedTextView) dialogHelper.getView(R.id.bp_input_hint_limit2);
        EditText et_remark = (EditText) dialogHelper.getView(R.id.et_remark);
        et_remark.setText(bpmRecord.getRemark());
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters; example: "  hello " gives "5 / 100", and the counter
                // turns checked from 100 upward.
                int input_num = s.toString().trim().length();
                ctv_num.setText(input_num + " / 100");
                ctv_num.setChecked(input_num >= 100);
            }
        });
        if (getActivity() != null && !dialogHelper.isShowing()) {
            dialogHelper.show(getActivity().getSupportFragmentManager(), "editNoteDialog");
        }
    }

    private void saveNote(BpmRecord bpmRecord, String remark) {
        // Notes can be saved only for uploaded records; otherwise only a toast appears and nothing
        // is stored.
        if (!TextUtils.equals(Const.UPLOADED, bpmRecord.getIsUploadService())) {
            //未上传，提示
            ToastHelper.showToast(R.string.bp_upload_before_note);
        } else {
            //上传了，则调用接口
            bpmRecord.setRemark(remark);
            bpmUpdateRemarkSuccess(bpmRecord);
        }
    }

    @Override
    public void bpListUpdateAdapter(RealmResults<BpmRecord> bpmRecords) {
        if (mBpmAdapter != null) {
            // The RealmResults are handed over directly, so the rows read live managed records.
            mBpmAdapter.setNewInstance(bpmRecords);
        }

    }

    // This screen lists BPM and ER2 records separately and shows no appraisal, so the combined
    // list and appraisal callbacks have nothing to draw here.
    @Override
    public void bpListAllUpdateAdapter(List<BaseRecord> bpmRecordList) {
    }

    @Override
    public void bpAppraisalResult(BaseBpAppraisal bpAppraisal) {
    }


    /**
     * Er2心电列表更新
     *
     * @param records
     */
    @Override
    public void er2ListUpdateAdapter(RealmResults<Er2Record> records) {
        // Results are logged and then set as the adapter's data in one step.
        if (mEcgAdapter != null) {
            LogUtils.i(records.toString());
            mEcgAdapter.setNewInstance(records);
        }
    }

    @Override
    public void er2ListAiResultComplete(Er2Record record) {
        er2ListNotifyDataChanged();
    }

    @Override
    public void er2ListShowAiAnalysing() {
        // Depends on mAnalysingDialog, which onActivityCreated creates.
        mAnalysingDialog.show();
    }

    @Override
    public void er2ListDeleteSuccess(Er2Record er2Record) {
        // The adapter's records are managed, so setting the flags inside the transaction stores
        // them without a copy; the list then reloads.
        Constant.getRealm().executeTransaction(realm -> {
            if (er2Record == null) return;
            er2Record.setRecordIsDeleted(1);
            er2Record.setStatus(2);
        });
        if (mPresenter != null)
            mPresenter.getEcgList("", MemberUtil.getSavedUserId());
    }

    @Override
    public void er2ListNotifyDataChanged() {
        if (mEcgAdapter != null) {
            mEcgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void er2ListDismissAnalysing() {
        mAnalysingDialog.dismiss();
    }

    /**
     * This fragment's Er1Event handler has no case for "er2_ecg_deleted", so only other
     * subscribers act on it.
     */
    @Override
    public void deleteEr2Success(Er2Record ecgRecord) {
        //  删除心电数据成功后，发送通知刷新
        EventBus.getDefault().post(new Er1Event("er2_ecg_deleted"));
    }

    /**
     * 显示心电列表文件读取中显示框
     */
    private void showEcgListLoadingDialog() {
        // Same layout as the blood-pressure loader but titled for ER2 records; it is shown both
        // while listing and while downloading files.
        if (getContext() != null) {
            mEcgListLoadingDialog = DialogHelper.newInstance(getContext(), R.layout.public_loading_hint_show);
            mEcgListLoadingDialog.setStyle(R.style.CustomerDialog_MatchParent)
                    .setDialogCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.bpm_not_connect_dialog_title, R.string.loading_er2_record)
                    .setText(R.id.loading_dialog_content, R.string.loading_dialog_remind)
                    .setOnClickListener(R.id.bpm_not_connect_dialog_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mEcgListLoadingDialog.dismissDialog();
                        }
                    });
            TextView loading_dialog_hint = (TextView) mEcgListLoadingDialog.getView(R.id.bpm_not_connect_dialog_content_line1);
            String familyID = MemberUtil.getSavedFamilyId();
            loading_dialog_hint.setText(getString(R.string.user_is_loading, TextUtils.isEmpty(familyID) && MemberUtil.getSavedUserId().equals("-1") ? LoginUtil.getUser().NickName : familyID));
            ImageView imageLoading = (ImageView) mEcgListLoadingDialog.getView(R.id.loading_dialog_icon);
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.loading)
                    .into(imageLoading);
            if (getActivity() != null && !mEcgListLoadingDialog.isShowing()) {
                keepScreenOn(true);
                mEcgListLoadingDialog.show(getActivity().getSupportFragmentManager(), "dialogDLMsg");
            }
        }
    }

    /**
     * 关闭文件读取中显示框
     */
    private void dismissEcgListLoadingDialog() {
        // Closes the ECG loader after clearing the screen-on flag, mirroring
        // dismissBpListLoadingDialog.
        keepScreenOn(false);
        if (getActivity() == null) {
            return;
        }
        if (mEcgListLoadingDialog != null) {
            mEcgListLoadingDialog.dismiss();
        }
    }

    /**
     * Er2获取文件列表成功
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er2Event event) {
        // A sticky subscriber that ignores every action except 5.
        if (event.getAction() != 5) {
            return;
        }
        // Names are read from the bridge, not from the event, and become the starting download
        // queue.
        ecgFileNames = mEr2BleBridge.getFileNames();
        Logger.info("BpmEr2Record", "ecgFileNames == " + ecgFileNames);
        dealFileList();
    }

    private void dealFileList() {
        // With names, the selection dialog opens with all of them ticked; with none, a toast
        // appears, the bridge sync resets and the loader closes.
        if(ecgFileNames.size()>0){
            LogUtils.i("开启选择下载弹窗");
            dismissEcgListLoadingDialog();
            MaterialDialog.Builder builder = showSelectDownloadDialog(getActivity(), DOWNLOAD_TYPE_BLE, null, ecgFileNames,new Er1EcgRecordBaseFragment.OnChangeSelectFile() {
                @Override
                public void onChanged(MaterialDialog.Builder builder) {
                }

            });
            // These listeners are set after showSelectDownloadDialog returns, so they replace the
            // plain dismiss set inside it.
            builder.onPositive((dialog, act) -> onDownloadConfirmed(dialog, act));
            builder.onNegative((dialog, act) -> onDownloadCancelled(dialog, act));
            builder.show();
        }else{
            LogUtils.i("listFile no new file");
            ToastHelper.showToast(R.string.device_link_device_is_update_end);
            mEr2BleBridge.resetSync();
            dismissEcgListLoadingDialog();
        }
    }

    /**
     * Returns null for a missing activity, an unknown type or an empty file list for that type;
     * otherwise it returns an unshown builder with every file ticked.
     */
    @SuppressLint("StringFormatInvalid")
    public MaterialDialog.Builder showSelectDownloadDialog(Activity activity, int type, List<UsbFile> usbFiles, List<String> bleFiles, Er1EcgRecordBaseFragment.OnChangeSelectFile onChangeSelectFile) {
        LogUtils.i("show.....download");
        if (activity == null) {
            return null;
        }
        if (type != DOWNLOAD_TYPE_BLE && type != DOWNLOAD_TYPE_USB) {
            return null;
        }

        // Each type is validated only against its own list; the other list argument may be null.
        if (type == DOWNLOAD_TYPE_BLE && (bleFiles == null || bleFiles.size() == 0)) {
            return null;
        }
        if (type == DOWNLOAD_TYPE_USB && (usbFiles == null || usbFiles.size() == 0)) {
            return null;
        }

        // Cleared first so that names from an earlier dialog cannot reach the download.
        selectDataPosition.clear();

        int totalNum = type == DOWNLOAD_TYPE_BLE ? bleFiles.size() : usbFiles.size();
        final List<BeanSelectDownload> dataList = new ArrayList<>();
        LogUtils.i(totalNum);
        if (DOWNLOAD_TYPE_BLE == type) {
            for (String fileName : bleFiles) {
                BeanSelectDownload beanSelectDownload = new BeanSelectDownload();
                beanSelectDownload.setName(fileName);
                dataList.add(beanSelectDownload);
            }
        } else {
            for (UsbFile usbFile : usbFiles) {
                BeanSelectDownload beanSelectDownload = new BeanSelectDownload();
                beanSelectDownload.setName(usbFile.getName());
                dataList.add(beanSelectDownload);
            }
        }
        // Sorted by BeanSelectDownload's natural order, so row positions refer to dataList, not to
        // the input list.
        Collections.sort(dataList);


        View viewDownload = getLayoutInflater().inflate(R.layout.layout_er1_list_download, null);
        CheckBox cb_all = (CheckBox) viewDownload.findViewById(R.id.cb_download);
        TextView tv_ppw_download_name = (TextView) viewDownload.findViewById(R.id.tv_ppw_download_name);
        TextView tv_ppw_download_close = (TextView) viewDownload.findViewById(R.id.tv_ppw_download_close);
        RecyclerView rv_select = viewDownload.findViewById(R.id.rv_select);

        rv_select.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        EcgSelectListAdapter selectListAdapter = new EcgSelectListAdapter(dataList);
        rv_select.setAdapter(selectListAdapter);

        String name = MemberUtil.getSavedFamilyId();
        tv_ppw_download_name.setText(TextUtils.isEmpty(name) && MemberUtil.getSavedUserId().equals("-1") ? LoginUtil.getUser().NickName : name);
        tv_ppw_download_close.setText(R.string.download_selcet_record);
        // checkAll flips allSelected, so every row starts ticked when a new adapter's allSelected
        // starts false.
        cb_all.setChecked(true);
        checkAll(selectListAdapter, dataList);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // With autoDismiss off, the buttons do not close the dialog by themselves;
        // onDownloadConfirmed closes it only when something is selected.
        builder.customView(viewDownload,
                false).positiveText(R.string.edf_all_select_download_btn_text).negativeText(R.string.mydevice_cancel).autoDismiss(false).onNegative((dialog, act) -> {
            dialog.dismiss();
        }).canceledOnTouchOutside(false);
        // Row clicks and the select-all box both change selectDataPosition through the handlers
        // below.
        selectListAdapter.setOnItemClickListener((adapter, view, position) -> onDownloadItemClick(dataList, selectListAdapter, totalNum, cb_all, adapter, view, position));
        cb_all.setOnClickListener(view -> onSelectAllClick(selectListAdapter, dataList, view));
        return builder;
    }

    private void checkAll(EcgSelectListAdapter adapter, List<BeanSelectDownload> list) {
        // Flips the shared flag and applies it to every row.
        adapter.allSelected = !adapter.allSelected;
        // The selection is rebuilt from empty, so the remove branch below runs against an already
        // cleared list.
        selectDataPosition.clear();
        for (BeanSelectDownload bean : list
                ) {
            bean.setChecked(adapter.allSelected);
            if (bean.isChecked()) {
                selectDataPosition.add(bean.getName());
            } else {
                selectDataPosition.remove(bean.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onSelectAllClick(EcgSelectListAdapter selectListAdapter, List<BeanSelectDownload> dataList, View view) {
        checkAll(selectListAdapter, dataList);
    }

    private void onDownloadItemClick(List<BeanSelectDownload> dataList, EcgSelectListAdapter selectListAdapter, int totalNum, CheckBox cb_all, BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the sorted dataList, which is the same list the adapter shows.
        BeanSelectDownload beanSelectDownload = dataList.get(position);
        boolean isChecked = beanSelectDownload.isChecked();
        beanSelectDownload.setChecked(!isChecked);
        selectListAdapter.notifyDataSetChanged();
        if (beanSelectDownload.isChecked()) {
            selectDataPosition.add(beanSelectDownload.getName());
        } else {
            selectDataPosition.remove(beanSelectDownload.getName());
        }
        // Example: with 3 files, unticking one leaves 2 of 3 and clears select-all; ticking it
        // again makes 3 of 3 and sets it.
        if (selectDataPosition.size() == totalNum) {
            selectListAdapter.allSelected = true;
            cb_all.setChecked(true);
        } else {
            selectListAdapter.allSelected = false;
            cb_all.setChecked(false);
        }
    }

    private void onDownloadConfirmed(MaterialDialog dialog, DialogAction act) {
        // With nothing selected, a toast appears and the dialog stays open.
        if (selectDataPosition.size() == 0) {
            ToastHelper.showToast("请选择要下载的新数据");
            return;
        }
        // Filters the queue in place; Iterator.remove avoids a ConcurrentModificationException
        // during the loop.
        Iterator<String> sListIterator = ecgFileNames.iterator();
        while (sListIterator.hasNext()) {
            String filename = sListIterator.next();
            //从选择的数据中查询，如果没查询到，说明不选择此项
            if (!selectDataPosition.contains(filename))
            {
                sListIterator.remove();
            }
        }

        LogUtils.i("蓝牙要下载的数据条数",ecgFileNames.size());
        dialog.dismiss();

        // The loader reopens before the first file starts, and downloads then run from the current
        // value of currentFileNum.
        showEcgListLoadingDialog();
        downloadEcgFiles();
    }

    /**
     * Downloads one queued file per call; each success, or each failure other than -7, calls this
     * method again through the listener.
     */
    private void downloadEcgFiles() {
        //文件列表
        Logger.info("BpmEr2Record", "currentFileNum == " + currentFileNum);
        // Example: with 3 queued files the indexes run 0, 1 and 2; reaching 3 ends the batch.
        if (currentFileNum < ecgFileNames.size()) {
            String fileName = ecgFileNames.get(currentFileNum);
            downloadEcgFileItem(fileName);
        } else {
            Logger.info("BpmEr2Record", "all ecg files have downloaded. ");
            // Resetting the index and the sync lets the next batch start from the first file.
            currentFileNum = 0;
            dismissEcgListLoadingDialog();
            mEr2BleBridge.resetSync();
            // 所有文件下载完成后，刷新心电列表
            loadEcgData();
            // The posted "er2_load_new_data" event makes this fragment upload the new files one
            // second later.
            Er1Event.post("er2_load_new_data");
        }
    }

    private void downloadEcgFileItem(String fileName) {
        if (getContext() != null) {
            // Builds the progress text from a 1-based index; example: index 1 of 5 files shows 2
            // and 5 in the string.
            dialogMsg = getString(R.string.sita_daia_transporting) + "\n" + getPerNumStr(currentFileNum + 1, ecgFileNames.size());
        }
        dialogProgress = 0;

        ecgFileDownload(fileName);
    }

    private void ecgFileDownload(String fileName) {
        Logger.debug(BpmEr2RecordFragment.class, "ecgFileDownload == " + fileName);
        // The listener holds this fragment's counter, so the whole chain depends on the fragment
        // instance that started it.
        mEr2BleBridge.downloadFile(fileName, new ReadBleFileListener() {
            @Override
            public void onBleReadPartFinished(String filename, byte fileType, float progress, byte[] data, int currentVersionId) {
                // Scales the fraction by 1000 and truncates; example: 0.4567 becomes 456.
                int prog = (int) (progress * 1000);
                String str = filename + " " + prog + "%";
                Logger.debug(BpmEr2RecordFragment.class, "onBleReadPartFinished == " + str);
                dialogProgress = prog;
            }

            @Override
            public void onBleReadSuccess(String filename, byte fileType, byte[] data) {
                Logger.debug(BpmEr2RecordFragment.class, "onBleReadSuccess  " + filename);
                // Advancing the index before recursing moves the chain to the next name.
                currentFileNum++;
                downloadEcgFiles();
            }

            @Override
            public void onReadFailed(String filename, byte fileType, byte reason) {
                Logger.debug(BpmEr2RecordFragment.class, "onReadFailed == " + reason);
                // Any other reason skips the failed file and continues with the next one.
                if (reason != -7) {
                    // 其他失败原因时继续下载下一个文件
                    currentFileNum++;
                    downloadEcgFiles();
                } else {
                    // Reason -7 ends the batch: the queue is emptied and the sync reset, and there
                    // is no list reload or upload.
                    currentFileNum = 0;
                    ecgFileNames.clear();
                    dismissEcgListLoadingDialog();
                    mEr2BleBridge.resetSync();
                }
            }
        });
    }

    /**
     * Joins the localized "current" label, the number and the item unit, then "/", then the
     * "total" label with the total and the unit again.
     */
    private String getPerNumStr(int current, int total) {
        String strPer = "";
        strPer = strPer.concat(getString(R.string.sita_daia_cur_num)).concat(String.valueOf(current))
                .concat(getString(R.string.ecg_record_item)).concat("/").concat(getString(R.string.sita_daia_total)).concat(String.valueOf(total))
                .concat(getString(R.string.ecg_record_item));
        return strPer;
    }

    /**
     * Resetting the sync lets the bridge list files again on the next request.
     */
    private void onDownloadCancelled(MaterialDialog dialog, DialogAction act) {
        dialog.dismiss();
        //取消下载，重置同步状态
        mEr2BleBridge.resetSync();
    }

    /*********************Event回调******************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTags(Event event) {
        // Receives the tag_update posted by saveEcgTags and passes the record and its position to
        // the ECG list presenter.
        switch (event.getAction()) {
            case "tag_update":
                Er2Record ecgRecord = (Er2Record) event.getData().get("ecg_item");
                int position = (int) event.getData().get("position");
                if (er2EcgListPresenter != null) {
                    er2EcgListPresenter.onEcgItemSelected(ecgRecord, position);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er1Event event) {
        // Handles four names from Er1Event posts and ignores all others.
        switch (event.getName()) {
            case "notify_data_changed":
                er2ListNotifyDataChanged();
                break;
            case "ecg_deleted":
                if (mPresenter != null) {
                    mPresenter.getEcgList("", MemberUtil.getSavedUserId());
                }
                break;
            case "er2_load_new_data":
                // A new Handler is safe here because MAIN thread mode runs this on the main
                // looper; the one-second delay comes before the upload starts.
                new Handler().postDelayed(this::uploadEr2EcgFiles, 1000L);
                break;
            case "choose_member"://切换用户
                // The member comes from the event map keyed by the class's simple name; its family
                // id and member name are saved before the header is redrawn.
                BodyFatUserBean userBean = (BodyFatUserBean) event.getData().get(BodyFatUserBean.class.getSimpleName());
                MemberUtil.setCurrentFamilyId(userBean.FamilyID);    //持久化selectFamilyID,userType
                MemberUtil.saveCurrentMemberId(userBean.memberName);    //持久化selectUserName
                // Only the ECG list reloads here; the blood-pressure list keeps its old rows until
                // the next load.
                setFilterIcon(userBean);
                //更新心电数据
                if (mPresenter != null) {
                    mPresenter.getEcgList("", MemberUtil.getSavedUserId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传手动下载的心电文件
     */
    private void uploadEr2EcgFiles() {
        // Skipped when the base presenter is absent, as with the other mPresenter calls.
        if (mPresenter != null) {
            mPresenter.uploadEr2EcgFile();
        }
    }

    @Override
    public void refreshEr2EcgList() {
        // Reloads the ECG list for the saved user through the base presenter.
        if (mPresenter != null) {
            mPresenter.getEcgList("", MemberUtil.getSavedUserId());
        }
    }

}
