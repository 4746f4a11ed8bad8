/* Stand-in for the Umeng share SDK (not to be had here), written from its callers in this app. */
package com.umeng.socialize.media;

/**
 * A share to QZone.
 */
public class QZoneShareContent extends BaseShareContent {
}
