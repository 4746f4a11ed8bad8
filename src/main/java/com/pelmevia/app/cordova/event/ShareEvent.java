/*
 * Carries the article to share, in a public final field, from the row to its handler.
 */
package com.pelmevia.app.cordova.event;

import com.pelmevia.android.template.adapter.model.Article;

/**
 * A share tap on a jokes row, in the article list or the favourites.
 */
public class ShareEvent {

    public final Article mArticle;

    public ShareEvent(Article article) {
        mArticle = article;
    }
}
