/*
 * Shows one balance consumption record from four string route extras. Dagger builds the component
 * and injects the presenter, then initData has ARouter fill the extras and writes each into the
 * data-bound layout, pairing fixed label strings with the values. Nothing is loaded or changed
 * afterwards.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.databinding.ActivityDealDetailBinding;
import com.welsanex.lepucare.di.component.DaggerDealDetailComponent;
import com.welsanex.lepucare.mvp.contract.DealDetailContract;
import com.welsanex.lepucare.mvp.presenter.DealDetailPresenter;

import me.jessyan.armscomponent.commonres.app.BindingActivity;

/**
 * 交易详情: one balance consumption entry as passed by the balance detail list — its amount, when
 * it was ordered, when the measurement started and how long the ECG lasted.
 */
@Route(path = "/app/DealDetailActivity")
public class DealDetailActivity extends BindingActivity<DealDetailPresenter, ActivityDealDetailBinding> implements DealDetailContract.View {

    /**
     * Route extra; stays null until ARouter's inject in initData fills it, so reading it any
     * earlier gives null.
     */
    @Autowired
    String amount;
    @Autowired
    String order;
    @Autowired
    String start;
    @Autowired
    String time;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component from the app-wide component and this view, then
        // injects the presenter into this activity.
        DaggerDealDetailComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView() {
        return R.layout.activity_deal_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills the four extras before they are shown; a missing one is shown as empty.
        ARouter.getInstance().inject(this);
        setTitle(R.string.deal_detail_title);

        // id_00e9 holds the amount, id_00e8 its label; the two time rows are label + value.
        binding.detailTextTwo.setText(orEmpty(amount));
        binding.detailTextOne.setText(R.string.deal_detail_amount_label);
        binding.detailTextFour.setText(R.string.deal_detail_order_time);
        binding.detailTextFive.setText(orEmpty(order));
        binding.detailTextSeven.setText(R.string.deal_detail_start_time);
        binding.detailTextSix.setText(orEmpty(start));
        // The duration is not shown raw but passed as a format argument to deal_detail_ecg_time,
        // so it appears only where that string has a placeholder for it.
        binding.detailTextThree.setText(getString(R.string.deal_detail_ecg_time, orEmpty(time)));
    }

    /**
     * Turns both null and an empty extra into an empty string, so setText never receives null.
     */
    private static String orEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
