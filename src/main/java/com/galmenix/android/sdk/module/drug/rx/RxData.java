/*
 * Serializable bundle of a drug card's purchase details for the purchase screens: patient uuid,
 * drug count, order and record ids, button text, message id and cart address.
 */
package com.galmenix.android.sdk.module.drug.rx;

import java.io.Serializable;

/**
 * What a drug card hands to the purchase screens.
 */
public class RxData implements Serializable {
    public long patientUUID;
    public int mDrugCount;
    public boolean rx;
    public String mDrugOrderId;
    public String mRecordId;
    public String mEleData;
    public String mBtnStr;
    public long mMessageId;
    public String cartUrl;
    public boolean isEle;
}
