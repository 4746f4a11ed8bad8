/*
 * Wires EditJokesGifViewHolder's nine views to the item layout. The image, fav, share and praise
 * views each get a click listener that calls onArticle, onFav, onShare and onPraise on the holder.
 * bind calls the base EditJokesViewHolder binder first, then resolves the ids in order, so a
 * missing id aborts the remaining lookups. unbind calls the base unbind and then nulls all nine
 * fields.
 */
package com.pelmevia.app.cordova.view.fav.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.app.cordova.view.fav.holder.base.EditJokesViewHolder$$ViewBinder;
import com.pelmevia.app.cordova.widget.URIGifImageView;
import com.bm.jokes.R;

public class EditJokesGifViewHolder$$ViewBinder<T extends EditJokesGifViewHolder>
    extends EditJokesViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Unlike the big holder's binder, the article image here is clickable and routes to onArticle.
    view = finder.findRequiredView(source, R.id.iv_article, "field 'mIvArticle' and method 'onArticle'");
    target.mIvArticle = finder.castView(view, R.id.iv_article, "field 'mIvArticle'");
    // The debouncing listener suppresses rapid repeat taps on the image. The final target captured
    // here stays tied to this holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onArticle();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
    target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
    view = finder.findRequiredView(source, R.id.tv_fav, "field 'mTvFav'");
    target.mTvFav = finder.castView(view, R.id.tv_fav, "field 'mTvFav'");
    // The fav row is looked up and wired like the image, with its click going to onFav.
    view = finder.findRequiredView(source, R.id.ll_fav, "field 'mLlFav' and method 'onFav'");
    target.mLlFav = finder.castView(view, R.id.ll_fav, "field 'mLlFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onFav();
      }
    });
    // The share row calls onShare on the same captured target.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onShare'");
    target.mLlShare = finder.castView(view, R.id.ll_share, "field 'mLlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onShare();
      }
    });
    // The praise row calls onPraise.
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'mLlPraise' and method 'onPraise'");
    target.mLlPraise = finder.castView(view, R.id.ll_praise, "field 'mLlPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onPraise();
      }
    });
    // The GIF marker is resolved last and gets no listener; the holder only toggles its
    // visibility.
    view = finder.findRequiredView(source, R.id.iv_jokes_gif, "field 'mIvGif'");
    target.mIvGif = finder.castView(view, R.id.iv_jokes_gif, "field 'mIvGif'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing fields leaves the listeners on the views in place.
    target.mIvArticle = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvPraise = null;
    target.mTvFav = null;
    target.mLlFav = null;
    target.mLlShare = null;
    target.mLlPraise = null;
    target.mIvGif = null;
  }
}
