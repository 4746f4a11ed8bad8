/*
 * Base fragment for article details. It loads the restored article's URL in a WebView and shows a
 * loading overlay until a page reaches full progress. It keeps link navigation and back-key
 * history inside the WebView, and sets the host's title bar to the article's category name through
 * a database loader. Subclasses add their own controls on top of this setup.
 */
package com.pelmevia.app.cordova.view.article.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.template.adapter.db.Where;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.android.template.adapter.model.Category;
import com.pelmevia.app.cordova.view.CordovaTitleBar;
import com.pelmevia.app.cordova.view.base.BaseFragment;
import com.bm.jokes.R;

/**
 * 文章详情 默认为文章
 */
public abstract class ArticleBaseFragment extends BaseFragment {

    @Bind(R.id.wv_page)
    WebView mWvPage;
    @Bind(R.id.ll_loading)
    LinearLayout mLlLoading;
    /**
     * Restored under the "article" key; its URL and category id are read without a null check in
     * afterActivityCreate.
     */
    @Restore("article")
    Article mArticle;
    /**
     * Set only when the host activity implements CordovaTitleBar; otherwise it stays null and the
     * category title is never applied.
     */
    protected CordovaTitleBar mTitleBar;

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Every link opens inside this WebView with the overlay shown again; returning true tells
        // the WebView that the app has handled the load itself.
        mWvPage.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                mLlLoading.setVisibility(View.VISIBLE);
                view.loadUrl(url);

                return true;
            }
        });

        WebSettings webSettings = mWvPage.getSettings();
        webSettings.setJavaScriptEnabled(true);

        mWvPage.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The overlay is hidden only once a page reports 100 percent, so a load that never
                // completes leaves it visible.
                if (newProgress == 100) {
                    mLlLoading.setVisibility(View.GONE);
                }
            }
        });

        mWvPage.loadUrl(mArticle.getUrl());

        mLlLoading.setVisibility(View.VISIBLE);

        // The view must be focusable to receive the key events handled by the listener below.
        mWvPage.setFocusable(true);
        mWvPage.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles back on key release: when the WebView has history it goes back and
                // consumes the event. Otherwise it returns false, so the back key falls through to
                // the host.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    if (mWvPage.canGoBack()) {
                        mWvPage.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        categoryLoader();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_detail;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CordovaTitleBar) {
            mTitleBar = (CordovaTitleBar) activity;
        }
    }

    private void categoryLoader() {
        // Queries the Category matching the article's category id; each update sets the title only
        // when both the title bar and the category exist.
        loader(Category.class, Where.category(mArticle.getCategoryId()), new SqlLoader.CallBack<Category>() {
            @Override
            public void onUpdate(Category category) {
                if (mTitleBar != null && category != null) {
                    mTitleBar.setTitle(category.getName());
                }
            }
        });
    }
}
