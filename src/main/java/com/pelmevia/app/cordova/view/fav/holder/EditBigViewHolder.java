/*
 * Fills one list row with an article's image, title, praise count and view count. onBindView runs
 * the base bind first, then takes the article at the given position from the adapter's list. It
 * loads the first image URI and formats the two counts into string resources. mTvPraise, mAdapter
 * and setPraiseDrawableSize are inherited from EditViewHolder, so they must be ready before this
 * method uses them.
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

public class EditBigViewHolder extends EditViewHolder {

    @Bind(R.id.iv_article) URIImageView mIvArticle;
    @Bind(R.id.tv_title) TextView mTvTitle;
    @Bind(R.id.tv_view_count) TextView mTvViewCount;

    public EditBigViewHolder(View itemView, ArticleAdapter adapter) {
        super(itemView, adapter);
    }

    @Override public void onBindView(int position) {
        super.onBindView(position);
        // A position outside the adapter's list throws here, before any view is touched.
        final Article article = mAdapter.getArticles().get(position);
        // Any failure fetching or parsing the first image URI empties the view, and the text fields
        // still bind.
        try {
            mIvArticle.setImageURI(Uri.parse(article.getArticleImages().get(0)));
        } catch (Exception e) {
            mIvArticle.setImageURI(null);
        }
        mTvTitle.setText(article.getTitle());
        // The count fills the placeholder in praise_count; for example, 12 praises yields that
        // string with 12 substituted. view_count is formatted the same way below.
        mTvPraise.setText(CordovaApplication.CTX.getResources()
                .getString(R.string.praise_count, article.getPraiseCount()));
        mTvViewCount.setText(CordovaApplication.CTX.getResources()
                .getString(R.string.view_count, article.getViewCount()));
        // Runs after the praise text is set, on the same view.
        setPraiseDrawableSize(mTvPraise);
    }
}
