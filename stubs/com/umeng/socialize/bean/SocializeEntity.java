/* Stand-in for the Umeng share SDK (not to be had here), written from its callers in this app. */
package com.umeng.socialize.bean;

/**
 * What a finished share hands its listener; the app reads nothing of it.
 */
public class SocializeEntity {
}
