/*
 * Int constants for the bind layout's connection states; with source retention, @IntDef lets lint
 * restrict annotated ints to these four values, and nothing remains at runtime.
 */
package com.welsanex.lepucare.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({BleBfsBindLayoutStatus.CONNECTING,BleBfsBindLayoutStatus.UNSEARCH_DEVICE,BleBfsBindLayoutStatus.CONNECT_SUCCESS,BleBfsBindLayoutStatus.CONNECT_FAIL})
@Retention(RetentionPolicy.SOURCE)
public @interface BleBfsBindLayoutStatus {
    int CONNECTING = 1;
    int UNSEARCH_DEVICE = 2;
    int CONNECT_SUCCESS = 3;
    int CONNECT_FAIL = 4;
}
