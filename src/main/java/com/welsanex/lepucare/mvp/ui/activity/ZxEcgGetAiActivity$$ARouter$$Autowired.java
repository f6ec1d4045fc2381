/*
 * Fills the routed activity's recordId and serialNumber from its launching intent's extras when
 * ARouter injection runs. The activity must call inject before it reads either field.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZxEcgGetAiActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZxEcgGetAiActivity substitute = (ZxEcgGetAiActivity)target;
    // If the extra is absent, recordId keeps its current value, 0 by default.
    substitute.recordId = substitute.getIntent().getIntExtra("recordId", substitute.recordId);
    // A missing serialNumber extra leaves the field null.
    substitute.serialNumber = substitute.getIntent().getStringExtra("serialNumber");
  }
}
