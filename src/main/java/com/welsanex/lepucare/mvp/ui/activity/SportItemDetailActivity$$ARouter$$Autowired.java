/*
 * Copies the route's extras into a SportItemDetailActivity, the int "type" and the string "url",
 * after fetching ARouter's SerializationService.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SportItemDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SportItemDetailActivity substitute = (SportItemDetailActivity)target;
    // Without a "type" extra the field keeps its current value, which is passed as the default;
    // without "url", getStringExtra yields null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
