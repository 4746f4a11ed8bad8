/*
 * Binds the web view and the loading overlay of ArticleBaseFragment from wv_page and ll_loading,
 * and clears both fields on unbind. The detail fragment's binder calls this bind and unbind first,
 * before handling its own views.
 */
package com.pelmevia.app.cordova.view.article.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bm.jokes.R;

public class ArticleBaseFragment$$ViewBinder<T extends ArticleBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_page, "field 'mWvPage'");
    target.mWvPage = finder.castView(view, R.id.wv_page, "field 'mWvPage'");
    
    // Both views are required, so a layout missing either one fails to bind.
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'");
    target.mLlLoading = finder.castView(view, R.id.ll_loading, "field 'mLlLoading'");
    
  }

  @Override
  public void unbind(T target) {
    target.mWvPage = null;
    target.mLlLoading = null;
    
  }
}
