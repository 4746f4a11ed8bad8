package com.pelmevia.app.cordova.view.base;

/**
 * A screen shown by a navigation tab.
 */
public abstract class NavFragment extends BaseFragment {

    /**
     * Runs when its tab is checked.
     */
    public abstract void onChecked();
}
