/*
 * Abstract base for MVP fragments. onCreateView inflates the layout from setLayoutId, then
 * onViewCreated hands control to the subclass through initView(Bundle), an overload separate from
 * the inflating initView. The injected presenter is destroyed and dropped in onDestroy, and the
 * context is held only between attach and detach. The fragment also gives the framework a
 * lifecycle subject and a lazily built cache.
 */
package com.welsanex.lepucare.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.barlibrary.ImmersionFragment;
import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class BaseFragment<P extends IPresenter> extends ImmersionFragment implements IFragment, FragmentLifecycleable {

    protected View mRootView;
    protected Context mContext;
    private Cache<String, Object> mCache;
    @Inject
    @Nullable
    protected P mPresenter;
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * A BehaviorSubject replays the latest lifecycle event to each new subscriber, so code that
     * binds after an event still sees the current state.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();

    public abstract void initView(Bundle savedInstanceState);

    public abstract int setLayoutId();

    /**
     * Default toolbar view id; subclasses that use another id override this.
     */
    public int setToolbar(){
        return R.id.toolbar;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.mRootView = initView(inflater, container, savedInstanceState);

        return mRootView;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy runs, and any exception from super is
        // logged instead of propagating.
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;
        try{
            super.onDestroy();
        }catch (Exception e) {
            LogUtils.e("TODO这个异常后续再解:" + e.getMessage());
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }


    @NonNull
    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @NonNull
    @Override
    public Cache<String, Object> provideCache() {
        // The cache is built on first request using getActivity(), so the first call must come
        // while the fragment is attached. Later calls return the same cache.
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(CacheType.FRAGMENT_CACHE);
        }
        return mCache;
    }

    @Override
    public void initImmersionBar() {
    }

}
