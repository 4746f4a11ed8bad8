/*
 * Extends the base binder with the praise and favourite labels of ArticleDetailFragment, and wires
 * the favourite, share and praise containers to its click handlers.
 */
package com.pelmevia.app.cordova.view.article.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.jokes.R;

public class ArticleDetailFragment$$ViewBinder<T extends ArticleDetailFragment> extends ArticleBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder sets mWvPage and mLlLoading before the subclass views are looked up.
    super.bind(finder, target, source);

    View view;
    // The two labels are stored as fields because updatePraise and updateFav rewrite them. The
    // three containers below are only given click listeners.
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
    target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
    
    view = finder.findRequiredView(source, R.id.tv_fav, "field 'mTvFav'");
    target.mTvFav = finder.castView(view, R.id.tv_fav, "field 'mTvFav'");
    
    view = finder.findRequiredView(source, R.id.ll_fav, "method 'onFavClick'");
    // The debouncing listener keeps a rapid double tap from starting two favourite requests; share
    // and praise are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onFavClick();
      }
    });
    
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onShareClick();
      }
    });
    
    view = finder.findRequiredView(source, R.id.ll_praise, "method 'onPraiseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onPraiseClick();
      }
    });
    
  }

  @Override
  public void unbind(T target) {
    // Clears the base fields first, then the two labels; the click listeners are left on the
    // views.
    super.unbind(target);

    target.mTvPraise = null;
    target.mTvFav = null;
    
  }
}
