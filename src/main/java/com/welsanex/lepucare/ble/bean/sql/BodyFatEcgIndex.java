/*
 * Database row stored through LitePal with public fields for ECG data text, an index, a record
 * time and owner ids.
 */
package com.welsanex.lepucare.ble.bean.sql;

import org.litepal.crud.LitePalSupport;

public class BodyFatEcgIndex extends LitePalSupport {
    public String familyId;
    public String marsterId;
    public String measureTime;
    public String ecgData;
    public int index;
    public long recordTime;
    public String userId;
}
