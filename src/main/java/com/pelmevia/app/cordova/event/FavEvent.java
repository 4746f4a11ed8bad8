/*
 * Carries the tapped favourite's article, in a public final field, to its handler.
 */
package com.pelmevia.app.cordova.event;

import com.pelmevia.android.template.adapter.model.Article;

/**
 * A fav tap on a row of the favourites.
 */
public class FavEvent {

    public final Article mArticle;

    public FavEvent(Article article) {
        mArticle = article;
    }
}
