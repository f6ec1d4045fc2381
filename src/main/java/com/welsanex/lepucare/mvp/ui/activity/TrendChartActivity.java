/*
 * Screen that hosts BfTrendChartFragment in fl_container_chart, with a back row and a device-type
 * picker. Every onResume sets the status bar colour and light mode and swaps in a fresh fragment
 * instance. Clicks pass through a repeat-click guard. The device rows open a full-width popup
 * under the coordinator, listing device types built from two resource arrays. The popup's dismiss
 * listener resets its field to null, and a click while a popup is showing returns early.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.di.component.DaggerTrendChartComponent;
import com.welsanex.lepucare.mvp.contract.TrendChartContract;
import com.welsanex.lepucare.mvp.presenter.TrendChartPresenter;
import com.welsanex.lepucare.mvp.ui.fragment.BfTrendChartFragment;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper;

import org.jetbrains.annotations.NotNull;

/*
* 趋势图
* */
@Route(path = "/app/TrendChartActivity")
public class TrendChartActivity extends BaseActivity<TrendChartPresenter> implements TrendChartContract.View {

    @BindView(R.id.fl_container_chart)
    FrameLayout flContainerChart;
    /**
     * Anchor below which the device-type popup drops down.
     */
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    /**
     * Sets light status bar mode once; onResume applies the status bar colour and light mode again
     * on every resume.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trend_chart;
    }

    /*
     * 按钮事件
     * */
    PopupWindow deviceTypePopupWindow;

    /**
     * Handles the three clickable views, ignoring a click that AntiShakeUtil reports as repeated.
     * The back row acts like the back action, and either device view opens the type popup.
     */
    @OnClick({R.id.ll_history_main, R.id.ll_device_main, R.id.ll_device_main_img})
    public void onButtonClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) { //防抖处理
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.ll_history_main) {
            onBackPressed();
        } else if (viewId == R.id.ll_device_main || viewId == R.id.ll_device_main_img) {
            onDeviceClick();
        }
    }


    /**
     * Builds a new popup on each call unless one is already showing. The list pairs the i-th name
     * of R.array.device_type_name with the i-th value of R.array.device_type. The loop runs over
     * the int array, so the name array must be at least as long, or indexing throws.
     */
    private void onDeviceClick() {
        if (deviceTypePopupWindow != null && deviceTypePopupWindow.isShowing()) {
            return;
        }
        deviceTypePopupWindow = new PopupWindow(this);
        Drawable dwBg = ContextCompat.getDrawable(getApplicationContext(), R.drawable.device_type_popup_bg);
        deviceTypePopupWindow.setBackgroundDrawable(dwBg);
        View inflate = View.inflate(getApplicationContext(), R.layout.type_popup_window, null);
        deviceTypePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        deviceTypePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rvType = inflate.findViewById(R.id.rv_device_type);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvType.setLayoutManager(mLayoutManager);

        List<MainActivity.DeviceType> deviceTypeList = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.device_type_name);
        int[] intArray = getResources().getIntArray(R.array.device_type);
        for (int i = 0; i < intArray.length; i++) {
            MainActivity.DeviceType deviceType = new MainActivity.DeviceType();
            deviceType.name = stringArray[i];
            deviceType.type = intArray[i];
            deviceTypeList.add(deviceType);
        }
        BaseQuickAdapter<MainActivity.DeviceType, BaseViewHolder> quickAdapter = new BaseQuickAdapter<MainActivity.DeviceType, BaseViewHolder>(R.layout.device_type_item, deviceTypeList) {
            @Override
            public void convert(@NotNull BaseViewHolder holder, MainActivity.DeviceType item) {
                ImageView ivDevice = holder.itemView.findViewById(R.id.iv_device_type);
                // type is passed as a background resource, so each value in R.array.device_type
                // must be a drawable id.
                ivDevice.setBackgroundResource(item.type);
                TextView tvDeviceName = holder.itemView.findViewById(R.id.tv_device_type_name);
                tvDeviceName.setText(item.name);
            }
        };
        // Picking an item only closes the popup; no selection is stored.
        quickAdapter.setOnItemClickListener((adapter, view, position) -> deviceTypePopupWindow.dismiss());
        rvType.setAdapter(quickAdapter);
        deviceTypePopupWindow.setOutsideTouchable(true);
        deviceTypePopupWindow.setContentView(inflate);
        // Clearing the field on dismiss lets the next click build a new popup instead of returning
        // early.
        deviceTypePopupWindow.setOnDismissListener(() -> deviceTypePopupWindow = null);
        // Shown below the coordinator at full width and wrapped height; touches outside dismiss
        // it.
        deviceTypePopupWindow.showAsDropDown(coordinator);
    }

    /**
     * Runs on each resume, so returning to this screen rebuilds the chart fragment from scratch.
     */
    @Override
    public void onResume() {
        super.onResume();
        WindowHelper.setStatusBarColor(this, R.color.main_bg_color);
        WindowHelper.setStatusBarLightMode(getWindow(), true);
        replaceFragment();
    }

    /*
     * 加载fragment
     * */
    private void replaceFragment() {
        // A new instance each time, which FragmentUtils.replace puts in place of whatever the
        // container held.
        BfTrendChartFragment mBfTrendChartFragment = BfTrendChartFragment.newInstance();
        FragmentUtils.replace(getSupportFragmentManager(), mBfTrendChartFragment, R.id.fl_container_chart);
    }

    /**
     * Builds this screen's Dagger component from the app component and this view, then injects it
     * into the activity.
     */
    @Override
    public void setupActivityComponent(@NonNull @NotNull AppComponent appComponent) {
        DaggerTrendChartComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
