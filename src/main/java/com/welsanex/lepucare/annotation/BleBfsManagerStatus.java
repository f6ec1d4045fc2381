/*
 * Int constants for a manager's measurement phase, from 0 to 2; the annotation lives only in
 * source, for lint checks on annotated ints.
 */
package com.welsanex.lepucare.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({BleBfsManagerStatus.INIT, BleBfsManagerStatus.MEASURING, BleBfsManagerStatus.MEASURE_END})
@Retention(RetentionPolicy.SOURCE)
public @interface BleBfsManagerStatus {
    int INIT = 0;
    int MEASURING = 1;
    int MEASURE_END = 2;
}
