/*
 * Dagger component, scoped to one fragment, that injects O2RingRecordFragment using
 * O2RingRecordModule plus whatever AppComponent exposes. Its builder needs the view and the
 * AppComponent before build().
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.O2RingRecordModule;
import com.welsanex.lepucare.mvp.contract.O2RingRecordContract;
import com.welsanex.lepucare.mvp.ui.fragment.O2RingRecordFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = O2RingRecordModule.class, dependencies = AppComponent.class)
public interface O2RingRecordComponent {
    void inject(O2RingRecordFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view so anything in this graph that asks for O2RingRecordContract.View
         * receives it.
         */
        @BindsInstance
        Builder view(O2RingRecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        O2RingRecordComponent build();
    }
}
