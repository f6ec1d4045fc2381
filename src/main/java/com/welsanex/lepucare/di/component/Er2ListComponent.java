/*
 * Merges Er2ListModule, Er2EcgListModule and Er1BaseHealthModule with AppComponent into one graph
 * for Er2ListFragment, so a single inject() covers all three contracts. The builder needs one View
 * for each contract plus AppComponent before build().
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Er1BaseHealthModule;
import com.welsanex.lepucare.di.module.Er2EcgListModule;
import com.welsanex.lepucare.di.module.Er2ListModule;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.contract.Er2ListContract;
import com.welsanex.lepucare.mvp.ui.fragment.Er2ListFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {
        Er2ListModule.class,
        Er2EcgListModule.class,
        Er1BaseHealthModule.class,
}, dependencies = AppComponent.class
)
public interface Er2ListComponent {
    // Resolves the fragment's @Inject members from all three modules at once.
    void inject(Er2ListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Each of the three view setters binds a distinct type; leaving any of them unset makes
         * build() throw IllegalStateException.
         */
        @BindsInstance
        Builder er2ListView(Er2ListContract.View view);

        @BindsInstance
        Builder er2EcgListView(Er2EcgListContract.View view);

        @BindsInstance
        Builder er1BaseHealthView(Er1BaseHealthContract.View view);

        Builder appComponent(AppComponent appComponent);

        Er2ListComponent build();
    }
}
