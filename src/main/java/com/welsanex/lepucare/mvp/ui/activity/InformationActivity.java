/*
 * Reads the column id from the intent and wires pull-to-refresh and load-more to the presenter's
 * requestInformation, with false for the first page and true for the next one. It also starts the
 * first load itself. Results come back through loadComplete, which refresh and load-more share. A
 * tapped article is opened through ArticleUtil with the row's fields.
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerInformationComponent;
import com.welsanex.lepucare.mvp.contract.InformationContract;
import com.welsanex.lepucare.mvp.presenter.InformationPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.mvp.ui.adapter.InformationAdapter;
import com.welsanex.lepucare.util.ArticleUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * 资讯文章列表: the paged article list of one article column ("acid" extra, e.g. 269 for the guidance
 * card of the "my" page), with pull-to-refresh and load-more.
 */
@Route(path = "/app/InformationActivity")
public class InformationActivity extends BaseActivity<InformationPresenter> implements InformationContract.View {

    @BindView(R.id.mSmartRefreshLayout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;

    InformationAdapter mAdapter;
    /**
     * Column id from the "acid" extra; it is 0 when the intent lacks the extra and is passed as is
     * to every request.
     */
    int acid;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInformationComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        acid = getIntent().getIntExtra("acid", 0);
        setTitle(R.string.information_title);

        // Pull-to-refresh turns load-more back on (loadComplete may have switched it off) and
        // reloads from the first page.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mSmartRefreshLayout.setEnableLoadMore(true);
            mPresenter.requestInformation(false, acid);
        });
        // Load-more keeps the current rows and asks for the next page of the same column.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.requestInformation(true, acid));

        // The adapter must exist before the first request, whose answer loadComplete writes into
        // it.
        initRecycler();
        mPresenter.requestInformation(false, acid);
    }

    private void initRecycler() {
        mAdapter = new InformationAdapter(this, R.layout.item_information);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BeanMyArticle item = mAdapter.getItem(position);
                // A missing item shows a toast and opens nothing.
                if (item == null) {
                    ToastHelper.show("跳转错误");
                    return;
                }
                // LinkTargetType must hold a decimal integer, because parseInt throws on anything
                // else.
                ArticleUtil.openArticle(InformationActivity.this, false, Integer.parseInt(item.LinkTargetType),
                        item.ArticleID, item.LinkURL, item.LinkTargetID, item.ViewCount
                        , item.FavourCount, item.Cover, item.ArticleDescription
                        , item.ACID);
            }
        });
    }

    /**
     * Ends the refresh and load-more animations, fills or extends the list, and switches load-more
     * off once a short page arrives or every item of the column is shown.
     */
    @Override
    public void loadComplete(int total, List<BeanMyArticle> data, boolean isLoadMore) {
        // Both animations are ended because this one callback answers refresh and load-more alike.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        if (isLoadMore) {
            // On load-more a null page adds nothing and keeps the rows already shown; a first-page
            // result replaces them, null included.
            if (data != null) {
                mAdapter.addData(data);
            }
        } else {
            mAdapter.setNewData(data);
        }

        // Load-more goes off on a null or short page, or once the shown count reaches total; when
        // a full page brings the count exactly to total, this saves a request that would return
        // nothing. Only the refresh listener turns it back on.
        if (data == null || data.size() < Const.PAGE_SIZE || mAdapter.getData().size() >= total) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }
}
