/*
 * Shows a body-fat scale home screen with several parts: a device status line in the toolbar, the
 * current family member, a two-page weight/body-fat chart pager with week, month and year tabs,
 * and a date-filtered list of past measurements. Loading is handed to the presenter, which is
 * injected through the Dagger component in setupFragmentComponent. Results come back through
 * contract methods such as setHistoryListDatas and setCurrentUserName. refreshData is the common
 * reload path, and EventBus events, LiveEventBus posts and onResume drive refreshData or
 * refreshUI. The shared state is selectedTime, chartMode and the two adapters. initData must build
 * the list adapter, header decoration and chart pager before refreshData runs, because refreshData
 * and its results use them.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.choices.divider.DividerItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.ble.bean.data.BleDevice;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bf.util.BodyFatBleUtil;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerBodyFatMainComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatMainContract;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.BodyFatMainAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomEcgUtil;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.BodyFatUserListPop;
import com.welsanex.lepucare.view.DatePopForBodyFatMain;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;
import com.welsanex.lepucare.view.chartview.bodyfat.ChartPagerAdapter;
import com.evvelor.v2.event.Er1Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * View side of the body-fat main contract; mPresenter is typed as BodyFatMainPresenter through the
 * base class parameter.
 */
public class BodyFatMainFragment extends BaseFragment<BodyFatMainPresenter> implements BodyFatMainContract.View {

    /**
     * Anchor for the member drop-down popup, and expanded again by scrollTopIv.
     */
    @BindView(R.id.id_00f9)
    AppBarLayout appBar;
    @BindView(R.id.iv_user_switch)
    ImageView switchUserIv;
    /**
     * Despite its name, this label shows the formatted device status with a leading status icon,
     * both set in refreshUI.
     */
    @BindView(R.id.titleTv)
    TextView mTvBack;
    /**
     * Toolbar right label; refreshUI switches it between the m23 and not_bind strings according to
     * the current device's bond state.
     */
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;
    @BindView(R.id.downLoadBtn)
    Button downLoadBtn;
    /**
     * Tapping this view starts a measurement directly through onClickTest.
     */
    @BindView(R.id.test)
    TextView test;

