/*
 * Drives the AI result screen through the contract model and view. It loads the article linked to
 * an ECG record, updates the AI state of one record and then shows it and loads its article, and
 * saves user tags. Each call builds the same Rx chain: the model request subscribes on the IO
 * scheduler, the subscribe hook and results run on the main thread, doFinally hides any loader,
 * and the chain is tied to the view's lifecycle. Errors go through the injected RxErrorHandler via
 * ErrorHandleSubscriber unless a subscriber overrides onError.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.lepucare.mvp.contract.AiResultContract;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.model.EcgListResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvvm.data.ArticleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

@ActivityScope
public class AiResultPresenter extends BasePresenter<AiResultContract.Model, AiResultContract.View> {
    /**
     * mErrorHandler must be set by the members injector before any load or save call, since each
     * subscriber is built with it.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public AiResultPresenter(AiResultContract.Model model, AiResultContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取心电文章
     * @param ecgDataBean  心电实体类
     */
    public final void loadArticle(EcgDataBean ecgDataBean) {
        // Needs a non-null record with a non-null diagnosis code. Otherwise toString throws before
        // any request is sent.
        LogUtils.i("getAiDiagnosisCode",ecgDataBean.getAiDiagnosisCode().toString());
        // The trailing subscribeOn(main) makes doOnSubscribe run on the main thread so the loader
        // can touch the view, while the first subscribeOn(IO) decides where the request itself
        // subscribes.
        mModel.getEcgArticle(ecgDataBean.getId(),1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { showLoadingForArticle(disposable); })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires once after completion, error or disposal, so the loader is
                    // hidden on every exit path.
                    hideLoadingForArticle();
                })      //在主线程中执行结束
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<ArticleBean>>(mErrorHandler) {

                    @Override
                    public void onNext(@NotNull NewBaseResponse<ArticleBean> response) {
                        if (response.isSuccess()){
                            ArticleBean data = response.getData();
                            if (data == null) {return;}

                            // The article UI is shown only when both the article and the image are
                            // non-empty. A reply missing either is dropped without any view
                            // update.
                            if (!data.getArticle().isEmpty() && !data.getImage().isEmpty()) {
                                mRootView.initArticleUi(data);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Overrides the base onError without calling it, so an article failure is
                        // only logged and is not passed to mErrorHandler. String.valueOf turns a
                        // null message into "null".
                        LogUtils.e(String.valueOf(e.getMessage()));
                    }
                });
    }
    private void showLoadingForArticle(Disposable disposable) {
        // mRootView can already be null after teardown, so both loader helpers check it before
        // touching the view.
        if (mRootView != null) {
            mRootView.showLoading();//显示进度条
        }
    }

    private void hideLoadingForArticle() {
        if (mRootView != null) {
            mRootView.hideLoading();//隐藏进度条
        }
    }

    /**
     * 更新数据
     * @param id
     */
    public void updateEcgAiState(Long id){
        // The single id is wrapped in a one-element list to fit the batch update call, so id 42 is
        // sent as [42].
        List<Long> fileIds = new ArrayList<>();
        fileIds.add(id);
        LogUtils.i("ai result update fileIds:" + fileIds.toString());
        if (fileIds.size() == 0) {return;}
        mModel.updateEcgAiStateList(fileIds)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { showLoadingForUpdate(disposable); })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoadingForUpdate();
                })      //在主线程中执行结束
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<List<EcgListResponse.Record>>>(mErrorHandler) {

                    @Override
                    public void onNext(@NotNull NewBaseResponse<List<EcgListResponse.Record>> response) {
                        if (response.isSuccess()){
                            List<EcgDataBean> lists = new ArrayList<>();

                            // Every returned record is converted, but only the first is used. A
                            // successful reply must carry a non-null list, and an empty list
                            // leaves the view unchanged.
                            for (EcgListResponse.Record record: response.getData()) {
                                lists.add(record.convertToEcgDataBean());
                            }
                            if (mRootView!= null && !lists.isEmpty()){
                                mRootView.ecgDateilsBean(lists.get(0));
                                // Starts a second, separate request for the first record's
                                // article, with its own loading hooks and lifecycle binding.
                                loadArticle(lists.get(0));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // As in loadArticle, update errors are only logged here and are not passed
                        // to the injected handler.
                        LogUtils.e(String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * 更新用户心电标签
     * @param name
     * @param tag
     */
    public void saveUserTags(String name,String tag){
        // Uses the same thread and lifecycle chain, but the subscribe and finally hooks are
        // no-ops. Because onError is not overridden here, a failed save goes to mErrorHandler.
        mModel.updateUserTags(name,tag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { onTagsSubscribe(disposable); })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onTagsFinally();
                })      //在主线程中执行结束
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewBaseResponse<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(NewBaseResponse<Object> response) {
                        // A successful save only logs the reply, and the view is not notified.
                        LogUtils.i("response:::"+response.toString());
                    }
                });
    }

    // Saving tags shows no loading indicator.
    public static void onTagsSubscribe(Disposable disposable){
    }

    /**
     * Kept as an empty finally hook, pairing with onTagsSubscribe.
     */
    public static void onTagsFinally(){
    }

    /**
     * Shows the loader for the state update. The Disposable argument is unused.
     */
    private void showLoadingForUpdate(Disposable disposable) {
        if (mRootView != null) {
            mRootView.showLoading();//显示进度条
        }
    }

    private void hideLoadingForUpdate() {
        if (mRootView != null) {
            mRootView.hideLoading();//隐藏进度条
        }
    }

    /**
     * Base teardown first, and then the four injected references are cleared. Running chains are
     * bound to the view's lifecycle.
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
