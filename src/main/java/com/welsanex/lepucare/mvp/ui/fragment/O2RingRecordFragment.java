/*
 * Shows the ring oximeter's stored records as a list with three swipeable trend charts, and pulls
 * new recordings off the bound device over Bluetooth. On the first resume it asks for permissions
 * and starts a cloud sync, and the sync-complete event then drives the device connection. Device
 * info events carry the device's file list, the presenter narrows it to new names through
 * calNewData, and files are read one at a time, with readNextFile advancing the queue until the
 * batch ends with an upload and a list reload. The flags isFirst, isSynced, isPaused, isHidden and
 * hasNewData are shared by the event handlers and lifecycle callbacks, and they decide when a read
 * batch may start.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.cmd.OxyBleResponse;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerO2RingRecordComponent;
import com.welsanex.lepucare.mvp.contract.O2RingRecordContract;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.O2RingRecordPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.O2RingRecordListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.o2.O2ChartPagerAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.o2.O2ChartViewPager;
import com.luck.picture.lib.R;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.v2.event.O2RingEvent;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/O2RingRecordFragment")
public class O2RingRecordFragment extends BaseFragment<O2RingRecordPresenter> implements O2RingRecordContract.View, BleChangeObserver {

  @BindView(R.id.toolbar) public Toolbar mToolbar;
  @BindView(R.id.headerMemberImg) public ImageView headerMemberImg;
  @BindView(R.id.headerMemberText) public TextView headerMemberText;
  @BindView(com.welsanex.db.R.id.public_toolbar_right_tv) public TextView mTvRight;
  @BindView(R.id.public_toolbar_left_tv) public TextView mTvBack;
  @BindView(R.id.rcv_record) public RecyclerView recyclerView;
  @BindView(R.id.tab_o2) public View tabO2;
  @BindView(R.id.tab_score) public View tabScore;
  @BindView(R.id.tab_drop) public View tabDrop;
  @BindView(R.id.mb_year) public View mbYear;
  @BindView(R.id.mb_month) public View mbMonth;
  @BindView(R.id.mb_week) public View mbWeek;
  @BindView(R.id.vp_chart) public O2ChartViewPager mPager;
  @BindView(R.id.pager_title) public TextView pagerTitle;

  /**
   * Set in onPause and cleared in onResume; while true, info events start no batch and
   * updateProgress shows no dialog.
   */
  private boolean isPaused = false;
  /**
   * Mirrors onHiddenChanged; a hidden fragment does not start a read batch.
   */
  private boolean isHidden = false;
  /**
   * Set only at the end of initViewPager, so tab, date, title and list clicks are ignored until
   * the first record list has arrived and the chart adapter exists.
   */
  private boolean vpIsInitialized = false;

  private O2RingRecordListAdapter recListAdapter;
  private O2ChartPagerAdapter adapter;
  private View[] tabList;
  private View[] dateMBList;
  private int[] pagerTitles;
  private int[] titleColor;

  /**
   * Model id passed to every BleUtilService call and to BIOL.
   */
  private static final int CUR_MODEL = 4;
  private MyDevice myDevice;

  /**
   * Stays true until the first read batch finishes or the first calNewData finds nothing to read;
   * while true, onResume requests permissions (and so the cloud sync) instead of reconnecting.
   */
  private boolean isFirst = true;
  private Handler handler = new Handler();
  // Connection timeout: if the device still needs connecting, notify and try again
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      // The delayed retry can fire after the fragment has lost its context; it then does nothing.
      if (mContext == null) {
        return;
      }
      BleUtilService.Companion service = BleUtilService.Companion;
      // The runnable does not repost itself, so each reconnectBle call gives at most one retry
      // after its 20 s delay.
      if (service.isDeviceUnbound(myDevice)) {
        ToastHelper.showToast(getString(R.string.o2_reconnecting));
        service.reconnect(CUR_MODEL, myDevice.getDeviceName());
      }
    }
  };

  public static O2RingRecordFragment newInstance() {
    O2RingRecordFragment fragment = new O2RingRecordFragment();
    return fragment;
  }

  @SuppressLint("WrongConstant")
  private void requestNeedPermission() {
    PermissionUtils ps = PermissionUtils.permission(getNeedPermission());
    ps.callback(new PermissionUtils.FullCallback() {

      @Override
      public void onGranted(List<String> permissionsGranted) {
        // The cloud sync starts only when storage read permission is among those granted; its
        // completion arrives later as the O2RingEvent that sets isSynced and connects.
        if (permissionsGranted.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
          LogUtils.i("开始同步云数据");
          mPresenter.syncHttpRecord("-1", 1, Integer.parseInt(myDevice.getDeviceType()));
        }
      }
      @Override
      public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        // Only permanent denials open the settings dialog; plain denials do nothing here, and the
        // next onResume asks again while isFirst holds.
        if (!permissionsDeniedForever.isEmpty()) {
          com.welsanex.lepucare.util.DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.permission_intro)
              + "\n1." + getString(R.string.permission_item_camera)
              + "\n\n2." + getString(R.string.permission_item_location)
              + "\n\n3." + getString(R.string.permission_item_bluetooth)
              + "\n\n4." + getString(R.string.permission_item_storage));
        }
      }
    });

    ps.rationale(new PermissionUtils.OnRationaleListener() {
      @Override
      public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        showPermissionRationale(shouldRequest);
      }
    });

    ps.request();
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_o2ring_record, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // myDevice is dereferenced without null checks here and in many handlers, so a device must be
    // selected before this fragment starts.
    myDevice = BindDeviceUtils.currentDevice;
    initLiveEvent();
    // BIOL gets this fragment as its BleChangeObserver, and onBleStateChanged is the callback it
    // drives.
    getLifecycle().addObserver(new BIOL(this, new int[]{CUR_MODEL}));
    refreshToolBar(myDevice);
    initRcv();
    initTabs();
    // The presenter answers through notifyAdapter, which builds the chart pager; until then
    // vpIsInitialized stays false.
    mPresenter.getRecordList(LoginUtil.getUserId(), "-1", myDevice.getSerialNumber());
    setUserNikeName();
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  public void setUserNikeName() {
    String str = LoginUtil.getUser().NickName;
    this.headerMemberText.setText(str);
    this.headerMemberImg.setImageResource(R.mipmap.member_avatar_round);
  }

  @Override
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
  public void killMyself() {
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerO2RingRecordComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  /**
   * Each result replaces the list data and rebuilds all three chart pages from scratch; results
   * that arrive before initRcv has created the adapter are dropped.
   */
  @Override
  public void notifyAdapter(List<O2RingRecord> list) {
    if (recListAdapter == null) return;
    recListAdapter.setNewInstance(list);
    initViewPager();
  }

  @Override
  public void onBleStateChanged(int types, int args) {
    // A state change re-reads the bound device, redraws the toolbar and cancels any pending
    // reconnect retry.
    myDevice = BindDeviceUtils.currentDevice;
    LogUtils.i("蓝牙状态", args);
    refreshToolBar(myDevice);
    handler.removeCallbacks(runnable);
  }

  private void refreshToolBar(MyDevice device) {
    if (device == null) {
      return;
    }
    // The state strings map 0 to unbound, 1 to connecting, 2 to disconnected and 3 to scanning;
    // the right button reads bind only for 0 and unbind for any other value.
    int type = BleUtilService.Companion.getDeviceBoundState(device);
    int rightStrId = type == 0 ? R.string.health_bind_device : R.string.health_unbind;

    String conStr = "";
    switch (type) {
      case 0:
        conStr = getString(R.string.device_status_unbound);
        break;
      case 1:
        conStr = getString(R.string.device_status_connecting);
        break;
      case 2:
        conStr = getString(R.string.device_status_disconnected);
        break;
      case 3:
        conStr = getString(R.string.o2_status_scanning);
        break;
    }
    // Any unmatched state leaves conStr empty, but getBindDrawableId still indexes its array with
    // that state.
    int id = getBindDrawableId(type);

    mTvRight.setText(rightStrId);
    mTvBack.setText(String.format(getString(R.string.health_device_status), conStr));

    mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(id), null, null, null);

  }

  /**
   * Indexes the array directly: 0 gives the unbound icon, 1 the bound icon, and 2 and 3 share the
   * alternate icon; any other value throws ArrayIndexOutOfBoundsException.
   */
  public int getBindDrawableId(int type) {
    int[] ids = new int[]{R.mipmap.ic_device_o2_unbound, R.mipmap.ic_o2ring_bound, R.mipmap.ic_o2ring_bound_alt, R.mipmap.ic_o2ring_bound_alt};
    return ids[type];
  }

  @OnClick(R.id.public_toolbar_right)
  public void onClickBound(View view) {
    // DeviceType must be a numeric string, or Integer.parseInt throws NumberFormatException.
    CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), view, BleUtilService.Companion.getDeviceBoundState(myDevice), Integer.parseInt(myDevice.DeviceType));
  }

  private void initTabs() {
    // Index i of tabList matches pager page i; dateMBList runs week, month, year, so index 0 is
    // the week button that refreshDateSwitchView(0) selects by default.
    tabList = new View[]{tabO2, tabScore, tabDrop};
    dateMBList = new View[]{mbWeek, mbMonth, mbYear};
    // Titles and colours are picked by the current pager page in refreshTabView, not by the
    // selected date range.
    pagerTitles = new int[]{R.string.o2_trend_week, R.string.o2_trend_month, R.string.o2_trend_year};
    titleColor = new int[]{R.color.o2_week_color, R.color.header_bg_color, R.color.colorA4AEBD};
  }

  private void initViewPager() {
    List<View> viewList = new ArrayList<>();
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    // All three pages use the same layout; inflating with a null parent leaves attaching the views
    // to the pager adapter.
    viewList.add(inflater.inflate(R.layout.layout_o2_trend_page, null));
    viewList.add(inflater.inflate(R.layout.layout_o2_trend_page, null));
    viewList.add(inflater.inflate(R.layout.layout_o2_trend_page, null));
    adapter = new O2ChartPagerAdapter(viewList);
    mPager.setAdapter(adapter);
    mPager.setCurrentItem(0);
    int w = mPager.getWidth();
    int h = mPager.getHeight();
    LogUtils.i("width" + w);
    LogUtils.i("height" + h);
    // The charts read the adapter's current list, so this must run after setNewInstance, as
    // notifyAdapter does.
    adapter.loadCharts(getActivity(), w, h, recListAdapter.getData(), (byte) 3, (byte) 1, (byte) 2);
    refreshTabView();
    // Every rebuild shows page 0 with the week button selected.
    refreshDateSwitchView(0);
    vpIsInitialized = true;
  }

  @OnClick({R.id.tab_o2, R.id.tab_score, R.id.tab_drop})
  public void onClickTab(View view) {
    if (!vpIsInitialized) {
      return;
    }
    // Rapid repeat taps on the same view are dropped.
    if (AntiShakeUtil.isRepeatedClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.tab_o2:
        mPager.setCurrentItem(0);
        break;
      case R.id.tab_score:
        mPager.setCurrentItem(1);
        break;
      case R.id.tab_drop:
        mPager.setCurrentItem(2);
        break;
    }
    // The selected tab is disabled afterwards, so tapping it again fires no click.
    refreshTabView();
  }

  private void refreshTabView() {
    int curI = mPager.getCurrentItem();
    // Guards the array lookups below against a page index outside the three tabs.
    if (curI > tabList.length - 1 || curI < 0) {
      return;
    }
    for (int i = 0; i < tabList.length; i++) {
      if (i == curI) {
        tabList[i].setEnabled(false);
      } else {
        tabList[i].setEnabled(true);
      }
    }
    pagerTitle.setText(getString(pagerTitles[curI]));
    pagerTitle.setTextColor(getResources().getColor(titleColor[curI]));
  }

  @OnClick({R.id.mb_year, R.id.mb_month, R.id.mb_week})
  public void onClickDateSwitch(View v) {
    if (!vpIsInitialized) {
      return;
    }
    switch (v.getId()) {
      case R.id.mb_week:
        // Only the current page's chart type changes (1 for week, 2 for month, 3 for year), and
        // the other pages keep their own type.
        adapter.setChartType(mPager.getCurrentItem(), (byte) 1);
        refreshDateSwitchView(0);
        break;
      case R.id.mb_month:
        adapter.setChartType(mPager.getCurrentItem(), (byte) 2);
        refreshDateSwitchView(1);
        break;
      case R.id.mb_year:
        adapter.setChartType(mPager.getCurrentItem(), (byte) 3);
        refreshDateSwitchView(2);
        break;
    }

  }

  /**
   * Disables exactly the chosen button and enables the rest; an index outside 0 to 2 leaves all
   * three enabled.
   */
  private void refreshDateSwitchView(int curI) {
    for (int i = 0; i < dateMBList.length; i++) {
      if (i == curI) {
        dateMBList[i].setEnabled(false);
      } else {
        dateMBList[i].setEnabled(true);
      }
    }
  }

  /**
   * Reuses the existing pager adapter, so initViewPager must have run first or adapter is null.
   */
  private void refreshViewPager() {
    int w = mPager.getWidth();
    int h = mPager.getHeight();
    adapter.loadCharts(getActivity(), w, h, recListAdapter.getData(), (byte) 3, (byte) 1, (byte) 2);
    refreshTabView();
    refreshDateSwitchView(0);
  }

  @OnClick(R.id.pager_title)
  public void onClickPagerTitle(View view) {
    if (!vpIsInitialized) {
      return;
    }
    if (AntiShakeUtil.isRepeatedClick(view)) {
      return;
    }
    // Opens the article detail screen through ARouter with a fixed article id.
    Postcard p = ARouter.getInstance().build("/app/ArticleDetailActivity");
    p.withString("ArticleID", "5331");
    p.navigation(getContext());
  }

  /**
   * For a bonded device this asks for device info, and the answer comes back on the info channel
   * handled by onOxyInfoEvent.
   */
  private void onDeviceInfoSyncEvent(Object o) {
    LogUtils.i(" o2 fragment, EventOxySyncDeviceInfo");
    if (!myDevice.isBonded) {
      return;
    }
    BleUtilService.Companion.getInfo(CUR_MODEL);
  }

  private boolean isSynced = false;
  private boolean hasNewData = false;

  private void onOxyInfoEvent(Object o) {
    LogUtils.i(" o2 fragment, EventOxyInfo");
    if (!myDevice.isBonded) {
      return;
    }
    BleUtilService.Companion service = BleUtilService.Companion;
    // Realtime is restarted before the pause check, so it resumes even while the fragment is in
    // the background.
    if (service.isRtStop(CUR_MODEL)) {
      service.startRealtime(CUR_MODEL);
    }
    if (isPaused) {
      return;
    }
    if (o == null) {
      return;
    }
    LogUtils.i(isSynced, isFirst, isPaused, isHidden, hasNewData);
    // No batch starts before the cloud sync has finished, so the presenter compares device files
    // against a list that already holds the cloud records.
    if (!isSynced) {
      return;
    }
    // After the first batch, pending new data seen while hidden or paused is not read; calNewData
    // sets hasNewData and returns in that case.
    if (!isFirst) {
      if ((hasNewData && isHidden) || (hasNewData && isPaused)) {
        return;
      }
    }
    // The event data must be an OxyInfo, or the cast throws ClassCastException.
    OxyBleResponse.OxyInfo oxyInfo = (OxyBleResponse.OxyInfo) ((InterfaceEvent) o).getData();
    onReceiveInfo(oxyInfo);
  }

  /**
   * Not registered: onOxyInfoEvent alone handles the info channel, since each info event must start
   * one read batch. The only difference is that this one checks isPaused before resuming the device
   * task.
   */
  private void onOxyInfoEventWhilePaused(Object o) {
    LogUtils.i(" o2 fragment, EventOxyInfo");
    if (isPaused) {
      return;
    }
    if (!myDevice.isBonded) {
      return;
    }
    BleUtilService.Companion service = BleUtilService.Companion;
    if (service.isRtStop(CUR_MODEL)) {
      service.startRealtime(CUR_MODEL);
    }
    if (o == null) {
      return;
    }
    LogUtils.i(isSynced, isFirst, isPaused, isHidden, hasNewData);
    if (!isSynced) {
      return;
    }
    if (!isFirst) {
      if ((hasNewData && isHidden) || (hasNewData && isPaused)) {
        return;
      }
    }
    OxyBleResponse.OxyInfo oxyInfo = (OxyBleResponse.OxyInfo) ((InterfaceEvent) o).getData();
    onReceiveInfo(oxyInfo);
  }

  /**
   * Drops the rest of the queue and runs the same finish path as a completed batch, but without an
   * upload or list reload.
   */
  private void onReadFileError(Object o) {
    ToastHelper.showToast("读取出错");
    fileList.clear();
    onReadFileFinished();
  }
  /**
   * Holds the names still to read, with the head being the file currently read; fileInitSize keeps
   * the batch size for the progress text.
   */
  private List<String> fileList;
  private int fileInitSize;

  private void onReceiveInfo(OxyBleResponse.OxyInfo oxyInfo) {
    if (oxyInfo == null) {
      return;
    }
    if (oxyInfo.getFileList() == null) {
      return;
    }
    // A string without a comma returns early; with one, a string such as "a,b," splits into
    // ["a","b"], because String.split drops trailing empty strings.
    if (!oxyInfo.getFileList().contains(",")) {
      return;
    }
    String[] split = oxyInfo.getFileList().split(",");
    LogUtils.i("oxyInfo.getFileList()", oxyInfo.getFileList(), split.length);
    if (split == null) {
      return;
    }
    if (split.length <= 0) {
      return;
    }
    // The presenter compares these names with the stored records and replies through calNewData
    // with the ones that still need reading.
    mPresenter.calNewDataList(LoginUtil.getUserId(), "-1", myDevice.getSerialNumber(), split);
  }

  /**
   * Called after a file has been stored, it removes that file from the head and reads the next
   * one; for a queue [a,b,c], storing a leaves [b,c] and starts reading b.
   */
  @Override
  public void readNextFile() {
    LogUtils.i(fileList.size());
    if ((fileList == null)) {
      onReadFileFinished();
      return;
    }
    fileList.remove(0);
    if (fileList.isEmpty()) {
      LogUtils.i("read ble files finish", isSynced);
      onReadFileFinished();
      // When the queue empties, the batch is uploaded and the list reloaded, and the reload
      // rebuilds the charts through notifyAdapter.
      mPresenter.upload(LoginUtil.getUserId(), Integer.parseInt(myDevice.getDeviceType()), myDevice.getSerialNumber());
      mPresenter.getRecordList(LoginUtil.getUserId(), "-1", myDevice.getSerialNumber());
      return;
    }
    // The progress is reset so the dialog shows the new file from zero.
    dialogProgress = 0;
    updateProgress();
    BleUtilService.Companion.readFile(LoginUtil.getUserId(), fileList.get(0), CUR_MODEL);
  }

  /**
   * Clears the batch state and sets isFirst to false, so later resumes reconnect instead of asking
   * for permissions; it also restarts the realtime stream that calNewData stopped.
   */
  private void onReadFileFinished() {
    fileInitSize = 0;
    hasNewData = false;
    isFirst = false;
    BleUtilService.Companion.startRealtime(CUR_MODEL);
    dismissProgress();
  }

  private String[] getNeedPermission() {
    String[] permissionNeed;
    // From Android O up, the location and storage permission groups are requested; older versions
    // request the location group plus two single permissions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      permissionNeed = new String[]{android.Manifest.permission_group.LOCATION, android.Manifest.permission_group.STORAGE};
    } else {
      permissionNeed = new String[]{android.Manifest.permission_group.LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    }
    return permissionNeed;
  }

  private DialogHelper progressDialog;
  private TextView tv_msg;
  private TextView tv_progress;
  private ProgressBar pb_num;

  /**
   * dialogProgress is in tenths of a percent, matching the bar maximum of 1000; dialogMsg holds
   * the "file i of n" text.
   */
  private int dialogProgress;
  private String dialogMsg;

  /**
   * Clears keep-screen-on even when no dialog is showing, and nulls the dialog so the next batch
   * builds a fresh one.
   */
  private void dismissProgress() {
    keepScreenOn(false);
    Logger.debug("updateProgress", "dismissProgressDialog");
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  private void showPermissionRationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
    com.welsanex.lepucare.util.DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.permission_intro) + "\n1." + getString(R.string.permission_item_camera)
        + "\n\n2." + getString(R.string.permission_item_location) + "\n\n3."
        + getString(R.string.permission_item_bluetooth) + "\n\n4." + getString(R.string.permission_item_storage));
  }

  private void deleteRecord(Activity activity, O2RingRecord record) {
    if (activity == null) {
      return;
    }
    MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
    builder.title(R.string.o2_delete_record_title);
    builder.positiveText(R.string.dialog_confirm);
    // Only the positive button acts; cancel just closes the dialog.
    builder.onPositive((dialog, which) -> confirmRecordDelete(record, dialog, which));
    builder.negativeText(R.string.dialog_cancel);
    builder.show();
  }

  /**
   * Always returns true, so the long press is consumed even when it is ignored.
   */
  private boolean onRecordLongClick(BaseQuickAdapter adapter, View view, int position) {
    if (!vpIsInitialized) {
      return true;
    }
    O2RingRecord record = recListAdapter.getItem(position);
    if (record == null) {
      return true;
    }
    Activity activity = getActivity();
    deleteRecord(activity, record);
    return true;
  }

  private void confirmRecordDelete(O2RingRecord record, @NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    // A record not marked as uploaded is soft-deleted locally at once; an uploaded one is passed
    // to the presenter.
    if (!TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
      deleteSuccess(record);
      return;
    }
    mPresenter.deleteRecord(record);
  }

  @Override
  public void deleteSuccess(O2RingRecord record) {
    RealmManager instance = RealmManager.Companion.getRealmManager();
    Realm realm2 = instance.getO2Realm();
    // The write to the record has to run inside a Realm transaction; it sets a deleted flag to 1
    // and keeps the row.
    realm2.executeTransaction(realm -> {
      if (record == null) {
        return;
      }
      record.setRecordIsDeleted(1);
      LogUtils.i("软删除成功", record.getRecordIsDeleted());
    });
    // The Realm instance opened above is closed before the list is reloaded from the presenter.
    realm2.close();

    mPresenter.getRecordList(LoginUtil.getUserId(), "-1", myDevice.getSerialNumber());
  }

  /** Records downloaded from the server were saved: reload the list. */
  @Override
  public void refreshEcgList() {
    mPresenter.getRecordList(LoginUtil.getUserId(), "-1", myDevice.getSerialNumber());
  }

  /**
   * Keeps the screen on while files are read; it does nothing once the fragment is detached from
   * its activity.
   */
  private void keepScreenOn(boolean flag) {
    if (getActivity() == null) {
      return;
    }
    if (flag) {
      getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }

  private void initRcv() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    // The list starts with no data and shows the empty layout until the presenter's first result.
    recListAdapter = new O2RingRecordListAdapter(R.layout.item_o2ring_record, null);
    recyclerView.setAdapter(recListAdapter);
    recListAdapter.setEmptyView(R.layout.layout_empty_o2_record);
    recListAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        if (!vpIsInitialized) {
          return;
        }

        O2RingRecord record = recListAdapter.getItem(position);
        Postcard p = ARouter.getInstance().build("/app/O2RingRecordDetailActivity");
        p.withInt("recordId", record.getId());
        p.navigation();

      }
    });
    recListAdapter.setOnItemLongClickListener((adapter, view, position) -> {
      return onRecordLongClick(adapter, view, position);
    });
  }

  private void connectDevice() {
    PermissionUtils ps = PermissionUtils.permission(android.Manifest.permission_group.LOCATION);
    ps.callback(new PermissionUtils.FullCallback() {

      @Override
      public void onGranted(List<String> permissionsGranted) {
        if (!BluetoothUtil.isBluetoothEnabled(ActivityUtils.getTopActivity())) {
          LogUtils.i("BluetoothUtil.isEnabledBluetooth");
          BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
          // If the default adapter is missing or already enabled, it returns without a dialog and
          // without reconnecting.
          if (mBluetoothAdapter == null || mBluetoothAdapter.isEnabled()) {
            return;
          }
          MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivityUtils.getTopActivity());
          builder.title(R.string.tips);
          builder.content(R.string.o2_location_content);
          builder.positiveText(R.string.o2_location_confirm);
          builder.onPositive((dialog1, which) -> requestBluetoothEnable(dialog1, which));
          builder.canceledOnTouchOutside(false);
          builder.show();
          return;
        }

        reconnectBle();
      }

      @Override
      public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        if (!permissionsDeniedForever.isEmpty()) {
          com.welsanex.lepucare.util.DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.permission_intro) + getString(R.string.permission_item_bluetooth));
        }
      }

      private void requestBluetoothEnable(MaterialDialog dialog, DialogAction which) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The result comes back to onActivityResult under REQUEST_ENABLE_BT.
        startActivityForResult(enableBtIntent, Const.REQUEST_ENABLE_BT);
      }
    });

    ps.rationale(new PermissionUtils.OnRationaleListener() {
      @Override
      public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        com.welsanex.lepucare.util.DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.permission_intro) + getString(R.string.permission_item_bluetooth));
      }
    });

    ps.request();

  }

  /**
   * Acts only while isDeviceUnbound holds; it removes any earlier retry before posting a new one,
   * so at most one 20 s retry is ever pending.
   */
  private void reconnectBle() {
    BleUtilService.Companion service = BleUtilService.Companion;
    if (!service.isDeviceUnbound(myDevice)) {
      return;
    }
    handler.removeCallbacks(runnable);
    service.reconnect(CUR_MODEL, myDevice.DeviceName);
    handler.postDelayed(runnable, 20000);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    LogUtils.i("onHiddenChanged", hidden);
    this.isHidden = hidden;
    // When the fragment becomes visible with a live connection, it stops the realtime stream if
    // running and asks for info, which can start a new read batch.
    if (!hidden) {
      BleUtilService.Companion service = BleUtilService.Companion;
      if (service.isConnected(CUR_MODEL)) {
        if (!service.isRtStop(CUR_MODEL)) {
          service.stopInterface(CUR_MODEL);
        }
        service.getInfo(CUR_MODEL);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtils.i("onActivityResult");
    // Runs whatever the result code; if the user declined, connectDevice finds Bluetooth still off
    // and shows the enable dialog again.
    if (requestCode == Const.REQUEST_ENABLE_BT) {
      BleUtilService.Companion.initBle();
      connectDevice();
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
    myDevice = BindDeviceUtils.currentDevice;
    // Until the first batch has finished, each resume goes back through permissions and the cloud
    // sync; after it, resume only reconnects.
    if (isFirst) {
      requestNeedPermission();
    } else {
      reconnectBle();
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes the pending retry so it cannot run after destruction.
    handler.removeCallbacksAndMessages(null);
  }

  private void initLiveEvent() {
    LiveEventBus.get("com.welsanex.ble.oxy.sync").observe(this, o -> {
      onDeviceInfoSyncEvent(o);
    });

    LiveEventBus.get("com.welsanex.ble.oxy.info").observe(this, o -> {
      onOxyInfoEvent(o);
    });

    LiveEventBus.get("com.welsanex.ble.oxy.read.file.error").observe(this, o -> {
      onReadFileError(o);
    });

    LiveEventBus.get("com.welsanex.ble.oxy.read.file.complete").observe(this, new Observer<Object>() {
      @Override
      public void onChanged(Object o) {
        if (o == null) {
          return;
        }
        // The data must be an OxyFile; the presenter stores its raw content under the file name.
        OxyBleResponse.OxyFile oxyHexFile = (OxyBleResponse.OxyFile) ((InterfaceEvent) o).getData();
        LogUtils.i("已保存原始文件：", oxyHexFile.getFileName());
        mPresenter.insertRecord(LoginUtil.getUserId(), oxyHexFile.getFileName(), myDevice.getSerialNumber(), "-1", oxyHexFile.getFileContent());
      }
    });

    LiveEventBus.get("com.welsanex.ble.oxy.reading.file.progress").observe(this, new Observer<Object>() {
      @Override
      public void onChanged(Object o) {
        if (o == null) {
          return;
        }
        // The value is in tenths of a percent; with fileInitSize 3 and 2 names left, the index is
        // 3 - 2 + 1 = 2, so the text reads file 2 of 3.
        dialogProgress = (Integer) ((InterfaceEvent) o).getData();
        dialogMsg = getPerNumStr(fileInitSize - fileList.size() + 1, fileInitSize);
        LogUtils.i("正在读取", dialogMsg, (((double) dialogProgress / 10) + "%"));
        updateProgress();
      }
    });
  }


  /**
   * Builds the text as prefix, index, suffix, "/", total label, size and suffix again.
   */
  private String getPerNumStr(int curIndex, int size) {
    return "".concat(getString(R.string.o2_page_prefix))
        .concat(String.valueOf(curIndex)).concat(getString(R.string.o2_page_suffix))
        .concat("/").concat(getString(R.string.o2_page_total)).concat(String.valueOf(size)).concat(getString(R.string.o2_page_suffix));
  }


  /**
   * While paused nothing is shown; the first call builds the dialog and later calls only update
   * its views.
   */
  private void updateProgress() {
    if (isPaused) {
      return;
    }
    keepScreenOn(true);
    if (progressDialog == null || !progressDialog.isShowing()) {
      if (progressDialog == null) {
        progressDialog = DialogHelper.newInstance(mContext, R.layout.dialog_sync_progress);
        tv_msg = (TextView) progressDialog.getView(R.id.tv_msg);
        tv_progress = (TextView) progressDialog.getView(R.id.tv_progress);
        tv_msg.setText(dialogMsg);
        pb_num = (ProgressBar) progressDialog.getView(R.id.pb_num);
        pb_num.setMax(1000);
        // A new dialog shows "0%" as text while the bar already takes dialogProgress.
        tv_progress.setText("0%");
        pb_num.setProgress(dialogProgress);
        progressDialog.setCancelable(false);
      }

      FragmentManager fm = getFragmentManager();
      if (fm == null) {
        return;
      }
      // Committing pending transactions first lets findFragmentByTag see an earlier show, so the
      // dialog is not added twice.
      fm.executePendingTransactions();

      if (!progressDialog.isShowing() && !progressDialog.isAdded() && fm.findFragmentByTag("progressDialog") == null) {
        LogUtils.i("updateProgress dialog show");
        progressDialog.show(fm, "progressDialog");
      }
    } else {
      LogUtils.i(dialogProgress);
      tv_msg.setText(dialogMsg);
      pb_num.setProgress(dialogProgress);
      // For example, 537 is shown as "53.7%".
      tv_progress.setText("".concat(String.format("%.1f", (((double) dialogProgress / 10))) + "%"));
    }
  }

  @Override
  public void calNewData(String[] split) {
    LogUtils.i(isSynced, isFirst, isPaused, isHidden, hasNewData);
    // On the first pass an empty result just clears isFirst; later, a non-empty result marks
    // hasNewData before the hidden and paused check.
    if (isFirst) {
      if (split == null || split.length == 0) {
        isFirst = false;
        return;
      }
    } else {
      if (split == null || split.length == 0) {
        return;
      }
      hasNewData = true;
    }
    LogUtils.i(isHidden, isPaused);
    // Returning here leaves hasNewData set and builds no queue.
    if (isHidden || isPaused) {
      return;
    }
    fileList = new ArrayList<>();
    for (int i = 0; i < split.length; i++) {
      fileList.add(split[i]);
    }
    fileInitSize = fileList.size();
    LogUtils.i(fileList.size());
    // Realtime is stopped before the first file is read, and onReadFileFinished restarts it.
    BleUtilService.Companion.stopInterface(CUR_MODEL);
    BleUtilService.Companion.readFile(LoginUtil.getUserId(), fileList.get(0), CUR_MODEL);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onO2RingEvent(O2RingEvent event) {
    switch (event.name) {
      case "sync_realm_record_list_complete":
        LogUtils.i("云数据同步完成");
        // Only the first sync completion connects; later ones are ignored.
        if (isSynced) {
          return;
        }
        isSynced = true;
        connectDevice();
        break;
    }
  }

}
