/*
 * Lists articles in a pull-to-refresh list by asking InformationPresenter for data with the
 * argument 267, and takes results back through loadComplete. A refresh replaces the adapter data
 * and turns load-more back on, while a load-more appends. Load-more is switched off once a page
 * comes back short or the adapter holds the reported total. Tapping a row passes the article's
 * link fields to ArticleUtil.openArticle.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.choices.divider.DividerItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerInfoComponent;
import com.welsanex.lepucare.mvp.contract.InformationContract;
import com.welsanex.lepucare.mvp.presenter.InformationPresenter;
import com.welsanex.lepucare.mvp.ui.activity.EcgListActivity;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.mvp.ui.adapter.InfoAdapter;
import com.welsanex.lepucare.util.ArticleUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.jetbrains.annotations.NotNull;

public class InfoFragment extends BaseFragment<InformationPresenter> implements InformationContract.View  {


	@BindView(R.id.smartLayout)
	SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recyclerview)
	RecyclerView mRecyclerView;

	/**
	 * Assigned in initRecycler; loadComplete fills it and the item click listener reads from it.
	 */
	InfoAdapter mAdapter;


    public static InfoFragment newInstance(String title, String from){
    	InfoFragment fragment = new InfoFragment();
		return fragment;
	}

	public void setData(@Nullable Object data) {

	}

	@Override
	public void initView(Bundle view) {

	}

	@Override
	public int setLayoutId() {
		return R.layout.fragment_info;
	}

	/**
	 * The first request is sent, then the refresh and load-more listeners are attached.
	 * initRecycler runs last and assigns mAdapter, which loadComplete writes into.
	 */
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
	    mPresenter.requestInformation(false, 267);
		mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// loadComplete may have disabled load-more after the last page, so a refresh turns
				// it back on before asking for a non-appending load.
				mSmartRefreshLayout.setEnableLoadMore(true);
				mPresenter.requestInformation(false, 267);
			}
		});
		mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				mPresenter.requestInformation(true, 267);
			}
		});
		initRecycler();

	}

	private void initRecycler() {
		mAdapter=new InfoAdapter(getActivity(), R.layout.item_info);
		DividerItemDecoration decoration = new DividerItemDecoration();
		// The divider lookup class is borrowed from EcgListActivity, with the common background
		// colour as the divider colour.
		decoration.setDividerLookup(
				new EcgListActivity.MyDividerLookup(getResources().getColor(R.color.bg_common),1,false,true));

		mRecyclerView.addItemDecoration(decoration);

		ArmsUtils.configRecyclerView(mRecyclerView,new LinearLayoutManager(getActivity()));
		mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BeanMyArticle item = mAdapter.getItem(position);
                if (item == null) {
                    ToastHelper.show("must be wrong");
                    return;
                } else {
                    // LinkTargetType is text and must parse as an int, or Integer.parseInt throws.
                    // The host activity must be a BaseActivity for the cast to succeed.
                    ArticleUtil.openArticle((BaseActivity)getActivity(), false,
                            Integer.parseInt(item.LinkTargetType), item.ArticleID, item.LinkURL, item.LinkTargetID,
                            item.ViewCount,item.FavourCount,item.Cover,item.ArticleDescription,item.ACID);
                }
            }
        });
	}

	public void showMessage(@NotNull String message) {

	}

	/**
	 * Dagger builds the component with this fragment as the view and injects mPresenter, which
	 * initData then calls.
	 */
	@Override
	public void setupFragmentComponent(@NotNull AppComponent appComponent) {
		DaggerInfoComponent //如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	/**
	 * Both finish calls run because this callback does not know whether a refresh or a load-more
	 * started the request.
	 */
	@Override
	public void loadComplete(int total, List<BeanMyArticle> data, boolean isLoadMore) {
		mSmartRefreshLayout.finishRefresh();
		mSmartRefreshLayout.finishLoadMore();
		if (isLoadMore) {
			mAdapter.addData(data);
		} else {
			mAdapter.setNewData(data);
		}
		// Paging stops when the page is shorter than PAGE_SIZE or the list has reached total; for
		// example, with total 25, the adapter reaching 25 items disables load-more.
		boolean no_data = data.size() < Const.PAGE_SIZE || mAdapter.getData().size() == total;
		if (no_data) {
			mSmartRefreshLayout.setEnableLoadMore(false);
		}
	}
}
