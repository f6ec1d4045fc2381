/*
 * Copies the intent extras fileId, deviceType and recordId onto an AiResultActivity during ARouter
 * injection; the two int fields pass their current values as defaults, so they keep them when an
 * extra is absent.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AiResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AiResultActivity substitute = (AiResultActivity)target;
    substitute.fileId = substitute.getIntent().getStringExtra("fileId");
    substitute.deviceType = substitute.getIntent().getIntExtra("deviceType", substitute.deviceType);
    substitute.recordId = substitute.getIntent().getIntExtra("recordId", substitute.recordId);
  }
}
