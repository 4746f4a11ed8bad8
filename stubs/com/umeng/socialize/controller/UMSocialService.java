/* Stand-in for the Umeng share SDK (not to be had here), written from its callers in this app.
 * Posting hands the platform and the content to the Android log (tag "UMShare") instead of the
 * platform's servers, then answers the listeners with 200. A platform that needs an activity
 * (QZone) and was not readied for this one answers NOT_READY and posts nothing. */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {

    public static final String TAG = "UMShare";
    public static final int OK = 200;
    public static final int NOT_READY = 40000;

    private final SocializeConfig mConfig = new SocializeConfig();
    private BaseShareContent mShareMedia;

    public SocializeConfig getConfig() {
        return mConfig;
    }

    public void setShareMedia(BaseShareContent content) {
        mShareMedia = content;
    }

    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        mConfig.registerListener(listener);
        for (SocializeListeners.SnsPostListener each : mConfig.getListeners()) {
            each.onStart();
        }
        int code = OK;
        if (platform == SHARE_MEDIA.QZONE && !(context instanceof Activity && mConfig.isReady(platform, (Activity) context))) {
            code = NOT_READY;
        } else {
            Log.i(TAG, platform + " " + mShareMedia);
            if (mConfig.isToast()) {
                Toast.makeText(context, platform + ": " + code, Toast.LENGTH_SHORT).show();
            }
        }
        SocializeEntity entity = new SocializeEntity();
        for (SocializeListeners.SnsPostListener each : mConfig.getListeners()) {
            each.onComplete(platform, code, entity);
        }
    }
}
