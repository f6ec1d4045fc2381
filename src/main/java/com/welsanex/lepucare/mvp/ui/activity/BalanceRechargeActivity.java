/*
 * Runs the recharge screen. initData builds a single-choice list of amounts and asks the presenter
 * for the balance, and the presenter answers through returnBeanAssets, amountGot, bindComplete and
 * payComplete. The confirm button sends the typed card code to bindHeartPasteCode. Every
 * successful bind or payment calls loadAssets again, so the shown balance follows the server.
 * Selection state lives on the Amount objects themselves, in their Selected flag, which the
 * adapter reads when it draws each row.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerBalanceRechargeComponent;
import com.welsanex.lepucare.mvp.contract.BalanceRechargeContract;
import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.entity.Amount;
import com.welsanex.lepucare.mvp.model.entity.BeanPayResult;
import com.welsanex.lepucare.mvp.presenter.BalanceRechargePresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ToastHelper;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * 余额充值: shows the account balance and tops it up with a recharge card code; amounts offered for
 * purchase are listed for picking one.
 */
@Route(path = "/app/BalanceRechargeActivity")
public class BalanceRechargeActivity extends BaseActivity<BalanceRechargePresenter> implements BalanceRechargeContract.View {

    /**
     * Filled by BalanceRechargeActivity_ViewBinding when the layout is bound, and set to null
     * again by its unbind().
     */
    @BindView(R.id.tv_my_balances) TextView mTvBalance;
    @BindView(R.id.et_recharge_code) EditText mEtCode;
    @BindView(R.id.rv_amount) RecyclerView mRvAmount;

    /**
     * initData creates it before the first presenter call; amountGot replaces its list.
     */
    AmountAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter through this component, and every presenter call below relies
        // on it.
        DaggerBalanceRechargeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.recharge);
        mAdapter = new AmountAdapter(R.layout.item_recharge_amount);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A position outside the list gives null, and the tap is then ignored.
            Amount amount = mAdapter.getItem(position);
            if (amount == null) {
                return;
            }
            // Single choice: the tapped amount is selected, every other one cleared.
            for (Amount a : mAdapter.getData()) {
                a.Selected = a == amount;
            }
            // The whole list is redrawn because two rows can change: the newly selected one and
            // the one that was selected before.
            mAdapter.notifyDataSetChanged();
        });
        ArmsUtils.configRecyclerView(mRvAmount, new LinearLayoutManager(this));
        mRvAmount.setAdapter(mAdapter);

        mPresenter.loadAssets();
    }

    @OnClick(R.id.btn_confirm)
    public void onClickConfirm(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Surrounding spaces are dropped, so a code of only spaces counts as empty and shows the
        // prompt.
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showToast(R.string.please_input);
            return;
        }
        mPresenter.bindHeartPasteCode(code, "", "");
    }

    /**
     * The card code was accepted: the balance is read again to show the new amount.
     */
    @Override
    public void bindComplete() {
        ToastHelper.showToast(R.string.bind_success);
        // Clearing the field means a second tap on confirm finds it empty and only shows the
        // prompt.
        mEtCode.setText("");
        mPresenter.loadAssets();
    }

    @Override
    public void returnBeanAssets(BeanAssets beanAssets) {
        if (beanAssets == null) {
            return;
        }
        mTvBalance.setText(String.format(getString(R.string.note_current_balance), beanAssets.getAccountBalance()));
    }

    @Override
    public void amountGot(List<Amount> datas) {
        // setNewData replaces the list, so an earlier selection survives only if the new Amount
        // objects carry Selected themselves.
        mAdapter.setNewData(datas);
    }

    /**
     * Only the trade state "SUCCESS" counts as paid; the balance is then read again.
     */
    @Override
    public void payComplete(BeanPayResult payResult) {
        if (payResult != null && TextUtils.equals(payResult.TradeState, "SUCCESS")) {
            mPresenter.loadAssets();
        } else {
            // When TradeState is anything but SUCCESS, the server's ErrorCodeDes is shown if
            // present, else the generic tip_payfailed text; a null payResult also gets the generic
            // text.
            ToastHelper.showToast(payResult != null && !TextUtils.isEmpty(payResult.ErrorCodeDes)
                    ? payResult.ErrorCodeDes : getString(R.string.tip_payfailed));
        }
    }

    /**
     * One amount row: its name (or the bare amount), marked when selected.
     */
    static class AmountAdapter extends BaseQuickAdapter<Amount, BaseViewHolder> {

        AmountAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Amount item) {
            // An empty or null AmountName falls back to the Amount value.
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.AmountName) ? item.Amount : item.AmountName);
            // The selected state is passed to the view so that its state-based drawables can mark
            // the choice.
            helper.getView(R.id.tv_name).setSelected(item.Selected);
        }
    }
}
