/*
 * Declares one activity-scoped Dagger graph for BpmEr2RecordFragment that merges four modules; the
 * Builder takes one view per contract plus AppComponent, all of which must be set before build,
 * and inject then fills the fragment from that graph.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BpmEr2RecordModule;
import com.welsanex.lepucare.di.module.BpmListModule;
import com.welsanex.lepucare.di.module.Er1BaseHealthModule;
import com.welsanex.lepucare.di.module.Er2EcgListModule;
import com.welsanex.lepucare.mvp.contract.BpmEr2RecordContract;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2RecordFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {BpmEr2RecordModule.class, Er2EcgListModule.class, Er1BaseHealthModule.class, BpmListModule.class}, dependencies = AppComponent.class)
public interface BpmEr2RecordComponent {
    void inject(BpmEr2RecordFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BpmEr2RecordContract.View view);

        /**
         * Each view binding uses a distinct contract type, so the four never clash as duplicate
         * bindings; one object implementing several contracts may be passed to more than one of
         * them.
         */
        @BindsInstance
        Builder viewEr1Base(Er1BaseHealthContract.View view);

        @BindsInstance
        Builder viewEr2List(Er2EcgListContract.View view);

        @BindsInstance
        Builder viewBpmList(BpmListContract.View view);

        Builder appComponent(AppComponent appComponent);
        BpmEr2RecordComponent build();
    }
}
