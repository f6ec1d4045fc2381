/*
 * Hosts the discovery screen. A tab bar swaps a mall, info or life child fragment into the
 * container, while a pull-to-refresh list shows sections built from presenter data. The presenter
 * is asked for data on every resume and on each pull, and the result arrives in refresh, which
 * stops the refresh indicators and rebuilds the adapter's section list. currentFragment follows
 * the visible child so that buried can report enter and exit to DataCollector. setListener, when
 * called, fades the toolbar in as the list scrolls.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.di.component.DaggerDiscoveryComponent;
import com.welsanex.lepucare.mvp.contract.DiscoveryContract;
import com.welsanex.lepucare.mvp.model.entity.BeanArticle;
import com.welsanex.lepucare.mvp.model.entity.BeanDiscoveryList;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizationResponse;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizesItem;
import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.DiscoveryAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoveryFragment extends BaseFragment<DiscoveryPresenter> implements DiscoveryContract.View {

    @BindView(me.jessyan.armscomponent.commonres.R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(me.jessyan.armscomponent.commonres.R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initData, so refresh relies on initData having run first.
     */
    DiscoveryAdapter mAdapter;
    @BindView(me.jessyan.armscomponent.commonres.R.id.toolbar2)
    Toolbar mToolbar;
    @BindView(me.jessyan.armscomponent.commonres.R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * Starts as the MallFragment added in initView and follows each tab switch. buried reports
     * this exact instance, so it must be updated whenever the container content changes.
     */
    Fragment currentFragment;
    private int oldFragmentIndex;

    public static DiscoveryFragment newInstance() {
        DiscoveryFragment fragment = new DiscoveryFragment();
        return fragment;
    }

    /**
     * true reports entering the current child and false reports leaving it; before any tab switch
     * that child is the initial MallFragment.
     */
    public void buried(boolean isShowReal) {
        if (!isShowReal) {
            DataCollector.INSTANCE.onFragmentExit(currentFragment);
        } else {
            DataCollector.INSTANCE.onFragmentEnter(currentFragment);
        }
    }

    /**
     * Set by the article-complete event and cleared at the start of refresh.
     */
    private boolean mNeedRefresh;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The first tab's content is shown right away, without waiting for a tab selection event.
        currentFragment = new MallFragment();
        FragmentUtils.replace(getChildFragmentManager(), currentFragment, R.id.container);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The sections list that refresh() fills.
        mAdapter = new DiscoveryAdapter() {
        };
        mAdapter.finishInitialize();
        mRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down reloads the whole discovery data set; the indicator is stopped in
                // refresh once the presenter delivers.
                mPresenter.loadDiscoveryData();

            }
        });
        // Load-more does nothing here; its indicator is stopped only by refresh.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i("tab==" + tab.getPosition());
                Fragment targetFragment = null;
                // Positions 0 to 2 map to mall, info and life. Any other position leaves
                // targetFragment null, so the current child stays in place.
                switch (tab.getPosition()) {
                    case 0:
                        targetFragment = new MallFragment();
                        break;
                    case 1:
                        targetFragment = new InfoFragment();
                        break;
                    case 2:
                        targetFragment = new LifeFragment();
                        break;
                }
                if (targetFragment != null) {
                    // Each switch creates a new child instance, so returning to a tab does not
                    // reuse the earlier one.
                    FragmentUtils.replace(getChildFragmentManager(), targetFragment, R.id.container);
                    currentFragment = targetFragment;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    public void setListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Scroll offset summed from every delta since this listener was attached, rather than
            // read from the list.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalDy += dy;

                // 根据滑动位置设置透明度
                int alphaThreshold = (int) (150 * getResources().getDisplayMetrics().density);
                // Alpha rises linearly over the first 150dp and then stays at 1. At density 2 the
                // threshold is 300 px, so totalDy 150 gives an alpha of 0.5.
                float alpha = totalDy <= alphaThreshold ? (float) totalDy / alphaThreshold : 1f;

                // Background and title both blend from transparent toward their target colors with
                // the same alpha, so they fade in together.
                mToolbar.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getActivity(), me.jessyan.armscomponent.commonres.R.color.colorFD62AB), alpha));
                mToolbar.setTitleTextColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getActivity(), me.jessyan.armscomponent.commonres.R.color.black), alpha));
            }
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDiscoveryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void setData(@Nullable Object data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    public void showMessage(@NonNull String message) {
        // A null message fails this check before the snackbar is shown; launchActivity applies the
        // same check to its intent.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        // Only the article-complete event is handled; other names fall through without effect.
        switch (event.getName()) {
            case "com.melsavia.app.Article_complete":
                LogUtils.i("---------------------刷新发现数据----------------------------");
                mNeedRefresh = true;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen always reloads the data, whether or
        // not mNeedRefresh is set.
        mPresenter.loadDiscoveryData();
    }

    /**
     * Rebuilt from scratch on each refresh and then handed to the adapter.
     */
    List<NormalMultipleEntity> list;

    public void refresh(OrganizationResponse organizationResponse, boolean isCheckOver, BeanDiscoveryList beanDiscoveryList) {
        // The indicators are stopped first so that they also end when the response is null and the
        // method returns early.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mNeedRefresh = false;
        BeanDiscoveryList discoveryListResponse = beanDiscoveryList;
        // A null list response leaves the adapter showing its previous sections.
        if (discoveryListResponse == null) {
            return;
        }
        Log.wtf("banner", discoveryListResponse.toString());
        List<BeanArticle> bannerList = discoveryListResponse.BannerList;
        List<BeanArticle> informationList = discoveryListResponse.InformationList;
        List<BeanArticle> mallList = discoveryListResponse.MallList;
        List<BeanArticle> guideList = discoveryListResponse.GuideList;

        // Sections are appended in display order: banner, organizations, mall, information, guide.
        // Each one carries an adapter item type in its constructor, plus its items under "list"
        // and an index under "type". For example, with only the banner and mall lists present and
        // neither service flag set, the adapter receives two sections with types 0 and 2.
        list = new ArrayList<>();

        if (bannerList != null) {
            NormalMultipleEntity normalMultipleEntity1 = new NormalMultipleEntity(5);
            normalMultipleEntity1.put("list", bannerList);
            normalMultipleEntity1.put("type", 0);
            list.add(normalMultipleEntity1);
        }

        // The organization section appears only under the domestic or online-only service setting.
        // If its list is null, the method returns here: the partly built list is never applied and
        // the later sections are skipped.
        if (SPTool.isDomesticService() || SPTool.isOnlineServiceOnly()) {
            List<OrganizesItem> futureDoctorItems = organizationResponse.getData().getOrganizes();
            if (futureDoctorItems == null) {
                return;
            }
            NormalMultipleEntity itemHospital = new NormalMultipleEntity(8);
            itemHospital.put("list", futureDoctorItems);
            itemHospital.put("type", 1);
            list.add(itemHospital);
        }

        if (mallList != null) {
            LogUtils.i("mallList==", mallList.size());
            NormalMultipleEntity normalMultipleEntity2 = new NormalMultipleEntity(9);
            normalMultipleEntity2.put("list", mallList);
            normalMultipleEntity2.put("type", 2);
            list.add(normalMultipleEntity2);
        }

        if (informationList != null) {
            NormalMultipleEntity normalMultipleEntity3 = new NormalMultipleEntity(6);
            normalMultipleEntity3.put("list", informationList);
            normalMultipleEntity3.put("type", 4);
            list.add(normalMultipleEntity3);
        }

        if (guideList != null) {
            NormalMultipleEntity normalMultipleEntity4 = new NormalMultipleEntity(11);
            normalMultipleEntity4.put("list", guideList);
            normalMultipleEntity4.put("type", 5);
            list.add(normalMultipleEntity4);
        }

        // Replaces the adapter's whole content with the sections built above.
        mAdapter.setNewData(list);


    }

    public void refreshOrganization(OrganizationResponse organizationResponse) {

    }

}
