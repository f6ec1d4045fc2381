/*
 * Reads the boolean under the "is_first" key from MyFragment's arguments bundle into its mIsFirst
 * field when ARouter injects the fragment, after first fetching ARouter's serialization service.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyFragment substitute = (MyFragment)target;
    substitute.mIsFirst = substitute.getArguments().getBoolean("is_first");
  }
}
