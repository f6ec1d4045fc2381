/*
 * Injects NewPdfViewerActivity from PdfViewerModule and AppComponent. PdfViewerActivityComponent
 * shares the module and view contract, but its builder names the dependency setter appComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.PdfViewerModule;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;
import com.welsanex.lepucare.mvp.ui.activity.NewPdfViewerActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  PDF 查看页面(New style)
 */
@ActivityScope
@Component(modules = PdfViewerModule.class, dependencies = AppComponent.class)
public interface NewPdfViewerActivityComponent {
    void inject(NewPdfViewerActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PdfViewerActivityContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        NewPdfViewerActivityComponent build();
    }
}
