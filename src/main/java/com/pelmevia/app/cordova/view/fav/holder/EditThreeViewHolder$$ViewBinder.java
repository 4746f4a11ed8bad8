/*
 * Binds the three-image favorites row's views into an EditThreeViewHolder and clears them again.
 * bind runs the base binder first, which fills the praise text and checkbox. It then finds the
 * three image views, the title and the view count by id and casts each to its field's type. unbind
 * nulls the base fields through super and then these five, so the holder no longer points at the
 * row's views.
 */
package com.pelmevia.app.cordova.view.fav.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.app.cordova.view.fav.holder.base.EditViewHolder$$ViewBinder;
import com.pelmevia.app.cordova.widget.URIImageView;

public class EditThreeViewHolder$$ViewBinder<T extends EditThreeViewHolder> extends EditViewHolder$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Each lookup is required, so a layout missing any of these ids makes bind fail with the
        // field's name in the error.
        view = finder.findRequiredView(source, com.bm.jokes.R.id.iv_image_1, "field 'mIvArticle1'");
        target.mIvArticle1 = finder.castView(view, com.bm.jokes.R.id.iv_image_1, "field 'mIvArticle1'");
        view = finder.findRequiredView(source, com.bm.jokes.R.id.iv_image_2, "field 'mIvArticle2'");
        target.mIvArticle2 = finder.castView(view, com.bm.jokes.R.id.iv_image_2, "field 'mIvArticle2'");
        view = finder.findRequiredView(source, com.bm.jokes.R.id.iv_image_3, "field 'mIvArticle3'");
        target.mIvArticle3 = finder.castView(view, com.bm.jokes.R.id.iv_image_3, "field 'mIvArticle3'");
        view = finder.findRequiredView(source, com.bm.jokes.R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, com.bm.jokes.R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, com.bm.jokes.R.id.tv_view_count, "field 'mTvViewCount'");
        target.mTvViewCount = finder.castView(view, com.bm.jokes.R.id.tv_view_count, "field 'mTvViewCount'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.mIvArticle1 = null;
        target.mIvArticle2 = null;
        target.mIvArticle3 = null;
        target.mTvTitle = null;
        target.mTvViewCount = null;
    }
}
