/*
 * Fills the type field of Bp2InfoActivity from its launch intent when ARouter injection is run on
 * that activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Bp2InfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Bp2InfoActivity substitute = (Bp2InfoActivity)target;
    // If the intent has no type extra, the field keeps its current value.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    
  }
}
