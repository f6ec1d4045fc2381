/*
 * Lists lifestyle articles in a pull-to-refresh list by asking LifePresenter for data with the
 * argument 270, and takes results back through loadComplete. A refresh replaces the list and turns
 * load-more back on, while a load-more appends. Load-more stops once a page is short or the
 * adapter reaches the reported total. Tapping a row logs the item and opens it through
 * ArticleUtil.openArticle.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.choices.divider.DividerItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerLifeComponent;
import com.welsanex.lepucare.mvp.contract.LifeContract;
import com.welsanex.lepucare.mvp.presenter.LifePresenter;
import com.welsanex.lepucare.mvp.ui.activity.EcgListActivity;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.mvp.ui.adapter.LiveAdapter;
import com.welsanex.lepucare.util.ArticleUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.jetbrains.annotations.NotNull;

public class LifeFragment extends BaseFragment<LifePresenter> implements LifeContract.View {

	@BindView(R.id.smartLayout)
	SmartRefreshLayout mSmartRefreshLayout;

	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerView;

	/**
	 * Assigned in initRecycler; loadComplete and the click listener both depend on it.
	 */
	LiveAdapter mAdapter;


	public static LifeFragment newInstance(String title, String from){
		LifeFragment fragment = new LifeFragment();
		return fragment;
	}

	public void setData(@Nullable Object data) {

	}

	@Override
	public void initView(Bundle view) {

	}

	@Override
	public int setLayoutId() {
		return R.layout.fragment_life;
	}

	/**
	 * The first request is sent before the listeners are attached, and initRecycler runs last to
	 * create mAdapter for loadComplete to fill.
	 */
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		mPresenter.requestLife(false,270);
		mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Load-more may have been switched off by loadComplete after the final page, so it
				// is re-enabled before the non-appending reload.
				mSmartRefreshLayout.setEnableLoadMore(true);
				mPresenter.requestLife(false,270);
			}
		});
		mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				mPresenter.requestLife(true,270);
			}
		});
		initRecycler();

	}

	/**
	 * Sets up the LiveAdapter with the shared divider style and a vertical LinearLayoutManager,
	 * then wires row taps to open the article.
	 */
	private void initRecycler() {
		mAdapter=new LiveAdapter(getActivity(), R.layout.item_live);
		DividerItemDecoration decoration = new DividerItemDecoration();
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
					// The whole item is logged before opening, using BeanMyArticle's toString.
					LogUtils.i("Article===" + item.toString());
					// LinkTargetType must be numeric text or parseInt throws, and the host must be
					// a BaseActivity for the cast.
					ArticleUtil.openArticle((BaseActivity)getActivity(),
							false,
                            Integer.parseInt(item.LinkTargetType),
							item.ArticleID, item.LinkURL,
							item.LinkTargetID, item.ViewCount, item.FavourCount, item.Cover,
							item.ArticleDescription, item.ACID);
				}
			}
		});
	}

	public void showMessage(@NotNull String message) {

	}

	@Override
	public void setupFragmentComponent(@NotNull AppComponent appComponent) {
		// Injects mPresenter for this fragment as the view, and initData relies on it being set.
		DaggerLifeComponent //如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	/**
	 * Both finish calls run because the same callback serves refresh and load-more.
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
		// For example, a page with fewer items than PAGE_SIZE, or an adapter size equal to total,
		// means there is nothing more to fetch, so load-more is disabled.
		boolean no_data = data.size() < Const.PAGE_SIZE || mAdapter.getData().size() == total;
		if (no_data) {
			mSmartRefreshLayout.setEnableLoadMore(false);
		}
	}
}
