/*
 * Dagger graph for SeekDoctorActivity. It merges the bindings from SeekDoctorModule and
 * DiscoveryModule with two bound views and the objects AppComponent exposes. The activity sets all
 * three builder inputs, builds the component, then calls inject.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.DiscoveryModule;
import com.welsanex.lepucare.di.module.SeekDoctorModule;
import com.welsanex.lepucare.mvp.contract.DiscoveryContract;
import com.welsanex.lepucare.mvp.contract.SeekDoctorContract;
import com.welsanex.lepucare.mvp.ui.activity.SeekDoctorActivity;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = {SeekDoctorModule.class, DiscoveryModule.class}, dependencies = AppComponent.class)
public interface SeekDoctorComponent {
    void inject(SeekDoctorActivity activity);

    // Dagger's generated build() rejects a missing view or appComponent, so every builder method
    // here must be called before it.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder seekDoctorView(SeekDoctorContract.View view);

        @BindsInstance
        Builder discoveryView(DiscoveryContract.View view);

        Builder appComponent(AppComponent appComponent);

        SeekDoctorComponent build();
    }
}
