/*
 * Shows one article as a large joke row with an optional first image, HTML content and the praise
 * and favorite controls. onBindView stores the article at the given position, fills the views and
 * refreshes both controls from that article. The inherited click handlers post events for the item
 * at the inherited position. The two update methods read the article field, so they depend on a
 * prior bind.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.CordovaApplication;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.app.cordova.widget.URIImageView;
import com.bm.jokes.R;

/**
 * ClassName:JokesBigViewHolder
 * </p>
 */
public class JokesBigViewHolder  extends JokesViewHolder {

    @Bind(R.id.iv_article)
    URIImageView mIvArticle;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_praise)
    TextView mTvPraise;
    @Bind(R.id.tv_fav)
    TextView mTvFav;

    Article article;
    protected int mPosition;

    public JokesBigViewHolder(View itemView,ArticleAdapter adapter) {
        super(itemView,adapter);

    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        // This class declares its own mPosition, which hides the inherited one; super.onBindView
        // has already set the inherited field that the click handlers read.
        mPosition = position;
        article= mAdapter.getArticles().get(position);
        try {
            // If there is no first image, the image view is emptied and binding continues.
            mIvArticle.setImageURI(Uri.parse(article.getArticleImages().get(0)));
        }catch (Exception e){
            mIvArticle.setImageURI(null);
        }
        mTvContent.setText(Html.fromHtml(article.getContent()));
        updateFav();
        updatePraise();
    }

    private void updatePraise() {
        mTvPraise.setEnabled(!article.isPraised());
        mTvPraise.setText(CordovaApplication.CTX.getResources().getString(R.string.praise, article.getPraiseCount()));

    }

    private void updateFav() {
        mTvFav.setEnabled(!article.isFavorite());
        // Picks the label by the favorite flag: un_fav when already a favorite, fav otherwise; in
        // the first case the control is also disabled.
        int strId=article.isFavorite()?R.string.un_fav:R.string.fav;
        mTvFav.setText(CordovaApplication.CTX.getResources().getString(strId));
    }
}
