package com.pelmevia.app.cordova.event;

/**
 * A favourites row was long-pressed outside edit mode.
 */
public class LongClickEvent {
}
