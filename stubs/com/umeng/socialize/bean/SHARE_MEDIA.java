/* Stand-in for the Umeng share SDK (not to be had here), written from its callers in this app. */
package com.umeng.socialize.bean;

/**
 * The platforms a share can go to.
 */
public enum SHARE_MEDIA {
    /**
     * Only four platforms here; the real SDK's enum lists more.
     */
    WEIXIN, WEIXIN_CIRCLE, QZONE, SINA
}
