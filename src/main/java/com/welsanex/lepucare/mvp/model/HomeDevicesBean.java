/*
 * Immutable pair of a display name and a drawable resource id, fixed at construction; @DrawableRes
 * lets lint flag non-drawable ids passed in.
 */
package com.welsanex.lepucare.mvp.model;

import androidx.annotation.DrawableRes;

/**
 * One device-type entry of the home type list (HomeTypeAdapter): its name and picture.
 */
public class HomeDevicesBean {
    private String name;
    @DrawableRes
    private int drawable;

    public HomeDevicesBean(String name, @DrawableRes int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }
}
