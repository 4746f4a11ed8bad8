/* Stand-in for the Umeng share SDK (not to be had here), written from its callers in this app. */
package com.umeng.socialize.media;

/**
 * What a share posts: title, text, image and target URL; toString() gives them all.
 */
public abstract class BaseShareContent {

    private String mTitle;
    private String mShareContent;
    private UMImage mShareImage;
    private String mTargetUrl;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setShareContent(String shareContent) {
        mShareContent = shareContent;
    }

    public void setShareImage(UMImage shareImage) {
        mShareImage = shareImage;
    }

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    @Override
    public String toString() {
        return "title=" + mTitle + "|text=" + mShareContent + "|image=" + mShareImage + "|url=" + mTargetUrl;
    }
}
