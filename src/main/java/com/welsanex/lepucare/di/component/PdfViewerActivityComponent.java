/*
 * Injects PdfViewerActivity from PdfViewerModule and AppComponent, the same module and view
 * contract used by NewPdfViewerActivityComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.PdfViewerModule;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;
import com.welsanex.lepucare.mvp.ui.activity.PdfViewerActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  PDF 查看页面
 */
@ActivityScope
@Component(modules = PdfViewerModule.class, dependencies = AppComponent.class)
public interface PdfViewerActivityComponent {
    void inject(PdfViewerActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PdfViewerActivityContract.View view);

        /**
         * Here the dependency setter is named appComponent, while the sibling PDF builder uses
         * setAppComponent.
         */
        Builder appComponent(AppComponent appComponent);

        PdfViewerActivityComponent build();
    }
}
