/*
 * Lists the articles of one category, identified by the acid extra, in a paged pull-to-refresh
 * list. initData reads acid, asks the presenter for the first page and wires the refresh and
 * load-more listeners. initRecycler builds the adapter and opens a tapped article through
 * ArticleUtil. loadComplete takes each page back, replacing the list on refresh and appending on
 * load-more. It turns load-more off once no further page is expected, and a pull-to-refresh turns
 * it back on.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.choices.divider.DividerItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerSpecialComponent;
import com.welsanex.lepucare.mvp.contract.SpecialContract;
import com.welsanex.lepucare.mvp.model.entity.BeanDiscoveryList;
import com.welsanex.lepucare.mvp.presenter.SpecialPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.mvp.ui.adapter.SpecialAdapter;
import com.welsanex.lepucare.util.ArticleUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * 专题文章 List
 */
@Route(path = "/app/SpecialActivity")
public class SpecialActivity extends BaseActivity<SpecialPresenter> implements SpecialContract.View {

    @BindView(R.id.mSmartRefreshLayout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;

    SpecialAdapter mAdapter;
    /**
     * Category id from the intent extras, sent with every page request; 266 selects the BG_Msg
     * title and any other value the BG_Facebook title.
     */
    int acid;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSpecialComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_special;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        acid = getIntent().getExtras().getInt("acid");
        // false asks for the first page, as on pull-to-refresh; true is used only for load-more.
        mPresenter.updatePageIndex(false, acid);
        setTitle(acid == 266 ? R.string.BG_Msg : R.string.BG_Facebook);

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Re-enables load-more, because loadComplete may have switched it off on the last
            // page.
            mSmartRefreshLayout.setEnableLoadMore(true);
            mPresenter.updatePageIndex(false, acid);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.updatePageIndex(true, acid);
        });

        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new SpecialAdapter(this, R.layout.adapter_special_recycler);
        DividerItemDecoration decoration = new DividerItemDecoration();
        // Reuses the divider lookup from EcgListActivity, colored with col_45.
        decoration.setDividerLookup(new EcgListActivity.MyDividerLookup(getResources().getColor(R.color.col_45), 1, false, true));
        mRecyclerView.addItemDecoration(decoration);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BeanMyArticle item = mAdapter.getItem(position);
                // A position with no item shows a toast and does not navigate.
                if (item == null) {
                    ToastHelper.show("跳转错误");
                    return;
                }

                // LinkTargetType is parsed with Integer.parseInt, so a null or non-numeric value
                // throws NumberFormatException here.
                ArticleUtil.openArticle(SpecialActivity.this, false, Integer.parseInt(item.LinkTargetType),
                        item.ArticleID, item.LinkURL, item.LinkTargetID, item.ViewCount
                        , item.FavourCount, item.Cover, item.ArticleDescription
                        , item.ACID);
            }
        });
    }

    /**
     * Both indicators are finished whichever one was running, so neither keeps spinning.
     */
    public void loadComplete(int totalCount, List<BeanMyArticle> beans, boolean isLoadMore) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        if (isLoadMore) {
            mAdapter.addData(beans);
        } else {
            mAdapter.setNewData(beans);
        }

        // 没有更多数据时关闭加载更多
        if (beans.size() < Const.PAGE_SIZE || (mAdapter.getData().size() == totalCount) ) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void refresh(boolean isLoadMore, BeanDiscoveryList list) {

    }

}
