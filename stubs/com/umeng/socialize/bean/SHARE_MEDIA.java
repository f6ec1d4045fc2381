// Stand-in for Umeng share SDK bean.SHARE_MEDIA: the target platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, MORE
}
