/*
 * Wires EditJokesTextViewHolder's seven views, which have no image, to the item layout. It also
 * routes taps on the fav, share and praise rows to onFav, onShare and onPraise. bind defers to the
 * base EditJokesViewHolder binder before resolving its own ids in order. unbind does the same
 * before nulling those seven fields.
 */
package com.pelmevia.app.cordova.view.fav.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.app.cordova.view.fav.holder.base.EditJokesViewHolder$$ViewBinder;
import com.bm.jokes.R;

public class EditJokesTextViewHolder$$ViewBinder<T extends EditJokesTextViewHolder>
    extends EditJokesViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing tv_title fails here with the quoted field name, and no later view gets bound.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
    target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
    view = finder.findRequiredView(source, R.id.tv_fav, "field 'mTvFav'");
    target.mTvFav = finder.castView(view, R.id.tv_fav, "field 'mTvFav'");
    // The description names both the field and onFav, so the error covers both uses of ll_fav.
    view = finder.findRequiredView(source, R.id.ll_fav, "field 'mLlFav' and method 'onFav'");
    target.mLlFav = finder.castView(view, R.id.ll_fav, "field 'mLlFav'");
    // The debouncing listener suppresses repeated quick taps. The final target ties each tap to
    // this holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onFav();
      }
    });
    // The share row follows the same pattern and calls onShare.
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
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Listeners remain on the views after these fields are cleared.
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvPraise = null;
    target.mTvFav = null;
    target.mLlFav = null;
    target.mLlShare = null;
    target.mLlPraise = null;
  }
}
