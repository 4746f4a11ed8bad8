/*
 * Binds one article to a small row the same way the large row does: after the base class records
 * the position, the article at that index fills the image, title, praise count and view count, and
 * the praise icon is given its fixed size. The base class's click handler reads the same adapter
 * list and position, so a click refers to the article shown here.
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
 * <p>SmallViewHolder.java</p>
 * <p/>
 */
public class SmallViewHolder extends ArticleViewHolder {


    @Bind(R.id.iv_article)
    URIImageView mIvArticle;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_praise)
    TextView mTvPraise;
    @Bind(R.id.tv_view_count)
    TextView mTvViewCount;

    public SmallViewHolder(View itemView,ArticleAdapter adapter) {
        super(itemView,adapter);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        Article article= mAdapter.getArticles().get(position);
        try {
            // Only the first image is used. An empty or null list throws, the view is emptied,
            // and the text still binds.
            mIvArticle.setImageURI(Uri.parse(article.getArticleImages().get(0)));
        }catch (Exception e){
            mIvArticle.setImageURI(null);
        }
        mTvTitle.setText(article.getTitle());
        // praise_count and view_count are format strings, e.g. a view count of 340 is inserted as
        // the argument of view_count.
        mTvPraise.setText(CordovaApplication.CTX.getResources().getString(R.string.praise_count, article.getPraiseCount()));
        mTvViewCount.setText(CordovaApplication.CTX.getResources().getString(R.string.view_count, article.getViewCount()));
        setPraiseDrawableSize(mTvPraise);
    }

}
