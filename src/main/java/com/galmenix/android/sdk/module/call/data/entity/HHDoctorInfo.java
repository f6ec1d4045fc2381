/*
 * A serializable holder of a doctor's profile strings, with helpers that build a department label
 * and compare the department with one fixed value.
 */
package com.galmenix.android.sdk.module.call.data.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class HHDoctorInfo implements Serializable {
    public String id;
    public String doctorid;
    public String name;
    public String title;
    public String logo;
    public String hospital;
    public String department;
    public String speciality;
    public String photourl;
    public String license;
    public String rate;
    public String serviceTypeStatus;
    public String workyear;

    public HHLoginModel login;

    public String getShowDept() {
        String showDpt = "";
        if(!TextUtils.isEmpty(speciality))
            showDpt += "(" + speciality + ")";
        // Example: department "Cardiology" with speciality "Heart" gives "Cardiology(Heart)". An
        // empty speciality gives the department alone.
        return department + showDpt;
    }

    public boolean isMobileDoctor() {
        return TextUtils.equals(department, "专科");
    }
}
