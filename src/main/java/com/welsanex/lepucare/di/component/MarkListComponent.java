/*
 * Injects MarkDataListActivity from MarkModule, the same module and view contract that
 * MarkDataListComponent uses for a fragment.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.MarkModule;
import com.welsanex.lepucare.mvp.contract.MarkDataContract;
import com.welsanex.lepucare.mvp.ui.activity.MarkDataListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  Activity: 数据列表
 */
@ActivityScope
@Component(modules = MarkModule.class, dependencies = AppComponent.class)
public interface MarkListComponent {
	/**
	 * Each build() creates a new scoped graph, so scoped objects are shared only within that one
	 * component instance.
	 */
	void inject(MarkDataListActivity activity);

	@Component.Builder
	interface Builder{
		@BindsInstance
		Builder view(MarkDataContract.View view);

		Builder appComponent(AppComponent appComponent);

		MarkListComponent build();
	}
}
