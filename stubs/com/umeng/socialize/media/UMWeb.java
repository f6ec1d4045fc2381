// Stand-in for Umeng share SDK media.UMWeb: a web page link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) { mText = url; }
}
