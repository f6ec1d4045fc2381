// Stand-in for NetEase NIM (com.netease.nimlib.sdk): its native code can't load on a desktop JVM; event observer.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
