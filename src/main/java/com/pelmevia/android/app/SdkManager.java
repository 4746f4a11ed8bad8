/*
 * Prepares the share service for the activity that is about to share; every call looks the service
 * up by the same key.
 */
package com.pelmevia.android.app;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

/**
 * Readies the share SDK for the activity that shares.
 */
public class SdkManager {

    /**
     * Lookup key for the share service, so every caller reaches the same configured service.
     */
    public static final String SHARE_SERVICE = "com.umeng.share";

    /**
     * Readies the QZone platform for this activity; a QZone share needs it first.
     */
    public static void configOnActivityChanged(Activity activity) {
        UMServiceFactory.getUMSocialService(SHARE_SERVICE).getConfig().readyPlatform(SHARE_MEDIA.QZONE, activity);
    }
}
