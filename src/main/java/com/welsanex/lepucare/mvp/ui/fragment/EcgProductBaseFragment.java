/*
 * Base screen for ECG devices. It loads the current bound device in onCreate, and initData then
 * reads it to build two progress dialogs. From the device type (3, 6, 7 or other) and a status
 * code from getDeviceStatus, it sets the toolbar status text and icon, and shows or shades the
 * download and realtime controls. Dagger injects several presenters, each built with this same
 * fragment as its view, so their callbacks arrive in the many view methods here, most of which
 * have empty bodies. onCreate must run before initData, because every UI method parses myDevice's
 * type.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerEcgProductBaseFragmentComponent;
import com.welsanex.lepucare.mvp.contract.AllEcgContract;
import com.welsanex.lepucare.mvp.contract.EcgListContract;
import com.welsanex.lepucare.mvp.contract.EcgProductBaseFragmentContract;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.contract.HealthContract;
import com.welsanex.lepucare.mvp.contract.ZxEcgRecordContract;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.VideoChatDevice;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.VideoChatPrime;
import com.welsanex.lepucare.mvp.presenter.AllEcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.EcgProductBaseFragmentPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.HealthPresenter;
import com.welsanex.lepucare.mvp.presenter.ZxEcgRecordPresenter;
import com.welsanex.lepucare.mvp.ui.activity.ConnectZhixinActivity;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.ClassicsHeaderMy;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvelor.lib.duoek.model.BaseEcgRecord;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

/**
 * 心电父类
 */
