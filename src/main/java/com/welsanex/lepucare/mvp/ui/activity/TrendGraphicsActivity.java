/*
 * Shows the health-trend chart for one trend category, chosen by the launching Intent, using data
 * from one of the user's bound devices. initData reads the trend type, filters the global
 * bound-device list down to devices that can supply that trend, and restores the device last used
 * for it from Const.LAST_TREND_DEVICES, otherwise taking the first match. It then swaps the
 * matching chart fragment into layout_fragment. Tapping the device icon or arrow opens a
 * horizontal popup of the other devices, and choosing one goes through changeDevice, which records
 * the choice and rebuilds the fragment. The oxygen tab row and the body-fat selector rebuild the
 * fragment with different bundle arguments, and currentDevice must be set before any of these
 * paths run.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.db.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.device.params.ParamsTrendGraphicsActivity;
import com.welsanex.lepucare.di.component.DaggerTrendGraphicsComponent;
import com.welsanex.lepucare.mvp.contract.TrendGraphicsContract;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.TrendGraphicsPresenter;
import com.welsanex.lepucare.mvp.ui.fragment.BloodGluTrendFragment;
import com.welsanex.lepucare.mvp.ui.fragment.BodyFatTrendFragment;
import com.welsanex.lepucare.mvp.ui.fragment.BpTrendFragment;
import com.welsanex.lepucare.mvp.ui.fragment.FatigueTrendFragment;
import com.welsanex.lepucare.mvp.ui.fragment.FhrTrendFragment;
import com.welsanex.lepucare.mvp.ui.fragment.HrTrendFragment;
import com.welsanex.lepucare.mvp.ui.fragment.OxyTrendFragment;
import com.welsanex.lepucare.mvp.ui.fragment.Pc60fwOxyTrendFragment;
import com.welsanex.lepucare.mvp.ui.fragment.SleepTrendFragment;
import com.welsanex.lepucare.mvp.ui.fragment.TempTrendFragment;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.view.BodyFatSelector;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evvelor.lib.duoek.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 趋势总页面
 */
