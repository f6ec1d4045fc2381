/*
 * Wires the record detail screen's objects: Dagger combines BpRecordDetailModule with what
 * AppComponent exposes and writes the results into a BpmRecordDetailActivity when inject is
 * called.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BpRecordDetailModule;
import com.welsanex.lepucare.mvp.contract.BpRecordDetailContract;
import com.welsanex.lepucare.mvp.ui.activity.BpmRecordDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BpRecordDetailModule.class, dependencies = AppComponent.class)
public interface BpRecordDetailComponent {

    void inject(BpmRecordDetailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the caller's view instance so the module's providers can receive it; build()
         * requires it to be set.
         */
        @BindsInstance
        Builder view(BpRecordDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        BpRecordDetailComponent build();

    }
}
