/*
 * Binds one article to a large row: after the base class records the position, the article at that
 * index in the adapter's list fills the image, title, praise count and view count, and the praise
 * icon is given its fixed size. The base class's click handling reads the same list and index, so
 * a click refers to the article shown here.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.CordovaApplication;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.app.cordova.widget.URIImageView;
import com.bm.jokes.R;

/**
 * <p>BigViewHolder.java</p>
 * <p/>
 **/
public class BigViewHolder extends ArticleViewHolder {

    @Bind(R.id.iv_article)
    URIImageView mIvArticle;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_praise)
    TextView mTvPraise;
    @Bind(R.id.tv_view_count)
    TextView mTvViewCount;
    public BigViewHolder(View itemView,ArticleAdapter adapter) {
        super(itemView,adapter);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        Article article= mAdapter.getArticles().get(position);
        try {
            // Only the first image is shown. An empty or null image list throws here and the
            // view is emptied, so the text fields still bind.
            mIvArticle.setImageURI(Uri.parse(article.getArticleImages().get(0)));
        }catch (Exception e){
            mIvArticle.setImageURI(null);
        }
        mTvTitle.setText(article.getTitle());
        // Counts go through string resources with a format argument, e.g. a praise count of 12 is
        // inserted as the argument of praise_count.
        mTvPraise.setText(CordovaApplication.CTX.getResources().getString(R.string.praise_count, article.getPraiseCount()));
        mTvViewCount.setText(CordovaApplication.CTX.getResources().getString(R.string.view_count, article.getViewCount()));
        setPraiseDrawableSize(mTvPraise);
    }
}
