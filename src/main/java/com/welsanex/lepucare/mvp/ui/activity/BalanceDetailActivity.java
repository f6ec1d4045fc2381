/*
 * Shows consumption entries in a RecyclerView. initData builds the adapter and its click handling,
 * then asks the presenter, whose reply comes back through detailSuccess and replaces the adapter's
 * data. A tap reads the entry at that position and opens the deal detail route with four string
 * extras. ConsumeAdapter only formats each entry into two text views.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerBalanceDetailComponent;
import com.welsanex.lepucare.mvp.contract.BalanceDetailContract;
import com.welsanex.lepucare.mvp.model.entity.OrderConsume;
import com.welsanex.lepucare.mvp.presenter.BalanceDetailPresenter;
import com.welsanex.lepucare.util.ToastHelper;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * 余额明细: the list of balance consumption entries; tapping one opens its deal detail.
 */
@Route(path = "/app/BalanceDetailActivity")
public class BalanceDetailActivity extends BaseActivity<BalanceDetailPresenter> implements BalanceDetailContract.View {

    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;

    /**
     * Set in initData before the presenter is asked, so it already exists when detailSuccess runs.
     */
    ConsumeAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBalanceDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.balance_detail_title);
        mAdapter = new ConsumeAdapter(R.layout.item_balance_detail);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem returns null for a position outside the current data, so a tap on a stale
            // position does nothing.
            OrderConsume item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // The order's creation time, the measurement start and the ECG length go to the
            // detail page together with the amount.
            ARouter.getInstance().build("/app/DealDetailActivity")
                    .withString("amount", item.Amount)
                    .withString("order", item.RecordCreateTime)
                    .withString("start", item.MeasureTime)
                    .withString("time", item.ECGTime)
                    .navigation(this);
        });
        mPresenter.getBalanceDetail();
    }

    @Override
    public void detailSuccess(List<OrderConsume> orderList) {
        // The list is applied before the empty check, so an empty reply also clears any earlier
        // rows.
        mAdapter.setNewData(orderList);
        if (orderList == null || orderList.isEmpty()) {
            ToastHelper.showToast(R.string.balance_detail_empty);
        }
    }

    /**
     * One consumption row: the order type with its amount, and when it was ordered.
     */
    static class ConsumeAdapter extends BaseQuickAdapter<OrderConsume, BaseViewHolder> {

        /**
         * layoutResId is the row layout inflated for every entry.
         */
        ConsumeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderConsume item) {
            // A null type or amount becomes empty text so the format string still gets both
            // arguments. For example, a null type with amount 5 fills it with "" and "5".
            helper.setText(R.id.tv_amount, mContext.getString(R.string.deal_detail_item,
                    item.OrderType == null ? "" : item.OrderType, item.Amount == null ? "" : item.Amount));
            // Shows RecordCreateTime as received, the same value that is sent as the order extra.
            helper.setText(R.id.tv_order_time, item.RecordCreateTime);
        }
    }
}
