/*
 * FragmentScope component that injects MyFragment with bindings from MyModule and AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.MyModule;
import com.welsanex.lepucare.mvp.contract.MyContract;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyModule.class, dependencies = AppComponent.class)
public interface MyComponent {
    void inject(MyFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given instance injectable as MyContract.View within this graph.
         */
        @BindsInstance
        Builder view(MyContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyComponent build();
    }
}
