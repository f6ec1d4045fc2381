/*
 * Implements ARouter's ISyringe so that inject copies the launching Intent's "url" string extra
 * into BpActivity's url field. The target must be a BpActivity, or the cast throws
 * ClassCastException.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BpActivity substitute = (BpActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
