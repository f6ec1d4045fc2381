/*
 * Shows a shop page from the presenter's discovery data: a rotating banner on top and a two-column
 * list below, each opening a WeChat mini program at the tapped entry's link. initData asks the
 * presenter for the first page and wires pull-to-refresh and load-more to the same paging call.
 * The contract callback refresh rebuilds the banner, and loadComplete fills the list. Paging state
 * lives in the presenter; the fragment keeps only the adapter, the fixed acid value and the image
 * loader that banner covers use.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.choices.divider.DividerItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerMallComponent;
import com.welsanex.lepucare.mvp.contract.SpecialContract;
import com.welsanex.lepucare.mvp.model.entity.BeanArticle;
import com.welsanex.lepucare.mvp.model.entity.BeanDiscoveryList;
import com.welsanex.lepucare.mvp.presenter.SpecialPresenter;
import com.welsanex.lepucare.mvp.ui.activity.EcgListActivity;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.mvp.ui.adapter.MallAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvelor.lib.duoek.utils.ToastUtils;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

import org.jetbrains.annotations.NotNull;

public class MallFragment extends BaseFragment<SpecialPresenter> implements SpecialContract.View {

    @BindView(R.id.convenientBanner)
    ConvenientBanner<BeanArticle> convenientBanner;
    @BindView(R.id.rv_discovery_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Set in initView; mImageLoader is read by LocalImageHolderView when a banner page draws its
     * cover.
     */
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    MallAdapter mAdapter;
    /**
     * Category value handed to every updatePageIndex call; initData fixes it before the first
     * load.
     */
    int acid;

    private void initRecycler() {
        // Creates the adapter that loadComplete later fills or extends.
        mAdapter = new MallAdapter(getActivity(), R.layout.item_mall);
        DividerItemDecoration itemDecoration = new DividerItemDecoration();
        itemDecoration.setDividerLookup(new EcgListActivity.MyDividerLookup(getResources().getColor(R.color.gray), 1, false, true));
        mRecyclerView.addItemDecoration(itemDecoration);
        //设置显示方式
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);
        // A tap looks up the item at that position; a null item shows an error toast and stops,
        // otherwise its LinkURL becomes the mini program path.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {//内容点击
            BeanMyArticle articleBean = mAdapter.getItem(position);
            if (articleBean == null) {
                ToastHelper.show("跳转错误");
                return;
            }
            jumpToWeChatMall("YOUR_WECHAT_APP_ID",articleBean.LinkURL);
        });
    }

    // 跳转微信商城
    private void jumpToWeChatMall(String appId,String path) {
        // Builds a launch request for the mini program named by Const.WX_MINAPP_ORGINAL_ID, opens
        // the given path in its release build, and shows a toast when sendReq reports the request
        // was not sent.
        IWXAPI api = WXAPIFactory.createWXAPI(requireContext(), appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Const.WX_MINAPP_ORGINAL_ID;

        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        if (!api.sendReq(req)) {
            ToastUtils.show(requireContext(), "跳转微信商城失败");
        }
    }

    public static MallFragment newInstance(String param1, String param2) {

        return new MallFragment();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load and pull-to-refresh pass false to updatePageIndex, and load-more passes
        // true, always with the same acid.
        acid = 268;
        mPresenter.updatePageIndex(false, acid);
        mPresenter.loadDiscoverData();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() { //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh turns load-more back on, since loadComplete turns it off once the list
                // looks complete.
                mSmartRefreshLayout.setEnableLoadMore(true);
                mPresenter.updatePageIndex(false, acid);
                mPresenter.loadDiscoverData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() { //上拉加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.updatePageIndex(true, acid);
                mPresenter.loadDiscoverData();
            }
        });
        // initRecycler runs after the first load is requested, so mAdapter is only set from this
        // point.
        initRecycler();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAppComponent=ArmsUtils.obtainAppComponentFromContext(mContext);
        mImageLoader=mAppComponent.imageLoader();
    }

    public void loadComplete(int allCount, List<BeanMyArticle> data, boolean isLoadMore) {
        // Both indicators are closed because the call may answer either a refresh or a load-more.
        mSmartRefreshLayout.finishRefresh();//关闭刷新
        mSmartRefreshLayout.finishLoadMore();

        // Load-more appends the page to the list; any other load replaces the whole list.
        if(isLoadMore) { //加载更多
            mAdapter.addData(data);
        }
        else {
            mAdapter.setNewData(data);
        }

        // Load-more stops when a page comes back short or the list holds every item. Example: if
        // PAGE_SIZE were 10 and allCount 20, two full pages leave 20 items, so the check matches
        // and load-more is turned off.
        if(data.size() < Const.PAGE_SIZE || ((mAdapter.getData()).size() == allCount)){ //没有更多数据了。。
            mSmartRefreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void refresh(boolean isLoadMore, BeanDiscoveryList data) {

        mSmartRefreshLayout.finishRefresh();//关闭刷新
        mSmartRefreshLayout.finishLoadMore();

        // A null response only closes the indicators and leaves the banner as it was.
        if(data == null) return;
        List<BeanArticle> bannerList = data.BannerList;

        // Each call replaces the banner pages with bannerList, shows the two indicator icons
        // centred, and turns pages every 3000 ms.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, bannerList).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})  // 设置指示器的图标
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The click index is read from the same bannerList captured for this set
                        // of pages.
                        BeanArticle articleBean = bannerList.get(position);
                        if (articleBean == null) {
                            ToastHelper.show("跳转错误");
                            return;
                        }
                        jumpToWeChatMall("YOUR_WECHAT_APP_ID",articleBean.LinkURL);
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(3000L);
        // Looping is on only with two or more banners, so a single banner stays in place.
        if (bannerList.size() >1) {
            convenientBanner.setCanLoop(true);
        } else {
            convenientBanner.setCanLoop(false);
        }
    }

    /**
     * Inner class, so it can reach the fragment's mImageLoader.
     */
    public class LocalImageHolderView extends Holder<BeanArticle> {
        private ImageView iv;

        public LocalImageHolderView(View itemView) {
            super(itemView);

        }

        @Override
        public void initView(View itemView) {
            iv = (ImageView) itemView.findViewById(R.id.iv_banner);
        }

        @Override
        public void updateUI(BeanArticle data) {
            // Without a cover URL nothing is loaded and no click listener is set on the image.
            if (!TextUtils.isEmpty(data.Cover) && itemView != null && itemView.getContext() != null) {
                // default_img is shown when the cover fails to load.
                mImageLoader.loadImage(itemView.getContext(), CommonImageConfigImpl.newBuilder()
                        .setUrl(data.Cover)
                        .setImageView(iv).setErrorResId(R.drawable.default_img).build());
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap that passes the fast-click check is passed to the page, so the
                        // banner's item listener opens the mall.
                        if (!AntiShakeUtil.isRepeatedClick(v)) {
                            itemView.performClick();
                        }
                    }
                });
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_special;
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NotNull AppComponent appComponent) {
        // Builds the fragment's component from the app-wide component and this view, then injects
        // this fragment's fields.
        DaggerMallComponent
                .builder()
                .appComponent(appComponent) //必须
                .view(this) //同上
                .build()
                .inject(this); //同上
    }

    public void showMessage(@NotNull String message) {

    }
}
