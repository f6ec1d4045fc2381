/*
 * Copies the isFirstLogin and isLoginEnter boolean extras from a BindPhoneActivity's launching
 * intent into its fields, and runs when the activity calls ARouter's inject. A missing extra
 * leaves the field's current value in place.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes the object passed to inject is a BindPhoneActivity; any other object
        // fails with ClassCastException.
        BindPhoneActivity substitute = (BindPhoneActivity)target;
        substitute.isFirstLogin = substitute.getIntent().getBooleanExtra("isFirstLogin", substitute.isFirstLogin);
        substitute.isLoginEnter = substitute.getIntent().getBooleanExtra("isLoginEnter", substitute.isLoginEnter);
    }
}
