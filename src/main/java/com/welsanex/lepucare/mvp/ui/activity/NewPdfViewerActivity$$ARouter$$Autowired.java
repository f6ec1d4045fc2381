/*
 * Copies the "filePath" and "fileId" string extras of the launching intent into the viewer
 * activity's fields when ARouter injection runs; an extra that is absent leaves its field null.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPdfViewerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewPdfViewerActivity substitute = (NewPdfViewerActivity)target;
    substitute.filePath = substitute.getIntent().getStringExtra("filePath");
    substitute.fileId = substitute.getIntent().getStringExtra("fileId");
  }
}