public class TrendGraphicsActivity extends BaseActivity<TrendGraphicsPresenter> implements TrendGraphicsContract.View, View.OnClickListener, BodyFatSelector.OnSelectedListener {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.des_title)
    TextView mDesTitle;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.iv_current_device)
    ImageView mIvCurrentDevice;
    @BindView(R.id.select_arrow)
    ImageView mSelectArrow;
    @BindView(R.id.toolbar)
    ImageView mToolBar;
    @BindView(R.id.oxy_type_cl)
    ConstraintLayout oxyTypeCl;
    @BindView(R.id.rb_scale_type)
    BodyFatSelector bodyFatSelector;
    @BindView(R.id.tab_o2)
    ImageButton tabO2;
    @BindView(R.id.tab_score)
    ImageButton tabScore;
    @BindView(R.id.tab_drop)
    ImageButton tabDrop;

    /**
     * Read from the Intent in initData; it stays null when the extra is missing, and then nothing
     * else is set up.
     */
    public DataType trendType;
    /**
     * Stays null when no bound device supports the trend; every fragment-building path
     * dereferences it.
     */
    public MyDevice currentDevice;
    /**
     * The body-fat type passed to BodyFatTrendFragment; onSelected updates it so the choice
     * survives each fragment rebuild.
     */
    public int bodyFatType = 0;
    /**
     * Non-null only while the popup is showing; the dismiss listener clears it.
     */
    public PopupWindow devicePopup;
    /**
     * Filled once in initData with the filtered devices; the popup list and the size check in
     * onClick read it.
     */
    public List<MyDevice> deviceList = new ArrayList<>();

    /**
     * Maps each device's numeric type string to a thumbnail and a name in the popup rows. Types
     * not handled by a case fall through to the Device registry.
     */
    public BaseQuickAdapter<MyDevice, BaseViewHolder> deviceAdapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.view_security_device_item) {

        @Override
        public void convert(@NotNull BaseViewHolder helper, MyDevice item) {
            ImageView leftImage = helper.getView(R.id.img_devices);
            TextView tv = helper.getView(R.id.tv_name_devices);
            // Integer.parseInt throws NumberFormatException when the type string is not a plain
            // integer.
            int device_type = Integer.parseInt(item.getDeviceType());
            switch (device_type) {
                case 1:
                    leftImage.setImageResource(R.mipmap.thumbnail_pbox);
                    tv.setText(R.string.device_pbox);
                    break;
                case 2:
                    leftImage.setImageResource(R.mipmap.thumbnail_pc_80bi_2x);
                    tv.setText(R.string.device_pc80bi);
                    break;
                case 3:
                    leftImage.setImageResource(R.drawable.thumbnail_kidssmart);
                    tv.setText(R.string.device_kid_smart);
                    break;
                case 4:
                    leftImage.setImageResource(R.mipmap.thumbnail_bodyweightscale);
                    tv.setText(R.string.device_qs);
                    break;
                case 7:
                    leftImage.setImageResource(R.mipmap.thumbnail_bpm_2x);
                    tv.setText(R.string.device_bpm);
                    break;
                case 8:
                    leftImage.setImageResource(R.mipmap.thumbnail_kt_2x);
                    tv.setText(R.string.device_kt);
                    break;
                case 9:
                    leftImage.setImageResource(R.mipmap.thumbnail_bpm_hand);
                    tv.setText(R.string.device_bpmhand);
                    break;
                case 10:
                    leftImage.setImageResource(R.mipmap.thumbnail_bodyweightscale_pc_470);
                    tv.setText(R.string.device_470bt);
                    break;
                case 12:
                    leftImage.setImageResource(R.mipmap.thumbnail_bfo);
                    tv.setText(R.string.device_bfo);
                    break;
                // Type 13 uses the same thumbnail as type 12 but shows its own name.
                case 13:
                    leftImage.setImageResource(R.mipmap.thumbnail_bfo);
                    tv.setText(R.string.device_bp2w);
                    break;
                case 15:
                    leftImage.setImageResource(R.mipmap.thumbnail_ox10_2x);
                    tv.setText(R.string.device_ox10d);
                    break;
                case 6:
                    leftImage.setImageResource(R.mipmap.thumbnail_ox305);
                    tv.setText(R.string.oxy_305_text);
                    break;
                default:
                    // Any type without a case here, for example 5, takes its icon and name from
                    // the Device registry's trend-list parameters.
                    ParamsTrendGraphicsActivity params = Device.getInstance().getTrendListItemIcon(device_type);
                    leftImage.setImageResource(params.getIconRes());
                    tv.setText(params.getNameRes());
                    break;
            }
        }
    };

    /**
     * 弹窗item选中回调事件
     */
    private void onDeviceItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // The adapter data is the popup list, which is deviceList minus currentDevice, so the
        // position indexes that reduced list.
        MyDevice device = (MyDevice) adapter.getData().get(position);
        LogUtils.i(" change device:" + device.DeviceName);
        changeDevice(device);
        // Dismissing the popup fires its dismiss listener, which nulls devicePopup through
        // clearDevicePopup.
        devicePopup.dismiss();
    }

    /**
     * 弹窗销毁时回调
     */
    private void clearDevicePopup() {
        // Dropping the reference means the next device tap builds a fresh popup.
        this.devicePopup = null;
    }

    /**
     * 趋势标签
     */
    public enum DataType {
        /**
         * Travels as a Serializable under key_trend_type, both in the launching Intent and in the
         * fragment arguments.
         */
        HR, SLEEP, FATIGUE, OXY, BP, BODY_FAT, FHR, TEMPERATURE, BGM,
    }

    /**
     * 趋势描述
     */
    public final void setTrendDescription(DataType type) {
        // All nine DataType values have a case, so both text views are always set for a non-null
        // type.
        switch (type) {
            case SLEEP:
                mDesTitle.setText(R.string.trend_menu_sleep);
                mDescription.setText(R.string.trend_menu_sleep_description);
                break;
            case HR:
                mDesTitle.setText(R.string.trend_menu_hr);
                mDescription.setText(R.string.trend_menu_hr_description);
                break;
            case FATIGUE:
                mDesTitle.setText(R.string.trend_menu_fatigue);
                mDescription.setText(R.string.trend_menu_fatigue_description);
                break;
            case OXY:
                mDesTitle.setText(R.string.trend_menu_oxy);
                mDescription.setText(R.string.trend_menu_oxy_description);
                break;
            case BP:
                mDesTitle.setText(R.string.trend_menu_bp);
                mDescription.setText(R.string.trend_menu_bp_description);
                break;
            case BODY_FAT:
                mDesTitle.setText(R.string.t_body_fat_t);
                mDescription.setText(R.string.t_body_fat_d);
                break;
            case FHR:
                mDesTitle.setText(R.string.t_fhr_t);
                mDescription.setText(R.string.t_fhr_d);
                break;
            case TEMPERATURE:
                mDesTitle.setText(R.string.t_temp_t);
                mDescription.setText(R.string.t_temp_d);
                break;
            case BGM:
                mDesTitle.setText(R.string.t_bgm_t);
                mDescription.setText(R.string.t_bgm_d);
                break;
        }
    }

    /**
     * Returns null when the Intent, its extras or the key is missing. A value of another
     * Serializable type would fail the cast.
     */
    public final DataType getTrendTypeExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                return (DataType) bundle.getSerializable("key_trend_type");
            }
        }
        return null;
    }

    /**
     * 筛选当前支持该趋势的设备
     */
    public final List<MyDevice> getDevicesForTrend(DataType trendType) {

        // Works on a copy, so removing items here leaves BindDeviceUtils.deviceList unchanged.
        List<MyDevice> filteredList = new ArrayList<>(BindDeviceUtils.deviceList);

        Iterator<MyDevice> iterator = filteredList.iterator();
        while (iterator.hasNext()) {
            MyDevice item = iterator.next();
            int type = Integer.parseInt(item.getDeviceType());

            // Registry support alone keeps a device; the hardcoded type numbers below are kept
            // even when the registry says no. For a BP trend, a type 8 device stays regardless,
            // while a type 3 device stays only if the registry supports it.
            boolean hasSporn = Device.getInstance().isTrendDataTypeSupported(trendType, type);

            switch (trendType) {
                case HR:
                case FATIGUE:
                    if (type != 1 && type != 2 && !hasSporn) {
                        iterator.remove();
                    }
                    break;
                case BP:
                    if (type != 12 && type != 13 && type != 1 && type != 8 && !hasSporn) {
                        iterator.remove();
                    }
                    break;
                case OXY:
                    if (type != 15 && type != 9 && !hasSporn) {
                        iterator.remove();
                    }
                    break;
                case BODY_FAT:
                    if (type != 4 && type != 10 && !hasSporn) {
                        iterator.remove();
                    }
                    break;
                case SLEEP:
                    if (type != 1 && type != 2 && type != 9 && !hasSporn) {
                        iterator.remove();
                    }
                    break;
                case FHR:
                case TEMPERATURE:
                case BGM:
                    // FHR, temperature and glucose trends rely on the registry alone.
                    if (!hasSporn) {
                        iterator.remove();
                    }
                    break;
            }
        }

        // 设备类型1和2只保留第一个
        Iterator<MyDevice> fhrIterator = filteredList.iterator();
        // Despite its name, this becomes true once a type 1 or 2 device has been kept, and from
        // then on every later one is removed.
        boolean isFirst = false;
        while (fhrIterator.hasNext()) {
            MyDevice device = fhrIterator.next();
            if (device.DeviceType.equals("1") || device.DeviceType.equals("2")) {
                if (isFirst) {
                    fhrIterator.remove();
                } else {
                    isFirst = true;
                }
            }


        }

        return filteredList;
    }

    /**
     * 显示趋势
     */
    public final void showTrendFragment(DataType trend) {
        // Requires a non-null currentDevice. Every branch replaces whatever fragment is currently
        // in layout_fragment.
        FragmentManager manager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        Fragment dataFragment = null;

        // 重置tab
        oxyTypeCl.setVisibility(View.GONE);
        bodyFatSelector.setVisibility(View.GONE);
        tabO2.setEnabled(false);
        tabScore.setEnabled(true);
        tabDrop.setEnabled(true);


        switch (trend) {
            case HR:
                bundle.putSerializable("key_trend_type", DataType.HR);
                bundle.putString("key_device_type", "" + currentDevice.getDeviceType());
                dataFragment = HrTrendFragment.newInstance(bundle);
                break;
            case SLEEP:
                bundle.putSerializable("key_trend_type", DataType.SLEEP);
                bundle.putString("key_device_type", "" + currentDevice.getDeviceType());
                dataFragment = SleepTrendFragment.newInstance(bundle);
                break;
            case FATIGUE:
                bundle.putSerializable("key_trend_type", DataType.FATIGUE);
                bundle.putString("key_device_type", "" + currentDevice.getDeviceType());
                dataFragment = FatigueTrendFragment.newInstance(bundle);
                break;
            case BP:
                bundle.putSerializable("key_trend_type", DataType.BP);
                bundle.putString("key_device_type", "" + currentDevice.getDeviceType());
                dataFragment = BpTrendFragment.newInstance(bundle);
                break;
            case OXY:

                // These five oxygen device types get the Pc60fw fragment. Its bundle carries only
                // the device type, and the tab row stays hidden.
                if (currentDevice.getDeviceType().equals("15") || currentDevice.getDeviceType().equals("16") || currentDevice.getDeviceType().equals("23") || currentDevice.getDeviceType().equals("36") || currentDevice.getDeviceType().equals("38")) {
                    // 这些设备使用Pc60fw血氧趋势,不显示类型切换
                    bundle.putString("key_device_type", "" + currentDevice.getDeviceType());
                    dataFragment = Pc60fwOxyTrendFragment.newInstance(bundle);

                } else {
                    // Other oxygen devices show the three-tab row and start on the first data
                    // type, type[0], matching tabO2 being disabled.
                    oxyTypeCl.setVisibility(View.VISIBLE);
                    tabO2.setEnabled(false); // 被禁用的tab即当前选中项
                    bundle.putSerializable("key_trend_type", DataType.OXY);
                    bundle.putString("key_device_type", "" + currentDevice.getDeviceType());
                    bundle.putByte("key_oxy_data_type", OxyTrendFragment.type[0]);
                    dataFragment = OxyTrendFragment.newInstance(bundle);
                }
                break;
            case BODY_FAT:
                // The listener is set again on every rebuild, and bodyFatType carries the last
                // selection into the new fragment.
                bodyFatSelector.setVisibility(View.VISIBLE);
                bodyFatSelector.setOnSelectedListener(this);
                bundle.putInt("key_body_fat_type", bodyFatType);
                bundle.putString("key_device_type", "" + currentDevice.getDeviceType());
                dataFragment = BodyFatTrendFragment.newInstance(bundle);
                break;
            case FHR:
                bundle.putSerializable("key_trend_type", DataType.FHR);
                bundle.putString("key_device_type", "" + currentDevice.getDeviceType());
                dataFragment = FhrTrendFragment.newInstance(bundle);
                break;
            case TEMPERATURE:
                bundle.putSerializable("key_trend_type", DataType.TEMPERATURE);
                bundle.putString("key_device_type", "" + currentDevice.getDeviceType());
                dataFragment = TempTrendFragment.newInstance(bundle);
                break;
            case BGM:
                bundle.putSerializable("key_trend_type", DataType.BGM);
                bundle.putString("key_device_type", "" + currentDevice.getDeviceType());
                dataFragment = BloodGluTrendFragment.newInstance(bundle);
                break;
        }

        FragmentUtils.replace(manager, dataFragment, R.id.layout_fragment);
    }

    /**
     * 切换设备
     */
    public final void changeDevice(MyDevice device) {
        this.currentDevice = device;
        // Stores the choice under the current trend, so the next time this trend opens, initData
        // restores this device.
        Const.LAST_TREND_DEVICES.put(trendType, device);
        mIvCurrentDevice.setImageResource(getResByType("" + currentDevice.getDeviceType()));

        // Rebuilding resets the oxygen tabs to their first tab and re-reads bodyFatType.
        showTrendFragment(trendType);
    }

    /**
     * 设备图相关
     */
    @DrawableRes
    public final int getResByType(String type) {
        // For types 1 and 2 the icon depends on the trend. For example, type 2 under HR gives the
        // white HR thumbnail, while under OXY it gives the band icon. Unlisted types use the
        // registry's app-bar icon. The parse throws on a non-numeric string.
        int deviceType = Integer.parseInt(type);
        switch (deviceType) {
            case 1:
                if (trendType == DataType.HR || trendType == DataType.FATIGUE || trendType == DataType.SLEEP) {
                    return R.mipmap.thumbnail_pbox_hr_white;
                } else {
                    return R.mipmap.thumbnail_pbox_small;
                }
            case 2:
                if (trendType == DataType.HR || trendType == DataType.FATIGUE || trendType == DataType.SLEEP) {
                    return R.mipmap.thumbnail_pbox_hr_white;
                } else {
                    return R.mipmap.iv_band_white;
                }
            case 4:
                return R.mipmap.iv_scale_type_white;
            case 8:
                return R.mipmap.thumbnail_kt;
            case 9:
                return R.mipmap.iv_o2ring_white;
            case 10:
                return R.mipmap.iv_ble_bfs_white;
            case 12:
                return R.mipmap.bp2_dashboard_icon;
            case 13:
                return R.mipmap.bp2a_dashboard_icon;
            case 15:
                return R.mipmap.ic_pc60fw_white;
            default:
                return Device.getInstance().getTrendAppbarIconParams(deviceType).getAppbarIconRes();
        }
    }

    public final void showDismissPopWindow() {
        // A new popup is built on every open; the adapter and its click listener are reused and
        // reassigned each time.
        devicePopup = new PopupWindow(this);
        devicePopup.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.change_device_bck));
        //popupWindow的view
        View view = View.inflate(getApplicationContext(), R.layout.pop_device_list, null);
        //设置宽高
        devicePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        devicePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置视图
        RecyclerView deviceRecyclerView = view.findViewById(R.id.deviceRecycler);
        LinearLayoutManager deviceLayoutManager = new LinearLayoutManager(getApplicationContext());
        // Devices are laid out side by side in one scrolling row.
        deviceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        deviceRecyclerView.setLayoutManager(deviceLayoutManager);

        deviceAdapter.setOnItemClickListener((adapter, view1, position) -> onDeviceItemSelected(adapter, view1, position));
        List<MyDevice> moreList = new ArrayList<>(deviceList);
        // Removal uses equals, so the popup lists only alternatives: with deviceList [A, B, C] and
        // current B, it shows [A, C].
        moreList.remove(currentDevice);
        deviceAdapter.setList(moreList);
        deviceRecyclerView.setAdapter(deviceAdapter);
        devicePopup.setOnDismissListener(() -> clearDevicePopup());
        devicePopup.setOutsideTouchable(true);

        devicePopup.setContentView(view);
        //显示
        devicePopup.showAsDropDown(mToolBar);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void onSelected(int type) {
        bodyFatType = type;
        showTrendFragment(trendType);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTrendGraphicsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout id that the base activity inflates before initData runs.
        return R.layout.activity_more;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Only the device icon and the arrow are routed here. The popup opens only when at least
        // one device other than the current one exists; otherwise a toast is shown.
        switch (v.getId()) {
            case R.id.iv_current_device:
            case R.id.select_arrow:
                if (deviceList.size() > 1) {
                    showDismissPopWindow();
                } else {
                    ToastUtils.show(this, "无其他支持设备");
                }
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Listeners are attached before the early returns, so back always works even when no chart
        // can be shown.
        mBack.setOnClickListener(v -> finish());
        mSelectArrow.setOnClickListener(this);
        mIvCurrentDevice.setOnClickListener(this);

        trendType = getTrendTypeExtra();
        // Without a trend type there is no description, device list or fragment.
        if (trendType == null) return;

        setTrendDescription(trendType);

        deviceList.addAll(getDevicesForTrend(trendType));

        if (deviceList.size() > 0) {
            MyDevice lastDevice = Const.LAST_TREND_DEVICES.get(trendType);


            if (lastDevice != null) {//之前看过的趋势
                // The comparison uses equals, so the remembered device must match an entry of the
                // freshly filtered list.
                if (deviceList.contains(lastDevice)) {//支持本次趋势设备
                    currentDevice = lastDevice;
                } else {//不支持本次趋势设备
                    currentDevice = deviceList.get(0);//取第一个支持设备,并更新
                    Const.LAST_TREND_DEVICES.put(trendType, currentDevice);
                }
            } else {//从没看过该设备趋势
                currentDevice = deviceList.get(0);
                Const.LAST_TREND_DEVICES.put(trendType, currentDevice);
            }
        }

        // Reached only when the filtered list is empty. The device picker is hidden and no
        // fragment is shown.
        if (currentDevice == null) {//没有支持的设备
            LogUtils
                    .e("未找到支持的设备");
            this.mIvCurrentDevice.setVisibility(View.GONE);
            this.mSelectArrow.setVisibility(View.GONE);
            return;
        }

        // Type 25 keeps its chart but hides the picker, so the device cannot be switched from
        // here.
        if (currentDevice.getDeviceType().equals("25")) {
            this.mIvCurrentDevice.setVisibility(View.GONE);
            this.mSelectArrow.setVisibility(View.GONE);
        }

        mIvCurrentDevice.setImageResource(getResByType("" + currentDevice.getDeviceType()));
        // currentDevice is now guaranteed non-null, which showTrendFragment relies on.
        showTrendFragment(trendType);
    }

    /**
     * 脉搏血氧趋势用
     */
    @OnClick({R.id.tab_o2, R.id.tab_score, R.id.tab_drop})
    public void onClickTab(View view) {
        // Repeated taps on the same tab are ignored.
        if (AntiShakeUtil.isRepeatedClick(view)) return;

        FragmentManager manager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        Fragment dataFragment = null;

        // The fragment is built here directly rather than through showTrendFragment, so the tab
        // row stays visible. Each tab picks an index into OxyTrendFragment.type: o2 0, score 1,
        // drop 2.
        bundle.putSerializable("key_trend_type", DataType.OXY);
        bundle.putString("key_device_type", "" + currentDevice.getDeviceType());
        // The tapped tab is disabled to mark it as selected, and the other two are re-enabled.
        switch (view.getId()) {
            case R.id.tab_o2:
                tabO2.setEnabled(false);
                tabScore.setEnabled(true);
                tabDrop.setEnabled(true); // 开放两个其他禁用

                bundle.putByte("key_oxy_data_type", OxyTrendFragment.type[0]);
                break;
            case R.id.tab_score:
                tabScore.setEnabled(false);
                tabO2.setEnabled(true);
                tabDrop.setEnabled(true); // 开放两个其他禁用
                bundle.putByte("key_oxy_data_type", OxyTrendFragment.type[1]);
                break;
            case R.id.tab_drop:
                tabDrop.setEnabled(false);
                tabO2.setEnabled(true);
                tabScore.setEnabled(true); // 开放两个其他禁用
                bundle.putByte("key_oxy_data_type", OxyTrendFragment.type[2]);
                break;
            default:
                break;
        }
        dataFragment = OxyTrendFragment.newInstance(bundle);
        FragmentUtils.replace(manager, dataFragment, R.id.layout_fragment);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws before the activity start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
