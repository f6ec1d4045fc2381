/*
 * Upload and delete state codes from 0 to 2. With source-only @IntDef, only lint enforces the
 * allowed set, not the runtime.
 */
package com.welsanex.lepucare.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({BodyFatDataStoreStatus.NOT_UPLOAD,BodyFatDataStoreStatus.ALREAD_UPLOAD, BodyFatDataStoreStatus.ALREAD_DELETE})
public @interface BodyFatDataStoreStatus {
    int NOT_UPLOAD      = 0;
    int ALREAD_UPLOAD   = 1;

    int ALREAD_DELETE   = 2;
}
