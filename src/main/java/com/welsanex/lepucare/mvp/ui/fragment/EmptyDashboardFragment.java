/*
 * Shows a placeholder dashboard: a text line plus either an add-device prompt or a no-data panel,
 * chosen by whether a stored global device list is empty. No dependencies are injected. Tapping
 * the add-device card opens the device-binding screen through ARouter.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.util.AntiShakeUtil;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

public class EmptyDashboardFragment extends BaseFragment {
    /**
     * Static, so every instance shares it; each newInstance call replaces the text that any
     * instance shows on its next initData.
     */
    private static volatile String content;
    @BindView(R.id.id_0346)
    CardView cvAddDevice;
    @BindView(R.id.empty_tv)
    TextView textView;
    @BindView(R.id.group_no_device)
    Group groupNoDevice;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoSata;

    public static EmptyDashboardFragment newInstance(String content) {
        EmptyDashboardFragment fragment = new EmptyDashboardFragment();
        EmptyDashboardFragment.content = content;
        return fragment;

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_empty_dashboard;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so with no stored list the add-device
     * group shows and the no-data panel hides; any non-empty stored string flips both.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        textView.setText(content);
        if (TextUtils.isEmpty(SPTool.getGlobalMyDeviceList())) {
            groupNoDevice.setVisibility(View.VISIBLE);
            rlNoSata.setVisibility(View.GONE);
        } else {
            groupNoDevice.setVisibility(View.GONE);
            rlNoSata.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.id_0346)
    public void OnClickAddDevice(View view) {
        // A tap that AntiShakeUtil judges repeated for this view is ignored before any navigation.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        ARouter.getInstance()
                .build("/app/BindNewDeviceActivity")
                .navigation();
    }
}
