/*
 * Reads the launching Intent's int extra "recordId" into the activity's recordId field. If the
 * extra is absent, the field keeps its current value, so it stays 0 for a fresh activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Er1AiAnalysisActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        Er1AiAnalysisActivity substitute = (Er1AiAnalysisActivity)target;
        substitute.recordId = substitute.getIntent().getIntExtra("recordId", substitute.recordId);
    }
}
