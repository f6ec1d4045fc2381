/*
 * Gives BpmBp2ADashboardFragment a fragment-scoped graph with no module, built from AppComponent's
 * exposed bindings, @Inject constructors and two bound views, a BpmEr2DashboardContract.View and a
 * BpmListContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.mvp.contract.BpmEr2DashboardContract;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.ui.fragment.BpmBp2ADashboardFragment;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface Bp2AEr2DashboardComponent {
    void inject(BpmBp2ADashboardFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder dashboardView(BpmEr2DashboardContract.View view);

        /**
         * The second view is a different type from the first, so both bind without qualifiers, and
         * both must be set before build().
         */
        @BindsInstance
        Builder listView(BpmListContract.View view);

        Builder appComponent(AppComponent appComponent);

        Bp2AEr2DashboardComponent build();
    }
}
