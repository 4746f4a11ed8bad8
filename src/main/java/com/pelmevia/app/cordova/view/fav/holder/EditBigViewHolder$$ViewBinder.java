/*
 * Looks up the three views that EditBigViewHolder declares, finding each by resource id in the
 * item layout, and stores them in the holder's fields. Unbind clears those fields. Both directions
 * call the base EditViewHolder binder first, so inherited fields are handled before these.
 */
package com.pelmevia.app.cordova.view.fav.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.app.cordova.view.fav.holder.base.EditViewHolder$$ViewBinder;
import com.pelmevia.app.cordova.widget.URIImageView;
import com.bm.jokes.R;

public class EditBigViewHolder$$ViewBinder<T extends EditBigViewHolder>
    extends EditViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails on a missing id and reports the quoted field name. castView then
    // checks that the found view has the field's type.
    view = finder.findRequiredView(source, R.id.iv_article, "field 'mIvArticle'");
    target.mIvArticle = finder.castView(view, R.id.iv_article, "field 'mIvArticle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_view_count, "field 'mTvViewCount'");
    target.mTvViewCount = finder.castView(view, R.id.tv_view_count, "field 'mTvViewCount'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling these fields stops the holder from referencing the views after unbind.
    target.mIvArticle = null;
    target.mTvTitle = null;
    target.mTvViewCount = null;
  }
}
