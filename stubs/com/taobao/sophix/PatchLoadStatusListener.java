// Stand-in for Alibaba Sophix hot-fix (com.taobao.sophix): patch load status callback.
package com.taobao.sophix;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
