/*
 * setGifImageURI hands the URI to URIImageView.setImageURI, so a gif URI follows the same scheme
 * rules as any other image.
 */
package com.pelmevia.app.cordova.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

/**
 * The image of a gif row: shows the gif (its first frame, as the image loader decodes it) and,
 * through setImageURI, another image in its place.
 */
public class URIGifImageView extends URIImageView {

    public URIGifImageView(Context context) {
        super(context);
    }

    public URIGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImageURI(Uri uri) {
        setImageURI(uri);
    }
}
