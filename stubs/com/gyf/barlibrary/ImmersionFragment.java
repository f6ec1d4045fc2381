// Stand-in for ImmersionBar 2.x ImmersionFragment: calls initImmersionBar() when the fragment becomes visible, and
// the lazy-load hooks onLazyBeforeView()/onLazyAfterView() once, the first time it is visible with its view made.
package com.gyf.barlibrary;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class ImmersionFragment extends Fragment {
    private boolean mLazyLoaded;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) becameVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null && getView() != null) becameVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null) becameVisible();
    }

    private void becameVisible() {
        if (immersionEnabled()) initImmersionBar();
        if (!mLazyLoaded && getView() != null) {
            mLazyLoaded = true;
            onLazyBeforeView();
            onLazyAfterView();
        }
    }

    public void onLazyBeforeView() { }

    public void onLazyAfterView() { }

    protected abstract void initImmersionBar();

    protected boolean immersionEnabled() { return true; }
}