public class EcgProductBaseFragment extends BaseFragment<EcgProductBaseFragmentPresenter>
        implements EcgProductBaseFragmentContract.View, ZxEcgRecordContract.View, Er1BaseHealthContract.View,
        Er1InfoContract.View, Er1EcgListContract.View, Er2EcgListContract.View, EcgListContract.View,
        HealthContract.View, AllEcgContract.View {

    /**
     * Filled with the presenters below by inject(this) in setupFragmentComponent. The builder
     * passes this fragment as every view, so each presenter reports back into methods of this
     * class.
     */
    @Inject
    ZxEcgRecordPresenter zxEcgRecordPresenter;

    @Inject
    Er1BaseHealthPresenter er1BaseHealthPresenter;

    @Inject
    Er1EcgListPresenter er1EcgListPresenter;

    @Inject
    Er1InfoPresenter er1InfoPresenter;

    @Inject
    Er2EcgListPresenter er2EcgListPresenter;

    @Inject
    EcgListPresenter watchEcgPresenter;

    @Inject
    HealthPresenter mHealthPresenter;

    @Inject
    AllEcgListPresenter allEcgListPresenter;

    /**
     * Set only in onCreate. Every UI method parses its type with Integer.parseInt, so a null
     * device or a non-numeric type makes initData throw before any UI is drawn.
     */
    MyDevice myDevice = null;

    /**
     * tipDialog shows the deleting text through showTip and hideTip; loadingDialog shows the
     * loading text through showLoading and hideLoading. Both stay null until initData builds them.
     */
    QMUITipDialog tipDialog;
    QMUITipDialog loadingDialog;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_top_iv)
    ImageView scrollTopIv;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.header_member_layout)
    View headerMemberLayout;

    @BindView(R.id.header_member_img)
    ImageView headerMemberImg;

    @BindView(R.id.header_member_text)
    TextView headerMemberText;

    @BindView(R.id.iv_switch_user)
    ImageView switchUserIv;

    @BindView(R.id.top)
    FloatingActionButton top;

    @BindView(R.id.header)
    ClassicsHeaderMy mClassicsHeader;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Only refreshUI writes these flags. The single flag is set for type 7 alone, and the two
     * multi flags for types 3 and 6 alone, so for other types they keep their false defaults.
     */
    protected boolean singleDownloadClickable = false;
    protected boolean multiRealtimeClickable = false;
    protected boolean multiDownloadClickable = false;

    /**
     * initBaseOptionUI hides this for types 3 and 6 and shows it for type 7; for any other type it
     * keeps its layout visibility.
     */
    @BindView(R.id.ll_single)
    View single;

    @BindView(R.id.single_download)
    View singleDownload;

    @BindView(R.id.multiple_llDownload)
    View multipleLlDownload;

    @BindView(R.id.multiple_llRealtime)
    View multipleLlRealtime;

    /**
     * Hidden for types 3, 6 and 7, yet refreshUI still restyles its children for types 3 and 6.
     */
    @BindView(R.id.multiple)
    View multiple;

    @BindView(R.id.multiple_download)
    View multipleDownload;

    @BindView(R.id.multiple_realtime)
    View multipleRealtime;

    @BindView(R.id.single_download_text)
    TextView singleDownloadText;

    @BindView(R.id.multiple_img_realtime)
    ImageView realtimeImg;

    @BindView(R.id.multiple_img_download)
    ImageView downloadImg;
    @BindView(R.id.multiple_text_realtime)
    TextView realtimeText;
    @BindView(R.id.multiple_text_download)
    TextView downloadText;
    @BindView(R.id.public_toolbar_centerBack_tv)
    TextView mTvBack;
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;


    @BindView(R.id.public_btn)
    Button downLoadBtn;


    /**
     * Takes no arguments: the device comes from BindDeviceUtils in onCreate, not from fragment
     * arguments.
     */
    public static EcgProductBaseFragment newInstance() {
        EcgProductBaseFragment fragment = new EcgProductBaseFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so it is in place when initData and the other UI methods parse its type; they
        // do not check it for null.
        myDevice = BindDeviceUtils.findCurrentDevice();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Built from getActivity(), so this needs the fragment to be attached; the show and hide
        // helpers check for null because these dialogs do not exist before this point.
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.public_deleting))
                .create();

        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.public_loading))
                .create();
        // Only the loading dialog is made non-cancelable; the deleting tip keeps its default and
        // can be dismissed by the user.
        loadingDialog.setCancelable(false);

        LogUtils.i("DeviceType",myDevice.getDeviceType());
        // refreshUI sets the status text and control styles first; initBaseOptionUI then decides
        // which control bars are visible; the list is configured last.
        refreshUI();
        initBaseOptionUI();
        initListHeaderUI();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // initAdapter is empty here, so after this the list has a layout manager but no adapter.
        ArmsUtils.configRecyclerView(mRecyclerView, linearLayoutManager);
        initAdapter();
    }

    public void initBaseOptionUI(){
        // For example, type "3" or "6" hides both bars, "7" shows only the single bar, and "5"
        // leaves both as the layout declares them.
        int deviceType = Integer.parseInt(myDevice.getDeviceType());
        if (deviceType == 3 || deviceType == 6) {
            single.setVisibility(View.GONE);
            multiple.setVisibility(View.GONE);
        } else if (deviceType == 7) {
            single.setVisibility(View.VISIBLE);
            multiple.setVisibility(View.GONE);
        }
    }

    void refreshUI() {
        LogUtils.i("refreshUI");
        // The right-hand toolbar text follows only isBonded, not the status computed below.
        mTvRight.setText(myDevice.isBonded ? R.string.public_disconnect : R.string.public_bind_forget);

        // Reads the DeviceType field directly, while the other methods call getDeviceType().
        int deviceType = Integer.parseInt(myDevice.DeviceType);
        // Status codes: 0 uses the plain connect text, 1 the connecting or syncing text, 2 the
        // connect text or the switch-to-Bluetooth text, and 3 the updating text. Any other value
        // leaves statusStr empty, so the format below gets an empty argument.
        int deviceStatus = getDeviceStatus();
        String statusStr = "";
        // For example, a bonded type-7 device gives status 1 and shows public_connecting, while
        // types 3 and 6 at status 1 show public_device_in_sync.
        if (deviceStatus == 1) {
            statusStr = getString(deviceType == 7 ? R.string.public_connecting : R.string.public_device_in_sync);
        } else if (deviceStatus == 2) {
            // getDeviceStatus returns only 0 or 1 for type 7, so this type-7 branch of status 2 is
            // not reached through it.
            if (deviceType == 7) {
                statusStr = getString(R.string.public_connect);
            } else {
                statusStr = getString(R.string.public_connect_switch_to_ble);
            }
        } else if (deviceStatus == 0) {
            statusStr = getString(R.string.public_connect);
        } else if (deviceStatus == 3) {
            statusStr = getString(R.string.public_updating_please_wait);
        }

        LogUtils.i(statusStr);
        mTvBack.setText(String.format(getString(R.string.setting_tip_device_ecg), statusStr));
        // The drawable comes from an array indexed by status, so any status outside 0..3 throws
        // ArrayIndexOutOfBoundsException here, before the controls are styled.
        mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(getBindDrawableId(deviceStatus)),
                null, null, null);

        // Types other than 3, 6 and 7 skip both branches, so their controls keep the layout's
        // styling.
        if (deviceType != 3 && deviceType != 6) {
            if (deviceType == 7) {
                // Type 7 treats status 1 (bonded) as active: green download and segment
                // backgrounds with white text; status 0 gives the gray disconnected look.
                downLoadBtn.setBackgroundResource(deviceStatus == 1 ? R.drawable.select_btn_download_ecg : R.drawable.select_btn_device_disconnected);
                single.setBackgroundResource(deviceStatus == 1 ? R.drawable.select_seg_back_ecg : R.drawable.background_seg_gray);
                singleDownloadText.setTextColor(deviceStatus == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.statements_bottom_divider));
                // Equal to deviceStatus == 1 for type 7, since getDeviceStatus derives that status
                // from isBonded.
                singleDownloadClickable = myDevice.isBonded;
            }
        } else {
            // Realtime is enabled only at status 1, so status 2 or 3 shades it.
            multiRealtimeClickable = deviceStatus == 1;
            multipleLlRealtime.setBackgroundResource(multiRealtimeClickable ? R.drawable.select_seg_back_ecg : R.drawable.background_seg_gray);
            realtimeImg.setImageResource(multiRealtimeClickable ? R.drawable.pdf_single_lead : R.drawable.pdf_single_lead_enable4);
            Resources res = getResources();
            realtimeText.setTextColor(multiRealtimeClickable ? res.getColor(R.color.white) : res.getColor(R.color.statements_bottom_divider));
            if (deviceType == 6) {
                // For type 6, download follows realtime and is enabled only at status 1. The image
                // reads multiRealtimeClickable, which holds the same value here.
                multiDownloadClickable = multiRealtimeClickable;
                multipleLlDownload.setBackgroundResource(multiDownloadClickable ? R.drawable.select_seg_back_ecg : R.drawable.background_seg_gray);
                downloadImg.setImageResource(multiRealtimeClickable ? R.drawable.pdf_4lead : R.drawable.pdf_4lead_enable1);
                downloadText.setTextColor(multiDownloadClickable ? res.getColor(R.color.white) : res.getColor(R.color.statements_bottom_divider));
            } else {
                // For type 3, download is enabled at any status above 0. For example, status 2
                // shades realtime but leaves download active.
                multiDownloadClickable = deviceStatus > 0;
                multipleLlDownload.setBackgroundResource(multiDownloadClickable ? R.drawable.select_seg_back_ecg : R.drawable.background_seg_gray);
                downloadImg.setImageResource(multiDownloadClickable ? R.drawable.pdf_4lead : R.drawable.pdf_4lead_enable1);
                downloadText.setTextColor(multiDownloadClickable ? res.getColor(R.color.white) : res.getColor(R.color.statements_bottom_divider));
            }
        }
    }


    /**
     * 初始化用户列表Header UI
     */
    public void initListHeaderUI() {
        // Only parses the type, so its one visible effect is a NumberFormatException on a
        // non-numeric type.
        int deviceType = Integer.parseInt(myDevice.getDeviceType());
    }

    /**
     * Picks one of four drawables for each device type, using the status as the array index;
     * callers must pass a status from 0 to 3.
     */
    public int getBindDrawableId(int deviceStatus) {
        int deviceType = Integer.parseInt(myDevice.getDeviceType());
        if (deviceType == 7) {
            // For example, type 7 at status 1 gets id_ico_bind_success, and every other type-7
            // status gets doctorseries_ic_status_2_30x30.
            return new int[]{R.drawable.doctorseries_ic_status_2_30x30, R.drawable.id_ico_bind_success, R.drawable.doctorseries_ic_status_2_30x30, R.drawable.doctorseries_ic_status_2_30x30}[deviceStatus];
        } else if (deviceType == 3) {
            return new int[]{R.drawable.bind_success, R.drawable.setting_device_ecg_connected, R.drawable.setting_device_ecg_disconnected, R.drawable.setting_device_ecg_disconnected}[deviceStatus];
        } else if (deviceType == 6) {
            return new int[]{R.drawable.bind_success, R.drawable.setting_device_wristband_connected, R.drawable.setting_device_band_disconnected, R.drawable.setting_device_band_disconnected}[deviceStatus];
        } else {
            return new int[]{R.drawable.public_device_status_1, R.drawable.id_ico_bind_success_small, R.drawable.public_device_status_0, R.drawable.public_device_status_0}[deviceStatus];
        }
    }

    /**
     * Types 3 and 6 ask BleUtilService for the live state; type 7 maps isBonded to 1 or 0; every
     * other type reports 0.
     */
    public int getDeviceStatus() {
        int deviceType = Integer.parseInt(myDevice.getDeviceType());
        if (deviceType == 7) {
            return myDevice.isBonded ? 1 : 0;
        } else if (deviceType == 3 || deviceType == 6) {
            // Whatever this returns is used as an array index in getBindDrawableId, so a value
            // outside 0..3 breaks refreshUI.
            return BleUtilService.Companion.getDeviceBoundState(myDevice);
        } else {
            return 0;
        }

    }

    /**
     * Requests the camera permission group. On grant it opens ConnectZhixinActivity with 7 and
     * 200. When the system asks for a rationale, a dialog is shown that holds shouldRequest so the
     * user can continue or stop the request.
     */
    private void requestPermission() {
        PermissionUtils.permission(Manifest.permission_group.CAMERA)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        ConnectZhixinActivity.actionStart(getActivity(), 7, 200);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // Only a permanent denial shows the settings dialog; an ordinary denial
                        // returns silently.
                        if (!deniedForever.isEmpty()) {
                            DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.public_ble_scan_toast) + getString(R.string.public_ble_permission_explain));
                        }
                    }
                })
                .rationale(new PermissionUtils.OnRationaleListener() {

                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.public_ble_scan_toast) + getString(R.string.public_ble_permission_explain));
                    }
                })
                .request();
    }

    /**
     * Called from initRecyclerView and empty here, so no adapter is attached unless a subclass
     * overrides it.
     */
    public void initAdapter() {
    }

    /**
     * Switches the Bluetooth SDK to the given type, then removes the saved device name and address
     * from the app's SPUtils store.
     */
    private void updateType(int type) {
        SuperBleSDK.switchSDKTYpe(getActivity(), type);
        SPUtils.getInstance(Const.SP_APP).remove("com.melsavia.app.ACTION_DEVICE_NAME");
        SPUtils.getInstance(Const.SP_APP).remove("com.melsavia.app.ACTION_DEVICE_ADDRESS");
    }

    /**
     * Empty, so data passed to this fragment through setData is ignored here.
     */
    public void setData(@Nullable Object object) {

    }

    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastHelper.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent; otherwise ArmsUtils starts the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Empty, so a presenter asking the view to finish has no effect on this fragment.
     */
    @Override
    public void killMyself() {
    }

    /**
     * Like the presenter callbacks below, this has an empty body here: lists, progress, AI results
     * and upgrade prompts from the injected presenters change nothing on screen unless a subclass
     * overrides them.
     */
    @Override
    public void updateAdapter(List<EcgItem> ecgItems) {

    }

    public void refreshItem(EcgItem ecgItem, int position) {

    }

    public void zxUpdateAdapter(RealmResults<ZxRecord> results) {

    }

    public void zxNotifyDataChanged() {

    }

    @Override
    public void zxDeleteSuccess(ZxRecord ecgItem) {

    }

    public void zxRefreshEcgList() {

    }

    public void zxUpdateCurFileNum() {

    }

    public void zxUpdateProgressVal(float value) {

    }

    public void zxSaveDeviceSuccess() {

    }

    public void zxSaveDeviceFail() {

    }

    public void zxReadUsbError() {

    }

    @Override
    public void refreshBodyFatModule(BodyFatItem ecgItem) {

    }

    public void readUsbFileError() {

    }

    public void refreshECGDataLocalSQL() {

    }

    public void updateCurFileNum() {
    }

    public void updateProgressVal(float value) {
    }

    @Override
    public void er1ListDeleteSuccess(Record record) {

    }

    @Override
    public void er2ListDeleteSuccess(Er2Record record) {

    }

    @Override
    public void deleteSuccess(EcgItem ecgItem) {

    }

    @Override
    public void er2ListNotifyDataChanged() {

    }

    public void er1ListNotifyDataChanged() {

    }

    @Override
    public void er2ListUpdateAdapter(RealmResults<Er2Record> results) {

    }

    public void er1ListUpdateAdapter(RealmResults<Record> results) {

    }

    @Override
    public void allListUpdateAdapter(List<BaseEcgRecord> baseEcgRecords) {

    }

    public void er1ListRefreshItem(Record record, int position) {

    }

    public void deleteSuccess(Record record) {

    }

    public void deleteEr2Success(Er2Record record) {

    }

    public void CompleteRemove(boolean isLast) {

    }

    /**
     * Three overloads, one for each record type: EcgItem with a count, Record, and Er2Record.
     */
    public void aiTimeComplete(AITimes aiTimes, EcgItem ecgItem, int count) {

    }

    public void aiTimeComplete(AITimes aiTimes, Record record) {

    }

    public void aiTimeComplete(AITimes aiTimes, Er2Record record) {

    }

    /**
     * Empty, so an ER1 upgrade offer from a presenter opens nothing here.
     */
    public void gotoUpgradeEr1(Er1UpdateBean er1UpdateBean, DeviceInfo deviceInfo) {

    }

    @Override
    public void resultSupportBP(String isSupportBP) {

    }

    public void onPrimeUpdated(VideoChatPrime primeInfo) {

    }

    public void checkPrimeExpire() {

    }

    public void gotoUpgrade(BeanDeviceUpdate beanDeviceUpdate) {

    }

    /**
     * Empty, so a failed record insert for a file path is not reported to the user here.
     */
    public void insertRecordError(String path) {

    }

    public void readNextFile() {

    }

    public void detailSuccess(Record ecgItem) {

    }

    /**
     * Does not check isShowing; showing a dialog that is already visible just keeps it on screen.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Safe to call before initData, since the null check turns it into a no-op.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Also skips the call when the dialog is already visible, unlike showLoading.
     */
    public void showTip() {
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    public void hideTip() {
        // Called as the counterpart of showTip; the null check covers calls before initData.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    public void refreshEr1Ecg(Record ecgItem) {

    }

    @Override
    public void refreshEr1EcgList() {

    }

    @Override
    public void refreshEr2EcgList() {

    }


    @Override
    public void refreshEcg(EcgItem ecgItem) {
    }

    @Override
    public void refreshEcgLayout(EcgItem ecgItem) {
    }

    @Override
    public void refreshEcgLayout(EcgItem ecgItem, int position) {
    }

    /**
     * Empty, as are the ER1 and ER2 analysing indicators below, so no spinner appears for AI
     * analysis here.
     */
    public void refreshEcgLayoutByGetAIResult(EcgItem ecgItem) {
    }

    public void er2ListShowAiAnalysing() {
    }

    public void er2ListDismissAnalysing() {
    }

    public void er1ListShowAiAnalysing() {
    }

    public void er1ListDismissAnalysing() {
    }

    public void er2ListAiResultComplete(Er2Record er2Record) {
    }

    public void er1ListAiResultComplete(Record record) {
    }

    @Override
    public void gotVideoChatInfo(AgentUserResponse info) {

    }

    public void videoChatLogin(String videoChatId, String videoChatPwd) {
    }

    @Override
    public void setBodyFatScaleUserList(List<BodyFatUserBean> bodyFatScaleUserList) {
    }

    /**
     * Empty, so the latest fatigue result is not shown here.
     */
    public void onGetLatestFatigue(BeanFatigue beanFatigue) {

    }

    /**
     * Picks the header by the saved user id: "other_user" shows a generic icon with the member
     * name, "all_user" shows a dummy icon with the all-users label, and any other id loads the
     * member's own photo. A null saved id makes the string switch throw.
     */
    public void setFilterIcon(BodyFatUserBean userBean) {
        //筛选头像区域
        String userType = MemberUtil.getSavedUserId();
        switch (userType) {
            case "other_user":
                headerMemberImg.setImageResource(R.drawable.user_ico_new);
                headerMemberText.setText(userBean.memberName);
                break;
            case "all_user":
                headerMemberImg.setImageResource(R.drawable.ic_user_dummy);
                headerMemberText.setText(getString(R.string.my_all_user));
                break;
            default:
                headerMemberText.setText(userBean.memberName);
                // Glide loads FileUrl as a circle crop and shows bg_me_head until the image
                // arrives or if it fails.
                Glide.with(mContext).load(userBean.FileUrl).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.bg_me_head)).into(headerMemberImg);
                break;
        }

    }

    /**
     * Uses the logged-in user's nickname with the default head image, ignoring any member
     * selection.
     */
    public void setUserNikeName() {

        String nikeName = LoginUtil.getUser().NickName;
        headerMemberText.setText(nikeName);
        headerMemberImg.setImageResource(R.drawable.bg_me_head);

    }

    /**
     * Inflates with a null parent, so the empty view's root layout params are not applied until
     * the caller attaches it. The text is formatted into public_text_empty.
     */
    public View setAdapterEmptyTipText(String text) {
        View emptyView = LayoutInflater.from(mContext)
                .inflate(R.layout.public_empty_text, null);
        TextView tv = emptyView.findViewById(R.id.public_text);
        tv.setText(String.format(getString(R.string.public_text_empty), text));
        return emptyView;
    }

    @OnClick({R.id.scroll_top_iv})
    public void scrollTopClick(View v) {
        // Debounced, so a quick double tap on the same view scrolls only once.
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        // Expanding the app bar first makes the collapsed header come back along with the first
        // item.
        appBarLayout.setExpanded(true);
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getContext()) {

            @Override
            public int getVerticalSnapPreference() {
                // SNAP_TO_START aligns item 0 with the top edge, so the list ends fully at the
                // top.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        linearSmoothScroller.setTargetPosition(0);
        // Relies on initRecyclerView having set a layout manager; calling this before initData
        // would throw NullPointerException.
        mRecyclerView.getLayoutManager().startSmoothScroll(linearSmoothScroller);
        LogUtils.i("滚动到顶部");

    }

    /**
     * Same scroll-to-top behavior as scrollTopClick, bound to the floating button.
     */
    @OnClick({R.id.top})
    void onClickTop(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        appBarLayout.setExpanded(true);
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getContext()) {

            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        linearSmoothScroller.setTargetPosition(0);
        mRecyclerView.getLayoutManager().startSmoothScroll(linearSmoothScroller);
        LogUtils.i("滚动到顶部");
    }

    /**
     * Only logs; any download action is left to subclasses.
     */
    @OnClick({R.id.public_btn})
    public void downLoadClick() {
        LogUtils.i("下载按钮");
    }


    /**
     * Passes the current status and the parsed type, so the binding flow uses the same status that
     * refreshUI shows.
     */
    @OnClick({R.id.public_toolbar_right})
    void onClickBound(View view) {
        CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), view,
                getDeviceStatus(), Integer.parseInt(myDevice.DeviceType));
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setLayoutId() {

        // The layout must contain every view bound above, or ButterKnife binding fails.
        return R.layout.public_ecg_record_layout11;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerEcgProductBaseFragmentComponent
                .builder()
                .appComponent(appComponent)
                .er1InfoView(this)
                .er1EcgListView(this)
                .view(this)
                .er2EcgListView(this)
                .er1BaseHealthView(this)
                .zxEcgRecordView(this)
                .allEcgView(this)
                .healthView(this)
                .ecgListView(this)
                .build()
                .inject(this);
        DaggerEcgProductBaseFragmentComponent
                .builder()
                .appComponent(appComponent);
    }
}
