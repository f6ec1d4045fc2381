/*
 * Holds five contact strings in public fields: a phone number, an email, a publish account, a QQ
 * group and a Facebook page. toString prints all five in declaration order.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class BeanPhone {

    public String Pelmenex_phone;
    public String PelmenexEmail;
    public String PelmenexPublishAccount;
    public String PelmenexQQGroup;
    public String PelmenexFacebook;

    @Override
    public String toString() {
        return "BeanPhone{" +
                "Pelmenex_phone='" + Pelmenex_phone + '\'' +
                ", PelmenexEmail='" + PelmenexEmail + '\'' +
                ", PelmenexPublishAccount='" + PelmenexPublishAccount + '\'' +
                ", PelmenexQQGroup='" + PelmenexQQGroup + '\'' +
                ", PelmenexFacebook='" + PelmenexFacebook + '\'' +
                '}';
    }
}
