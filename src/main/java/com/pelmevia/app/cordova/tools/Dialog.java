/*
 * Each constant builds dialog fragments by reflection and attaches their arguments before they are
 * shown.
 */
package com.pelmevia.app.cordova.tools;

import android.os.Bundle;

import com.pelmevia.app.cordova.view.base.GateDialogFragment;

/**
 * The app's dialogs.
 */
public enum Dialog {
    SHARE;

    /**
     * A new dialog of this type with these arguments, ready to show.
     */
    public <T extends GateDialogFragment> T build(Class<T> type, Bundle arguments) {
        try {
            // Needs a public no-argument constructor; failures are rethrown as
            // IllegalArgumentException naming the class.
            T dialog = type.newInstance();
            dialog.setArguments(arguments);
            return dialog;
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + type.getName(), e);
        }
    }
}
