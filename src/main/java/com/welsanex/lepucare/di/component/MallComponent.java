/*
 * Injects MallFragment, but draws its bindings from SpecialModule and AppComponent and takes a
 * SpecialContract.View rather than a contract of its own.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.SpecialModule;
import com.welsanex.lepucare.mvp.contract.SpecialContract;
import com.welsanex.lepucare.mvp.ui.fragment.MallFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  Fragment：商城
 */
@ActivityScope
@Component(modules = SpecialModule.class, dependencies = AppComponent.class)
public interface MallComponent {
	void inject(MallFragment fragment);

	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(SpecialContract.View view);

		/**
		 * Without this call build() fails, because AppComponent is a declared dependency of the
		 * component.
		 */
		Builder appComponent(AppComponent appComponent);

		MallComponent build();
	}
}
