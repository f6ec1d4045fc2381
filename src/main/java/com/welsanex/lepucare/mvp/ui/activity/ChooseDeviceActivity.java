/*
 * Lists device kinds from a string array and forwards the picked one, by position, to
 * BindNewDeviceActivity through ARouter. initData injects the route extras before reading
 * mIsFirst. That flag decides the toolbar, the back arrow and the back-key behaviour, and it is
 * forwarded on navigation. goMain is the single exit used by both skip and back on first launch.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.AntiShakeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

/**
 * Picks the kind of device to bind (ECG, oxygen, watch, body fat scale, blood pressure) and opens
 * BindNewDeviceActivity for it. The kind's position in R.array.products_array (after "All") is the
 * device_type_action that screen takes. On first launch ("is_first") back is hidden and "skip"
 * leads to the main screen; the flag is passed on.
 */
@Route(path = "/app/ChooseDeviceActivity")
public class ChooseDeviceActivity extends BaseActivity {

    /**
     * Kinds BindNewDeviceActivity accepts as device_type_action (1..5).
     */
    static final int TYPE_COUNT = 5;

    /**
     * Set by ARouter's inject in initData from the "is_first" extra; it stays false unless the
     * extra sets it.
     */
    @Autowired(name = "is_first")
    boolean mIsFirst;

    @BindView(R.id.device_type_rl)
    RecyclerView deviceTypeRl;
    @BindView(R.id.public_toolbar_right_tv)
    TextView publicToolbarRightTv;

    /**
     * Empty because this screen has no presenter to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choose_device;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before mIsFirst is read below, or the flag would still be false.
        ARouter.getInstance().inject(this);
        setTitle(R.string.choose_device_title);

        if (mIsFirst) {
            publicToolbarRightTv.setVisibility(View.VISIBLE);
            publicToolbarRightTv.setText(R.string.skip);
            publicToolbarRightTv.setOnClickListener(v -> {
                if (AntiShakeUtil.isRepeatedClick(v)) return;
                goMain();
            });
            // The back arrow is looked up directly, with a null check, because it is not a bound
            // field.
            View back = findViewById(R.id.public_toolbar_back);
            if (back != null) {
                back.setVisibility(View.GONE);
            }
        } else {
            publicToolbarRightTv.setVisibility(View.GONE);
        }

        List<String> names = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.products_array)));
        // Index 0 is "All", which is no device of its own.
        List<String> types = names.subList(1, Math.min(names.size(), TYPE_COUNT + 1));
        // types is a view over names, not a copy, and the adapter shows it as given.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_choose_device, types) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_device_title, item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            if (AntiShakeUtil.isRepeatedClick(view)) return;
            // Row position 0 becomes type 1, so each kind keeps its index in the original array;
            // is_first is passed on unchanged.
            ARouter.getInstance().build("/app/BindNewDeviceActivity")
                    .withInt("device_type_action", position + 1)
                    .withBoolean("is_first", mIsFirst)
                    .navigation(this);
        });
        deviceTypeRl.setLayoutManager(new LinearLayoutManager(this));
        deviceTypeRl.setAdapter(adapter);
    }

    private void goMain() {
        Utils.startActivityByPath(this, "/app/MainActivity");
        // A fade replaces the usual transition, and finish() removes this screen so that back from
        // the main screen does not return here.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The first launch has no screen behind this one, so back leads to the main screen.
        if (mIsFirst) {
            goMain();
        } else {
            super.onBackPressed();
        }
    }
}
