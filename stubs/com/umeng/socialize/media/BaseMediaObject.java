// Stand-in for Umeng share SDK media.BaseMediaObject: what all share media carry.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String mText;
    protected String mTitle = "";
    protected String mDescription = "";
    protected UMImage mThumb;

    public void setTitle(String title) { mTitle = title; }
    public String getTitle() { return mTitle; }
    public void setDescription(String description) { mDescription = description; }
    public String getDescription() { return mDescription; }
    public void setThumb(UMImage thumb) { mThumb = thumb; }
    public UMImage getThumbImage() { return mThumb; }
    public String toUrl() { return mText; }
}
