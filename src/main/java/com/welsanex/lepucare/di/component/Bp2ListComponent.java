/*
 * Gives Bp2ListFragment a fragment-scoped graph with no module of its own. Members come from
 * AppComponent's exposed bindings, @Inject constructors and the bound BpmListContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.ui.fragment.Bp2ListFragment;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface Bp2ListComponent {
    void inject(Bp2ListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Required: build() throws if no view was set.
         */
        @BindsInstance
        Builder view(BpmListContract.View view);

        Builder appComponent(AppComponent appComponent);

        Bp2ListComponent build();
    }
}
