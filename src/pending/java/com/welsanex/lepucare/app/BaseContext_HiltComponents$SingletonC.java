package com.welsanex.lepucare.app;

import com.welsanex.lepucare.mvvm.di.HttpModule;
import com.welsanex.lepucare.mvvm.di.RealmModule;
import com.welsanex.lepucare.mvvm.di.ServicesModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Component(modules = {ApplicationContextModule.class, BaseContext_HiltComponents$ActivityRetainedCBuilderModule.class, BaseContext_HiltComponents$ServiceCBuilderModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, HttpModule.class, RealmModule.class, ServicesModule.class})
@Singleton
public abstract class BaseContext_HiltComponents$SingletonC implements BaseContext_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
