/*
 * Copies the "is_first" and "enter_from_my" boolean extras from the launching Intent into
 * MyDeviceActivity's fields. When an extra is absent, the field keeps its current value, which is
 * false for a new activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyDeviceActivity substitute = (MyDeviceActivity)target;
    substitute.mIsFirst = substitute.getIntent().getBooleanExtra("is_first", substitute.mIsFirst);
    substitute.enterFromMy = substitute.getIntent().getBooleanExtra("enter_from_my", substitute.enterFromMy);
  }
}
