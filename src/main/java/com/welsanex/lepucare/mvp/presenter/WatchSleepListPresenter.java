/*
 * Loads watch sleep records from the model and hands them to the view as adapter data. Errors are
 * routed through the injected RxErrorHandler, and the subscription is tied to the view's
 * lifecycle. onDestroy releases the injected fields.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.WatchSleepListContract;
import com.evvelor.lib.duoek.model.WatchSleepRecord;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

@FragmentScope
public class WatchSleepListPresenter extends BasePresenter<WatchSleepListContract.Model, WatchSleepListContract.View> {
	@Inject
	public RxErrorHandler mErrorHandler;
	@Inject
	public Application mApplication;
	@Inject
	public ImageLoader mImageLoader;
	@Inject
	public AppManager mAppManager;

	@Inject
	public WatchSleepListPresenter(WatchSleepListContract.Model model, WatchSleepListContract.View rootView) {
		super(model, rootView);
	}


	/**
	 * Subscribing and delivery both happen on the Android main thread, so setAdapterData runs
	 * there. The null check covers a view that is already detached when the list arrives.
	 */
	public void requestSleepList() {
		mModel.getData().subscribeOn(AndroidSchedulers.mainThread())
			.observeOn(AndroidSchedulers.mainThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(new ErrorHandleSubscriber<List<WatchSleepRecord>>(mErrorHandler) {
				@Override
				public void onNext(@NotNull List<WatchSleepRecord> data) {
					if(mRootView != null) {
						mRootView.setAdapterData(data);
					}
				}
			});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mErrorHandler = null;
		this.mAppManager = null;
		this.mImageLoader = null;
		this.mApplication = null;
	}
}
