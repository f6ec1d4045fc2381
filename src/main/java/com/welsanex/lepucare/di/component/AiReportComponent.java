/*
 * Activity-scoped Dagger component that injects AiReportActivity using three modules plus the
 * app-wide AppComponent. Its builder takes the report, common and PDF viewer views as bound
 * instances and the AppComponent as a dependency. The generated builder refuses to build until all
 * four are set.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.AiCommonModule;
import com.welsanex.lepucare.di.module.AiReportModule;
import com.welsanex.lepucare.di.module.PdfViewerModule;
import com.welsanex.lepucare.mvp.contract.AiCommonContract;
import com.welsanex.lepucare.mvp.contract.AiReportContract;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;
import com.welsanex.lepucare.mvp.ui.activity.AiReportActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {AiReportModule.class, AiCommonModule.class, PdfViewerModule.class}, dependencies = AppComponent.class)
public interface AiReportComponent {
    void inject(AiReportActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder reportView(AiReportContract.View view);
        @BindsInstance
        Builder commonView(AiCommonContract.View view);
        @BindsInstance
        Builder pdfView(PdfViewerActivityContract.View view);
        /**
         * Not a bound instance: AppComponent is the component dependency, and its exposed objects
         * are what the modules and injectors draw on.
         */
        Builder appComponent(AppComponent appComponent);
        AiReportComponent build();
    }
}
