/*
 * Pairs a server response whose data is a string with a body fat item.
 */
package com.welsanex.lepucare.mvp.model.entity;

import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;

public class FatDataUploadResponse {
    public NewBaseResponse<String> baseResponse;
    public BodyFatItem bodyFatItem;
}
