/* Stand-in for the Umeng share SDK (not to be had here), written from its callers in this app. */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

/**
 * A share to WeChat Moments.
 */
public class CircleShareContent extends BaseShareContent {
}
