/*
 * Carries one BFatID string behind a getter and setter, and implements Serializable without
 * declaring a serialVersionUID.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;

public class CreateBFDataResultResponse implements Serializable
{
    public String getBFatID()
    {
        return this.BFatID;
    }

    public void setBFatID(String BFatID)
    {
        this.BFatID = BFatID;
    }

    private String BFatID;
}
