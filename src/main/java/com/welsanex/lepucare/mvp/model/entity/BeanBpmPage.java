/*
 * Holds one int id field, PpgID, which reads 0 until set.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class BeanBpmPage {

    private int PpgID;

    public int getPpgID() {
        return PpgID;
    }

    public void setPpgID(int ppgID) {
        PpgID = ppgID;
    }
}
