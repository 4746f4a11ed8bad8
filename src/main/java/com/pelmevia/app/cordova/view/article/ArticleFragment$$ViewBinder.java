/*
 * Binds the srv_article view from the layout into ArticleFragment.mSrvArticle and clears that
 * field again on unbind.
 */
package com.pelmevia.app.cordova.view.article;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.jokes.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class ArticleFragment$$ViewBinder<T extends ArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout lacks srv_article.
    view = finder.findRequiredView(source, R.id.srv_article, "field 'mSrvArticle'");
    target.mSrvArticle = finder.castView(view, R.id.srv_article, "field 'mSrvArticle'");
    
  }

  @Override
  public void unbind(T target) {
    target.mSrvArticle = null;
    
  }
}
