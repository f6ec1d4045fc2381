/*
 * Runs model requests for a fragment-scoped screen off the main thread and passes the results to
 * the view. Each request method takes an Observable from the model, subscribes on the io scheduler
 * and observes on the Android main thread. Every method except loadSportDetail also binds the
 * stream to the view's lifecycle before subscribing. Three of the video-chat methods show a
 * loading indicator, and all four hide it on result and on error; checkSupportPpg and
 * loadLatestBpm instead use plain Observers that only log errors. Each call on the view first
 * checks mRootView for null, and onDestroy clears the injected fields.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.ble.bean.data.SportDetail;
import com.welsanex.lepucare.mvp.contract.SportItemContract.Model;
import com.welsanex.lepucare.mvp.contract.SportItemContract.View;
import com.welsanex.lepucare.mvp.contract.SportItemContract;
import com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.SupportPpgResponse;
import com.welsanex.lepucare.mvp.model.entity.VideoChatToken;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.lib.duoek.model.BpmRecord;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SportItemPresenter extends BasePresenter<SportItemContract.Model, SportItemContract.View> {
    /**
     * Read when each ErrorHandleSubscriber is created, so a request started after onDestroy would
     * receive null.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SportItemPresenter(SportItemContract.Model model, SportItemContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Requests video-chat tokens for device sn. On success it passes the user token and sn token
     * to the view's videoChatLogin; on failure it only hides the loading indicator.
     */
    public void registerVideoChat2(String sn) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Because the work subscribes on io and is observed on the main thread, onNext and onError
        // run on the UI thread, where the view can be touched.
        mModel.registerVideoChat(sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<VideoChatToken>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<VideoChatToken> resp) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        // Loading is hidden before this check, so neither branch leaves the view
                        // in a loading state.
                        if (resp.isSuccess()) {
                            VideoChatToken token = resp.getData();
                            if (mRootView != null) {
                                mRootView.videoChatLogin(token.userToken, token.snToken);
                            }
                        }
                    }

                    // Overrides the error path: it hides the loading indicator and prints the
                    // trace, and the view receives no error callback.
                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the video prime status for sn. On success the ActiveVideoChat goes to
     * onPrimeUpdated; on failure the server message is shown as a toast.
     */
    public void checkVideoPrime2(String sn) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.checkVideoPrime(sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<ActiveVideoChat>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<ActiveVideoChat> resp) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        ActiveVideoChat data = resp.getData();
                        if (resp.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.onPrimeUpdated(data);
                            }
                        } else {
                            // Unlike activateVideoPrime, a failed response here is reported to the
                            // user through its message.
                            ToastHelper.showToast(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Activates video prime for sn with the given remark. On success the view gets the same
     * onPrimeUpdated callback as checkVideoPrime2; a failed response only hides the loading
     * indicator.
     */
    public void activateVideoPrime(String sn, String remark) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.activeVideoPrime(sn, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<ActiveVideoChat>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<ActiveVideoChat> resp) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        if (resp.isSuccess()) {
                            ActiveVideoChat data = resp.getData();
                            if (mRootView != null) {
                                mRootView.onPrimeUpdated(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        t.printStackTrace();
                    }
                });
    }


    /**
     * Asks about video-chat device info for sn and, on success, passes the AgentUserResponse to
     * gotVideoChatInfo. It never shows the loading indicator itself but hides it on result or
     * error.
     */
    public void checkVideoChatDevice2(String sn) {
        mModel.checkVideoChatDevice(sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<AgentUserResponse>>(errorHandler) {
                    @Override
                    public void onNext(NewBaseResponse<AgentUserResponse> resp) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        if (resp.isSuccess()) {
                            AgentUserResponse agentUser = resp.getData();
                            if (mRootView != null) {
                                mRootView.gotVideoChatInfo(agentUser);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        t.printStackTrace();
                    }
                });
    }


    /**
     * Asks the model about PPG support and reports the isPpgVersion flag of the response data to
     * the view through resultSupportBP. A failed response produces no view call.
     */
    public void checkSupportPpg() {
        mModel.checkPpg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<NewBaseResponse<SupportPpgResponse>>() {
                    // The Disposable is not kept, so the lifecycle binding above is the only thing
                    // that ends this stream early.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewBaseResponse<SupportPpgResponse> response) {
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.resultSupportBP(response.getData().isPpgVersion());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged and never reach the view or the injected
                        // errorHandler.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads sport details for a device address and type, then passes the same type back to
     * refreshSport together with the result.
     */
    public void loadSportDetail(String address, int type) {
        mModel.getSportDetails(address, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<SportDetail>(errorHandler) {
                    @Override
                    public void onNext(SportDetail sportDetail) {
                        if (mRootView != null) {
                            mRootView.refreshSport(type, sportDetail);
                        }
                    }
                });
    }

    /**
     * Fetches the newest BpmRecord for the given user email and sn. A null record is skipped, and
     * errors are only logged.
     */
    public void loadLatestBpm(String userEmail, String sn) {
        mModel.getLatest(userEmail, sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BpmRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BpmRecord bpmRecord) {
                        if (bpmRecord != null) {
                            if (mRootView != null) {
                                mRootView.refreshBp(bpmRecord);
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

    @Override
    public void onDestroy() {
        // The base teardown runs first; after it, the four injected fields are cleared so the
        // presenter stops holding them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
