/*
 * Routed screen for realtime body-fat measuring. It builds its Dagger component, which injects the
 * presenter, and supplies its layout, but loads no data of its own.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerBleBfsRealMeasureComponent;
import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract;
import com.welsanex.lepucare.mvp.presenter.BleBfsRealMeasurePresenter;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/BleBfsRealMeasureActivity")
public class BleBfsRealMeasureActivity extends BaseActivity<BleBfsRealMeasurePresenter> implements BleBfsRealMeasureContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder needs the app component and this activity as the contract view before inject
        // can run.
        DaggerBleBfsRealMeasureComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ble_bfs_real_bind_measure;
    }

    /**
     * Left empty, so the screen shows only what the layout itself declares.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
