/*
 * Copies the "recordId" int extra from the launching intent into the activity's recordId field
 * when ARouter injects into an O2RingRecordDetailActivity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class O2RingRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    O2RingRecordDetailActivity substitute = (O2RingRecordDetailActivity)target;
    // getIntExtra returns the field's current value when the extra is absent, so the field keeps
    // the value it already had.
    substitute.recordId = substitute.getIntent().getIntExtra("recordId", substitute.recordId);
  }
}
