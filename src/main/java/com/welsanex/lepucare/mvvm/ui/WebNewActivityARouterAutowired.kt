/*
 * Copies the launching intent's extras into WebNewActivity's autowired fields. ARouter.inject in
 * onCreate calls it before those fields are read.
 */
package com.welsanex.lepucare.mvvm.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.mvvm.data.WeeklyReportListResponse

// ARouter finds this injector by the name "<activity>$$ARouter$$Autowired"
class `WebNewActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(`object`: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// Any object other than a WebNewActivity fails this cast.
		val substitute: WebNewActivity = `object` as WebNewActivity
		substitute.title = substitute.intent.getStringExtra("title")
		substitute.url = substitute.intent.getStringExtra("url")
		// A missing boolean extra keeps the field's current value.
		substitute.isHealthReport = substitute.intent.getBooleanExtra("isHealthReport", substitute.isHealthReport)
		// A missing extra leaves reportBean null.
		substitute.reportBean = substitute.intent.getSerializableExtra("reportBean") as WeeklyReportListResponse.RecordsBean?
		substitute.isQuestion = substitute.intent.getBooleanExtra("isQuestion", substitute.isQuestion)
	}
}
