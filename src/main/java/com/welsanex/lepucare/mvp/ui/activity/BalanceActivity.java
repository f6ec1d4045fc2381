/*
 * Requests the balance from the presenter once in initData and writes the reply into one label
 * through getBalanceComplete. The recharge and detail rows only navigate by route path and carry
 * no extras. bindComplete turns a bind result and its error text into a toast.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerBalanceComponent;
import com.welsanex.lepucare.mvp.contract.BalanceContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.MyBalance;
import com.welsanex.lepucare.mvp.presenter.BalancePresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ToastHelper;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * 我的余额: shows the account balance and leads to recharging it and to the list of what it was
 * spent on.
 */
@Route(path = "/app/BalanceActivity")
public class BalanceActivity extends BaseActivity<BalancePresenter> implements BalanceContract.View {

    /**
     * Receives the formatted balance; until the reply arrives it shows the layout's own text.
     */
    @BindView(R.id.tv_my_balances) TextView mTvBalance;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBalanceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.balance_title);
        // Requested once, when the screen is created.
        mPresenter.getMyBalance();
    }

    @OnClick(R.id.tv_recharge)
    public void onClickRecharge(View view) {
        // Repeated taps are dropped before navigating, so one tap opens one recharge screen.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        ARouter.getInstance().build("/app/BalanceRechargeActivity").navigation(this);
    }

    @OnClick(R.id.tv_balance_detail)
    public void onClickDetail(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        ARouter.getInstance().build("/app/BalanceDetailActivity").navigation(this);
    }

    /**
     * An empty balance string is shown as 0.
     */
    @Override
    public void getBalanceComplete(MyBalance mMyBalance) {
        // A null reply leaves the label as it was.
        if (mMyBalance == null) {
            return;
        }
        String balance = TextUtils.isEmpty(mMyBalance.AccountBalance) ? "0" : mMyBalance.AccountBalance;
        // The string resource takes the amount as its one placeholder. For example, an empty
        // AccountBalance formats note_current_balance with "0".
        mTvBalance.setText(String.format(getString(R.string.note_current_balance), balance));
    }

    /**
     * err is empty when the code was bound; otherwise it is shown as the reason.
     */
    @Override
    public void bindComplete(BaseResponse response, String err) {
        // Success requires all three: no error text, a non-null response, and isSuccess. Any other
        // case shows err, or the generic failure text when err is empty. For example, a null
        // response with an empty err shows the failure string.
        if (TextUtils.isEmpty(err) && response != null && response.isSuccess()) {
            ToastHelper.showToast(R.string.bind_success);
        } else {
            ToastHelper.showToast(TextUtils.isEmpty(err) ? getString(R.string.failed) : err);
        }
    }
}
