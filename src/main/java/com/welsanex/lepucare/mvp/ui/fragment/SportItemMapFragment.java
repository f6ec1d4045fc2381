/*
 * Provides a sport map page shell: it injects its presenter through Dagger, inflates the map
 * layout and reads the sport type from its arguments into position. The data, loading and close
 * hooks are empty, so position is stored but nothing in this class reads it.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerSportItemMapComponent;
import com.welsanex.lepucare.mvp.contract.SportItemMapContract;
import com.welsanex.lepucare.mvp.presenter.SportItemMapPresenter;

public class SportItemMapFragment extends BaseFragment<SportItemMapPresenter> implements SportItemMapContract.View {

    /**
     * Default used when no arguments are passed; it equals the value of
     * SportItemFragment.TYPE_WALKING.
     */
    private int position = 0x93;

    /**
     * Stores the value under "type", the key onCreate reads back, so it survives fragment
     * re-creation.
     */
    public static SportItemMapFragment newInstance(int position) {
        SportItemMapFragment fragment = new SportItemMapFragment();
        Bundle args = new Bundle();
        args.putInt("type", position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSportItemMapComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sport_item_map, container, false);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave the default position in place.
        if (getArguments() == null){
            return;
        }
        position = getArguments().getInt("type");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public void setData(@Nullable Object data) {

    }

    public void showMessage(@NonNull String message) {
        // A null message fails in Preconditions before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails in the same way before the activity start is requested.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
