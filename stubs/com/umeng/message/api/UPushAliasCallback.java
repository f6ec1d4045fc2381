// Stand-in for Umeng push (com.umeng.message.api): alias operation result callback.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean success, String message);
}
