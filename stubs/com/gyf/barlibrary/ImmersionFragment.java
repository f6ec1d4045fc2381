// Stand-in for ImmersionBar 2.x ImmersionFragment: calls initImmersionBar() when the fragment becomes visible.
package com.gyf.barlibrary;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class ImmersionFragment extends Fragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (immersionEnabled() && getUserVisibleHint()) initImmersionBar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null && immersionEnabled()) initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null && immersionEnabled()) initImmersionBar();
    }

    protected abstract void initImmersionBar();

    protected boolean immersionEnabled() { return true; }
}
