/*
 * Pairs an int sport type code with a long Second count.
 */
package com.welsanex.lepucare.mvp.model.entity;

/**
 * 运动类型描述
 */
public class SportNote {

    /**
     * type : 1
     * Second : 50
     */

    public int type;
    public long Second;
}
