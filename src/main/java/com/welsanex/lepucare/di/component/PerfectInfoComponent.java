/*
 * Wires PerfectInfoActivity from PerfectInfoModule, AppComponent and a PerfectInfoContract.View
 * given to the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.PerfectInfoModule;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract;
import com.welsanex.lepucare.mvp.ui.activity.PerfectInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  个人信息设置界面
 */
@ActivityScope
@Component(modules = PerfectInfoModule.class, dependencies = AppComponent.class)
public interface PerfectInfoComponent {
	void inject(PerfectInfoActivity activity);

	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(PerfectInfoContract.View view);

		Builder appComponent(AppComponent appComponent);

		PerfectInfoComponent build();
	}
}
