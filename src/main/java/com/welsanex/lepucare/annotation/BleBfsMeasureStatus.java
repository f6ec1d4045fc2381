/*
 * Two int values, 0 and 1, that lint accepts where this source-only annotation is applied.
 */
package com.welsanex.lepucare.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({BleBfsMeasureStatus.SHOW_TIP, BleBfsMeasureStatus.MEASURING})
@Retention(RetentionPolicy.SOURCE)
public @interface BleBfsMeasureStatus {
    int SHOW_TIP = 0;
    int MEASURING = 1;
}
