package com.pelmevia.app.cordova.event;

/**
 * A category tab was checked.
 */
public class CategoryCheckedEvent {
}
