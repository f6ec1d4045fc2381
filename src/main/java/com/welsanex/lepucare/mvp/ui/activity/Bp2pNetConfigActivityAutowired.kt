/*
 * Copies the "isFromSetting" boolean extra from a Bp2pNetConfigActivity's launching intent into
 * its isFromSetting field, keeping the field's current value when the extra is absent; any other
 * target type fails at the cast.
 */
package com.welsanex.lepucare.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `Bp2pNetConfigActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as Bp2pNetConfigActivity
        substitute.isFromSetting = substitute.intent.getBooleanExtra(
            "isFromSetting",
            substitute.isFromSetting
        )
    }
}
