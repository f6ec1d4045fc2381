/*
 * Scale type codes checked by lint. The values are neither sequential nor in declaration order, so
 * compare by constant, not by ordering or range.
 */
package com.welsanex.lepucare.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({BodyFatScaleType.SCALE, BodyFatScaleType.BLE_BFS, BodyFatScaleType.S1_SCALE, BodyFatScaleType.BLE_F2_PRO})
public @interface BodyFatScaleType {
    int SCALE       = 1;
    int BLE_BFS     = 3;
    int S1_SCALE    = 2;
    int BLE_F2_PRO  = 44;
}
