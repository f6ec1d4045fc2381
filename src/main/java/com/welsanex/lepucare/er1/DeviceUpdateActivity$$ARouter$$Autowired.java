/*
 * Fills DeviceUpdateActivity's fields from its launching Intent: bean comes from the "bean"
 * Parcelable extra. curModel comes from the "curModel" int extra and keeps its current value when
 * that extra is absent.
 */
package com.welsanex.lepucare.er1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;

public class DeviceUpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a DeviceUpdateActivity, or this cast throws ClassCastException.
    DeviceUpdateActivity substitute = (DeviceUpdateActivity)target;
    substitute.bean = substitute.getIntent().getParcelableExtra("bean");
    substitute.curModel = substitute.getIntent().getIntExtra("curModel", substitute.curModel);
  }
}
