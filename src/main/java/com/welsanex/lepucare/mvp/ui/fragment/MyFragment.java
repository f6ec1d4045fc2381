/*
 * Runs the account page: the user's avatar, name, balance, membership and verification state, a
 * strip of up to three family-member avatars, and a card for the current bound device with its
 * connection state and setting, unbind and bind actions. initData builds the adapters and
 * LiveEventBus observers once, and onResume asks the presenter for assets, user info and unread
 * counts, which come back through returnBeanAssets, returnUserInfo and returnMessageUnread. The
 * device list and the current device live in BindDeviceUtils: switchToDevice changes the current
 * device, drops the old connection, registers a new BIOL observer and may reconnect. refreshUI
 * then copies the list again and redraws the card through setCurrentDevice. Connection changes
 * arrive through onBleStateChanged and EventBus events, and both paths end in refreshUI, while
 * manual connects show a loading dialog that a 15-second timer can close.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean;
import com.welsanex.lepucare.ble.bean.data.UnreadMessageBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.device.params.ParamsMyFragment;
import com.welsanex.lepucare.di.component.DaggerMyComponent;
import com.welsanex.lepucare.manager.BleBfsRealMeasureManager;
import com.welsanex.lepucare.mvp.contract.MyContract;
import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.MyPresenter;
import com.welsanex.lepucare.mvp.ui.activity.RealNameActivity;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.mvp.ui.adapter.MyDeviceAdapter;
import com.welsanex.lepucare.mvvm.ui.UserInfoMangerActivity;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BindUIHelper;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.GpsUtil;
import com.welsanex.lepucare.util.LescaleBleUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.RecycItemTouchHelperCallback;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.ArcView;
import com.welsanex.lepucare.wxapi.LingyuWeChat;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvelor.adapter.QuickAdapter;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.ModelCategoryKt;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;
import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BleChangeObserver so that a BIOL added to this fragment's lifecycle can report model
 * state changes to onBleStateChanged, and implements MyContract.View so the presenter can hand
 * back its results.
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View, BleChangeObserver {

    /**
     * Holds at most three family members for the avatar strip; initData fills it and onEventBus
     * clears and refills it, and the avatar adapter reads its size to find the last item.
     */
    private List<BodyFatUserBean> memberList = new ArrayList<>();
    @BindView(R.id.my_fragment_root_view)
    FrameLayout myFragmentRootView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.arc_view)
    ArcView mArcView;
    /**
     * Text typed here is what writeSnClick turns into a hardware command.
     */
    @BindView(R.id.sn_et)
    EditText sn_et;
    private MyDeviceAdapter bindDeviceAdapter;
    /**
     * Copy of BindDeviceUtils.deviceList that backs bindDeviceAdapter; refreshUI clears and
     * refills this same list, because the adapter was built on this reference and reassigning the
     * field would leave it showing stale data.
     */
    private List<MyDevice> bindDeviceList = new ArrayList<>();
    /**
     * Set by returnBeanAssets to the first ten characters of the membership end time, or to an
     * empty string when the membership is not valid.
     */
    private String endDate;
    /**
     * Avatar strip adapter built over memberList; onEventBus calls notifyDataSetChanged on it
     * after refilling the list.
     */
    RecyclerView.Adapter headImgAdapter;
    @BindView(R.id.go_bind_text)
    @Nullable
    TextView goBindTv;
    @BindView(R.id.btn_setting)
    @Nullable
    TextView mBtnSetting;
    @BindView(R.id.btn_unbind)
    @Nullable
    TextView mBtnUnbind;
    @BindView(R.id.section_setting)
    @Nullable
    LinearLayout sectionSetting;
    @BindView(R.id.tv_no_device)
    TextView mTvNoDevice;
    @BindView(R.id.layout_current_device)
    RelativeLayout layoutCurrentDevice;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.iv_device)
    ImageView mIvType;
    @BindView(R.id.tv_device_type)
    TextView mTvType;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_name_new)
    TextView mTvNameNew;
    @BindView(R.id.tv_device_state)
    TextView mTvDeviceState;
    @BindView(R.id.tv_device_state_new)
    TextView mTvDeviceStateNew;
    @BindView(R.id.cv_follow)
    ConstraintLayout mCvFollow;
    @BindView(R.id.tv_my_name)
    TextView mTvMyName;
    @BindView(R.id.card_member)
    CardView mCardMember;
    @BindView(R.id.cv_help)
    ConstraintLayout mCvHelp;
    @BindView(R.id.card_about_me)
    ConstraintLayout cardAboutMe;
    @BindView(R.id.service_c)
    ConstraintLayout serviceC;
    @BindView(R.id.card_bind_office)
    CardView cardBindOffice;
    @BindView(R.id.cv_phone)
    CardView mCvPhone;

    @BindView(R.id.title_my)
    TextView mTitleMy;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;

    @BindView(R.id.head_img_recycler_view)
    RecyclerView headImgRecyclerView;

    @BindView(R.id.tv_my_balances)
    TextView mTvMyBalances;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    /**
     * Built in initData as a non-cancelable loading tip; switchToDevice and connectloading show
     * it, and only dismissLoading or the timer in downTimer hides it.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Subscription of the connect timer that downTimer starts; dismissLoading disposes it so it
     * cannot fire after the dialog is already gone.
     */
    private Disposable disposable;

    @BindView(R.id.change_device)
    TextView changeDevice;
    /**
     * Copied from BeanAssets.isInvalidFlag; when true, the end time is shown as the membership's
     * effective date.
     */
    private boolean invalidFlag;

    @BindView(R.id.tv_vip_end_time)
    TextView tvVipEndTime;
    @BindView(R.id.fl_vip)
    FrameLayout flVip;
    @BindView(R.id.ecg_duration_tip_ll)
    LinearLayout ecgDurationTipLl;
    @BindView(R.id.view_message)
    View viewMessage;
    @BindView(R.id.iv_certification_state)
    ImageView ivCertificationState;
    /**
     * 1 when returnUserInfo reports the user as verified, otherwise 0; onClickCertification opens
     * real-name verification only when it is not 1.
     */
    private int verified;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Numeric type of the device whose BIOL is registered; set in initData and again in
     * switchToDevice, where it also selects the reconnect rule.
     */
    private int curDeviceType;
    /**
     * Observer for the current device's Bluetooth models, tied to this fragment's lifecycle;
     * switchToDevice detaches the old one through BleUtilService before creating a new one, and it
     * stays null until a current device exists.
     */
    private BIOL biol;
    /**
     * Filled by the ARouter injector from the "is_first" argument; when true, onDataReceiver
     * ignores connection-state events.
     */
    @Autowired(name = "is_first")
    boolean mIsFirst = false;
    /**
     * Last name and state text that setCurrentDeviceUI put on mTvName.
     */
    private String deviceName;

    /**
     * Creates the fragment without setting an arguments bundle.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects this fragment's
        // dependencies into it.
        DaggerMyComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initUserInfo();
        initDevice();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Copies the shared device list into the adapter's own list before the adapter is created
        // on it.
        bindDeviceList.clear();
        bindDeviceList.addAll(BindDeviceUtils.deviceList);
        bindDeviceAdapter = new MyDeviceAdapter(R.layout.item_myfragment_devicelist, bindDeviceList);

        bindDeviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the settings icon inside a device item switches devices; check_fragment is
                // then posted with the selected device after a one-second delay.
                if (view.getId() == R.id.iv_settings) {
                    switchToDevice((MyDevice) (adapter.getData().get(position)));
                    LiveEventBus.get("check_fragment").postDelay(BindDeviceUtils.getSelectedDevice(), 1000);
                }
            }
        });

        // The touch helper is created but never attached to a RecyclerView
        RecycItemTouchHelperCallback itemTouchHelperCallback = new RecycItemTouchHelperCallback(bindDeviceAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);

        // The Chinese locale shows the help and about-me cards and hides the follow card, and
        // every other locale shows only the follow card.
        if (LocaleManager.isChinese()) {
            mCvFollow.setVisibility(View.GONE);
            mCvHelp.setVisibility(View.VISIBLE);
            cardAboutMe.setVisibility(View.VISIBLE);
        } else {
            mCvFollow.setVisibility(View.VISIBLE);
            cardAboutMe.setVisibility(View.GONE);
            mCvHelp.setVisibility(View.GONE);
        }

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At a scroll offset of exactly 0 the arc header shows; any other offset swaps in
                // the plain title, so the two are never visible together.
                if (scrollY == 0) {
                    mTitleMy.setVisibility(View.GONE);
                    mArcView.setVisibility(View.VISIBLE);
                } else {
                    mTitleMy.setVisibility(View.VISIBLE);
                    mArcView.setVisibility(View.GONE);
                }
            }
        });

        // The BIOL is registered here only when a current device exists; with none, biol stays
        // null until switchToDevice creates one.
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device != null) {
            int deviceType = Integer.parseInt(device.getDeviceType());
            curDeviceType = deviceType;
            biol = new BIOL(this, getBluetoothModel(deviceType));
            getLifecycle().addObserver(biol);
        }

        // Non-cancelable, so the back key does not hide it; it closes only through dismissLoading
        // or the timeout in downTimer.
        loadingDialog = new QMUITipDialog.Builder(getActivity()).setTipWord(getString(R.string.public_loading)).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        loadingDialog.setCancelable(false);
        // Draws the current-device card once here; later redraws go through refreshUI.
        setCurrentDevice(BindDeviceUtils.findCurrentDevice());

        // Keeps only the first three members, so for five members the strip shows indices 0 to 2
        // and for two members it shows both.
        if (MemberUtil.listMembers().size() > 3) {
            memberList.addAll(MemberUtil.listMembers().subList(0, 3));
        } else {
            memberList.addAll(MemberUtil.listMembers());
        }

        headImgAdapter = new QuickAdapter<BodyFatUserBean>(memberList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_member_header_img;
            }

            @Override
            public void convert(VH holder, BodyFatUserBean userBean, int position) {
                // Every avatar except the last gets a -20 end margin so it overlaps the next one;
                // with three members, positions 0 and 1 overlap their neighbours and position 2
                // keeps a margin of 0.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView imageView = (ImageView) holder.getView(R.id.img);
                RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_item);
                // Loads the member's FileUrl cropped to a circle, showing the default user image
                // until it loads.
                Glide.with(MyFragment.this.mContext).load(userBean.FileUrl).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.user)).into(imageView);
                if (position == memberList.size() - 1) {
                    layoutParams.setMarginEnd(0);
                } else {
                    layoutParams.setMarginEnd(-20);
                }
                relativeLayout.setLayoutParams(layoutParams);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headImgRecyclerView.setLayoutManager(linearLayoutManager);
        headImgRecyclerView.setAdapter(headImgAdapter);

        // The office-binding card is shown only when some bound device has type "3"; refreshUI
        // repeats this same check after each redraw.
        boolean containPc300 = false;
        for (MyDevice layDevice : bindDeviceList) {
            if ("3".equals(layDevice.getDeviceType())) {
                containPc300 = true;
                break;
            }
        }
        if (containPc300) {
            cardBindOffice.setVisibility(View.VISIBLE);
        } else {
            cardBindOffice.setVisibility(View.GONE);
        }
        // A device posted on myfragment_refreshui becomes current, and check_fragment is posted at
        // once, unlike the item click that waits one second.
        LiveEventBus.get("myfragment_refreshui", MyDevice.class).observe(this, newDevice -> {
            switchToDevice(newDevice);
            LiveEventBus.get("check_fragment").post(BindDeviceUtils.getSelectedDevice());
        });

        // go_measure switches to the posted device only when BindDeviceUtils does not report the
        // current device as supported.
        LiveEventBus.get("go_measure", MyDevice.class).observe(this, newDevice -> {
            if (!BindDeviceUtils.isSupportedDevice(BindDeviceUtils.findCurrentDevice())) {
                switchToDevice(newDevice);
            }
        });

        // Devices of type "36" are ignored here; any other type goes through connect, with its GPS
        // and permission checks.
        LiveEventBus.get("myfragment_connect_device", MyDevice.class).observe(this, newDevice -> {
            if (newDevice.DeviceType.equals("36")) {
                return;
            }
            connect(newDevice);
        });

        LiveEventBus.get("watch_sn_refresh", Boolean.class).observe(this, aBoolean -> {
            LogUtils.i("sn:手环sn解析完成，更新ui sn显示");
        });

        LiveEventBus.get("com.welsanex.ble.change.state", InterfaceEvent.class).observe(this, t -> {
            t.getModel();
        });

        // With the big_size_model preference set, four header texts get fixed sizes in scaled
        // pixels.
        boolean bigSize = SPUtils.getInstance().getBoolean("big_size_model", false);
        if (bigSize) {
            mTvMyName.setTextSize(14);
            mTvMyBalances.setTextSize(12);
            tvRecharge.setTextSize(12);
            mTvType.setTextSize(12);
        }
    }

    /**
     * Switches the current device in order: store the new one, detach the old BIOL, disconnect the
     * old device, sync stored DeviceInfo, switch BleUtilService's interfaces, register a new BIOL,
     * reconnect if bonded, then redraw. vipPackage runs even for a null device, and the loading
     * dialog is shown and dismissed within this same call.
     */
    private void switchToDevice(MyDevice device) {
        vipPackage();
        if (device == null) {
            return;
        }
        loadingDialog.show();
        // Read before setCurrentDevice replaces it, so the previous device is still known when it
        // is disconnected.
        MyDevice lastDevice = BindDeviceUtils.findCurrentDevice();
        BindDeviceUtils.setCurrentDevice(device);
        BleUtilService.Companion companion = BleUtilService.Companion;
        companion.detachSubBiol(biol);
        BindDeviceUtils.disconnectDevice(lastDevice);
        // When a stored DeviceInfo matches the device name, its id is saved as currentDeviceId and
        // it becomes the global device info; with no match the earlier values stay in place.
        DeviceInfo info = RealmHelper.getDeviceInfoByName(device.getDeviceName());
        if (info != null) {
            Constant.getSharedPrefHelper().putInt("currentDeviceId", info.getId());
            Constant.setDeviceInfo(info);
        }
        companion.switchCurrentInterfaces(device, getActivity().getApplication(), false);
        curDeviceType = Integer.parseInt(device.getDeviceType());
        biol = new BIOL(this, getBluetoothModel(curDeviceType));
        getLifecycle().addObserver(biol);
        if (device.isBonded) {
            // Types 1, 2, 10, 14 and 15 always reconnect when bonded; every other type reconnects
            // only when the Device registry says it reconnects by MAC.
            if (curDeviceType != 1 && curDeviceType != 2 && curDeviceType != 10 && curDeviceType != 14
                    && curDeviceType != 15) {
                if (Device.getInstance().isReconnectByMac(Integer.parseInt(device.DeviceType))) {
                    connect(device);
                }
            } else {
                connect(device);
            }
        }
        initDevice();
        refreshUI();
        loadingDialog.dismiss();
    }

    @SuppressLint("StringFormatInvalid")
    private void connect(MyDevice device) {
        if (!GpsUtil.isGpsEnabled(mContext)) {
            GpsUtil.showGpsDialog(getActivity());
            return;
        }

        if (device == null) {
            return;
        }

        PermissionUtils.permission(PermissionUtils.getBlePermissions()).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (!BluetoothUtil.isBluetoothEnabled(getActivity())) {
                    // 转跳到手机设置页面，用户打开蓝牙
                    BluetoothUtil.ensureBluetoothEnabled(getActivity(), Const.REQUEST_CODE_OPEN_BT);
                    return;
                }

                int deviceType = Integer.parseInt(device.getDeviceType());

                // 需要用管理对象建立连接
                if ((deviceType == 1 || deviceType == 2)) {
                    BluetoothUtil.connectSavedDevice();
                    return;
                }

                // Types 3, 6, 24, 48, 51, 9 and 12 to 15 go through connectBle, type 44 connects
                // by MAC through LescaleBleUtils, and type 10 starts a scan rather than a direct
                // connect.
                if (deviceType == 3 || deviceType == 6 || deviceType == 24) {
                    connectBle(device);
                } else if (deviceType == 44) {
                    LescaleBleUtils.Companion.connectByMac(device.MacAddress);
                } else if (deviceType == 48 || deviceType == 51 || deviceType == 9) {
                    connectBle(device);
                } else if (deviceType == 10) {
                    BleBfsRealMeasureManager.INSTANCE.startScanBleBfsDevice();
                } else if (deviceType >= 12 && deviceType <= 15) {
                    connectBle(device);
                } else {
                    // 未出厂或者取消绑定的设备类型不需要发起重连
                    if (BleUtilService.Companion.getDeviceBoundState(device) != 2) {
                        return;
                    }

                    int[] bluetoothModels = Device.getInstance().getBluetoothModel(deviceType);

                    // 兼容多个蓝牙型号，取第一个进行连接
                    if (bluetoothModels != null && bluetoothModels.length > 0) {
                        if (Device.getInstance().isReconnectByMac(deviceType)) {
                            BleUtilService.Companion.reconnectByMac(bluetoothModels[0], device.getMacAddress());
                        } else {
                            BleUtilService.Companion.reconnect(bluetoothModels[0], device.DeviceName);
                        }
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
            }
        }).rationale(request -> {
            DialogHelper.showRationaleDialogOnCurrent(request,
                    getString(R.string.rationale_ask) + getString(R.string.permission_location));
        }).request();
    }

    /**
     * Reconnects by device type: types 3, 24 and 14 by MAC, the others by name. Types 3, 6, 24,
     * 48, 51 and 14 use the model looked up from the device name, while 9, 12, 13 and 15 use fixed
     * models 4, 19, 23 and 30. Any other type does nothing.
     */
    public static void connectBle(MyDevice device) {
        LogUtils.i("connectBle", device);
        int model = Bluetooth.getDeviceModel(device.DeviceName);
        int deviceType = Integer.parseInt(device.getDeviceType());

        if (deviceType == 3) {
            BleUtilService.Companion.reconnectByMac(model, device.getMacAddress());
        } else if (deviceType == 6) {
            BleUtilService.Companion.reconnect(model, device.DeviceName);
        } else if (deviceType == 9) {
            BleUtilService.Companion.reconnect(4, device.DeviceName);
        } else if (deviceType == 24) {
            BleUtilService.Companion.reconnectByMac(Bluetooth.getDeviceModel(device.DeviceName), device.getMacAddress());
        } else if (deviceType == 48 || deviceType == 51) {
            BleUtilService.Companion.reconnect(model, device.DeviceName);
        } else if (deviceType == 12) {
            BleUtilService.Companion.reconnect(19, device.DeviceName);
        } else if (deviceType == 13) {
            BleUtilService.Companion.reconnect(23, device.DeviceName);
        } else if (deviceType == 14) {
            BleUtilService.Companion.reconnectByMac(Bluetooth.getDeviceModel(device.DeviceName), device.getMacAddress());
        } else if (deviceType == 15) {
            BleUtilService.Companion.reconnect(30, device.DeviceName);
        }
    }

    // Bluetooth models observed for a device type; unknown types come from the device registry
    private int[] getBluetoothModel(int deviceType) {
        // For types 9, 12, 13 and 15 the array holds the same single model that connectBle
        // reconnects with, for example type 12 gives {19}; type 3 takes its list from
        // ModelCategoryKt.
        switch (deviceType) {
            case 3:
                return ModelCategoryKt.getSupportedModels();
            case 6:
                return new int[]{8, 149};
            case 8:
                return new int[]{26, 33};
            case 9:
                return new int[]{4};
            case 12:
                return new int[]{19};
            case 13:
                return new int[]{23};
            case 14:
                return new int[]{43, 92};
            case 15:
                return new int[]{30};
            default:
                return Device.getInstance().getBluetoothModel(deviceType);
        }
    }

    @OnClick(R.id.id_0161)
    public void bindNewDevice(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (!GpsUtil.isGpsEnabled(mContext)) {
            GpsUtil.showGpsDialog(getActivity());
            return;
        }
        ARouter.getInstance().build("/app/BindNewDeviceActivity").navigation();
    }

    @OnClick(R.id.go_bind_text)
    public void goBindDevices(View view) {

        if (!GpsUtil.isGpsEnabled(mContext)) {
            GpsUtil.showGpsDialog(getActivity());
            return;
        }

        MyDevice findCurrentDevice = BindDeviceUtils.findCurrentDevice();
        if (findCurrentDevice != null) {
            int type = Integer.parseInt(findCurrentDevice.getDeviceType());
            switch (type) {
                case 4:
                    boolean b = BindUIHelper.getInstance().showBindTip(10);
                    if (b) {
                        return;
                    }
                    break;
                case 10:
                    boolean a = BindUIHelper.getInstance().showBindTip(4);
                    if (a) {
                        return;
                    }
                    break;
            }
        }
        // Binding needs the current device's type, so nothing starts without a current device.
        if (findCurrentDevice == null) {
            return;
        }
        CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), view, 0, Integer.parseInt(findCurrentDevice.getDeviceType()));
    }

    /**
     * Does nothing before initData has created the dialog; otherwise it shows the dialog and
     * starts the timeout.
     */
    public void connectloading() {
        if (loadingDialog != null) {
            loadingDialog.show();
            downTimer();
        }
    }

    /**
     * Can be called when nothing is showing; the null checks cover calls made before the dialog or
     * the timer exist.
     */
    public void dismissLoading() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void downTimer() {
        // interval emits 0 at once and then one value per second, and take(15) stops after 0..14,
        // so the value 14 arrives about fourteen seconds in; if the dialog is still showing then,
        // it closes and a connect-failed toast appears. Values are handled on the main thread.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(15)//计时次数
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (aLong >= 14) {
                            if (loadingDialog != null) {
                                if (loadingDialog.isShowing()) {
                                    dismissLoading();
                                    ToastUtils.show(getActivity(), getString(R.string.hcm_connect_failed));

                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null message before the snackbar is shown.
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

    /**
     * Public entry point that lets outside callers trigger the same full redraw as the event
     * handlers.
     */
    public void updateDeviceList() {
        refreshUI();
    }

    /**
     * A null device hides the card and shows the no-device text. Otherwise the card shows, and
     * change-device appears only when more than one device is bound. Icons and labels are then set
     * by type, and the bound state finally picks between the setting/unbind buttons and the bind
     * prompt. A missing mTvNameNew ends the method before any of the type-specific drawing.
     */
    private void setCurrentDevice(MyDevice currentDevice) {
        if (currentDevice == null) {
            if(layoutCurrentDevice!=null) layoutCurrentDevice.setVisibility(View.INVISIBLE);
            if(changeDevice!=null) changeDevice.setVisibility(View.GONE);
            if(mTvNoDevice!=null) mTvNoDevice.setVisibility(View.VISIBLE);
        } else {
            LogUtils.i("current device: " + currentDevice.DeviceName + " DeviceType == " + currentDevice.DeviceType);
            if(layoutCurrentDevice!=null) layoutCurrentDevice.setVisibility(View.VISIBLE);
            if(mTvNoDevice!=null) mTvNoDevice.setVisibility(View.INVISIBLE);
            if(changeDevice!=null) {
                if (bindDeviceList.size() > 1) {
                    changeDevice.setVisibility(View.VISIBLE);
                } else {
                    changeDevice.setVisibility(View.GONE);
                }
            }
            if(mBtnSetting!=null) mBtnSetting.setVisibility(View.VISIBLE);

            if (mTvNameNew == null) {
                return;
            }
            // Only type 8 shows the second name line; for every type the two state texts start
            // hidden, and type 8 fills them only when the device is bonded.
            if (Integer.parseInt(currentDevice.DeviceType) == 8) {
                mTvNameNew.setVisibility(View.VISIBLE);
                mTvDeviceState.setVisibility(View.GONE);
                mTvDeviceStateNew.setVisibility(View.GONE);
            } else {
                mTvNameNew.setVisibility(View.GONE);
                mTvDeviceState.setVisibility(View.GONE);
                mTvDeviceStateNew.setVisibility(View.GONE);
            }

            switch (Integer.parseInt(currentDevice.DeviceType)) {
                // Types 1 and 2 take their state from BluetoothUtil.isConnected; when connected,
                // the loading dialog closes and the button offers settings instead of sync.
                case 1:
                    mIvType.setImageResource(R.drawable.ic_watch);
                    mTvType.setText(R.string.str_0c68);
                    if(BluetoothUtil.isConnected()){
                        dismissLoading();
                        mBtnSetting.setText(R.string.set_rotation);
                        mTvName.setText(currentDevice.getDeviceName()+" "+getString(R.string.str_0226));
                    }else {
                        mBtnSetting.setText(R.string.user_sync);
                        mTvName.setText(currentDevice.getDeviceName()+" "+getString(R.string.disconnected));
                    }
                    break;
                case 2:
                    mIvType.setImageResource(R.drawable.ic_wristband);
                    mTvType.setText(R.string.str_0c8b);
                    if(BluetoothUtil.isConnected()){
                        dismissLoading();
                        mBtnSetting.setText(R.string.set_rotation);
                        mTvName.setText(currentDevice.getDeviceName()+" "+getString(R.string.str_0226));
                    }else {
                        mBtnSetting.setText(R.string.user_sync);
                        mTvName.setText(currentDevice.getDeviceName()+" "+getString(R.string.disconnected));
                    }
                    break;
                // These types share setCurrentDeviceUI, which picks the icon and label and reads
                // the bound state from BleUtilService.
                case 3:
                case 6:
                case 9:
                case 12:
                case 13:
                case 14:
                case 15:
                    setCurrentDeviceUI(currentDevice);
                    break;
                case 4:
                    dismissLoading();
                    mIvType.setImageResource(R.drawable.pic_fat_scale);
                    mTvType.setText(R.string.str_0415);
                    mTvName.setText(R.string.connected);
                    mBtnSetting.setText(R.string.set_rotation);
                    mBtnSetting.setVisibility(View.VISIBLE);
                    break;
                case 44:
                    dismissLoading();
                    mIvType.setImageResource(R.mipmap.f2_pro_mid_black);
                    mTvType.setText(R.string.str_0288);
                    mTvName.setText(R.string.connected);
                    mBtnSetting.setText(R.string.set_rotation);
                    mBtnSetting.setVisibility(View.VISIBLE);
                    break;
                // Type 7 shows its MAC address, not its name, in front of the connected text.
                case 7:
                    mIvType.setImageResource(R.drawable.ic_zx);
                    mTvType.setText(R.string.str_0236);
                    mTvName.setText(currentDevice.getMacAddress() + " " + getString(R.string.connected));
                    mBtnSetting.setText(R.string.set_rotation);
                    mBtnSetting.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    mIvType.setImageResource(R.drawable.ic_device_bpm_er2);
                    mTvType.setText(R.string.public_home_device_pressure);
                    if (currentDevice.isBonded) {
                        // Only the part before the first '#' is shown, so a name "ABC#12" shows
                        // "ABC"; the length check keeps the first element's access in range.
                        String[] deviceNames = currentDevice.getDeviceName().split("#");
                        if (deviceNames.length > 0) {
                            mTvName.setText(getString(R.string.my_nick, deviceNames[0]));
                        }
                        mTvNameNew.setVisibility(View.VISIBLE);
                        mTvNameNew.setText(R.string.device_bp2_ios_new);
                        mBtnSetting.setText(R.string.set_rotation);
                        mBtnSetting.setVisibility(View.VISIBLE);

                        // Model 26's bond state drives the second name line and its state text,
                        // and model 33's drives the first; mTvName finally holds the model-33
                        // state text, replacing the name set just above.
                        boolean isBona1 = BleUtilService.Companion.isBonded(26);
                        if (isBona1) {
                            dismissLoading();
                            mTvNameNew.setText(getString(R.string.device_bp2_ios_new) + " " + getString(R.string.str_0226));
                            mTvDeviceStateNew.setText(R.string.str_0226);
                        } else {
                            mTvNameNew.setText(getString(R.string.device_bp2_ios_new) + " " + getString(R.string.str_02ef));
                            mTvDeviceStateNew.setText(R.string.str_02ef);
                        }

                        boolean isBonds1 = BleUtilService.Companion.isBonded(33);
                        if (isBonds1) {
                            dismissLoading();
                            mTvName.setText(getString(R.string.my_nick, " " + getString(R.string.str_0226)));
                            mTvDeviceState.setText(R.string.str_0226);
                        } else {
                            mTvName.setText(getString(R.string.my_nick, " " + getString(R.string.str_02ef)));
                            mTvDeviceState.setText(R.string.str_02ef);
                        }
                    } else {
                        mTvNameNew.setVisibility(View.GONE);
                        mTvName.setText(R.string.connect);
                        mTvDeviceStateNew.setVisibility(View.GONE);
                        mTvDeviceState.setVisibility(View.GONE);
                    }
                    break;
                case 10:
                    mIvType.setImageResource(R.drawable.pic_ble_bfs);
                    mTvType.setText(R.string.public_home_device_pulseox_name);
                    mTvName.setText(R.string.connected);
                    mBtnSetting.setText(R.string.set_rotation);
                    mBtnSetting.setVisibility(View.VISIBLE);
                    break;
                default:

                    // Other types take their icon and texts from the Device registry; with no
                    // params for this device, these views keep their earlier content.
                    ParamsMyFragment model = Device.getInstance().getCurrentUIParams(currentDevice);
                    if (model != null) {

                        mIvType.setImageResource(model.getIconRes());
                        mTvType.setText(model.getTypeText());
                        mBtnSetting.setText(model.getSettingText());
                        mTvName.setText(model.getNameText());
                        mTvName.setText(model.getNameText());

                        if (model.isConnected()) {
                            dismissLoading();
                        }
                    }

                    break;
            }

            LogUtils.i(currentDevice.isBonded);
            // Runs after the type switch, so for an unbonded device the connect text replaces
            // whatever name the switch set on mTvName.
            if (currentDevice.isBonded) {
                if (null != sectionSetting) {
                    bindCurrDeviceUi(Integer.parseInt(currentDevice.DeviceType));
                }
            } else {
                if (null != sectionSetting) {
                    unBindCurrDeviceUi();

                }
                mTvName.setText(R.string.connect);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setCurrentDeviceUI(MyDevice currentDevice) {
        int deviceResId = 0;
        int deviceTypeResId = 0;
        switch (Integer.parseInt(currentDevice.getDeviceType())) {
            case 3:
                deviceResId = R.drawable.ic_er1;
                deviceTypeResId = R.string.str_03b8;
                break;
            case 6:
                deviceResId = R.drawable.ic_er2;
                deviceTypeResId = R.string.str_03d8;
                break;
            case 9:
                deviceResId = R.drawable.ic_o2ring;
                deviceTypeResId = R.string.str_07a0;
                break;
            case 12:
                deviceResId = R.mipmap.ic_bp2;
                deviceTypeResId = R.string.str_017e;
                break;
            case 13:
                deviceResId = R.mipmap.ic_bp2;
                deviceTypeResId = R.string.str_017f;
                break;
            case 14:
                deviceResId = R.mipmap.iv_pc80b;
                deviceTypeResId = R.string.str_07ff;
                break;
            case 15:
                deviceResId = R.mipmap.iv_pc60fw;
                deviceTypeResId = R.string.str_028d;
                break;
            default:
                LogUtils.i("error type");
                return;
        }
        mIvType.setImageResource(deviceResId);
        mTvType.setText(deviceTypeResId);
        boolean isbonded = BleUtilService.Companion.isDeviceBound(currentDevice);
        if (isbonded) {
            mBtnSetting.setText(R.string.set_rotation);
            dismissLoading();
            deviceName = currentDevice.getDeviceName() + " " + getString(R.string.str_0226);
            mTvName.setText(deviceName);
        } else {
            mBtnSetting.setText(R.string.user_sync);
            deviceName = currentDevice.getDeviceName() + " " + getString(R.string.disconnected);
            mTvName.setText(deviceName);
        }
    }

    public void bindCurrDeviceUi(int typedevice) {
        // Shows the setting and unbind buttons and hides the bind prompt; it does not check these
        // views for null, and setCurrentDevice calls it only when sectionSetting is bound.
        mBtnSetting.setVisibility(View.VISIBLE);
        mBtnUnbind.setVisibility(View.VISIBLE);
        goBindTv.setVisibility(View.GONE);
    }

    public void unBindCurrDeviceUi() {
        // Reverse of bindCurrDeviceUi: hides setting and unbind and shows the bind prompt.
        mBtnSetting.setVisibility(View.GONE);
        mBtnUnbind.setVisibility(View.GONE);
        goBindTv.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        switch (event.getName()) {
            case "changeFamilyMemberInfo":
            case "addFamilyMember":
            case "deleteFamilyMember":
                initUserInfo();
                memberList.clear();
                if (MemberUtil.listMembers().size() > 3) {
                    memberList.addAll(MemberUtil.listMembers().subList(0, 3));
                } else {
                    memberList.addAll(MemberUtil.listMembers());
                }
                headImgAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        switch (event.getName()) {
            case "com.melsavia.app.BleConnectStatue":
                // While mIsFirst is set, connection-status events leave the UI as it is; battery
                // and unbind events still redraw.
                if (mIsFirst) {
                    return;
                }
                boolean state = (boolean) event.getData().get("com.melsavia.app.BleConnectStatue");
                refreshUI();
                break;
            case "com.melsavia.app.BleConnectBattery":

                refreshUI();
                break;
            case "ble_un_bind":
                // The unbind event first shows the bind prompt and the connect text, then
                // refreshUI redraws from BindDeviceUtils, which can override them.
                unBindCurrDeviceUi();
                mTvName.setText(R.string.connect);
                refreshUI();
                break;
            default:
                break;
        }
    }

    /**
     * Refills the adapter's list in place, redraws the current-device card and repeats the type
     * "3" check for the office card, which is null-checked because this can run while views are
     * not bound.
     */
    private void refreshUI() {
        bindDeviceList.clear();
        bindDeviceList.addAll(BindDeviceUtils.deviceList);
        bindDeviceAdapter.notifyDataSetChanged();
        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();

        setCurrentDevice(myDevice);
        LogUtils.i("deviceList ==", bindDeviceList.size());
        boolean containPc300 = false;
        for (MyDevice layDevice : bindDeviceList) {
            if ("3".equals(layDevice.getDeviceType())) {
                containPc300 = true;
                break;
            }
        }
        if (containPc300) {
            if (cardBindOffice != null) cardBindOffice.setVisibility(View.VISIBLE);
        } else {
            if (cardBindOffice != null) cardBindOffice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBleStateChanged(int model, int state) {
        LogUtils.i("onBleStateChanged======", model, state);
        refreshUI();
        BleUtilService.Companion companion = BleUtilService.Companion;
        if (companion.isBonded(model) && !(ActivityUtils.getTopActivity() instanceof ScanActivity)) {
            ToastHelper.showShort(getString(R.string.str_0226));
        }
        if (state == 1 && model == 82) {
            BleUtilService.Companion.releaseModel(82);
        }
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device != null && Integer.parseInt(device.getDeviceType()) == 8 && device.isBonded) {
            if (companion.isBonded(26)) {
                mTvDeviceStateNew.setText(R.string.str_0226);
            } else {
                mTvDeviceStateNew.setText(R.string.str_02ef);
            }
            if (companion.isBonded(33)) {
                mTvDeviceState.setText(R.string.str_0226);
                companion.prepareModelWithDelay(33, 200L);
            } else {
                mTvDeviceState.setText(R.string.str_02ef);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the visibility change; no view is updated here.
        LogUtils.i("setUserVisibleHint", isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        vipPackage();
        initDevice();
        mPresenter.loadAssets();
        mPresenter.loadUserInfo();
        mPresenter.loadUnreadMessages();
    }

    private void initDevice() {
        // 补全数据显示字段
        LogUtils.i("sn:获取本地存储sn显示");
        // Loads the stored hardware info before the texts are set.
        ViewData.getHardwareInfoData();

        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice != null) {
            // The bonded flag is mapped to "1" and unbonded to "2". Bonded types "4", "10" and "8"
            // show fixed labels and others show the device name, always with the connected text;
            // unbonded ones show the connect text, and the name is blank except for type "8".
            switch (myDevice.isBonded ? "1" : "2") {
                case "1":
                    if ("4".equals(myDevice.getDeviceType())) {
                        mTvDeviceName.setText(R.string.public_onestep_bp_device_wrist);
                        mTvStatus.setText(R.string.connected);
                    } else if ("10".equals(myDevice.getDeviceType())) {
                        mTvDeviceName.setText(R.string.public_home_device_pulseox_name);
                        mTvStatus.setText(R.string.connected);
                    } else if ("8".equals(myDevice.getDeviceType())) {
                        mTvDeviceName.setText(R.string.public_home_device_pressure);
                        mTvStatus.setText(R.string.connected);
                    } else {
                        mTvDeviceName.setText(myDevice.getDeviceName());
                        String name = myDevice.getDeviceName();
                        mTvDeviceName.setText(name);
                        mTvStatus.setText(R.string.connected);
                    }

                    break;
                case "2":
                    if ("8".equals(myDevice.getDeviceType())) {
                        mTvDeviceName.setText(R.string.public_home_device_pressure);
                        mTvStatus.setText(R.string.connect);
                    } else {
                        mTvDeviceName.setText("");
                        mTvStatus.setText(R.string.connect);
                    }
                    break;
            }
        } else {

            mTvDeviceName.setText("");
            mTvStatus.setText(R.string.connect);
        }

    }

    /*初始化用户初始信息*/
    private void initUserInfo() {

        // Fills the header from the logged-in user: circle-cropped avatar with the default image
        // as placeholder, and nickname.
        User user = LoginUtil.getUser();
        Glide.with(mContext).load(user.Avatar).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.user)).into(mIvHeader);
        mTvMyName.setText(user.NickName);

    }

    @Override
    public void returnBeanAssets(BeanAssets beanAssets) {
        // Both the shown date and endDate keep only the first ten characters of the end time; the
        // balance is shown as given.
        invalidFlag = beanAssets.isInvalidFlag();
        if (invalidFlag) {
            tvVipEndTime.setText(String.format(getString(R.string.effective_date), beanAssets.getEndTime().substring(0, 10)));
            endDate = beanAssets.getEndTime().substring(0, 10);
        } else {
            tvVipEndTime.setText(R.string.valid_period_time_no_open);
            endDate = "";
        }
        mTvMyBalances.setText(beanAssets.getAccountBalance());
    }

    @Override
    public void returnUserInfo(FatMemberAllListBean fatMemberAllListBean) {
        // Stores the verified state for onClickCertification and shows the matching certification
        // icon.
        if (fatMemberAllListBean.isVerified()) {
            verified = 1;
        } else {
            verified = 0;
        }
        if (fatMemberAllListBean.isVerified()) {
            ivCertificationState.setBackgroundResource(R.mipmap.icon_certi_state_yes);
        } else {
            ivCertificationState.setBackgroundResource(R.mipmap.icon_certi_state_no);
        }
    }

    @Override
    public void returnMessageUnread(UnreadMessageBean unreadMessageBean) {
        // Sums store, reminder and service counts, so 0, 2 and 0 give 2 and show the dot, while
        // all zeros hide it.
        int number = unreadMessageBean.getStoreMessageNumber() + unreadMessageBean.getReminderMessageNumber() + unreadMessageBean.getServiceMessageNnumber();
        if (number > 0) {
            viewMessage.setVisibility(View.VISIBLE);
        } else {
            viewMessage.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_certification_state)
    public void onClickCertification(View view) {
        // A verified user gets no action; anyone else is sent to real-name verification with
        // familyID "-1".
        if (verified == 1) {

        } else {
            startActivity(new Intent(getActivity(), RealNameActivity.class).putExtra("familyID", "-1"));
        }
    }

    @OnClick(R.id.cv_phone)
    public void onClickPhone(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        Utils.startActivityByPath(getActivity(), "/app/BindPhoneActivity");
    }


    @OnClick(R.id.id_022e)
    public void onClickDevice(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;

        Bundle bundle = new Bundle();
        // Passes enter_from_my=true so the device page knows it was opened from here.
        bundle.putBoolean("enter_from_my", true);
        Utils.startActivityByPathWithBundle(getActivity(), "/app/MyDeviceActivity", bundle);
    }

    @OnClick(R.id.btn_setting)
    public void onClickDeviceSetting(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }

        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null) {
            return;
        }

        int deviceType = Integer.parseInt(myDevice.getDeviceType());
        switch (deviceType) {
            case 1:
            case 2:
                if (BluetoothUtil.isConnected()) {
                    Utils.startActivityByPath(getActivity(), "/app/DeviceInfoActivity");
                } else {
                    clickConnect(myDevice);
                }
                return;
            case 3:
            case 6:
                if (BleUtilService.Companion.getDeviceBoundState(myDevice) == 1) {
                    // Passes the device type so one info page serves both types 3 and 6.
                    ARouter.getInstance().build("/app/Er1InfoActivity")
                            .withInt("type", Integer.parseInt(myDevice.getDeviceType()))
                            .navigation(getActivity());
                } else {
                    clickConnect(myDevice);
                }
                return;
            case 4:
            case 10:
            case 44:
                if (myDevice.isBonded) {
                    ARouter.getInstance().build("/app/BodyFatInfoActivity").navigation();
                }
                return;
            case 7:
                if (myDevice.isBonded) {
                    ARouter.getInstance().build("/app/ZhiXinInfoActivity").navigation();
                }
                return;
            case 8:
                Utils.startActivityByPath(getActivity(), "/app/BpmER2SettingsActivity");
                return;
            case 9:
                if (BleUtilService.Companion.getDeviceBoundState(myDevice) == 1) {
                    ARouter.getInstance().build("/app/O2RingSettingActivity").withInt("model", 4).navigation();
                } else {
                    clickConnect(myDevice);
                }
                return;
            case 12:
                if (BleUtilService.Companion.getDeviceBoundState(myDevice) == 1) {
                    ARouter.getInstance().build("/app/Bp2InfoActivity").withInt("type", 12).navigation();
                } else {
                    clickConnect(myDevice);
                }
                return;
            case 13:
                if (BleUtilService.Companion.getDeviceBoundState(myDevice) == 1) {
                    ARouter.getInstance().build("/app/Bp2InfoActivity").withInt("type", 13).navigation();
                } else {
                    clickConnect(myDevice);
                }
                return;
            case 14:
                if (BleUtilService.Companion.getDeviceBoundState(myDevice) == 1) {
                    ARouter.getInstance().build("/app/Pc80bSettingActivity").navigation();
                } else {
                    clickConnect(myDevice);
                }
                return;
            case 15:
                if (BleUtilService.Companion.getDeviceBoundState(myDevice) == 1) {
                    ARouter.getInstance().build("/app/Pc60fwSettingActivity").withInt("curModel", 30).navigation();
                } else {
                    clickConnect(myDevice);
                }
                return;
            default:
                // 判断是否是蓝牙类型的设备
                if (Device.getInstance().isBleDeviceType(deviceType)) {
                    if (BleUtilService.Companion.getDeviceBoundState(myDevice) == 1) {
                        Device.getInstance().openDeviceSetting(deviceType);
                    } else {
                        clickConnect(myDevice);
                    }
                } else {
                    Device.getInstance().openDeviceSetting(deviceType);
                }

                return;
        }

    }

    /**
     * Same GPS, permission and Bluetooth checks as connect, but it shows the loading dialog with
     * its timeout before choosing a path. Types 24, 44, 48 and 51 have no own branch here and fall
     * into the last branch. There a bound state other than 2 returns with the dialog still open,
     * so the timeout later closes it with a failure toast.
     */
    private void clickConnect(MyDevice myDevice) {
        if (!GpsUtil.isGpsEnabled(mContext)) {
            GpsUtil.showGpsDialog(getActivity());
            return;
        }

        if (myDevice == null) {
            return;
        }

        PermissionUtils.permission(PermissionUtils.getBlePermissions()).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (!BluetoothUtil.isBluetoothEnabled(getActivity())) {
                    // 转跳到手机设置页面，用户打开蓝牙
                    BluetoothUtil.ensureBluetoothEnabled(getActivity(), Const.REQUEST_CODE_OPEN_BT);
                    return;
                }

                connectloading();

                int deviceType = Integer.parseInt(myDevice.getDeviceType());
                // 需要用管理对象建立连接
                if ((deviceType == 1 || deviceType == 2)) {

                    BluetoothUtil.connectSavedDevice();
                    return;
                } else if (deviceType == 3 || deviceType == 6 || deviceType == 9) {
                    connectBle(myDevice);
                    return;
                } else if (deviceType == 10) {
                    BleBfsRealMeasureManager.INSTANCE.startScanBleBfsDevice();
                    return;
                } else if (deviceType >= 12 && deviceType <= 15) {
                    connectBle(myDevice);
                    return;
                } else {
                    // 未出厂或者取消绑定的设备类型不需要发起重连
                    if (BleUtilService.Companion.getDeviceBoundState(myDevice) != 2) {
                        return;
                    }

                    int[] bluetoothModels = Device.getInstance().getBluetoothModel(deviceType);

                    // 兼容多个蓝牙型号，取第一个进行连接
                    if (bluetoothModels != null && bluetoothModels.length > 0) {
                        if (Device.getInstance().isReconnectByMac(deviceType)) {
                            BleUtilService.Companion.reconnectByMac(bluetoothModels[0], myDevice.getMacAddress());
                        } else {
                            BleUtilService.Companion.reconnect(bluetoothModels[0], myDevice.DeviceName);
                        }
                        return;
                    }
                    // Reached only when the registry has no models for this type; connectBle then
                    // does nothing for types it does not list.
                    connectBle(myDevice);
                    return;

                }

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
            }
        }).rationale(request -> {
            DialogHelper.showRationaleDialogOnCurrent(request,
                    getString(R.string.rationale_ask) + getString(R.string.permission_location));
        }).request();
    }

    @OnClick(R.id.fl_vip)
    public void onClickVip(View view) {
        ARouter.getInstance().build("/app/ServicePackActivity").navigation();
    }

    /**
     * The recharge text, buy icon and balance text all open the same recharge page.
     */
    @OnClick({R.id.tv_recharge, R.id.iv_balance_buy, R.id.tv_my_balances})
    public void onClickBalanceBuy(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;

        ARouter.getInstance().build("/app/BalanceRechargeActivity").navigation();
    }

    @OnClick(R.id.change_device)
    public void changeDevice(View view) {
        // Opens the device chooser for a result with request code 99, sent to the hosting
        // activity.
        ARouter.getInstance().build("/app/ChangeDeviceListActivity").navigation(requireActivity(), 99);
    }

    @OnClick(R.id.btn_unbind)
    public void onClickUnbind(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }

        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice != null) {
            // The unbind tip is chosen by the current device's type; with no current device
            // nothing is shown.
            BindUIHelper.getInstance().showUnBindTip(Integer.parseInt(myDevice.getDeviceType()));
        }
    }

    @OnClick(R.id.id_023e)
    public void onClickMy(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        UserInfoMangerActivity.action("-1", 1);
    }

    @OnClick(R.id.iv_message)
    public void onClickMessage(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        Utils.startActivityByPath(getActivity(), "/app/MessageActivity");
    }

    @OnClick(R.id.card_guidance)
    public void onClickCardGuidance(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;

        Bundle bundle = new Bundle();
        bundle.putInt("acid", 269);
        Utils.startActivityByPathWithBundle(getActivity(), "/app/InformationActivity", bundle);
    }

    @OnClick(R.id.card_bind_office)
    public void onClickCardBindOffice(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        ARouter.getInstance().build("/app/MedicalOrganizationActivity").navigation();
    }

    @OnClick(R.id.cv_follow)
    public void onClickFollow(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        ARouter.getInstance().build("/app/WebActivity")
                .withString("url", Const.FOLLOW_URL)
                .navigation(getActivity());
    }

    @OnClick(R.id.cv_help)
    public void onClickHelp(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        LingyuWeChat.getInstance().openPage(Const.HELP_PAGE);
    }

    @OnClick(R.id.card_about_me)
    public void onClickAboutMe(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        LingyuWeChat.getInstance().openPage(Const.ABOUT_ME_PAGE);
    }

    @OnClick(R.id.card_member)
    public void onClickMember(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        ARouter.getInstance().build("/app/BodyFatUserListActivity")
                .withInt("deviceType", 2)
                .navigation();
    }

    @OnClick(R.id.cv_score)
    public void onClickScore(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;

        Utils.startActivityByPath(getActivity(), "/app/MyScoreActivity");
    }

    @OnClick(R.id.service_c)
    public void onClickService(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        // The region check runs before the customer-service dialog, which reads SPTool's region
        // and service flags.
        SPTool.checkRegion();
        if (BindDeviceUtils.findCurrentDevice() != null) {
            showCsDialog();
        } else {
            showCsDialog();
        }
    }

    @OnClick(R.id.iv_set)
    public void onClickSetting(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }

        Utils.startActivityByPath(getActivity(), "/app/SettingActivity");
    }

    @OnClick(R.id.ll_order)
    public void onClickOrder(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;

        ARouter.getInstance().build(
                "/app/OrderActivity").navigation(getActivity());
    }

    @OnClick(R.id.card_my_health_service)
    public void onClickHealthService(View view) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;

        ARouter.getInstance().build(
                "/app/MyHealthServiceActivity").navigation(getActivity());
    }

    @OnClick(R.id.card_family_space)
    public void onClickFamilySpace(View view){
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        Utils.startActivityByPath(getActivity(),"/app/FamilySpaceActivity");
    }

    private void showAboutDialog() {
        // Builds a dialog whose info text depends on the service mode: online-only, domestic, or
        // hidden for any other.
        MaterialDialog aboutDialog = new MaterialDialog.Builder(mContext).customView(R.layout.fragment_my, false).build();
        TextView closeView = (TextView) aboutDialog.findViewById(R.id.text_confirm_cs);
        TextView textInfo = (TextView) aboutDialog.findViewById(R.id.qq_tv);
        if (SPTool.isOnlineServiceOnly()) {
            textInfo.setText(getString(R.string.str_0931) + Const.ABOUT_ONLINE_INFO);
        } else if (SPTool.isDomesticService()) {
            textInfo.setText(getString(R.string.str_0931) + Const.ABOUT_INFO);
        } else {
            textInfo.setVisibility(View.GONE);
        }
        closeView.setOnClickListener(v -> aboutDialog.dismiss());
        aboutDialog.show();
    }

    private void showCsSimpleDialog() {
        // Returns when the fragment has no context, and shows the dialog only while attached to an
        // activity and not already showing.
        if (getContext() == null) {
            return;
        }

        com.evvelor.lib.duoek.dialog.DialogHelper shareDialog = com.evvelor.lib.duoek.dialog.DialogHelper.newInstance(getContext(), R.layout.layout_share_pop_win);
        shareDialog.setAnimStyle(R.style.animstyle)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.img_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismissDialog();
                    }
                });

        TextView title_tv = (TextView) shareDialog.getView(R.id.title_tv);
        title_tv.setText(R.string.cs_content2);

        TextView text_tv = (TextView) shareDialog.getView(R.id.text_tv);
        text_tv.setText(R.string.cs_content1);

        if (getActivity() != null && !shareDialog.isShowing()) {
            shareDialog.show(getActivity().getSupportFragmentManager(), "dialogMsg");
        }
    }

    private void showCsDialog() {
        // The Chinese locale in a UK or overseas region gets a plain notice instead of the custom
        // dialog. Otherwise the Chinese locale gets the custom dialog, whose confirm dials the
        // online number in online-only mode or opens a bottom sheet. Other locales get a title,
        // content and website button with no action attached.
        final MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(mContext);

        MaterialDialog dialog = materialDialog
                .customView(R.layout.dialog_cs, false)
                .build();

        // Clears the window background so only the custom layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView textTitle = (TextView) dialog.findViewById(R.id.title_cs);
        TextView textHint = (TextView) dialog.findViewById(R.id.text_hint_cs);
        TextView textTips = (TextView) dialog.findViewById(R.id.text_tips_cs);
        TextView textContent = (TextView) dialog.findViewById(R.id.text_content_hs);
        TextView textCencel = (TextView) dialog.findViewById(R.id.text_cencel_cs);
        TextView textConfirm = (TextView) dialog.findViewById(R.id.text_confirm_cs);
        textTitle.setText(R.string.sign_up_Service);
        // The hint ends with the online service phone in online-only mode and the regular service
        // phone otherwise.
        textHint.setText(getString(R.string.cs_hint) + (SPTool.isOnlineServiceOnly() ? Const.ONLINE_SERVICE_PHONE : Const.SERVICE_PHONE));
        if (LocaleManager.isChinese()) {
            if (SPTool.isUkRegion() || SPTool.isOverseasRegion()) {
                new MaterialDialog.Builder(mContext)
                        .content(R.string.uk_cs_content)
                        .negativeText(R.string.cs_know)
                        .show();
            } else {
                String content;
                if (SPTool.isOnlineServiceOnly()) {
                    textTips.setVisibility(View.GONE);

                    content = Const.SERVICE_CONTENT;
                } else {
                    textTips.setVisibility(View.VISIBLE);
                    textTips.setText(getString(R.string.we_chat_official_account) + Const.OFFICIAL_ACCOUNT);
                    content = Const.SERVICE_CONTENT;
                }
                textConfirm.setVisibility(View.VISIBLE);
                textContent.setText(content);

                textCencel.setOnClickListener(v -> dialog.dismiss());
                textConfirm.setOnClickListener(v -> {
                    if (SPTool.isOnlineServiceOnly()) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed and the user still places the call.
                        Uri uri = Uri.parse("tel:" + Const.ONLINE_SERVICE_PHONE);
                        startActivity(new Intent(Intent.ACTION_DIAL, uri));
                        dialog.dismiss();
                        return;
                    }

                    // The first dialog closes before the bottom sheet opens, so only one of them
                    // is on screen.
                    dialog.dismiss();

                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
                    bottomSheetDialog.setContentView(R.layout.custom_service_layout);

                    TextView mTvWechatNum = bottomSheetDialog.findViewById(R.id.tv_wechat);
                    TextView mTvMpName = bottomSheetDialog.findViewById(R.id.tv_mp_name);
                    mTvMpName.setText(Const.OFFICIAL_ACCOUNT);
                    mTvWechatNum.setText(Const.WECHAT_NUMBER);

                    bottomSheetDialog.findViewById(R.id.cl_iv_cancel).setOnClickListener(v1 -> {
                        Uri uri = Uri.parse("tel:" + Const.WECHAT_NUMBER);
                        startActivity(new Intent(Intent.ACTION_DIAL, uri));
                        bottomSheetDialog.dismiss();
                    });

                    bottomSheetDialog.findViewById(R.id.tv_official_account).setOnClickListener(v1 -> {
                        Uri uri = Uri.parse("tel:" + Const.OFFICIAL_ACCOUNT);
                        startActivity(new Intent(Intent.ACTION_DIAL, uri));
                        bottomSheetDialog.dismiss();
                    });
                    bottomSheetDialog.show();
                });
                dialog.show();
            }
        } else {
            new MaterialDialog.Builder(mContext)
                    .title(R.string.str_0891)
                    .content(R.string.str_0230)
                    .positiveText(R.string.website)
                    .show();

        }
    }

    public void vipPackage() {
        // Refreshes the nickname and shows the membership entry when any bound device is an ECG
        // type or a downloadable type per the Device registry; an empty device list hides it.
        List<MyDevice> devices = BindDeviceUtils.deviceList;
        boolean containsPC = false;
        boolean isErDevice = false;
        TextView mTvMyName = this.mTvMyName;
        if (mTvMyName != null)
            mTvMyName.setText(LoginUtil.getUser().NickName);

        for (MyDevice dev : devices) {
            int deviceType = Integer.parseInt(dev.getDeviceType());
            boolean ecg = Device.getInstance().isEcgType(deviceType);
            containsPC |= ecg;
            boolean download = Device.getInstance().isDownloadableType(deviceType);
            isErDevice |= download;
        }

        if (containsPC | isErDevice) {
            flVip.setVisibility(View.VISIBLE);
        } else {
            flVip.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.write_sn)
    public void writeSnClick(View view) {
        // Empty input does nothing; otherwise the text becomes a hardware-features command queued
        // on the background write thread, and the toast appears right after queueing without
        // waiting for a device reply.
        if (!TextUtils.isEmpty(sn_et.getText())) {
            byte[] snData = ProtoBufSendBluetoothCmdImpl.getInstance().writeHardwareFeatures(sn_et.getText().toString());
            BackgroundThreadManager.getInstance().addWriteData(getActivity(), snData);
            Toast.makeText(getActivity(), "烧录成功", Toast.LENGTH_LONG).show();
        }
    }
}
