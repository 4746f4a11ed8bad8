package com.pelmevia.android.template.adapter.model;

/**
 * An article in the user's favourites; stored in a table of its own.
 */
public class Favorite extends Article {
}
