/*
 * Shows distance, step and calorie totals above a three-tab pager of sport item pages, and keeps
 * those totals current from stored and live device data. In onLazyAfterView it builds the child
 * pages, links the tabs to the pager with custom icon-and-text tab views, restores the last
 * real-time reading saved as JSON in shared preferences, and fills the three text views. Event bus
 * handlers on the main thread then show new live readings, end the pull-to-refresh when a sync
 * fails, or end it and message every child page when a sync succeeds. initFragment must run before
 * initNavigationBar, because the adapter reads mFragments as soon as the pager asks for pages.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.eventbus.SyncDataEvent;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerSportComponent;
import com.welsanex.lepucare.mvp.contract.SportContract;
import com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.presenter.SportPresenter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufRealTimeData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.DensityUtil;

public class SportFragment extends BaseFragment<SportPresenter> implements SportContract.View {

    @BindView(R.id.public_layout_smart_refresh_layout_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.public_layout_sport_item_distance_tv)
    TextView mTvDistance;
    @BindView(R.id.public_layout_sport_item_step_tv)
    TextView mTvStep;
    @BindView(R.id.public_layout_sport_item_calorie_tv)
    TextView mTvCalorie;
    @BindView(R.id.public_layout_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.public_fragment_sport_viewpage)
    QMUIViewPager mQMUIViewPager;

    PAdapter mAdapter;
    List<SportItemFragment> mFragments;
    /**
     * Fixes both the pager's page count and its offscreen limit, so mFragments, titles and icons
     * each need three entries; getItem would throw IndexOutOfBoundsException if fewer pages were
     * added.
     */
    private final int TAB_COUNT = 3;
    /**
     * titles and icons are parallel lists indexed by tab position, filled in initNavigationBar and
     * read by getTabView.
     */
    private List<String> titles = new ArrayList<>();
    private List<Integer> icons = new ArrayList<>();

    public static SportFragment newInstance() {
        SportFragment fragment = new SportFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component that injects the presenter; view(this) supplies this fragment as
        // the SportContract.View the presenter reports back to.
        DaggerSportComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void setData(@Nullable Object data) {

    }

    /**
     * Rejects a null message before showing it as snackbar text.
     */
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
    public void videoChatLogin(String userName, String password) {

    }

    @Override
    public void resultSupportBP(boolean isSupport) {

    }

    @Override
    public void gotVideoChatInfo(AgentUserResponse agentUserResponse) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPrimeUpdated(ActiveVideoChat activeVideoChat) {

    }

    @Override
    public int setToolbar(){
        return 0;
    }



    /**
     * Creates the pages in tab order, so positions 0, 1 and 2 line up with the walk, run and
     * ride-bicycle titles and icons added in initNavigationBar.
     */
    private void initFragment() {
        this.mFragments = new ArrayList<>();
        this.mFragments.add(SportItemFragment.newInstance(147));
        this.mFragments.add(SportItemFragment.newInstance(7));
        this.mFragments.add(SportItemFragment.newInstance(136));
    }

    private void initNavigationBar() {
        // The child fragment manager ties the nested pages to this fragment's lifecycle rather
        // than the activity's.
        this.mAdapter = new PAdapter(getChildFragmentManager());
        this.mQMUIViewPager.setAdapter(this.mAdapter);
        // With three pages and a limit of three on each side of the current page, every page stays
        // created while the user switches tabs.
        this.mQMUIViewPager.setOffscreenPageLimit(TAB_COUNT);
        this.titles.add(getString(R.string.home_exercise_walk));
        this.titles.add(getString(R.string.home_exercise_run));
        this.titles.add(getString(R.string.home_exercise_ride_bicycle));

        this.icons.add(R.drawable.public_icon_nav_sport_walk);
        this.icons.add(R.drawable.public_icon_nav_sport_run);
        this.icons.add(R.drawable.public_icon_nav_sport_ride_bicycle);

        // setupWithViewPager creates one tab per adapter page; since getPageTitle returns null,
        // the tabs get no text of their own, and the transparent indicator color hides the
        // selection underline.
        mTabLayout.setupWithViewPager(mQMUIViewPager);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.public_color_transparent));
        // Runs after setupWithViewPager because the tabs only exist once it has been called; each
        // tab gets a custom view built for its position.
        for (int i = 0; i < this.mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.mTabLayout.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(this.mAdapter.getTabView(i));
            }
        }
        mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Only selection is handled: it smooth-scrolls the pager to the chosen tab's position, while
     * reselecting or unselecting a tab does nothing.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        public void onTabReselected(TabLayout.Tab tab) {
        }

        public void onTabSelected(TabLayout.Tab tab) {
            mQMUIViewPager.setCurrentItem(tab.getPosition(), true);
        }

        public void onTabUnselected(TabLayout.Tab tab) {
        }
    };

    public class PAdapter extends FragmentPagerAdapter {
        public PAdapter(FragmentManager fm) {
            super(fm);
        }

        public int getCount() {
            return TAB_COUNT;
        }

        /**
         * Returns the prebuilt page from mFragments instead of creating a new one, so the pager
         * always shows the same three instances.
         */
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        public CharSequence getPageTitle(int position) {
            return null;
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged
         * is called.
         */
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Inflates with a null parent because the view is handed to a tab as its custom view. A
         * position past the end of titles, such as 3 when three titles exist, returns the blank
         * layout, and so does a null title.
         */
        public View getTabView(int position) {
            final View v = LayoutInflater.from(SportFragment.this.getContext()).inflate(R.layout.public_layout_pop_ic_text_view, null);
            ImageView imageView = v.findViewById(R.id.public_layout_pop_window_icon_img);
            TextView textView = v.findViewById(R.id.public_layout_pop_window_text_tv);
            if (position > titles.size()- 1) {
                return v;
            }
            final String title = titles.get(position);
            final int icon = icons.get(position);
            if (title == null) {
                return v;
            }
            textView.setText(title);
            imageView.setImageResource(icon);
            return v;
        }
    }

    @Override
    public void onLazyBeforeView() {
        super.onLazyBeforeView();
    }

    @Override
    public void onLazyAfterView() {
        super.onLazyAfterView();
        initFragment();
        initNavigationBar();
        // Pull-to-refresh is ended here as soon as it starts; the sync handlers below also end it.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            }
        });

        Typeface tf = (Typeface) ArmsUtils.obtainAppComponentFromContext(mContext).extras().get(Const.typeFaceKey);
        mTvCalorie.setTypeface(tf);
        // The flag is ORed into the existing paint flags so the flags already set are kept.
        mTvCalorie.setPaintFlags(mTvCalorie.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mTvDistance.setTypeface(tf);
        mTvDistance.setPaintFlags(mTvDistance.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mTvStep.setTypeface(tf);
        mTvStep.setPaintFlags(mTvStep.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        SPUtils.getInstance(Const.SP_REAL_DATA).getString("com.melsavia.app.ACTION_DEVICE_NAME");
        // An empty default marks "nothing stored yet", which the finally block below turns into an
        // empty reading.
        String mRealData = SPUtils.getInstance(Const.SP_REAL_DATA).getString(Const.KEY_REAL_DATA,"");
        try {
            this.mRealTimeData = JSON.parseObject(mRealData, ProtoBufRealTimeData.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // When nothing was stored, an empty ProtoBufRealTimeData is used so refreshRealHealth
            // still has an object to read. If the stored text is non-empty but fails to parse,
            // mRealTimeData keeps its earlier value, or gets an empty one if it has none.
            if (TextUtils.isEmpty(mRealData) || this.mRealTimeData == null) {
                this.mRealTimeData = new ProtoBufRealTimeData();
            }
        }
        // mRealTimeData is never null at this point, so refreshRealHealth can read it directly.
        refreshRealHealth(this.mRealTimeData);
        // In the large-size mode, read from the default preferences file, the tab bar height is
        // set to 60dp converted to pixels for this screen.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            ViewGroup.LayoutParams layoutParams = this.mTabLayout.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(60.0f);
            this.mTabLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Latest reading shown in the three text views: restored from preferences in onLazyAfterView
     * and replaced by every live data event.
     */
    ProtoBufRealTimeData mRealTimeData;

    @Override
    public int setLayoutId() {
        return R.layout.public_fragment_sport;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        switch (event.getName()) {
            case "com.melsavia.app.BleSyncDataFailed":
                mSmartRefreshLayout.finishRefresh();
                break;
            case "com.melsavia.app.Ble_real_data"://实时数据
                mRealTimeData = (ProtoBufRealTimeData) event.getData().get("com.melsavia.app.Ble_real_data");
                refreshRealHealth(mRealTimeData);
                break;
        }
    }

    /**
     * Distance is shown as the reading's value divided by ten, while steps and calories are shown
     * as they are.
     */
    private void refreshRealHealth(ProtoBufRealTimeData protoBufRealTimeData) {
        mTvDistance.setText(String.valueOf(protoBufRealTimeData.getDistance()/10));
        mTvStep.setText(String.valueOf(protoBufRealTimeData.getSteps()));
        mTvCalorie.setText(String.valueOf(protoBufRealTimeData.getCalorie()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSyncData(SyncDataEvent syncDataEvent) {
        if (syncDataEvent.isSuccess()) {
            mSmartRefreshLayout.finishRefresh();
            refreshSport();
        }
    }

    /**
     * Each page gets its own new Message, with what set to 0 and arg1 set to 1, passed through
     * setData.
     */
    private void refreshSport() {
        for (SportItemFragment fragment : mFragments) {
            Message message = new Message();
            message.what = 0;
            message.arg1 = 1;
            fragment.setData(message);
        }
    }

    //返回
    @OnClick(R.id.public_toolbar_back_img)
    public void backOnclick() {
        // Hands the toolbar back click to the activity's normal back handling.
        getActivity().onBackPressed();
    }
}
