/*
 * Gives an Observable that emits one empty string and then completes.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import io.reactivex.Observable;

public class RxUtil {
    public static Observable<String> emptyStringObservable() {
        return Observable.just("");
    }
}
