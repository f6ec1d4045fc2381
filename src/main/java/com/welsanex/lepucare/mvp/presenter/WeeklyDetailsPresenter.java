/*
 * Requests weekly details for a start and end date and shows a loading state while the request
 * runs. The model call is subscribed on the IO scheduler and its result is observed on the main
 * thread. The data of a successful response is passed to the view's bpWeekDetails.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.WeeklyDetailsContract;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.evvelor.lib.duoek.model.BpmManageRecord;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class WeeklyDetailsPresenter extends BasePresenter<WeeklyDetailsContract.Model, WeeklyDetailsContract.View> {
	@Inject
	public RxErrorHandler mErrorHandler;
	@Inject
	public Application mApplication;
	@Inject
	public ImageLoader mImageLoader;
	@Inject
	public AppManager mAppManager;

	@Inject
	public WeeklyDetailsPresenter(WeeklyDetailsContract.Model model, WeeklyDetailsContract.View rootView) {
		super(model, rootView);
	}

	private void showRequestLoading(Disposable d) {
		if (mRootView != null) {
			mRootView.showLoading();
		}
	}

	private void hideRequestLoading() {
		if (mRootView != null) {
			mRootView.hideLoading();
		}
	}

	/**
	 * The first subscribeOn(io) decides where the model call runs. The later
	 * subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
	 * doFinally hides the loading on completion, on error and on disposal.
	 */
	public void requestWeekDetails(String startDate, String endDate) {
		mModel.getWeekDetails(startDate, endDate)
			.subscribeOn(Schedulers.io())
			//每次订阅前都显示加载
			.doOnSubscribe(this::showRequestLoading)
			.subscribeOn(AndroidSchedulers.mainThread())
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally(this::hideRequestLoading)
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(new ErrorHandleSubscriber<NewBaseResponse<BpmManageRecord>>(mErrorHandler) {
				@Override
				public void onNext(NewBaseResponse<BpmManageRecord> data) {
					if (mRootView != null) {
						mRootView.hideLoading();
					}
					// A response that is not marked successful is dropped without reaching the
					// view. Errors in the stream go to mErrorHandler instead.
					if (data.isSuccess()) {
						if (mRootView != null) {
							mRootView.bpWeekDetails(data.getData());
						}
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
