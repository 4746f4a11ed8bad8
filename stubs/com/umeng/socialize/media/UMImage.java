/* Stand-in for the Umeng share SDK (not to be had here), written from its callers in this app. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A share's image: an image URL, or a drawable of the app.
 */
public class UMImage {

    private final String mSource;

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, int resId) {
        mSource = "res:" + context.getResources().getResourceEntryName(resId);
    }

    @Override
    public String toString() {
        return mSource;
    }
}
