package com.pelmevia.app.cordova.event;

/**
 * A favourites row was checked or unchecked in edit mode.
 */
public class CheckEvent {
}
