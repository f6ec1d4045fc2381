/*
 * IntentService for background ECG upload; IntentService hands each started intent to
 * onHandleIntent on a worker thread, one at a time.
 */
package com.welsanex.lepucare.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 *
 * 心电图上传后台服务
 */

public class UploadEcgService extends IntentService {
    protected UploadEcgService() {
        super(null);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {

    }
}
