/* Stand-in for the Umeng share SDK (not to be had here), written from its callers in this app. */
package com.umeng.socialize.bean;

import android.app.Activity;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A share service's settings: whether it toasts, the listeners of its shares, and the activity
 * each platform that needs one was readied for.
 */
public class SocializeConfig {

    private boolean mToast = true;
    private final List<SocializeListeners.SnsPostListener> mListeners = new ArrayList<>();
    private final Map<SHARE_MEDIA, WeakReference<Activity>> mReady = new EnumMap<>(SHARE_MEDIA.class);

    public void closeToast() {
        mToast = false;
    }

    public boolean isToast() {
        return mToast;
    }

    public void registerListener(SocializeListeners.SnsPostListener listener) {
        mListeners.add(listener);
    }

    public List<SocializeListeners.SnsPostListener> getListeners() {
        return new ArrayList<>(mListeners);
    }

    public void cleanListeners() {
        mListeners.clear();
    }

    public void readyPlatform(SHARE_MEDIA platform, Activity activity) {
        mReady.put(platform, new WeakReference<>(activity));
    }

    public boolean isReady(SHARE_MEDIA platform, Activity activity) {
        WeakReference<Activity> ready = mReady.get(platform);
        return ready != null && ready.get() == activity;
    }
}