    @BindView(R.id.iv_user)
    ImageView headerMemberImg;
    @BindView(R.id.tv_user)
    TextView headerMemberText;
    /**
     * Shows the selected day in dash pattern; its selected state is set while the date popup is
     * opening and cleared when a date is picked.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Measurement history list, fed by setHistoryListDatas and scrolled back to the first row by
     * onClickTop.
     */
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.chart_fat)
    FatScaleItemRecentChangesView chartFat;
    @BindView(R.id.chart_weight)
    FatScaleItemRecentChangesView chartWeight;

    @BindView(R.id.fat_change_img)
    ImageView fatChangeImg;
    @BindView(R.id.ll_tip_fat_change)
    LinearLayout llTipFatChange;
    @BindView(R.id.ll_tip_weight_change)
    LinearLayout llTipWeightChange;
    @BindView(R.id.id_138d)
    TextView tvTipFatChangeEnglish;
    @BindView(R.id.id_1390)
    TextView tvTipWeightChangeEnglish;
    @BindView(R.id.id_14d4)
    ImageView weightChangeImg;
    @BindView(R.id.id_14d5)
    TextView weightOfBody;
    @BindView(R.id.id_14d6)
    TextView weightOfFat;

    @BindView(R.id.viewpager_chart)
    ViewPager mChartViewPager;             // body fat 和weight 图表滑动
    @BindView(R.id.tv_unit_value)
    TextView mTvUnitValue;                 // 右侧 KG or kg or %
    @BindView(R.id.tv_body_fat)
    TextView mTvBodyFat;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.view_line_body_fat)     // 体脂率线
            View mViewLineBodyFat;
    @BindView(R.id.tv_weight)              // 体重值
            TextView mTvWeight;
    @BindView(R.id.view_line_weight)
            View mViewLineWeight;
    /**
     * Holds the two chart pages and is built in initChartViewPager; it is null before that, so
     * refreshData, deleteBodyFatItemSuccess and the period tab handlers must not run earlier.
     */
    private ChartPagerAdapter chartPagerAdapter;

    /**
     * Tracks which chart page is active; only updateUnitText reads it, comparing the boxed value
     * through byteValue.
     */
    private Byte chartMode = Const.CHART_WEIGHT;

    private BodyFatMainAdapter adapter;
    private HomeStrDecoration headerDecoration;
    /**
     * Millisecond time of the day shown in tvTime. initData sets it to now, the date popup
     * replaces it, and every history load passes it to the presenter.
     */
    private long selectedTime;
    /**
     * Holds one year-month label per row kept by the last setHistoryListDatas call, in row order,
     * and is handed to headerDecoration.
     */
    private List<String> monthLabels = new ArrayList<>();
    /**
     * Kept so that a second toolbar tap can dismiss the open popup instead of requesting the users
     * again.
     */
    private BodyFatUserListPop userListPop;

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.i("initData1===========");
    }

    @Override
    public View initView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The base class inflates the layout. Making the root clickable makes it consume touches,
        // so they do not fall through to views underneath this fragment.
        View view =  super.initView(inflater, container, savedInstanceState);
        view.setClickable(true);
        LogUtils.i("initData1===========");
        return view;
    }

    private BodyFatBleUtil bleUtil;


    @OnClick(R.id.public_toolbar_right)
    public void onClickBound(View view) {
        // Does nothing when no current device is found.
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device == null) {
            return;
        }
        // The binding helper gets -1 for an already bonded device and 0 otherwise. DeviceType is
        // parsed with Integer.parseInt, so it must hold a numeric string.
        int state = device.isBonded ? -1 : 0;
        CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), view, state, Integer.parseInt(device.DeviceType));
    }

    @OnClick(R.id.test)
    public void onClickTest(View view) {
        // Debounced through AntiShakeUtil. This path calls startMeasurement without the BLE
        // permission request that the downLoadBtn path makes.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
       startMeasurement();
    }

    @OnClick(R.id.ll_time)
    public void onSelectTime(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Seeds the popup with the current tvTime text and marks the label selected while the
        // popup is up.
        new DatePopForBodyFatMain(getContext(), tvTime.getText().toString())
                .setDateSelectListener(new DatePopForBodyFatMain.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        tvTime.setText(date);
                        // The popup returns a yyyy-MM-dd string. Parsing it with the default
                        // locale and zone gives midnight of that day, so a picked day becomes its
                        // local 00:00 in millis.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                                Locale.getDefault());
                        Date d = TimeUtils.string2Date(date, sdf);
                        selectedTime = d.getTime();

                        // isNew is true here, so the result replaces the list rather than
                        // extending it.
                        mPresenter.loadHistoryList(selectedTime, true);
                        tvTime.setSelected(false);
                    }
                })
                .showPopupWindow();
        tvTime.setSelected(true);
    }

    @OnClick(R.id.id_141d)
    public void onClickMember(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Routes to the member list screen in fat mode and passes the saved user id as
        // currentFamilyId.
        ARouter.getInstance()
                .build("/app/Er1UserListActivity")
                .withBoolean("enterFormHome", true)
                .withBoolean("isFat", true)
                .withString("currentFamilyId", MemberUtil.getSavedUserId())
                .navigation();
    }

    @OnClick(R.id.top)
    public void onClickTop(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Overrides the snap preference so that the target row lines up with the top edge, rather
        // than the scroll stopping as soon as it becomes visible.
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // Position 0 is the first history row, so this returns the list to its start.
        linearSmoothScroller.setTargetPosition(0);
        recyclerView.getLayoutManager().startSmoothScroll(linearSmoothScroller);
    }

    @OnClick(R.id.public_toolbar_right)
    public void onClickToolbarRight(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }

        // Acts as a toggle: a second tap while the member popup is showing closes it and clears
        // the header label's selected state.
        if (userListPop != null && userListPop.isShowing()) {
            headerMemberText.setSelected(false);
            userListPop.dismiss();
            return;
        }

        LogUtils.i("CustomUtils.isDownLoadFamilys():" + CustomUtils.isFamilyDownloaded());

        // Asks the presenter to refresh the scale users. The popup itself is built in
        // setBodyFatScaleUserList.
        mPresenter.refreshScaleUsers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the BLE helper only if one is held.
        if(bleUtil!=null){
            bleUtil.release();
        }
    }
    /**
     * Runs on the main thread for a member chosen on the member list screen. It stores the
     * member's family id and name, updates the header, points BodyFatDataParser at the same
     * family, then posts selectFamilyUserId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er1Event eventBus) {
        String key = eventBus.getName();
        switch (key) {
            case "choose_member":
                // The event payload is a map keyed by the simple class name of BodyFatUserBean.
                BodyFatUserBean user = (BodyFatUserBean) eventBus.getData().get(BodyFatUserBean.class.getSimpleName());
                MemberUtil.setCurrentFamilyId(user.FamilyID);
                SPTool.setCurrentMemberName(user.memberName);
                setFilterIcon(user);
                BodyFatDataParser.setCurrentFamilyId(user.FamilyID);
                // onEventBus below receives this selectFamilyUserId event and calls refreshData,
                // so the list and charts reload for the new member.
                EventBus.getDefault().post(new Event("selectFamilyUserId"));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        switch (event.getName()) {
            case "bindFatScaleAlready":
                refreshUI();
            case "com.melsavia.app.Ble_Data_bind":
                refreshUI();
                break;
            case "synFatScaleData":
            case "uploadFatScaleData":
                refreshData();
                break;
            case "changeFamilyMemberInfo":
            case "deleteFamilyMember":
                refreshData();
                break;
            case "selectFamilyUserId":
                refreshData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the connection status each time the screen returns to the foreground, so bond
        // changes made on the binding and device screens appear.
        refreshUI();
    }

    /**
     * Chooses a status string and icon from the current device, or from the absence of one. Device
     * type "4" uses the live connection flag plus bond state, and type "10" uses bond state only.
     * Any other type keeps the did_not_bind default with the ic_connect_un icon and leaves
     * mTvRight unchanged.
     */
    public void refreshUI() {
        final MyDevice currentDevice = BindDeviceUtils.findCurrentDevice();
        String status = getString(R.string.did_not_bind);
        int drawable = R.drawable.ic_connect_un;
        if (currentDevice == null) {
            LogUtils.i("getCurrentDevice null");
            status = getString(R.string.did_not_bind);
            mTvRight.setText(R.string.m23);
        } else if ("4".equals(currentDevice.getDeviceType())) {
            List<BleDevice> list = ViewData.getDeviceData(mContext);
            LogUtils.i("getCurrentDevice", list.get(0).getDeviceStatus());
            if (BodyFatBleUtil.isConnected) {
                status = getString(R.string.connected);
                drawable = R.drawable.ic_connect;
            } else {
                status = getString(R.string.did_not_bind);
                drawable = R.drawable.ic_connecting;
            }

            // Bond state wins for type "4": an unbonded device shows is_not_bonded with the
            // ic_connect_un icon even when BodyFatBleUtil.isConnected is true.
            if (!currentDevice.isBonded) {
                status = getString(R.string.is_not_bonded);
                drawable = R.drawable.ic_connect_un;
            }
            mTvRight.setText(currentDevice.isBonded ? R.string.not_bind : R.string.m23);

        } else if ("10".equals(currentDevice.getDeviceType())) {

            // For type "10", a bonded device shows had_bind with the bind mipmap icon and the
            // not_bind label.
            if (currentDevice.isBonded()) {
                status = getString(R.string.had_bind);
                drawable = R.mipmap.ble_bfs_bind_icon;
                mTvRight.setText(R.string.not_bind);
            } else {
                status = getString(R.string.is_not_bonded);
                drawable = R.drawable.ic_connect_un;
                mTvRight.setText(R.string.m23);
            }
        }

        // connect_device is used as a format string, with the chosen status text as its only
        // argument.
        mTvBack.setText(String.format(getString(R.string.connect_device), status));
        // The icon goes on the start side, so it moves to the right edge in right-to-left layouts.
        mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(drawable), null, null, null);

    }

    @Override
    public void setBodyFatScaleUserList(List<BodyFatUserBean> list) {
        headerMemberText.setSelected(true);
        userListPop = new BodyFatUserListPop(getContext(),
                new BodyFatUserListPop.OnPopListener() {
                    @Override
                    public void dismiss() {
                        headerMemberText.setSelected(false);
                    }
                });
        userListPop.showAsDropDown(appBar);
    }

    /** Same as BodyFatMainActivity: the presenter does not call these; the charts load their own data. */
    @Override
    public void setAllDataUIStatus(Boolean isShow) {
    }

    @Override
    public void setChartDatas(ArrayList<RecentChangeViewBean> weightDatas, ArrayList<RecentChangeViewBean> fatDatas) {
    }

    @Override
    public void setCurrentUserName(BodyFatUserBean currentUser) {
        // Does nothing when either the header view or the user is null. An empty FileUrl shows the
        // default avatar; otherwise Glide loads the photo circle-cropped, with that avatar as
        // placeholder.
        if (headerMemberText != null && currentUser != null) {
            headerMemberText.setText(currentUser.memberName);
            if (StringUtils.isEmpty(currentUser.FileUrl)) {
                headerMemberImg.setImageResource(R.drawable.ic_family_avatar);
            } else {
                Glide.with(this)
                        .load(currentUser.FileUrl)
                        .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_family_avatar))
                        .into(headerMemberImg);
            }
        }
    }

    @Override
    public void setHistoryListDatas(List<BodyFatItem> dataList, boolean isNew) {
        // Wraps each record in a list entity and keeps only the first record for each timestamp.
        // Duplicates are checked only within this call's list, not against rows already in the
        // adapter. For example, timestamps 100, 200, 100 give two rows.
        final List<NormalMultipleEntity> datas = new ArrayList<>();
        //去重
        Set<Long> set = new HashSet<>();
        monthLabels.clear();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            final long timeStamp = dataList.get(i).getTimeStamp();
            if (!set.contains(timeStamp)) {
                set.add(timeStamp);
                // Every row uses item type 0 and starts with deleteStatus 0 and its swipe closed.
                final NormalMultipleEntity entity = new NormalMultipleEntity(0);
                entity.put("item", dataList.get(i));
                entity.put("deleteStatus", 0);
                entity.put("swipOpenStatus", false);
                datas.add(entity);
            }
        }
        for (NormalMultipleEntity item : datas) {
            final long timeStamp = ((BodyFatItem) item.get("item")).getTimeStamp();
            Date date = new Date(timeStamp);
            // The year-month pattern uses the default locale and zone, so rows from the same
            // calendar month get identical labels.
            String dateStr = new SimpleDateFormat("yyyy年MM月").format(date);
            monthLabels.add(dateStr);
        }

        LogUtils.i("dataList========", monthLabels);
        headerDecoration.setLabels(monthLabels, false);
        // isNew true replaces the adapter data, as after a date change or refresh. Otherwise the
        // rows are appended, as for a further page.
        if (isNew) {
            if (adapter != null) {
                adapter.setNewData(datas);
            }
        } else {
            if (adapter != null) {
                adapter.addData(datas);
            }
        }
    }

    @Override
    public void deleteBodyFatItemSuccess(int position, BodyFatItem item) {
        // Runs after the presenter reports a successful delete. It calls delete on the record,
        // removes the row at the same position, and notifies any refreshMainFatModuleData
        // subscriber.
        item.delete();
        adapter.remove(position);
        EventBus.getDefault().post(new Event("refreshMainFatModuleData"));
        LogUtils.i("adapter.getData()=====", adapter.getData());
        // When the last row is gone, the labels are cleared and refreshData reloads the list so
        // the empty view and headers match.
        if (adapter.getData().isEmpty()) {
            monthLabels.clear();
            refreshData();
        }
        // The member name and charts are reloaded on every delete, because the removed record may
        // have fed them.
        mPresenter.loadCurrentUserName();
        chartPagerAdapter.refreshCharts();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_main_fat;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects this fragment's
        // dependencies. mPresenter is used only after this has run.
        DaggerBodyFatMainComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Handles taps on a row's child views. The container opens the detail screen for the record's
     * timestamp unless localDeviceType is "36". The delete button asks for confirmation before the
     * presenter deletes the row at that position. The click listener in initData discards the
     * returned value.
     */
    private boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return false;
        }
        final NormalMultipleEntity data = (NormalMultipleEntity) adapter.getItem(position);
        final BodyFatItem item = (BodyFatItem) data.get("item");
        int id = view.getId();
        if (id == R.id.container) {
            if (!item.localDeviceType.equals("36")) {
                BodyFatScaleDetailActivity.actionStart(item.timeStamp,true);
            }
        } else if (id == R.id.btn_delete) {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.data_delete)
                    .positiveText(R.string.confirm)
                    .positiveColor(getResources().getColor(R.color.colorPrimary))
                    .negativeColor(getResources().getColor(R.color.color4D4D4D))
                    .onPositive((dialog1, which) -> {
                        dialog1.dismiss();
                        // The position captured at tap time is passed to the presenter and comes
                        // back in deleteBodyFatItemSuccess for adapter.remove.
                        mPresenter.deleteBodyFatItem(position, item);
                    })
                    .negativeText(R.string.cancel)
                    .onNegative((dialog1, which) -> {
                        dialog1.dismiss();
                    })
                    .show();
        }
        return false;
    }

    private boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A long press on any child view offers the same delete confirmation as the delete button,
        // but without the repeat-click guard.
        final NormalMultipleEntity data = (NormalMultipleEntity) adapter.getItem(position);
        final BodyFatItem item = (BodyFatItem) data.get("item");

        new MaterialDialog.Builder(getContext())
                .content(R.string.data_delete)
                .positiveText(R.string.confirm)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.color4D4D4D))
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.deleteBodyFatItem(position, item);
                })
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> dialog.dismiss()).show();

        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.i("initData1");
        switchUserIv.setVisibility(View.VISIBLE);
        downLoadBtn.setText(getString(R.string.downLoadHistory));
        BindDeviceUtils.findCurrentDevice();
        // TimeUtils.date2Millis keeps the current time of day; dates picked in the popup are
        // midnight values instead.
        selectedTime = TimeUtils.date2Millis(new Date(System.currentTimeMillis()));
        adapter = new BodyFatMainAdapter();
        View emptyView = getLayoutInflater().inflate(R.layout.fat_no_history_data, null);
        adapter.setEmptyView(emptyView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);

        // Reuses EcgListActivity's divider lookup with the f5f5f5 color and a 5dp size.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration();
        ((DividerItemDecoration) itemDecoration).setDividerLookup(new EcgListActivity.MyDividerLookup(getResources().getColor(R.color.colorf5f5f5), SizeUtils.dp2px(5f), true, true));
        recyclerView.addItemDecoration(itemDecoration);

        View normalFooterView = getLayoutInflater().inflate(R.layout.adapter_fat_item_footr, null);
        adapter.setFooterView(normalFooterView);


        // Receives the month labels from setHistoryListDatas, so it must exist before the first
        // history load.
        headerDecoration = new HomeStrDecoration();
        recyclerView.addItemDecoration(headerDecoration);

        recyclerView.setAdapter(adapter);

        tvTime.setText(CustomUtils.formatTime(CustomUtils.dateDashPattern, selectedTime));
        LogUtils.i("initData2");
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            return onItemChildLongClick(adapter, view, position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });


        /**
         * 体重按钮
         */
        mTvWeight.setOnClickListener(v -> {
            onClickWeight(v);
        });
        /**
         * 体脂率按钮
         */
        mTvBodyFat.setOnClickListener(v -> {
            onClickBodyFat(v);
        });

        /**
         * 点击周
         */
        mTvWeek.setOnClickListener(v -> {
            onClickWeek(v);
        });

        /**
         * 点击月
         */
        mTvMonth.setOnClickListener(v -> {
            selectMonthTab(v);
        });
        /**
         * 点击年
         */
        mTvYear.setOnClickListener(v -> {
            selectYearTab(v);
        });

        // Initial state: week tab selected and body-fat underline hidden, matching chart page 0
        // and chartMode's default weight value.
        mTvWeek.setSelected(true);
        mViewLineBodyFat.setVisibility(View.GONE);

        styleTab(mTvWeight, 0);
        styleTab(mTvBodyFat, 2);

        LogUtils.i("initData3");
        initChartViewPager();
        refreshData();
        LogUtils.i("initData4");
        String familyId = MemberUtil.getSavedFamilyId();
        // Shows the login nickname only when no family id is saved and the saved user id is "-1";
        // otherwise it shows the saved family id string itself.
        headerMemberText.setText(TextUtils.isEmpty(familyId) && "-1".equals(MemberUtil.getSavedUserId()) ? LoginUtil.getUser().NickName : familyId);

        CustomEcgUtil.loadMemberList(MemberUtil.getSavedUserId());

        // Registered last. Because the fragment is the lifecycle owner, the observer is tied to
        // this fragment's lifecycle.
        initLivent();
    }

    @OnClick(R.id.scroll_top_iv)
    public void scrollTopIv(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Only expands the app bar; unlike onClickTop, it does not scroll the list.
        appBar.setExpanded(true);
    }
    public final void initLivent() {
        // Any posted value, true or false, leads to refreshData, because onUploadChanged does not
        // inspect the Boolean.
        LiveEventBus.get("upload_body_fat_data", Boolean.class).observe(this, item -> {
            onUploadChanged(item);
        });
    }

    private void onUploadChanged(Boolean isUpload) {
        refreshData();
    }

    /**
     * Target of showNoticeDialog's positive button. Type 1 opens a binding screen:
     * BodyFatScaleConnActivity when isCurrentDevice4 holds, BleBfsBindJActivity otherwise. Any
     * other type opens the device list.
     */
    public  static void navigationToEcgDevice(int type, MaterialDialog dialog, DialogAction which) {
        if (type == 1) {
            if (CustomUtils.isCurrentDevice4()) {
                ARouter.getInstance().build("/app/BodyFatScaleConnActivity").navigation();
            } else {
                ARouter.getInstance().build("/app/BleBfsBindJActivity").navigation();
            }
        } else {
            ARouter.getInstance().build("/app/MyDeviceActivity").navigation();
        }
    }

    /**
     * Picks the measurement screen from which scales are bonded and which is current. A bonded,
     * current device 4 opens BodyFatScaleTestActivity, and a bonded, current device 10 opens
     * BleBfsMeasureActivity, each only when Bluetooth is ready. A bonded scale that is not current
     * gives the bind_now dialog (type 2); nothing bonded gives the setup dialog (type 1).
     */
    public void startMeasurement() {

        // Example: device 10 bonded alone, current and Bluetooth on. This test fails,
        // isDevice4Bonded fails, and isDevice10Bonded leads to startMeasure.
        if (CustomUtils.isDevice4Bonded() && CustomUtils.isDevice10Bonded()) {
            //都绑定
            if (CustomUtils.isCurrentDevice4()) {
                if (isBluetoothReady()) {
                    BodyFatScaleTestActivity.actionStart();
                } else {
                    // With Bluetooth off or unsupported, this starts the system prompt to enable
                    // Bluetooth, with request code 203.
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 203);
                }
            } else if (CustomUtils.isCurrentDevice10()) {
                if (isBluetoothReady()) {
                    BleBfsMeasureActivity.Companion.startMeasure();
                } else {
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 203);
                }
            } else {
                showNoticeDialog(getString(R.string.am_no_device_info), R.string.bind_now, 2);
            }
        } else {
            //只绑定了一个或都没绑定
            if (CustomUtils.isDevice4Bonded()) {
                if (CustomUtils.isCurrentDevice4()) {
                    if (isBluetoothReady()) {
                        BodyFatScaleTestActivity.actionStart();
                    } else {
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 203);
                    }
                } else {
                    showNoticeDialog(getString(R.string.am_no_device_info), R.string.bind_now, 2);
                }
            } else if (CustomUtils.isDevice10Bonded()) {
                if (CustomUtils.isCurrentDevice10()) {
                    if (isBluetoothReady()) {
                        BleBfsMeasureActivity.Companion.startMeasure();
                    } else {
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 203);
                    }
                } else {
                    showNoticeDialog(getString(R.string.am_no_device_info), R.string.bind_now, 2);
                }
            } else {
                // Reached only when neither scale is bonded; type 1 sends the positive button to a
                // binding screen.
                showNoticeDialog(getString(R.string.ble_bfs_setup_find_setup), R.string.str_0b5a, 1);
            }

        }

    }

    public final
    void showNoticeDialog(String content, int title, int type) {
        new MaterialDialog.Builder(getContext())
                .content(content)
                .positiveText(title)
                .onPositive((dialog, which) -> {
                    navigationToEcgDevice(type, dialog, which);
                })
                .negativeText(R.string.cancel)
                .show();
    }

    public final boolean isBluetoothReady() {
        // True only if the hardware reports Bluetooth LE and the system adapter is enabled. The &&
        // checks LE support first, so the adapter is queried only on LE-capable hardware.
        return ((getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) && (((BluetoothManager) getContext().getSystemService(
                Context.BLUETOOTH_SERVICE)).getAdapter().isEnabled()));
    }

    @OnClick(R.id.downLoadBtn)
    public void startTest(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Despite the button's download label, it starts a measurement: startMeasureFlow is passed
        // as the callback of the BLE permission request.
        PermissionUtils.requestBlePermission(getContext(), () -> {
            startMeasureFlow();
        });
    }

    private void startMeasureFlow() {
        startMeasurement();
    }

    public static BodyFatMainFragment newInstance(Bundle bundle) {
        LogUtils.i("newInstance=============$mPageIndex");
        BodyFatMainFragment fragment = new BodyFatMainFragment();
        return fragment;
    }

    // 体重
    private void onClickWeight(View view) {
            // Switches to page 0 in weight mode. The weight tab gets the dark color, 20sp text and
            // its underline, and body fat gets the lighter color at 18sp.
            chartMode = Const.CHART_WEIGHT;
            mChartViewPager.setCurrentItem(0);
            mViewLineWeight.setVisibility(View.VISIBLE);
            mViewLineBodyFat.setVisibility(View.GONE);
            mTvWeight.setTextColor(getResources().getColor(R.color.color242A38));
            mTvBodyFat.setTextColor(getResources().getColor(R.color.color7D828F));
            mTvWeight.setTextSize(20);
            mTvBodyFat.setTextSize(18);

            styleTab(mTvWeight, 0);
            styleTab(mTvBodyFat, 2);

            // Must run after chartMode is set, because updateUnitText reads that field to pick the
            // kg label.
            updateUnitText();
    }

    // 体脂率
    private void onClickBodyFat(View view) {
            // Mirror of onClickWeight: page 1, body-fat underline and larger text, then the
            // percent unit.
            chartMode = Const.CHART_BODY_FAT;                   // 体脂率
            mChartViewPager.setCurrentItem(1);

            mViewLineWeight.setVisibility(View.GONE);
            mViewLineBodyFat.setVisibility(View.VISIBLE);
            mTvWeight.setTextColor(getResources().getColor(R.color.color7D828F));
            mTvBodyFat.setTextColor(getResources().getColor(R.color.color242A38));
            mTvWeight.setTextSize(18);
            mTvBodyFat.setTextSize(20);

            styleTab(mTvWeight, 2);
            styleTab(mTvBodyFat, 0);

            updateUnitText();
        }

    /**
     * 点击周
     */
    private void onClickWeek(View view) {
            mTvWeek.setSelected(true);
            mTvMonth.setSelected(false);
            mTvYear.setSelected(false);
            // Week, month and year pass chart types 1, 2 and 3 to the pager adapter; exactly one
            // of the three tabs is left selected.
            chartPagerAdapter.setChartType((byte) 1);
    }

    /**
     * 点击月
     */
    private void selectMonthTab(View view) {
            mTvWeek.setSelected(false);
            mTvMonth.setSelected(true);
            mTvYear.setSelected(false);
            // Month tab: chart type 2.
            chartPagerAdapter.setChartType((byte) 2);
    }

    /**
     * 点击年
     */
    private void selectYearTab(View view) {
            mTvWeek.setSelected(false);
            mTvMonth.setSelected(false);
            mTvYear.setSelected(true);
            // Year tab: chart type 3.
            chartPagerAdapter.setChartType((byte) 3);
    }

    public final void styleTab(TextView tv, int background) {

    }

    @OnClick(R.id.trend_chart)
    public void trendChart(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The trend screen reads its data type from the key_trend_type extra; BODY_FAT is sent
        // here.
        bundle.putSerializable("key_trend_type", TrendGraphicsActivity.DataType.BODY_FAT);
        Intent intent = new Intent(getContext(), TrendGraphicsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }




    public final void updateUnitText() {
        // Shows the kg string in weight mode; any other mode gets a literal percent sign.
        if (chartMode.byteValue() == Const.CHART_WEIGHT) {
            mTvUnitValue.setText(R.string.unit_weight_kg_big);
        } else {
            mTvUnitValue.setText("%");
        }
    }


    public final void initChartViewPager() {
        // Inflates the same chart layout twice, one view per page. The weight chart is added
        // before the fat chart; the tab handlers treat page 0 as weight and page 1 as body fat.
        List<View> viewList = new ArrayList<>();
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        viewList.add(inflater.inflate(R.layout.fat_list_item_chart, null));
        viewList.add(inflater.inflate(R.layout.fat_list_item_chart, null));
        chartPagerAdapter = new ChartPagerAdapter(viewList);
        this.chartPagerAdapter.addWeightChart(getContext());
        this.chartPagerAdapter.addFatChart(getContext());
        mChartViewPager.setAdapter(chartPagerAdapter);
        // Starts on page 0 to match chartMode's default weight value and the underline state set
        // in initData.
        mChartViewPager.setCurrentItem(0);
    }

    public final void refreshData() {
        // Reloads history from the first page for selectedTime, then the member name, then the
        // charts. It needs mPresenter injected and chartPagerAdapter built.
        mPresenter.loadHistoryList(selectedTime, true);
        mPresenter.loadCurrentUserName();
        chartPagerAdapter.refreshCharts();
    }

    public void setFilterIcon(final BodyFatUserBean bean) {
        // Switches on MemberUtil.getSavedUserId(). "other_user" and "all_user" get fixed filter
        // icons, and all_user also shows the all_user string instead of a name. Any other id shows
        // the member's name and loads FileUrl circle-cropped with the default avatar as
        // placeholder.
        String familyId = MemberUtil.getSavedUserId();
        switch (familyId) {
            case "other_user":
                headerMemberImg.setImageResource(R.drawable.ic_filter_other);
                headerMemberText.setText(bean.memberName);
                break;
            case "all_user":
                headerMemberImg.setImageResource(R.drawable.ic_filter_all);
                headerMemberText.setText(getString(R.string.all_user));
                break;
            default:
                headerMemberText.setText(bean.memberName);
                Glide.with(mContext)
                        .load(bean.FileUrl)
                        .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_family_avatar))
                        .into(headerMemberImg);
                break;
        }

    }
}
