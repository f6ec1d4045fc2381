/*
 * Copies the "model" int extra from the intent into F2ProSettingActivity.model and keeps the
 * field's current value when the extra is absent; any other target type makes the cast throw.
 */
package com.welsanex.lepucare.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `F2ProSettingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as F2ProSettingActivity
    substitute.model = substitute.getIntent().getIntExtra("model", substitute.model)
  }
}
