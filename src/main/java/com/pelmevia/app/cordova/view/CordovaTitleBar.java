/*
 * Single-method contract for setting the screen's title bar text.
 */
package com.pelmevia.app.cordova.view;

/**
 * The screen's title bar; the host activity implements it.
 */
public interface CordovaTitleBar {

    void setTitle(CharSequence title);
}
