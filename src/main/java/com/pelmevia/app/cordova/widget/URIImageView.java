/*
 * Routes each URI by its scheme, falling back to ImageView for schemes the image loader is not
 * given.
 */
package com.pelmevia.app.cordova.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * An ImageView that loads http, https and file URIs through Universal Image Loader; a null URI
 * empties it.
 */
public class URIImageView extends ImageView {

    public URIImageView(Context context) {
        super(context);
    }

    public URIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        // A null URI has no scheme, so it skips the first branch and reaches the null case without
        // a NullPointerException.
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
            ImageLoader.getInstance().displayImage(uri.toString(), this);
        } else if (uri == null) {
            // Empties the view, and a load still running for an earlier URI no longer lands here.
            ImageLoader.getInstance().cancelDisplayTask(this);
            setImageDrawable(null);
        } else {
            // Any other scheme, such as content or android.resource, falls back to ImageView's own
            // loading.
            super.setImageURI(uri);
        }
    }
}
