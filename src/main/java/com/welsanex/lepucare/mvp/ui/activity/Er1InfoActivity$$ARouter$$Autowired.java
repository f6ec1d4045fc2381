/*
 * Fills the activity's type field from the launching intent's integer extra "type", and keeps the
 * field's current value when that extra is missing; it runs when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Er1InfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Er1InfoActivity substitute = (Er1InfoActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
