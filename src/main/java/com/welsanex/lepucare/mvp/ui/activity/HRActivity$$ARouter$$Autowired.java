/*
 * Fills HRActivity's url field from the "url" string extra of the activity's own intent. inject
 * casts its argument, so it must be given an HRActivity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HRActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HRActivity substitute = (HRActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
