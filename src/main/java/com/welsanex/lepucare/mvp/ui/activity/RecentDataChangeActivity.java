/*
 * Shows two trend pages for the current member in a ViewPager: weight at index 0 and fat at index
 * 1, both built for the same "time" value. chartType chooses the starting page. Both values come
 * from saved state when present, otherwise from the intent, and onSaveInstanceState writes them
 * back. Two tag views mark the visible page through setPageIndex, which runs on page swipes, on
 * the two tab clicks and once at start.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.di.component.DaggerRecentDataChangeComponent;
import com.welsanex.lepucare.mvp.contract.RecentDataChangeContract;
import com.welsanex.lepucare.mvp.presenter.RecentDataChangePresenter;
import com.welsanex.lepucare.mvp.ui.fragment.DatasChangeFatFragment;
import com.welsanex.lepucare.mvp.ui.fragment.DatasChangeWeightFragment;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomUtils;
import com.evvelor.lib.duoek.adapter.viewpager.ViewPagerAdapter;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * ================================================
 * 最近数据变化
 * ================================================
 */
@Route(path = "/app/RecentDataChangeActivity")
public class RecentDataChangeActivity extends BaseActivity<RecentDataChangePresenter> implements RecentDataChangeContract.View {
    @BindView(R.id.public_toolbar_back_img)
    ImageView publicToolbarBackImg;
    @BindView(R.id.public_toolbar_back)
    RelativeLayout publicToolbarBack;
    @BindView(R.id.public_toolbar_title)
    TextView publicToolbarTitle;
    @BindView(R.id.public_toolbar)
    Toolbar publicToolbar;
    @BindView(R.id.view_tag1)
    View viewTag1;
    @BindView(R.id.view_tag2)
    View viewTag2;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Solid fills for the tag views: accent colour for the shown page and grey for the other.
     * initData creates them before setPageIndex first uses them.
     */
    Drawable selectDrawable;
    Drawable unSelectDrawable;

    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Time value handed to both fragments and restored on recreation.
     */
    private long time;
    //0:体重趋势  1：脂肪趋势
    private int chartType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRecentDataChangeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_data_change;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent, so after recreation the last saved page and time are
        // used. Missing keys default to 0, which gives the weight page.
        if (savedInstanceState != null) {
            time = savedInstanceState.getLong("time", 0);
            chartType = savedInstanceState.getInt("chartType", 0);
        } else {
            time = getIntent().getLongExtra("time", 0);
            chartType = getIntent().getIntExtra("chartType", 0);
        }

        // Title is the current member's name from BodyFatDataParser.
        setTitle(BodyFatDataParser.getCurrentUserBean().memberName);
        selectDrawable = CustomUtils.createSolidDrawable(getResources().getColor(R.color.colorAccent));
        unSelectDrawable = CustomUtils.createSolidDrawable(getResources().getColor(R.color.color_D4D4D4));

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The adding order fixes the page indices that chartType and setPageIndex assume: weight
        // is 0, fat is 1.
        viewPagerAdapter.addFragment(DatasChangeWeightFragment.newInstance(time));
        viewPagerAdapter.addFragment(DatasChangeFatFragment.newInstance(time));
        viewpager.setAdapter(viewPagerAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageIndex(position);
            }
        });
        // A limit of 2 covers the single other page, so both fragments stay alive while switching.
        viewpager.setOffscreenPageLimit(2);

        // The listener fires only when the selected page changes. When chartType is already 0 it
        // does not fire, so setPageIndex is called directly to colour the tags.
        viewpager.setCurrentItem(chartType);
        setPageIndex(chartType);
    }

    private void setPageIndex(int index) {
        // Any index other than 0 highlights the second tag.
        if (index == 0) {
            viewTag1.setBackground(selectDrawable);
            viewTag2.setBackground(unSelectDrawable);
        } else {
            viewTag1.setBackground(unSelectDrawable);
            viewTag2.setBackground(selectDrawable);
        }
    }

    @OnClick(R.id.rl_view_tag1)
    public void onClickViewTag1(View view) {
        // Repeated taps flagged by AntiShakeUtil are ignored. chartType changes only in the two
        // tab handlers, not on swipes, so the saved value follows the last tab tapped or the
        // starting page.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        setPageIndex(0);
        chartType = 0;
        viewpager.setCurrentItem(0);
    }

    @OnClick(R.id.rl_view_tag2)
    public void onClickViewTag2(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        setPageIndex(1);
        chartType = 1;
        // setCurrentItem also triggers onPageSelected when the page changes, which repeats the
        // same tag colouring.
        viewpager.setCurrentItem(1);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // initData reads these back when the activity is recreated.
        outState.putLong("time", time);
        outState.putInt("chartType", chartType);
    }
}
