/*
 * Carries the tapped favourite's article, in a public final field, to the praise handler.
 */
package com.pelmevia.app.cordova.event;

import com.pelmevia.android.template.adapter.model.Article;

/**
 * A praise tap on a row of the favourites.
 */
public class FavPraiseEvent {

    public final Article mArticle;

    public FavPraiseEvent(Article article) {
        mArticle = article;
    }
}
