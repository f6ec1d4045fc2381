/*
 * A routed screen that inflates a fixed layout and, after the base class's view setup, sets a
 * constant toolbar title; it holds no state and handles no input.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.welsanex.lepucare.R;

@Route(path = "/app/AboutLeBiActivity")
public class AboutLeBiActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_about_le_bi;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("关于乐币");
    }
}
