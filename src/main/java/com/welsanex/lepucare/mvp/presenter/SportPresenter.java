/*
 * Drives a fragment's server calls for PPG support, video-prime lookup and activation, video chat
 * device lookup and video chat registration, turning each reply into one callback on the view.
 * Every request is subscribed on the io scheduler, delivered on the Android main thread and bound
 * to the view's lifecycle through RxLifecycleUtils, so the subscription ends with the view.
 * Loading is hidden on both reply and error, and only a reply whose isSuccess() is true reaches
 * the view. The four injected fields are filled after construction by
 * SportPresenter_MembersInjector and cleared again in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.SportContract;
import com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.SupportPpgResponse;
import com.welsanex.lepucare.mvp.model.entity.VideoChatToken;
import com.welsanex.lepucare.util.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Fragment scope means one instance is shared by everything injected from the same fragment
 * component, so the methods below can be called repeatedly on that one presenter.
 */
@FragmentScope
public class SportPresenter extends BasePresenter<SportContract.Model, SportContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber below; it is set by field injection after the
     * constructor has run, so it is still null inside the constructor.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;


    /**
     * Only the model and view arrive here; the public fields are filled by
     * SportPresenter_MembersInjector afterwards, so they must not be used from the constructor.
     */
    @Inject
    public SportPresenter(SportContract.Model model, SportContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks the model whether PPG is supported and forwards isPpgVersion() from the reply data to
     * resultSupportBP; a refused reply or an error gives the view no callback, and errors are only
     * logged.
     */
    public void checkPpgSupport() {

        // Prints null when no view is attached, which helps tell a missing callback apart from a
        // refused reply.
        LogUtils.i("mRootView==" + String.valueOf(mRootView));
        mModel.checkPpg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<NewBaseResponse<SupportPpgResponse>>() {

                    // The Disposable is not kept, so cancelling relies entirely on the lifecycle
                    // binding in the chain above.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewBaseResponse<SupportPpgResponse> response) {
                        if (response.isSuccess()) {

                            if (mRootView != null) {

                                // On success getData() is dereferenced directly, so a successful
                                // reply must carry a body or this throws on the main thread.
                                mRootView.resultSupportBP(response.getData().isPpgVersion());

                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows loading, asks the model for the prime state of the given serial and hides loading
     * whatever the outcome. Success passes the ActiveVideoChat to onPrimeUpdated; a refusal shows
     * the server's message as a toast instead.
     */
    public void checkVideoPrime3(String azoleSN) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.checkVideoPrime(azoleSN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<ActiveVideoChat>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError here replaces the subscriber's default error path, so
                        // the only visible effect of a failure is the hidden loading indicator.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(NewBaseResponse<ActiveVideoChat> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }

                        // Read before the success check, so on a refusal the data is fetched but
                        // not used.
                        ActiveVideoChat activeVideoChat = response.getData();
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.onPrimeUpdated(activeVideoChat);
                            }
                        } else {
                            ToastHelper.showToast(response.getMessage());
                        }
                    }

                });


    }

    /**
     * Same flow as checkVideoPrime3 but sends primeId with the serial to activate a prime. A
     * refused reply only hides loading: no toast and no view callback.
     */
    public void activateVideoPrime(String azoleSN, String primeId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.activeVideoPrime(azoleSN, primeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<ActiveVideoChat>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(NewBaseResponse<ActiveVideoChat> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }

                        if (response.isSuccess()) {
                            ActiveVideoChat activeVideoChat = response.getData();
                            if (mRootView != null) {
                                mRootView.onPrimeUpdated(activeVideoChat);
                            }
                        }
                    }

                });
    }

    /**
     * Looks up video chat device information for the serial and passes the AgentUserResponse to
     * gotVideoChatInfo on success. Unlike its neighbours it never shows loading itself, yet it
     * hides loading on both outcomes.
     */
    public void checkVideoChatDevice3(String azoleSN) {
        mModel.checkVideoChatDevice(azoleSN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<AgentUserResponse>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(NewBaseResponse<AgentUserResponse> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        if (response.isSuccess()) {
                            AgentUserResponse agentUser = response.getData();
                            if (mRootView != null) {
                                mRootView.gotVideoChatInfo(agentUser);
                            }
                        }
                    }
                });

    }

    /**
     * Registers the serial for video chat; on success the returned VideoChatToken's userToken and
     * snToken are handed, in that order, to videoChatLogin.
     */
    public void registerVideoChat3(String azoleSN) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.registerVideoChat(azoleSN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<VideoChatToken>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(NewBaseResponse<VideoChatToken> response) {

                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }

                        if (response.isSuccess()) {
                            VideoChatToken token = response.getData();
                            if (mRootView != null) {
                                // The token object is read without a null check, so a successful
                                // reply must include data.
                                mRootView.videoChatLogin(token.userToken, token.snToken);
                            }
                        }
                    }

                });
    }




    /**
     * Runs the base teardown first, then drops the injected references. No request method may run
     * after this, because mErrorHandler would be null when a new subscriber is built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
