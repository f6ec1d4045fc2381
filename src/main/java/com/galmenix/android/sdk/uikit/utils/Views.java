/*
 * Generic helpers that find a child view by id or inflate a layout against a parent. Each returns
 * the type the caller assigns to, so the caller needs no cast.
 */
package com.galmenix.android.sdk.uikit.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public final class Views {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(@NonNull View view, @IdRes int id) {
        // The cast is unchecked; a wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view.findViewById(id);
    }

    /**
     * Uses v as the parent for layout params but does not attach the inflated view.
     */
    public static <T extends View> T inflate(@NonNull View v, @LayoutRes int layoutId) {
        return inflateView(v, layoutId, false);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T inflateView(@NonNull View v, @LayoutRes int layoutId, boolean attachToRoot) {
        // v must be a ViewGroup, otherwise the cast throws.
        return (T) LayoutInflater.from(v.getContext()).inflate(layoutId, (ViewGroup) v, attachToRoot);
    }
}
