/* Stand-in for the Umeng share SDK (not to be had here), written from its callers in this app. */
package com.umeng.socialize.bean;

/**
 * What a finished share hands its listener: the service that posted it.
 */
public class SocializeEntity {

    public final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
