/*
 * An activity-scoped presenter for the web screen, with no behaviour of its own.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class WebPresenter extends BasePresenter {

	@Inject
	public WebPresenter() {
	}
}
