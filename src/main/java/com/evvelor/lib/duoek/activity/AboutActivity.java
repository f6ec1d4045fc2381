/*
 * Screen that shows the app's installed version in a formatted string and closes itself when the
 * back row is tapped.
 */
package com.evvelor.lib.duoek.activity;

import android.widget.TextView;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.utils.AppVersionUtils;

/** About page of the ECG recorder dashboards: app name and installed version. */
public class AboutActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.duoek_activity_about;
    }

    @Override
    public void initView() {
        findViewById(R.id.lin_help_back).setOnClickListener(v -> finish());
        TextView tvVersion = findViewById(R.id.duoek_tv_about_version);
        // The version name is passed as the format argument of the string resource, so the
        // resource must have one placeholder.
        tvVersion.setText(getString(R.string.duoek_about_version, AppVersionUtils.getVersionName(this)));
    }
}
