/*
 * Wires O2RingRecordDetailActivity from O2RingRecordDetailModule, AppComponent and a bound
 * O2RingRecordDetailContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.O2RingRecordDetailModule;
import com.welsanex.lepucare.mvp.contract.O2RingRecordDetailContract;
import com.welsanex.lepucare.mvp.ui.activity.O2RingRecordDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = O2RingRecordDetailModule.class, dependencies = AppComponent.class)
public interface O2RingRecordDetailComponent {
    void inject(O2RingRecordDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(O2RingRecordDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if either the view or the AppComponent was not supplied
         * first.
         */
        O2RingRecordDetailComponent build();
    }
}
