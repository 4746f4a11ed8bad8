/*
 * Binds the small favorites row's views into an EditSmallViewHolder and clears them again. bind
 * first runs the base binder, which fills the praise text and checkbox. It then finds the image,
 * title and view-count views by id and casts each to its field's type. unbind clears the base
 * fields first, then these three.
 */
package com.pelmevia.app.cordova.view.fav.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.app.cordova.view.fav.holder.base.EditViewHolder$$ViewBinder;
import com.pelmevia.app.cordova.widget.URIImageView;

public class EditSmallViewHolder$$ViewBinder<T extends EditSmallViewHolder> extends EditViewHolder$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the field if the layout lacks this id, so
        // any layout used with this holder needs all three ids.
        view = finder.findRequiredView(source, com.bm.jokes.R.id.iv_article, "field 'mIvArticle'");
        target.mIvArticle = finder.castView(view, com.bm.jokes.R.id.iv_article, "field 'mIvArticle'");
        view = finder.findRequiredView(source, com.bm.jokes.R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, com.bm.jokes.R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, com.bm.jokes.R.id.tv_view_count, "field 'mTvViewCount'");
        target.mTvViewCount = finder.castView(view, com.bm.jokes.R.id.tv_view_count, "field 'mTvViewCount'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.mIvArticle = null;
        target.mTvTitle = null;
        target.mTvViewCount = null;
    }
}
