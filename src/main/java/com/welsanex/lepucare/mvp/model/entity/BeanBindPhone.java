/*
 * Holds a single bind status string, which is null until assigned.
 */
package com.welsanex.lepucare.mvp.model.entity;

/**
 * 绑定手机号
 */
public class BeanBindPhone {
    public String BindStatus;
}
