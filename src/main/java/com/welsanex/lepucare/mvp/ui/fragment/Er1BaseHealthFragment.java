/*
 * Drives a device health page: the toolbar shows the state of the first entry in ViewData's device
 * list, and a grid lists ECG record entries. initData builds the loading dialog and the list,
 * fills the toolbar, sets device type 1 on the presenter, and then asks for permissions. If
 * READ_EXTERNAL_STORAGE is granted, mPresenter.loadLastRecord runs, and the presenter hands the
 * record back through refreshEr1Ecg. The back button branches on device status: 1 asks for
 * confirmation and turns Bluetooth off, 2 runs the location and Bluetooth-enable flow, and any
 * other value shows a busy toast. The other view callbacks post Er1Event messages, show toasts or
 * open pages by route path.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import support.event.bus.util.EventBusUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.choices.divider.DividerItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.ble.bean.data.BleDevice;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerEr1BaseHealthComponent;
import com.welsanex.lepucare.di.component.Er1BaseHealthComponent;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.ui.activity.EcgListActivity;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.Er1HealthAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.v2.event.Er1Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both view contracts so that setupFragmentComponent can pass this one instance as the
 * view for both presenters.
 */
public class Er1BaseHealthFragment extends BaseFragment<Er1BaseHealthPresenter> implements Er1BaseHealthContract.View, Er1InfoContract.View {


    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_back)
    public TextView mTvBack;
    @BindView(R.id.tv_right)
    public TextView mTvRight;

    /**
     * Created in setupRecyclerView, so refreshEr1Ecg can only run after initData has built the
     * list.
     */
    public Er1HealthAdapter healthAdapter;


    @Inject
    public Er1InfoPresenter infoPresenter;
    @Inject
    public Application application;
    /**
     * Built in initData; showLoading and hideLoading use it without a null check, so they rely on
     * initData having run first.
     */
    public QMUITipDialog loadingDialog;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_er1_health;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The dialog is anchored to the current top activity rather than to this fragment's
        // context, and it is created once and reused.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(ActivityUtils.getTopActivity());
        builder.setIconType(1);
        loadingDialog = builder.create();
        setupRecyclerView();
        refreshTitleViews();

        // Set before the permission request, so the type is already in place if a grant leads to
        // loadLastRecord.
        mPresenter.setDeviceType(1);

        requestStoragePermissions();
    }

    /**
     * Starts empty; the record entry is written later by refreshEr1Ecg.
     */
    public List<NormalMultipleEntity> createEntityList() {
        List<NormalMultipleEntity> entityList = new ArrayList<>();
        return entityList;
    }

    public final void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration();
        decoration.setDividerLookup(new EcgListActivity.MyDividerLookup(getResources().getColor(R.color.health_list_divider), 10, false, true));
        mRecyclerView.addItemDecoration(decoration);
        healthAdapter = new Er1HealthAdapter(createEntityList());
        healthAdapter.closeLoadAnimation();
        mRecyclerView.setAdapter(healthAdapter);
        // Every position takes 2 spans of the 2-column grid, so each item fills a full row, for
        // example three items use three rows.
        healthAdapter.setSpanSizeLookup((gridLayoutManager, position) -> 2);
        healthAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A repeated click on the same view is dropped, and only the detail button opens the
            // ECG list.
            if (AntiShakeUtil.isRepeatedClick(view))
                return;
            if (view.getId() == R.id.btn_detail) {
                openEcgList();
            }
        });

    }

    public void refreshTitleViews() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the bind
        // prompt.
        mTvRight.setText(TextUtils.isEmpty(getBoundAddress()) ? R.string.er1_bind_device : R.string.er1_device_bound);
        // Only status 1 reads as connected; 2 and every other value show the disconnected text.
        String statusString = getDeviceStatus() == 1 ? getString(R.string.er1_status_connected) :
                getDeviceStatus() == 2 ? getString(R.string.er1_status_disconnected) : getString(R.string.er1_status_disconnected);
        // The status must be between 1 and 3, or getStatusIcon indexes outside its array.
        int iconRes = getStatusIcon(getDeviceStatus());
        mTvBack.setText(String.format(getString(R.string.er1_device_status), statusString));
        mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(iconRes), null, null, null);
    }


    @OnClick(R.id.public_toolbar_back)
    public void onClickBack(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        // Status 1 means connected and offers to unbind by switching Bluetooth off; status 2
        // starts the connect flow; any other status is reported as busy.
        switch (getDeviceStatus()) {
            case 1: {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());

                builder.setTitle(R.string.er1_unbind_title)
                        .setMessage(R.string.er1_unbind_content)
                        .addAction(0, R.string.cancel, 1, (dialog, index) -> {
                            dialog.dismiss();
                        })
                        .addAction(0, R.string.confirm, 1, (dialog, index) -> {
                            dialog.dismiss();
                            // Runs only after the user confirms, and it switches off the phone's
                            // Bluetooth adapter as a whole.
                            closeBluetooth();
                        }).create(Const.DIALOG_STYLE).show();
                break;
            }
            case 2: {
                requestLocationPermission();
                break;
            }
            default: {
                ToastHelper.show(R.string.er1_device_busy);
                break;
            }
        }
    }

    public void closeBluetooth() {
        BluetoothUtil.setBluetoothEnabled(false);
    }

    @OnClick(R.id.public_toolbar_right)
    public void onClickBound(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        Utils.startActivityByPath(getActivity(), "/app/MyDeviceActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public CharSequence getBoundAddress() {
        // Reads index 0 of the device data list, so the list must hold at least one entry or
        // List.get throws.
        return ViewData.getDeviceData(mContext).get(0).getDeviceAddress();
    }

    public int getDeviceStatus() {
        // Like getBoundAddress, this reads only the first device entry, but it passes
        // getActivity() instead of mContext.
        return ViewData.getDeviceData(getActivity()).get(0).deviceStatus;
    }

    // Device status values start at 1
    public int getStatusIcon(int deviceStatus) {
        final int[] iconsBle = {
                R.drawable.ic_ble_connected, R.drawable.ic_ble_disconnected, R.drawable.ic_ble_connecting
        };
        // Maps status to an icon: 1 is connected, 2 is disconnected and 3 is connecting; for
        // example, status 2 reads index 1. Status 0 or a value above 3 throws
        // ArrayIndexOutOfBoundsException.
        return iconsBle[deviceStatus - 1];
    }

    public void openEcgList() {
        Utils.startActivityByPath(getActivity(), "/app/EcgListActivity");

    }

    public final String[] getRequiredPermissions() {
        // From API 26 the request covers the location and storage groups; below that it covers
        // location, READ_EXTERNAL_STORAGE and READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT >= 26) {

            return new String[]{
                    "android.permission-group.LOCATION",
                    "android.permission-group.STORAGE"
            };
        } else {

            return new String[]{
                    "android.permission-group.LOCATION",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.READ_PHONE_STATE"
            };
        }
    }

    public final void requestStoragePermissions() {

        PermissionUtils permission;

        permission = PermissionUtils.permission(getRequiredPermissions());

        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                // The last record loads only when READ_EXTERNAL_STORAGE itself is in the granted
                // list; a grant without it leaves the list empty.
                if (granted.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                    mPresenter.loadLastRecord();
                }

            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // Only a permanent denial shows the settings dialog; an ordinary denial shows
                // nothing and can be asked again later.
                if (!deniedForever.isEmpty()) {
                    String[] permissionStr = getRequiredPermissions();

                    DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.permission_needed_title)
                            + "\n1." + getString(R.string.permission_camera)
                            + "\n\n2." + getString(R.string.permission_location)
                            + "\n\n3." + getString(R.string.permission_bluetooth)
                            + "\n\n4." + getString(R.string.permission_storage)
                            + "\n\n5." + getString(R.string.permission_phone)
                    );
                }
            }
        });
        permission.rationale(shouldRequest -> {
            // shouldRequest is handed to the dialog so the user's choice there decides whether the
            // request goes on.
            DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.permission_needed_title)
                            + "\n" + 1 + "." + getString(R.string.permission_camera)
                            + "\n\n2." + getString(R.string.permission_location)
                            + "\n\n3." + getString(R.string.permission_bluetooth)
                            + "\n\n4." + getString(R.string.permission_storage)
                            + "\n\n5." + getString(R.string.permission_phone)
            );
        });
        permission.request();
    }

    public final void requestLocationPermission() {
        //同意连接

        PermissionUtils permission;

        permission = PermissionUtils.permission(new String[]{"android.permission-group.LOCATION"});

        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                // When Bluetooth is already on, the loading dialog is shown and stays up until
                // hideLoading is called, because onRefreshComplete does nothing.
                if (BluetoothUtil.isBluetoothEnabled(ActivityUtils.getTopActivity())) {
                    showLoading();
                    onRefreshComplete();
                    return;
                }
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // With no adapter on the device nothing happens; with an adapter that is already
                // enabled no dialog is shown either.
                if (null != bluetoothAdapter) {
                    if (!bluetoothAdapter.isEnabled())
                        new QMUIDialog.MessageDialogBuilder(ActivityUtils.getTopActivity())
                                .setTitle(R.string.er1_unbind_title)
                                .setMessage(R.string.er1_permission_content)
                                .addAction(0, R.string.cancel, 1, (dialog, index) -> {
                                    dialog.dismiss();
                                })
                                .addAction(0, R.string.er1_unbind, 1, (dialog, index) -> {
                                    dialog.dismiss();
                                    // This action string is
                                    // BluetoothAdapter.ACTION_REQUEST_ENABLE; the system prompt's
                                    // result comes back in onActivityResult.
                                    Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                    startActivityForResult(intent, Const.REQUEST_ENABLE_BLUETOOTH);
                                })
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .create(Const.DIALOG_STYLE).show();

                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever,
                          List<String> permissionsDenied) {
                // As in the storage flow, only a permanent denial sends the user to the settings
                // dialog.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.permission_needed_title)
                            + getString(R.string.permission_bluetooth)
                    );
                }
            }
        });
        permission.rationale(shouldRequest -> {
            DialogHelper.showRationaleDialogOnCurrent(
                    shouldRequest,
                    getString(R.string.permission_needed_title)
                            + getString(R.string.permission_bluetooth)
            );
        });
        permission.request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code, including a refusal, restarts the location flow, which checks Bluetooth
        // again and may show the enable dialog once more.
        if (requestCode == Const.REQUEST_ENABLE_BLUETOOTH) {
            requestLocationPermission();
        }
    }


    @Override
    public void deleteSuccess(Record record) {
        // A deletion is announced as an Er1Event tagged "ecg_deleted" on the default EventBus, so
        // subscribers can react.
        EventBus.getDefault().post(new Er1Event("ecg_deleted"));
    }

    @Override
    public void gotoUpgradeEr1(Er1UpdateBean bean, DeviceInfo info) {

    }

    @Override
    public void updateProgressVal(float percent) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The component receives the app component and this fragment as both contract views;
        // injectFragment then fills the @Inject fields.
        Er1BaseHealthComponent.Builder builder = DaggerEr1BaseHealthComponent.builder();
        builder.appComponent(appComponent);
        builder.view((Er1BaseHealthContract.View) this);
        builder.infoView((Er1InfoContract.View) this);
        builder.build()
                .injectFragment(this);
    }


    @Override
    public void refreshEr1Ecg(Record record) {
        // Builds an entity of type 0 whose "ecg_item" key holds the record, which may be null and
        // is still stored.
        NormalMultipleEntity entity = new NormalMultipleEntity(0);
        if (record != null)
            LogUtils.a("refresh last record ", record.getFileName());
        entity.put("ecg_item", record);
        // The entry replaces position 0, and the whole list is then redrawn rather than just that
        // item.
        healthAdapter.setData(0, entity);
        healthAdapter.notifyDataSetChanged();
    }

    public void onRefreshComplete() {

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void refreshEr1EcgList() {

    }

    public void onDataEmpty() {

    }

    @Override
    public void detailSuccess(Record record) {
        HashMap<String, Object> map = new HashMap<>();
        // The record travels under the key "ecg_record" with the event "refresh_ai_detail".
        map.put("ecg_record", record);
        Er1Event.post("refresh_ai_detail", map);

    }

    public void registerEventBus() {
        EventBusUtil.register(this);
    }
    /** A file read for this page has been stored: the shown last record is reloaded. */
    @Override
    public void readNextFile() {
        // Reloads through the same presenter call that the storage permission grant uses.
        mPresenter.loadLastRecord();
    }

    @Override
    public void updateCurFileNum() {
        // This page shows no per-file progress.
    }

    @Override
    public void readUsbFileError() {
        ToastHelper.showRes(com.welsanex.lepucare.R.string.read_fail);
    }

    @Override
    public void refreshEr2EcgList() {
        // Only ER1 records are shown here.
    }

    @Override
    public void insertRecordError(String fileName) {
        // The toast shows the file name directly followed by the insert failure text.
        ToastHelper.show(fileName.concat(getString(com.welsanex.lepucare.R.string.insert_fail)));
    }

    @Override
    public void deleteEr2Success(Er2Record er2Record) {
        // Uses a separate tag, "er2_ecg_deleted", so ER2 deletions can be told apart from ER1
        // ones.
        EventBus.getDefault().post(new Er1Event("er2_ecg_deleted"));
    }

    @Override
    public void CompleteRemove(boolean success) {
    }

    @Override
    public void gotoUpgrade(BeanDeviceUpdate update) {
        // The update travels as a Parcelable extra named "BeanDeviceUpdate", and the fragment's
        // activity is the navigation context.
        ARouter.getInstance().build("/app/ProtoBufFirmwareUpdateActivity").withParcelable("BeanDeviceUpdate", update).navigation(getActivity());
    }
}
