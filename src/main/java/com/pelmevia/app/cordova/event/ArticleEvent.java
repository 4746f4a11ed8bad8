/*
 * Carries the tapped article, in a public final field, to the fav tap's handler.
 */
package com.pelmevia.app.cordova.event;

import com.pelmevia.android.template.adapter.model.Article;

/**
 * A fav tap on a jokes row of the article list.
 */
public class ArticleEvent {

    public final Article mArticle;

    public ArticleEvent(Article article) {
        mArticle = article;
    }
}
