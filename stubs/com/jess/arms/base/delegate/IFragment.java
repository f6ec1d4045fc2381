// Stand-in for MVPArms (com.jess.arms.base.delegate.IFragment): what the framework asks of a fragment.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface IFragment {
    Cache<String, Object> provideCache();

    void setupFragmentComponent(AppComponent appComponent);

    boolean useEventBus();

    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    /**
     * Does nothing by default in this stub, whereas in MVPArms setData is abstract and every
     * fragment must implement it.
     */
    default void setData(Object data) {
    }
}
