/*
 * Connects EditJokesBigViewHolder's eight views to the item layout. It also sends taps on the fav,
 * share and praise rows to the holder's onFav, onShare and onPraise. bind calls the base
 * EditJokesViewHolder binder first, then resolves each id in turn, so a missing id stops binding
 * at that point. unbind also defers to the base first, then nulls the same eight fields.
 */
package com.pelmevia.app.cordova.view.fav.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.app.cordova.view.fav.holder.base.EditJokesViewHolder$$ViewBinder;
import com.pelmevia.app.cordova.widget.URIImageView;
import com.bm.jokes.R;

public class EditJokesBigViewHolder$$ViewBinder<T extends EditJokesBigViewHolder>
    extends EditJokesViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The description names both the field and the click method, so a missing ll_fav is reported
    // for both.
    view = finder.findRequiredView(source, R.id.ll_fav, "field 'mLlFav' and method 'onFav'");
    target.mLlFav = finder.castView(view, R.id.ll_fav, "field 'mLlFav'");
    // The debouncing listener suppresses rapid repeat taps, so one tap leads to one onFav call.
    // The target is captured as final, so the listener keeps calling this holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onFav();
      }
    });
    // The share row is wired like the fav row, but its click goes to onShare.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onShare'");
    target.mLlShare = finder.castView(view, R.id.ll_share, "field 'mLlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onShare();
      }
    });
    // The praise row is wired the same way and calls onPraise.
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'mLlPraise' and method 'onPraise'");
    target.mLlPraise = finder.castView(view, R.id.ll_praise, "field 'mLlPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onPraise();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.mIvArticle = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvPraise = null;
    target.mTvFav = null;
    target.mLlFav = null;
    target.mLlShare = null;
    target.mLlPraise = null;
  }
}
