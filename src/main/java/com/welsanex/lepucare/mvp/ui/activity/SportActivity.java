/*
 * Shows the sport screen by giving the activity_sport layout to the base activity, and is reached
 * through the router path /app/SportActivity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsanex.db.R;
import com.evvelor.lib.duoek.activity.BaseActivity;

@Route(path = "/app/SportActivity")
public class SportActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_sport;
    }
}
