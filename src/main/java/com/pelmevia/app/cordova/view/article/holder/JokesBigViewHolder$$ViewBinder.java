/*
 * Binds a JokesBigViewHolder to its layout in two layers: super.bind first attaches the favorite,
 * share and praise click listeners from JokesViewHolder's binder, then this bind looks up the
 * image, title, content, praise and favorite views and stores them in the holder's fields. unbind
 * mirrors this, calling the parent's unbind and then nulling the five fields. Every lookup is
 * required, so a missing id fails at bind time.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.app.cordova.widget.URIImageView;
import com.bm.jokes.R;

/**
 * ClassName:JokesBigViewHolder$$ViewBinder
 * </p>
 */
public class JokesBigViewHolder$$ViewBinder<T extends JokesBigViewHolder> extends JokesViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the click areas are wired; the parent binder stores no fields of its own.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_article, "field 'mIvArticle'");
        target.mIvArticle = finder.castView(view, R.id.iv_article, "field 'mIvArticle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
        target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
        view = finder.findRequiredView(source, R.id.tv_fav, "field 'mTvFav'");
        target.mTvFav = finder.castView(view, R.id.tv_fav, "field 'mTvFav'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mIvArticle = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvPraise = null;
        target.mTvFav = null;
    }
}
