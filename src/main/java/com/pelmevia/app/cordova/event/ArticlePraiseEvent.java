/*
 * Carries the tapped article, in a public final field, to the praise tap's handler.
 */
package com.pelmevia.app.cordova.event;

import com.pelmevia.android.template.adapter.model.Article;

/**
 * A praise tap on a jokes row of the article list.
 */
public class ArticlePraiseEvent {

    public final Article mArticle;

    public ArticlePraiseEvent(Article article) {
        mArticle = article;
    }
}
