/*
 * Shows a list of five device categories and opens the new-device binding screen for the one
 * tapped, passing the category as an int extra. initData only sets the layout manager and title
 * and hides the toolbar's right text. The list, adapter and click listener are rebuilt on every
 * onResume.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.mvp.ui.adapter.BindTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

@Route(path = "/app/BindTypeActivity")
public class BindTypeActivity extends BaseActivity {
    @BindView(R.id.device_type_rl)
    RecyclerView deviceTypeRl;

    @BindView(R.id.public_toolbar_right_tv)
    TextView publicToolbarRightTv;

    /**
     * Left empty: nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_type;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout manager is set once here; settypeList only replaces the adapter.
        deviceTypeRl.setLayoutManager(new LinearLayoutManager(this));
        setTitle(R.string.str_0b34);
        publicToolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        settypeList();
    }

    private void settypeList() {
        // The click listener maps list positions to codes, so reordering these entries changes
        // which code each label sends.
        List<String> deviceTypeList = new ArrayList<>();
        deviceTypeList.add(getString(R.string.str_0be7));
        deviceTypeList.add(getString(R.string.str_0be5));
        deviceTypeList.add(getString(R.string.str_0be8));
        deviceTypeList.add(getString(R.string.str_016a));
        deviceTypeList.add(getString(R.string.str_0be6));
        BaseQuickAdapter<String, BaseViewHolder> bindTypeAdapter = new BindTypeAdapter(R.layout.item_bind_type, deviceTypeList);
        deviceTypeRl.setAdapter(bindTypeAdapter);
        // This is a child-click listener, so it fires only for child views that BindTypeAdapter
        // registers as clickable, not for taps on the row itself.
        bindTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Each position p sends device_type_action p + 1 to the same route, for example
                // position 2 sends 3. Positions outside 0 to 4 do nothing.
                switch (position) {
                    case 0:
                        LogUtils.i("deviceTypeList==心电产品");
                        bundle.putInt("device_type_action", 1);
                        Utils.startActivityByPathWithBundle(BindTypeActivity.this, "/app/BindNewDeviceActivity", bundle);
                        break;
                    case 1:
                        LogUtils.i("deviceTypeList==血氧产品");
                        bundle.putInt("device_type_action", 2);
                        Utils.startActivityByPathWithBundle(BindTypeActivity.this, "/app/BindNewDeviceActivity", bundle);
                        break;
                    case 2:
                        LogUtils.i("deviceTypeList==手表/手环");
                        bundle.putInt("device_type_action", 3);
                        Utils.startActivityByPathWithBundle(BindTypeActivity.this, "/app/BindNewDeviceActivity", bundle);
                        break;
                    case 3:
                        bundle.putInt("device_type_action", 4);
                        Utils.startActivityByPathWithBundle(BindTypeActivity.this, "/app/BindNewDeviceActivity", bundle);
                        LogUtils.i("deviceTypeList==体脂秤");
                        break;
                    case 4:
                        bundle.putInt("device_type_action", 5);
                        Utils.startActivityByPathWithBundle(BindTypeActivity.this, "/app/BindNewDeviceActivity", bundle);
                        LogUtils.i("deviceTypeList==体脂秤");
                        break;
                }
            }
        });
    }
}
