/*
 * Int constants for who is scanning: nobody, the app or the SDK. Source retention means lint
 * checks only, with no runtime annotation.
 */
package com.welsanex.lepucare.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({BleBfsScanStatus.NOT_SCAN, BleBfsScanStatus.APP_SCANING, BleBfsScanStatus.SDK_SCANING})
@Retention(RetentionPolicy.SOURCE)
public @interface BleBfsScanStatus {
    int NOT_SCAN = 0;
    int APP_SCANING = 1;
    int SDK_SCANING = 2;
}
