/*
 * Support screen that gives its layout id through getContentViewId, which overrides a BaseActivity
 * method, and closes itself when the back row is clicked.
 */
package com.evvelor.lib.duoek.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;

public class SupportActivity extends BaseActivity {
  @Override
  public int getContentViewId() {
    return R.layout.duoek_activity_support;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Called by the click listener that the generated binding sets on the back row.
   */
  @OnClick(R2.id.lin_help_back)
  public void back() {
    finish();
  }
}
