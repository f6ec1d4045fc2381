/*
 * Fills BodyFatScaleUserListActivity.deviceType from the launching Intent's int extra
 * "deviceType"; when the extra is absent, the field keeps its current value, 1 by default. It also
 * fetches ARouter's SerializationService instance.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BodyFatScaleUserListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BodyFatScaleUserListActivity substitute = (BodyFatScaleUserListActivity)target;
    substitute.deviceType = substitute.getIntent().getIntExtra("deviceType", substitute.deviceType);
  }
}
