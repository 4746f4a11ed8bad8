/*
 * Fills a favorites row that shows one image, a title, and praise and view counts, on top of
 * EditViewHolder's edit-mode checkbox handling. The generated binder sets the view fields.
 * onBindView then reads the article at the given position from the adapter's list and writes each
 * of these views, so a recycled row keeps nothing from its last article.
 */
package com.pelmevia.app.cordova.view.fav.holder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.CordovaApplication;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.app.cordova.view.fav.holder.base.EditViewHolder;
import com.pelmevia.app.cordova.widget.URIImageView;
import com.bm.jokes.R;

public class EditSmallViewHolder extends EditViewHolder {

    @Bind(R.id.tv_view_count)
    TextView mTvViewCount;

    @Bind(R.id.iv_article)
    URIImageView mIvArticle;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public void onBindView(int position) {
        // The base call runs first and sets the checkbox and praise visibility for the current
        // mode.
        super.onBindView(position);
        Article article = mAdapter.getArticles().get(position);
        try {
            // Only the first image is shown. A null or empty image list throws into the catch, and
            // the view is emptied.
            mIvArticle.setImageURI(Uri.parse(article.getArticleImages().get(0)));
        } catch (Exception e) {
            // no image for this article
            mIvArticle.setImageURI(null);
        }

        mTvTitle.setText(article.getTitle());
        // Each count is formatted into a resource string through the application-wide context, not
        // the row's own context.
        mTvPraise.setText(CordovaApplication.CTX.getResources().getString(R.string.praise_count, article.getPraiseCount()));
        mTvViewCount.setText(CordovaApplication.CTX.getResources().getString(R.string.view_count, article.getViewCount()));
        setPraiseDrawableSize(mTvPraise);
    }

    public EditSmallViewHolder(View itemView, ArticleAdapter adapter) {
        super(itemView, adapter);
    }
}
