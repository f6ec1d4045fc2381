/*
 * Activity-scoped component that injects WelcomeActivity, with the view and model coming from a
 * WelcomeModule instance and shared objects from AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.WelcomeModule;
import com.welsanex.lepucare.mvp.ui.activity.WelcomeActivity;

import dagger.Component;

/**
 * 启动页
 */
@ActivityScope
@Component(modules = WelcomeModule.class, dependencies = AppComponent.class)
public interface WelcomeActivityComponent {
    void inject(WelcomeActivity activity);
}
