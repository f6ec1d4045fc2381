/*
 * Holds two link strings, DeviceBuyUrl and FacebookHomePage, as public fields, and toString prints
 * both.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class BeanPelmenexUrl {

    public String DeviceBuyUrl;
    public String FacebookHomePage;

    @Override
    public String toString() {
        return "BeanPelmenexUrl{" +
                "DeviceBuyUrl='" + DeviceBuyUrl + '\'' +
                ", FacebookHomePage='" + FacebookHomePage + '\'' +
                '}';
    }
}
