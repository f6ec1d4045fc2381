/*
 * Shows a list of service combos, lets the user pick one, and drives the purchase through the
 * injected presenter. initData sets up the price label and the list, wires single selection, then
 * asks the presenter for combos, which come back through refreshCombo. The pay button sends the
 * selected combo to createOrder. A RESULT_OK result with request code 100 passes its payment bean
 * to queryPelmenexOrder, and payComplete shows the outcome, closing the screen on success. The
 * adapter's selected flags are the state shared between the item click handler and the pay button.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.choices.divider.DividerItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerServiceGetComponent;
import com.welsanex.lepucare.mvp.contract.ServiceGetContract;
import com.welsanex.lepucare.mvp.model.entity.BeanCombo;
import com.welsanex.lepucare.mvp.model.entity.BeanPayResult;
import com.welsanex.lepucare.mvp.model.entity.BeanWxPay;
import com.welsanex.lepucare.mvp.presenter.ServiceGetPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.ServiceGetAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ToastHelper;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/ServiceGetActivity")
public class ServiceGetActivity extends BaseActivity<ServiceGetPresenter> implements ServiceGetContract.View {
    @BindView(R.id.rv_service)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    /**
     * Holds the combo data and each item's selected flag; onItemClick writes those flags and
     * onClickPay reads them back through getSelected.
     */
    private ServiceGetAdapter mAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_get;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.title_getservice);
        // The typeface comes from the app component's extras under Const.KEY_TYPEFACE and is cast
        // without a type check.
        Typeface tf = (Typeface) ArmsUtils.obtainAppComponentFromContext(this).extras().get(Const.KEY_TYPEFACE);
        mTvPrice.setTypeface(tf);
        // OR-ing in the flag keeps whatever paint flags the label already has.
        mTvPrice.setPaintFlags(mTvPrice.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration();
        itemDecoration.setDividerLookup(new EcgListActivity.MyDividerLookup(getResources().getColor(R.color.line_color), 2, false, true));
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new ServiceGetAdapter(R.layout.item_combo);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skip the click if the adapter has no item for this position.
                BeanCombo bean = mAdapter.getItem(position);
                if (bean == null) {
                    return;
                }

                // Selection is matched by ComboID, not by position: tapping an item whose ComboID
                // is "B" marks every item with ID "B" as selected and clears all others, so
                // duplicate IDs are all selected together.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (TextUtils.equals(mAdapter.getData().get(i).ComboID, bean.ComboID)) {
                        mAdapter.getData().get(i).selected = true;
                    } else {
                        mAdapter.getData().get(i).selected = false;
                    }
                }

                // A full refresh is needed because any row may have changed its selected state,
                // not just the tapped one.
                mAdapter.notifyDataSetChanged();
                // The price label shows the raw Amount of the tapped combo, as given by
                // String.valueOf.
                mTvPrice.setText(String.valueOf(bean.Amount));
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Loading is asynchronous; the list stays empty until the presenter calls refreshCombo.
        mPresenter.getComboList();
    }

    @Override
    public void refreshCombo(List<BeanCombo> list) {
        // Replacing the data drops any earlier selection, but the price label keeps its last text.
        mAdapter.setNewData(list);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 100 is handled; data is read without a null
        // check on this path.
        if (resultCode == RESULT_OK && requestCode == 100) {
            LogUtils.i("微信返回支付成功！");
            BeanWxPay wxPay = data.getParcelableExtra("bean");
            mPresenter.queryPelmenexOrder(wxPay);
        }
    }

    @OnClick(R.id.btn_pay)
    public void onClickPay(View v) {
        // Repeated taps on the same view in quick succession are ignored, so only one order is
        // created per tap.
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }

        // Null until the user has tapped an item, in which case a tip is shown and no order is
        // created.
        BeanCombo combo = mAdapter.getSelected();
        if (combo == null) {
            ToastHelper.showToast(R.string.tip_noneservice);
            return;
        }

        mPresenter.createOrder(combo);
    }

    @Override
    public void payComplete(BeanPayResult bean) {
        // Only the exact string "SUCCESS" counts as paid; any other value, including a null
        // TradeState, shows the failure tip.
        if (TextUtils.equals(bean.TradeState, "SUCCESS")) {
            ToastHelper.showToast(R.string.tip_openservice);
            finish();
            // Passing 0, 0 closes the screen without an exit animation.
            overridePendingTransition(0, 0);
        } else {
            ToastHelper.showToast(R.string.tip_payfailed);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component supplies this view to the presenter and injects mPresenter, which initData
        // and the click handlers need.
        DaggerServiceGetComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
