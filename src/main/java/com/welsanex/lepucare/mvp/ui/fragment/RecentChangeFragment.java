/*
 * Fragment that supplies its layout id and gets its presenter through a Dagger component. Its
 * view, data and message hooks are empty, so it shows only the static layout.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.di.component.DaggerRecentChangeComponent;
import com.welsanex.lepucare.mvp.contract.RecentChangeContract;
import com.welsanex.lepucare.mvp.presenter.RecentChangePresenter;

public class RecentChangeFragment extends BaseFragment<RecentChangePresenter> implements RecentChangeContract.View {


    /**
     * Takes no arguments and sets no bundle, so every instance starts out the same.
     */
    public static RecentChangeFragment newInstance(){
        return new RecentChangeFragment();
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_recenr_change;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The generated builder takes the app-wide component plus this fragment as the view, and
        // build fails if either is not set; inject then applies the resulting bindings to this
        // instance.
        DaggerRecentChangeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void showMessage(@NonNull String message) {

    }
}
