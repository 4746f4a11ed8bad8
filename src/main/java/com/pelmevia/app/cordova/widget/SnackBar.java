/*
 * Thin wrapper over a short Toast: make builds it for the activity and message, and show displays
 * it.
 */
package com.pelmevia.app.cordova.widget;

import android.app.Activity;
import android.widget.Toast;

/**
 * A short message on screen.
 */
public class SnackBar {

    private final Toast mToast;

    private SnackBar(Toast toast) {
        mToast = toast;
    }

    public static SnackBar make(Activity activity, String message) {
        return new SnackBar(Toast.makeText(activity, message, Toast.LENGTH_SHORT));
    }

    public void show() {
        mToast.show();
    }
}
