/*
 * Copies the "EcgItem" parcelable extra from the activity's launching intent into its mEcgItem
 * field when ARouter's inject is called on that activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;

public class EcgDiagnosisActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any object other than this activity.
    EcgDiagnosisActivity substitute = (EcgDiagnosisActivity)target;
    substitute.mEcgItem = substitute.getIntent().getParcelableExtra("EcgItem");
  }
}
