/*
 * Fragment that shows one text message in a no-data layout and hides the no-device content. The
 * text passes from newInstance into a static field, which initData reads after the views are
 * bound.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;

/**
 * desc  : Empty data dashboard
 *
 */
public class DataEmptyDashboardFragment extends BaseFragment {
    /**
     * Static, so every instance shares it: each instance shows whatever the most recent
     * newInstance call stored, and the text is kept in neither the fragment's arguments nor its
     * saved state.
     */
    private static volatile String content;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.group_no_device)
    Group groupNoDevice;
    @BindView(R.id.rl_no_sata)
    RelativeLayout rlNoSata;

    public static DataEmptyDashboardFragment newInstance(String mContent) {
        DataEmptyDashboardFragment fragment = new DataEmptyDashboardFragment();
        content = mContent;
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shows the stored text, hides the no-device group and makes the no-data layout visible.
        textView.setText(content);
        groupNoDevice.setVisibility(View.GONE);
        rlNoSata.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_data_empty_dashboard;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
