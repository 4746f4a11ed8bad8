/*
 * Wires a BigViewHolder to its row layout: bind looks up the four views by id, casts each to the
 * type of the matching holder field and stores it, and unbind clears those fields again. Each
 * lookup is required, so a layout missing any of the ids fails at bind instead of leaving a null
 * field. The quoted field names serve as the description in that failure message.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.app.cordova.widget.URIImageView;
import com.bm.jokes.R;

/**
 * <p>BigViewHolder$$ViewBinder.java</p>
 * <p/>
 **/
public class BigViewHolder$$ViewBinder<T extends BigViewHolder > implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_article, "field 'mIvArticle'");
        target.mIvArticle = finder.castView(view, R.id.iv_article, "field 'mIvArticle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
        target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
        view = finder.findRequiredView(source, R.id.tv_view_count, "field 'mTvViewCount'");
        target.mTvViewCount = finder.castView(view, R.id.tv_view_count, "field 'mTvViewCount'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views once the row is unbound.
        target.mIvArticle = null;
        target.mTvTitle = null;
        target.mTvPraise = null;
        target.mTvViewCount = null;
    }
}
