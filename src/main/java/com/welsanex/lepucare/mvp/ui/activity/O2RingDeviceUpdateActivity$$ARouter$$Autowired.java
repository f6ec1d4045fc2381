package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;

public class O2RingDeviceUpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up but unused here, because the only injected field is a Parcelable read directly.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    O2RingDeviceUpdateActivity substitute = (O2RingDeviceUpdateActivity)target;
    // The extra key is the field's @Autowired name "bean", as the settings screens send it; a
    // missing extra leaves the field null.
    substitute.mUpdateInfo = (Er1UpdateBean) substitute.getIntent().getParcelableExtra("bean");
  }
}
