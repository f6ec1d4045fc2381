/*
 * Reports fragment visibility to DataCollector: a resumed fragment goes to onFragmentEnter and a
 * paused one to onFragmentExit. Both callbacks use the same filter. They count only visible leaf
 * fragments with no hidden ancestor, and they skip Glide's SupportRequestManagerFragment. Every
 * other lifecycle callback is empty, and GlobalConfiguration registers an instance through
 * injectFragmentLifecycle.
 */
package com.welsanex.lepucare.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.manager.SupportRequestManagerFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {

    }


    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {

    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {

    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
    }


    @Override
    public void onFragmentDestroyed(@NonNull @NotNull FragmentManager fm, @NonNull @NotNull Fragment f) {

    }

    @Override
    public void onFragmentPaused(FragmentManager fm, @NonNull Fragment f) {
        // Glide adds this headless fragment to follow its request lifecycle; it is not a page, so
        // it is dropped before anything is logged.
        if (f instanceof SupportRequestManagerFragment) return;

        LogUtils.i("aaaa", "onFragmentPaused:" + f.getClass().getSimpleName());
        // A hidden fragment is not on screen, so its pause is not counted as leaving it.
        if (!f.isHidden()) {
            List<Fragment> subFragments = f.getChildFragmentManager().getFragments();
            // Only leaf fragments report, so a container and its child never both log the same
            // page; a lone Glide child still counts as having no children.
            if (subFragments.size() == 0
                    || subFragments.size() == 1 && subFragments.get(0) instanceof SupportRequestManagerFragment) {
                // TRUE means some ancestor is hidden, and the exit is suppressed; null means there
                // is no parent or no hidden one, and the exit is reported.
                Boolean parentHidden = isAnyParentHidden(f);
                if (parentHidden != null) {
                    if (!parentHidden) {
                        DataCollector.INSTANCE.onFragmentExit(f);
                    }
                } else {
                    DataCollector.INSTANCE.onFragmentExit(f);
                }
            }
        }
    }


    @Override
    public void onFragmentResumed(FragmentManager fm, @NonNull Fragment f) {
        // Applies the same filters as onFragmentPaused, so enter and exit are judged by identical
        // rules.
        if (f instanceof SupportRequestManagerFragment) return;

        LogUtils.i("aaaa", "onFragmentResumed:" + f.getClass().getSimpleName());
        if (!f.isHidden()) {
            List<Fragment> subFragments = f.getChildFragmentManager().getFragments();
            if (subFragments.size() == 0
                    || subFragments.size() == 1 && subFragments.get(0) instanceof SupportRequestManagerFragment) {
                Boolean parentHidden = isAnyParentHidden(f);
                if (parentHidden != null) {
                    if (!parentHidden) {
                        DataCollector.INSTANCE.onFragmentEnter(f);
                    }
                } else {
                    DataCollector.INSTANCE.onFragmentEnter(f);
                }
            }
        }
    }


    // 返回 TRUE 表示某一级父 Fragment 已隐藏；没有父 Fragment 或均未隐藏时返回 null
    public final Boolean isAnyParentHidden(Fragment src) {
        // Walks up the parent chain recursively: for C inside B inside A with A hidden, B is not
        // hidden, so it recurses to A and returns TRUE; reaching the top without a hidden parent
        // yields null.
        Fragment parent = src.getParentFragment();
        if (parent != null) {
            if (parent.isHidden()) return true;
            return isAnyParentHidden(parent);
        }
        return null;
    }

}
