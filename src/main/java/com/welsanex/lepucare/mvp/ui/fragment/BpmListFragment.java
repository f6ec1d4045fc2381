/*
 * Lists the stored BpmRecord entries for the selected member and manages Bluetooth links to two
 * device models, 26 and 33, that belong to one bound device of type 8. onActivityCreated registers
 * the LiveEventBus observers at once and schedules initBleConnect five seconds later; that method
 * checks permissions and starts a scan, and checkDevice connects whichever scan hit matches a
 * saved MAC address. onBleStateChanged reacts to connect and disconnect states and scans again
 * while either model is still unbonded. The add button leads through getBpList to a record
 * download; downloaded records are buffered in list, written to Realm when new, and reported as a
 * BpmEvent that onBpmEvent turns into a dialog dismissal and presenter reloads. Note edits and
 * deletions go to Realm and, for uploaded records, through the presenter.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.cmd.BpmBleResponse;
import com.welsanex.blepro.ble.data.BpmCmd;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.device.bpm.BpmBleBridge;
import com.welsanex.lepucare.ble.device.bpm.BpmViewModel;
import com.welsanex.lepucare.ble.device.bpm.event.BpmCmdEvent;
import com.welsanex.lepucare.ble.device.bpm.event.BpmDataEvent;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.ble.device.bpm.objs.BpmConstant;
import com.welsanex.lepucare.ble.device.er2.Er2BleBridge;
import com.welsanex.lepucare.ble.device.er2.Er2ViewModel;
import com.welsanex.lepucare.ble.device.er2.event.Er2Event;
import com.welsanex.lepucare.ble.device.er2.realm.RealmTools;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerBpmListComponent;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;
import com.welsanex.lepucare.mvp.ui.activity.BpmRecordDetailActivity;
import com.welsanex.lepucare.mvp.ui.adapter.bpm.BpmRecordListAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.BaseRecord;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.utils.Logger;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class BpmListFragment extends BaseFragment<BpmListPresenter> implements BpmListContract.View, BleChangeObserver {
    /**
     * Current bound device. onCreate, refreshUI, initBleConnect and onBleStateChanged each re-read
     * it from BindDeviceUtils so that a change in bonding is picked up; onClickBound and
     * showDownloadPop read isBonded from whatever was stored last.
     */
    MyDevice myDevice = null;
    private BpmViewModel mBpmViewModel;
    private Er2ViewModel mEr2ViewModel;
    /**
     * Shared bridge singletons; in this class they are only used by bleDisconnect.
     */
    BpmBleBridge mBpmBleBridge = BpmBleBridge.INSTANCE;
    Er2BleBridge mEr2BleBridge = Er2BleBridge.INSTANCE;
    /**
     * Lifecycle observer built with this fragment and the same two model numbers that
     * startScanDevice scans for. onCreate adds it and onDestroy removes it.
     */
    private BIOL biol = new BIOL(this, new int[]{
            26, 33
    });
    /**
     * Download progress dialog; showBpListLoadingDialog creates a new one on each call and
     * dismissBpListLoadingDialog closes it.
     */
    private DialogHelper mBpListLoadingDialog;
    /**
     * Main-looper handler created in onCreate, so it already exists when onActivityCreated and
     * onResume post their delayed work to it.
     */
    private Handler mHandler;
    /**
     * MAC addresses saved by initBleConnect. checkDevice compares scan hits against them, and the
     * BPM address also tags parsed records and selects the stored IDs in getBpList.
     */
    String bpmDeviceMacAddress;
    String er2DeviceMacAddress;
    /**
     * Buffer for records that arrive through record.data events. The record.end observer sorts it,
     * saves it and clears it, so it holds only one download batch at a time.
     */
    private List<BpmRecord> list = new ArrayList<>();

    @BindView(R.id.header_member_img)
    ImageView headerMemberImg;
    @BindView(R.id.header_member_text)
    TextView headerMemberText;
    @BindView(R.id.header_member_layout)
    RelativeLayout headerMemberLayout;
    @BindView(R.id.bpm_refresh_layout)
    SmartRefreshLayout bpmRefreshLayout;
    @BindView(R.id.bpm_recycler_view)
    RecyclerView mBpmRecyclerView;
    @BindView(R.id.fab_bpm_add)
    Button mFloatingActionButton;
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;
    @BindView(R.id.public_toolbar_back_tv)
    TextView mTvBack;
    BpmRecordListAdapter mBpmAdapter;

    public static BpmListFragment newInstance() {
        BpmListFragment fragment = new BpmListFragment();
        return fragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_bpm_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * The connect attempt is only queued here, so refreshUI, the adapter and every LiveEventBus
     * observer are in place before initBleConnect runs five seconds later.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHandler.postDelayed(() -> {
            initBleConnect();
        }, 5000);
        refreshUI();
        initRecyclerView();
        addLiveDataObserver();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.public_toolbar_right_tv)
    public void onClickBound(View view) {
        // Passes -1 when the device is bonded and 0 otherwise, together with device type 8, the
        // type that initBleConnect and onBleStateChanged also require.
        int addOrRemove = myDevice.isBonded ? -1 : 0;
        CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), view, addOrRemove, 8);
    }


    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler and the device lookup are set up here, before any view exists, because
        // onActivityCreated and the lifecycle observer depend on them.
        mHandler = new Handler(Looper.getMainLooper());
        myDevice = BindDeviceUtils.findCurrentDevice();
        getLifecycle().addObserver(biol);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(biol);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, and inject fills
        // mPresenter.
        DaggerBpmListComponent
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected by checkNotNull before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    private void bleConnect() {
        startScanDevice();
    }

    public void startScanDevice() {
        // Scans for both models at once; the results come back through the LiveEventBus topic that
        // initBleConnect observes.
        BleUtilService.Companion.startScanModels(new int[]{26, 33}, false);
    }

    /**
     * Handles each scan hit. The ER2 address is compared first. Until initBleConnect has stored
     * the addresses they are null, and equals(null) returns false, so no hit leads to a
     * connection.
     */
    private void checkDevice(Bluetooth bluetooth) {
        String deviceAddress = bluetooth.getMacAddr();
        if (deviceAddress.equals(er2DeviceMacAddress)) {
            LogUtils.i("checkDevice=====er2DeviceMacAddress");
            connectEr2Device(bluetooth.getDevice());
        } else if (deviceAddress.equals(bpmDeviceMacAddress)) {
            connectBpmDevice(bluetooth.getDevice());
            LogUtils.i("checkDevice=====bpmDeviceMacAddress");
        }
    }

    private void connectEr2Device(BluetoothDevice device) {
        // The scan is stopped before connecting. The connection is opened only while the fragment
        // is attached, because requireContext throws otherwise.
        BleUtilService.Companion.stopScan();
        if (getContext() != null) {
            BleUtilService.Companion.connectInterface(requireContext(), 33, device, true);
        }
    }

    private void connectBpmDevice(BluetoothDevice device) {
        // Same order as connectEr2Device, but for model 26.
        BleUtilService.Companion.stopScan();
        if (getContext() != null) {
            BleUtilService.Companion.connectInterface(requireContext(), 26, device, true);
        }
    }

    public void stopScanDevice() {
        BleUtilService.Companion.stopScan();
        // Each model that is still unbonded gets its own reconnect toast, so two toasts can
        // appear.
        if (!BleUtilService.Companion.isBonded(26)) {
            ToastHelper.showToast(R.string.bpm_bluetooth_reconnect);
        }
        if (!BleUtilService.Companion.isBonded(33)) {
            ToastHelper.showToast(R.string.er2_bluetooth_reconnect);
        }
    }

    /**
     * The adapter starts with no data; rows arrive later from the presenter through
     * bpListUpdateAdapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ArmsUtils.configRecyclerView(mBpmRecyclerView, linearLayoutManager);
        mBpmAdapter = new BpmRecordListAdapter(R.layout.item_bpm_list, null);
        mBpmRecyclerView.setAdapter(mBpmAdapter);
        mBpmAdapter.setEmptyView(setAdapterEmptyTipText(getString(R.string.bp_no_measurement_add), getString(R.string.bp_no_measurement_get_data)));
        mBpmAdapter.setOnItemClickListener((adapter, view, position) -> {
            BpmRecord record = mBpmAdapter.getItem(position);
            Logger.debug("BpmEr2Record", "initBpmAdapter setOnItemClickListener record.getId() == " + record.getId());
            // The detail screen gets the record ID and the row position as extras.
            startActivity(new Intent(getActivity(), BpmRecordDetailActivity.class)
                    .putExtra("recordId", record.getId())
                    .putExtra("item_position", position));
        });
        mBpmAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            BpmRecord record = mBpmAdapter.getItem(position);
            // Realm's copyFromRealm gives a detached copy, so deleteBpm and bpmListDeleteSuccess
            // can change fields outside a write transaction and write them back with
            // copyToRealmOrUpdate.
            if (record != null) {
                BpmRecord bpm = Constant.getRealm().copyFromRealm(record);
                deleteBpm(bpm);
            }
            return true;
        });
        mBpmAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BpmRecord record = mBpmAdapter.getItem(position);
            // Only the note view inside a row reacts; clicks on any other child are ignored.
            switch (view.getId()) {
                case R.id.tv_bpm_item_note:
                    // A detached copy lets saveNote call setRemark without an open Realm
                    // transaction.
                    BpmRecord bpm = Constant.getRealm().copyFromRealm(record);
                    showNoteDialog(bpm);
                    break;
                default:
                    break;
            }
        });
    }


    /**
     * 添加注释弹窗
     */
    private void showNoteDialog(BpmRecord record) {
        // The confirm button saves the trimmed text through saveNote; the cancel button only
        // closes the dialog.
        DialogHelper editNoteDialog = DialogHelper.newInstance(getContext(), R.layout.dialog_edit_note);
        editNoteDialog
                .setStyle(R.style.common_empty)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.tv_note_dialog_positive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editText = editNoteDialog.findView(R.id.et_note_dialog_note);
                        String etRemarkText = editText.getText().toString().trim();
                        saveNote(record, etRemarkText);
                        editNoteDialog.dismissDialog();
                    }
                })
                .setOnClickListener(R.id.tv_note_dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editNoteDialog.dismissDialog();
                    }
                });

        CheckedTextView etBpmDetailNoteHint = editNoteDialog.findView(R.id.et_bpm_detail_note_hint);
        EditText etRemark = editNoteDialog.findView(R.id.et_note_dialog_note);
        // The existing remark is filled in before the watcher is added, so this first setText does
        // not update the counter.
        etRemark.setText(record.getRemark());
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text: "  abc " shows "3 / 100", and the hint becomes checked
                // at 100 characters or more.
                int length = s.toString().trim().length();
                etBpmDetailNoteHint.setText(length + " / 100");
                etBpmDetailNoteHint.setChecked(length >= 100);
            }
        });

        // The dialog is shown only while an activity exists and it is not already open.
        if (getActivity() != null && !editNoteDialog.isShowing()) {
            editNoteDialog.show(getActivity().getSupportFragmentManager(), "editNoteDialog");
        }
    }

    /**
     * 删除单个血压记录
     */
    private void deleteBpm(BpmRecord record) {
        // Asks for confirmation first. An uploaded record is deleted through the presenter. Any
        // other record is marked deleted locally right away through bpmListDeleteSuccess.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.prompt_delete_this_record)
                .positiveText(R.string.delete)
                .onPositive((dialog, which) -> {
                    //判断该条记录是否是已上传的记录  是：则调用服务器接口
                    if (TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
                        if (mPresenter != null)
                            mPresenter.deleteBpmRecord(record);
                    } else {
                        bpmListDeleteSuccess(record);
                    }
                }).negativeText(R.string.common_cancel)
                .show();
    }

    public void bleDisconnect() {
        // Disconnects both bridges and clears the dashboard's static er2UpdateData flag. An
        // Er2Event of type 6 follows five seconds later on EventBus.
        mBpmBleBridge.disconnect();
        mEr2BleBridge.disconnect();
        BpmEr2DashboardFragment.er2UpdateData = false;
        mHandler.postDelayed(() -> EventBus.getDefault().post(new Er2Event(6, (byte) 0)), 5000);
    }

    public void bpmUpdateRemarkSuccess(BpmRecord bpm) {
        // The remark is written in an asynchronous Realm transaction. The presenter's
        // updateBpmRemark runs only once the write has succeeded; a failure just prints the stack
        // trace.
        Constant.getRealm().executeTransactionAsync(realm -> {
            if (bpm == null)
                return;
            realm.copyToRealmOrUpdate(bpm);
        }, () -> {
            if (mPresenter != null)
                mPresenter.updateBpmRemark(bpm);
        }, Throwable::printStackTrace);
        // This reload is requested at once and does not wait for the asynchronous write above.
        if (mPresenter != null)
            mPresenter.loadBpIndexData("", MemberUtil.getSavedUserId());
    }

    public void bpmListDeleteSuccess(BpmRecord record) {
        // Soft delete: the record stays in Realm with recordIsDeleted set to 1 and status set to
        // 2. The transaction is synchronous, so the reload below sees the change.
        Constant.getRealm().executeTransaction(realm -> {
            if (record == null)
                return;
            record.setRecordIsDeleted(1);
            record.setStatus(2);
            realm.copyToRealmOrUpdate(record);
        });
        if (mPresenter != null)
            mPresenter.loadBpIndexData("", MemberUtil.getSavedUserId());
    }

    /**
     * 刷新列表
     */
    @Override
    public void bpListUpdateAdapter(RealmResults<BpmRecord> results) {
        // Calls that arrive before initRecyclerView has created the adapter are ignored.
        if (mBpmAdapter != null)
            mBpmAdapter.setList(results);
    }


    @Override
    public void bpListAllUpdateAdapter(List<BaseRecord> lists) {
    }

    private void saveNote(BpmRecord bpm, String remark) {
        // A remark is saved only for a record already uploaded to the service. For any other
        // record a toast is shown and the typed text is dropped.
        if (TextUtils.equals(Const.UPLOADED, bpm.getIsUploadService())) {
            bpm.setRemark(remark);
            bpmUpdateRemarkSuccess(bpm);
        } else {
            ToastHelper.showToast(R.string.bp_note_saved_failed_try_later);
        }
    }

    /**
     * Builds the empty-list view from the given title and description; initRecyclerView passes the
     * prompts for a first measurement.
     */
    public View setAdapterEmptyTipText(String title, String desc) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.empty_bpm_list_tip, null);
        TextView mTvTitle = rootView.findViewById(R.id.tv_title);
        TextView mTvDesc = rootView.findViewById(R.id.tv_desc);
        mTvTitle.setText(title);
        mTvDesc.setText(desc);
        return rootView;
    }

    private void initBleConnect() {
        myDevice = BindDeviceUtils.findCurrentDevice();
        // Runs only for a bonded device of type 8. getDeviceType must hold digits here, because
        // parseInt throws NumberFormatException on anything else.
        if (myDevice != null && myDevice.isBonded && Integer.parseInt(myDevice.getDeviceType()) == 8) {
            boolean isConnectBpm = BleUtilService.Companion.isBonded(26);
            boolean isConnectEr2 = BleUtilService.Companion.isBonded(33);
            // If both models are already bonded the scan is stopped and the method returns, so the
            // scan-result observer at the end is not registered on this path.
            if (isConnectBpm && isConnectEr2) {
                BleUtilService.Companion.stopScan();
                return;
            }
            // The two addresses come from the same MyDevice: the BPM one through getBpmMacAddress,
            // the ER2 one from its main MAC address.
            bpmDeviceMacAddress = MyDevice.getBpmMacAddress(myDevice);
            er2DeviceMacAddress = myDevice.getMacAddress();

            PermissionUtils.permission(PermissionUtils.getBlePermissions()).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    // If Bluetooth is off, only the system enable request is started and no scan
                    // begins on this path; the scan runs only when Bluetooth is already on.
                    if (!BluetoothUtil.isBluetoothEnabled(ActivityUtils.getTopActivity())) {
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (mBluetoothAdapter != null) {
                            if (!mBluetoothAdapter.isEnabled()) {
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                startActivityForResult(enableBtIntent, Const.REQUEST_ENABLE_BT);
                            }
                        }
                    } else {
                        bleConnect();
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    // Only a permanent denial opens the settings dialog; an ordinary denial does
                    // nothing.
                    if (!deniedForever.isEmpty()) {
                        com.welsanex.lepucare.util.DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.location_permission_tip_location_fun) + getString(R.string.location_permission_tip_location_use));
                    }
                }
            }).rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(@NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    com.welsanex.lepucare.util.DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.location_permission_tip_location_fun) + getString(R.string.location_permission_tip_location_use));
                }
            }).request();
        }
        // Scan hits go to checkDevice; the observer is bound to this fragment's lifecycle.
        LiveEventBus.get("com.welsanex.ble.device.found", Bluetooth.class).observe(this, this::checkDevice);
    }

    /**
     * Updates the toolbar, the add button and the member header from the bonding state. Each view
     * is null-checked because this also runs from the delayed post in onResume and from Bluetooth
     * state callbacks.
     */
    private void refreshUI() {
        myDevice = BindDeviceUtils.findCurrentDevice();
        LogUtils.i("myDevice.isBonded", myDevice.isBonded);
        if (mTvRight != null) {
            mTvRight.setText(myDevice.isBonded ? R.string.e360_device_disconnect : R.string.bpm_bind_device);
        }
        if (mTvBack != null) {
            mTvBack.setText(myDevice.isBonded ? R.string.bind_bp_device : R.string.connect);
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

        int img = myDevice.isBonded ? R.mipmap.bp2_connected_img : R.mipmap.bpm_disconnect_img;
        if (mTvBack != null) {
            mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), img, null), null, null, null);
        }
        String member = MemberUtil.getSavedFamilyId();
        if (headerMemberText != null) {
            // Shows the user's nickname only when the family ID is empty and the saved user ID is
            // "-1"; otherwise the family ID string is shown as it is.
            headerMemberText.setText(TextUtils.isEmpty(member) && "-1".equals(MemberUtil.getSavedUserId()) ? LoginUtil.getUser().NickName : member);
        }

        if (bpmRefreshLayout != null) {
            // Pull-to-refresh ends at once and loads no data.
            bpmRefreshLayout.setOnRefreshListener(refreshLayout -> {
                refreshLayout.finishRefresh();
            });
        }
        BodyFatUserBean currentUser = null;
        // The filter icon is set only when the saved user ID resolves to a known member.
        currentUser = MemberUtil.findMemberById(MemberUtil.getSavedUserId());
        if (currentUser != null) {
            setFilterIcon(currentUser);
        }
    }

    public void setFilterIcon(BodyFatUserBean userBean) {
        if (headerMemberText == null || headerMemberImg == null)
            return;
        // A switch on a string dereferences it, so getSavedUserId must not return null here.
        // "all_user" and "other_user" get fixed icons; any other ID loads the member's photo
        // through Glide as a circle with a default placeholder.
        switch (MemberUtil.getSavedUserId()) {
            case "all_user":
                headerMemberImg.setImageResource(R.mipmap.shape_icon_all_member_filter);
                headerMemberText.setText(getString(R.string.filter_all));
                break;
            case "other_user":
                headerMemberImg.setImageResource(R.mipmap.shape_icon_other_member_filter);
                headerMemberText.setText(userBean.memberName);
                break;
            default:
                headerMemberText.setText(userBean.memberName);
                Glide.with(mContext).load(userBean.FileUrl).apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.default_head_img)).into(headerMemberImg);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads at once, but the header and toolbar refresh one second later.
        loadData();
        mHandler.postDelayed(() -> refreshUI(), 1000);
    }

    private void loadData() {
        // Loads the index data for the saved user ID, with an empty first argument, the same call
        // used after edits and deletions.
        if (mPresenter != null)
            mPresenter.loadBpIndexData("", MemberUtil.getSavedUserId());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBleStateChanged(int type, int status) {
        // Ignores every event unless the current device exists, is of type 8 and is bonded. The
        // type is compared as the string "8" here, so a stored value of "08" passes parseInt in
        // initBleConnect but stops here.
        myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null) {
            return;
        }

        if (!myDevice.getDeviceType().equals(String.valueOf(8))) {
            return;
        }
        if (!myDevice.isBonded) {
            return;
        }
        if (type == 26) {
            // Status 1 for model 26 prepares that model and scans again if model 33 is not yet
            // bonded, so the second device still gets found.
            if (status == 1) {
                refreshUI();
                BleUtilService.Companion.prepareModel(26);
                boolean isConnectEr2 = BleUtilService.Companion.isBonded(33);
                if (!isConnectEr2) {
                    bleConnect();
                }
            } else if (status == 2) {
                refreshUI();
                ToastHelper.showToast(R.string.bpm_bluetooth_reconnect);
                dismissBpListLoadingDialog();
            }
        }
        if (type == 33) {
            if (status == 1) {
                refreshUI();
                // Model 33 is prepared with a 200 ms delay, and the scan restarts while model 26
                // is still unbonded.
                BleUtilService.Companion.prepareModelWithDelay(33, 200L);
                boolean isConnectBpm = BleUtilService.Companion.isBonded(26);
                if (!isConnectBpm) {
                    bleConnect();
                }
            } else if (status == 2) {
                refreshUI();
                ToastHelper.showToast(R.string.er2_bluetooth_reconnect);
            }
        }
    }


    private void addLiveDataObserver() {
        // Each record.data payload is parsed with the BPM address, tagged as device type 8 and
        // buffered until record.end arrives.
        LiveEventBus.get("com.welsanex.ble.bpm.record.data", InterfaceEvent.class).observe(this, it -> {
            BpmBleResponse.RecordData response = (BpmBleResponse.RecordData) it.getData();
            BpmRecord bpmRecord = RealmTools.createBpmRecord(new BpmCmd(response.getBytes()), bpmDeviceMacAddress);
            bpmRecord.setLpDeviceType(String.valueOf(8));
            list.add(bpmRecord);
        });

        LiveEventBus.get("com.welsanex.ble.bpm.record.end", InterfaceEvent.class).observe(this, it -> {
            BleUtilService.Companion.prepareModel(26);
            // Sorts newest first: the comparator returns 1 when the left date is earlier, so dates
            // 10 and 20 end up as 20, 10.
            list.sort((record, record2) -> {
                if (record.getDate().getTime() < record2.getDate().getTime()) {
                    return 1;
                } else if (record.getDate().getTime() == record2.getDate().getTime()) {
                    return 0;
                }
                return -1;
            });
            // An end event with no preceding record data reports state 2, so the loading dialog
            // closes. After the sort, index 0 is the newest record.
            if (list.isEmpty()) {
                EventBus.getDefault().post(new BpmEvent(3, (byte) 2, new HashMap<>()));
                return;
            }
            BpmRecord firstRecord = list.get(0);
            Logger.debug("BpmListFragment", "firstRecord.getMeasureTime() == " + firstRecord.getMeasureTime());
            HashMap<String, Object> map = new HashMap<>();
            // If the newest record has no measure time or one starting with "19", the whole batch
            // is reported with state 2 and nothing is saved.
            if (TextUtils.isEmpty(firstRecord.getMeasureTime()) || firstRecord.getMeasureTime().startsWith("19")) {
                EventBus.getDefault().post(new BpmEvent(3, (byte) 2, map));
            } else {
                boolean saved = false;
                for (BpmRecord record : list) {
                    // Within a batch, each record with an empty time or a time starting with "19"
                    // is skipped on its own.
                    if (TextUtils.isEmpty(record.getMeasureTime()) || record.getMeasureTime().startsWith("19"))
                        continue;
                    // A record counts as a duplicate when one with the same measureTime and the
                    // same UserID as the logged-in user already exists.
                    BpmRecord existing = Constant.getRealm().where(BpmRecord.class).equalTo("measureTime", record.getMeasureTime())
                            .equalTo("UserID", LoginUtil.getUserId()).findFirst();
                    if (existing == null) {
                        // Every new record of the batch is saved. The newest saved one is reported.
                        RealmTools.saveBpmRecord(record, bpmDeviceMacAddress);
                        if (!saved)
                            map.put("record", record);
                        saved = true;
                    }
                }
                // State 0 means at least one record was saved; state 2 makes onBpmEvent show the
                // already-exists toast.
                if (saved) {
                    EventBus.getDefault().post(new BpmEvent(3, (byte) 0, map));
                } else
                    EventBus.getDefault().post(new BpmEvent(3, (byte) 2, map));
            }
            // Clears the buffer so the next download batch starts empty.
            list.clear();
        });
        LiveEventBus.get("com.welsanex.ble.bpm.measure.result", InterfaceEvent.class).observe(this, it -> {
            final BpmBleResponse.RecordData response = (BpmBleResponse.RecordData) it.getData();
            // A single measurement result is saved at once, without the duplicate check used for
            // downloaded batches, and is posted as type 4 with the record and the raw bytes.
            BpmRecord bpmRecord = RealmTools.createBpmRecord(new BpmCmd(response.getBytes()), bpmDeviceMacAddress);
            bpmRecord.setLpDeviceType(String.valueOf(8));
            RealmTools.saveBpmRecord(bpmRecord, bpmDeviceMacAddress);
            HashMap<String, Object> map = new HashMap<>();
            map.put("record", bpmRecord);
            map.put("data", response.getBytes());
            EventBus.getDefault().post(new BpmEvent(4, (byte) 0, map));
        });
        LiveEventBus.get("com.welsanex.ble.bpm.rtData", InterfaceEvent.class).observe(this, it -> {
            LogUtils.i("bp3 onBpmCmdEvent");
            final BpmBleResponse.RtData response = (BpmBleResponse.RtData) it.getData();
            // Posted as sticky, so an EventBus subscriber that registers later still receives the
            // latest real-time payload.
            EventBus.getDefault().postSticky(new BpmCmdEvent(response.getBytes()));
        });
        LiveEventBus.get("com.welsanex.ble.bpm.state", InterfaceEvent.class).observe(this, it -> {
            final BpmBleResponse.RtState response = (BpmBleResponse.RtState) it.getData();
            // Each state payload is passed on as a BpmDataEvent of type 2 with state 0.
            EventBus.getDefault().post(new BpmDataEvent(2, (byte) 0, response.getBytes()));
        });
    }


    @OnClick(R.id.header_member_layout)
    public void onUserOnClick(View view) {
        // Repeated taps are dropped, then the member list opens through ARouter with the current
        // member ID.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        ARouter.getInstance().build("/app/Er1UserListActivity")
                .withBoolean("enterFormHome", true)
                .withString("currentFamilyId", MemberUtil.getSavedUserId()).navigation();
    }

    /**
     * 滚动到顶部
     */
    @OnClick(R.id.iv_back_top)
    public void scrollTop(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // SNAP_TO_START aligns the first row with the top edge instead of merely scrolling it into
        // view.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);
        mBpmRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    @OnClick(R.id.fab_bpm_add)
    public void onGetDataClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // The download prompt runs only after the Bluetooth permissions have been granted.
        PermissionUtils.requestBlePermission(getContext(), () -> showDownloadPop());
    }

    public void showDownloadPop() {
        // An unbonded device gets a dialog whose single button only closes it.
        if (!myDevice.isBonded) {
            new MaterialDialog.Builder(requireActivity())
                    .title(R.string.bpm_no_start_measurement_prompt)
                    .positiveText(R.string.common_cancel)
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            MemberUtil.getDefaultMember();
            getBpList();
        }
    }

    private void getBpList() {
        // A download needs three things in this order: model 26 bonded, firmware version exactly
        // 1, then the loading dialog and the background request. Either failing check shows a hint
        // dialog and returns.
        boolean isConnected = BleUtilService.Companion.isBonded(26);
        if (!isConnected) {
            if (getContext() != null) {
                DialogHelper hintDialog = DialogHelper.newInstance(getContext(), R.layout.dialog_bpm_hint_msg);
                hintDialog
                        .setStyle(R.style.common_empty)
                        .setCancelableOutside(false)
                        .setGravity(Gravity.CENTER)
                        .setText(R.id.tv_bpm_hint_dialog_prompt, R.string.prompt)
                        .setText(R.id.tv_bpm_hint_dialog_msg, R.string.dialog_msg_bpm_not_bonded)
                        .setText(R.id.tv_bpm_hint_dialog_btn, R.string.dialog_i_konw)
                        .setOnClickListener(R.id.tv_note_dialog_positive, view2 -> hintDialog.dismissDialog());

                if (getActivity() != null && !hintDialog.isShowing()) {
                    hintDialog.show(getActivity().getSupportFragmentManager(), "dialogLongMsg");
                }
            }
            return;
        }

        int serverCode = BpmConstant.INSTANCE.getFirmwareVersion();
        int firmwareVersion = serverCode;
        // Any version other than 1, for example 0 or 2, shows the update hint and starts no
        // download.
        if (firmwareVersion != 1) {
            if (getContext() != null) {
                DialogHelper hintDialog = DialogHelper.newInstance(getContext(), R.layout.dialog_bpm_hint_msg);
                hintDialog
                        .setStyle(R.style.common_empty)
                        .setCancelableOutside(false)
                        .setGravity(Gravity.CENTER)
                        .setText(R.id.tv_bpm_hint_dialog_prompt, R.string.prompt)
                        .setText(R.id.tv_bpm_hint_dialog_msg, R.string.dialog_msg_bpm_update_hint)
                        .setText(R.id.tv_bpm_hint_dialog_btn, R.string.dialog_i_konw)
                        .setOnClickListener(R.id.tv_note_dialog_positive, view2 -> hintDialog.dismissDialog());

                if (getActivity() != null && !hintDialog.isShowing()) {
                    hintDialog.show(getActivity().getSupportFragmentManager(), "dialogLongMsg");
                }
            }
            return;
        }

        // The dialog is shown before the request so it is already open when results arrive;
        // onBpmEvent type 3 or a model 26 disconnect closes it.
        showBpListLoadingDialog();

        // The request is handed to x.task(). It stops the model 26 interface first, then reads the
        // highest stored IDs for device users A and B at this MAC address; values of zero or
        // below, such as -1, become 0 before both go to getBpmFileList.
        x.task().run(() -> {
            BleUtilService.Companion bleUtilService = BleUtilService.Companion;
            bleUtilService.stopInterface(26);
            int storeIdA = RealmTools.getMaxStoreId(BpmRecord.DEVICE_USER_ID_A, bpmDeviceMacAddress);
            storeIdA = storeIdA <= 0 ? 0 : storeIdA;
            int storeIdB = RealmTools.getMaxStoreId(BpmRecord.DEVICE_USER_ID_B, bpmDeviceMacAddress);
            storeIdB = storeIdB <= 0 ? 0 : storeIdB;
            HashMap<String, Object> params = new HashMap<>();
            params.put("storeIdA", storeIdA);
            params.put("storeIdB", storeIdB);
            bleUtilService.getBpmFileList(26, params);
        });
    }


    private void keepScreenOn(boolean keepOn) {
        // Without an activity there is no window, so nothing is changed.
        if (getActivity() == null) return;
        if (keepOn)
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Show Bp List download Loading Dialog.
     */
    private void showBpListLoadingDialog() {
        // A new dialog is built on every call. The screen is kept on only when the dialog is
        // actually shown, and dismissBpListLoadingDialog turns that off again.
        if (getContext() != null) {
            mBpListLoadingDialog = DialogHelper.newInstance(getContext(), R.layout.dialog_loading_bpm_list);
            mBpListLoadingDialog
                    .setStyle(R.style.common_empty)
                    .setCancelableOutside(false)
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.tv_bpm_hint_dialog_prompt, R.string.bpm_dialog_bp_list_loading_tip)
                    .setText(R.id.tv_bpm_loading_dialog_cancel, R.string.str_02d2)
                    .setOnClickListener(R.id.tv_note_dialog_positive, view2 -> mBpListLoadingDialog.dismissDialog());

            TextView msgDischarging = mBpListLoadingDialog.findView(R.id.tv_bpm_hint_dialog_msg);
            String member = MemberUtil.getSavedFamilyId();
            // The message names the user's nickname or the family ID, chosen by the same rule as
            // the header in refreshUI.
            msgDischarging.setText(getString(R.string.bpm_dialog_bp_list_loading_msg, TextUtils.isEmpty(member) && "-1".equals(MemberUtil.getSavedUserId()) ? LoginUtil.getUser().NickName : member));
            ImageView gifLoadingView = mBpListLoadingDialog.findView(R.id.iv_bpm_loading_dialog_progress);
            Glide.with(this).asGif().load(R.drawable.oxy_loading).into(gifLoadingView);
            if (getActivity() != null) {
                if (!mBpListLoadingDialog.isShowing()) {
                    keepScreenOn(true);
                    mBpListLoadingDialog.show(getActivity().getSupportFragmentManager(), "dialogDLMsg");
                }
            }
        }
    }

    /**
     * Dismiss Bp List download Loading Dialog.
     */
    private void dismissBpListLoadingDialog() {
        // The keep-screen-on flag is cleared even when no dialog exists.
        keepScreenOn(false);
        if (getActivity() != null && mBpListLoadingDialog != null)
            mBpListLoadingDialog.dismiss();

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBpmEvent(BpmEvent event) {
        // Handles events on the main thread, sticky ones included. Type 3 is what the record.end
        // observer posts: it closes the dialog, and state 0 reloads the appraisal while any other
        // state shows the already-exists toast. Type 4 comes from a single measurement and reloads
        // both the list and the appraisal. Types 5 to 8 reload the list only, and any other type
        // is ignored.
        switch (event.getType()) {
            case 3:
                dismissBpListLoadingDialog();
                if (event.getState() == 0) {
                    BpmRecord record = (BpmRecord) event.getData().get("record");
                    if (mPresenter != null)
                        mPresenter.loadBpAppraisal();
                } else {
                    ToastHelper.showToast(R.string.bp_list_already_exist);
                }
                break;
            case 4:
                loadData();
                BpmRecord record = (BpmRecord) event.getData().get("record");
                if (mPresenter != null)
                    mPresenter.loadBpAppraisal();
                break;
            case 5:
            case 6:
            case 8:
                loadData();
                break;
            case 7:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void bpAppraisalResult(BaseBpAppraisal bpAppraisal) {

    }
}
