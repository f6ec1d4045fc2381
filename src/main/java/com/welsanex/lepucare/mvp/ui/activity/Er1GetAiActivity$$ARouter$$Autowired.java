/*
 * When ARouter injection runs, copies the "recordId" int extra from the launching intent into the
 * target activity. If the extra is absent, the field keeps its current value.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Er1GetAiActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Er1GetAiActivity substitute = (Er1GetAiActivity)target;
    substitute.recordId = substitute.getIntent().getIntExtra("recordId", substitute.recordId);
  }
}
