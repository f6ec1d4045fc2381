/*
 * Base RxJava observer that only logs subscription, errors and completion. Each emitted value goes
 * to onNext, which ignores it here, so subclasses override onNext to act on responses.
 */
package com.welsanex.lepucare.mvvm;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 *
 * 请求数据
 */

public class HandleSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        LogUtils.i("onSubscribe=="+d.toString());
    }

    /**
     * Does nothing by default; subclasses such as the AI count handler override it to consume
     * values.
     */
    @Override
    public void onNext(@NonNull T value) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        LogUtils.e( "onError=="+e.getMessage());
    }

    @Override
    public void onComplete() {
        LogUtils.i( "onComplete==");
    }
}
