/*
 * Shows a joke whose first image is loaded as a gif, with a marker view that is shown only when
 * that load call succeeds. Binding stores the article of the position, loads the first image, sets
 * the title and refreshes the praise and favorite controls. Tapping the image, wired by its
 * binder, calls onArticle, which replaces the gif with the second image. Inherited click handlers
 * post events for the item at the inherited position.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.CordovaApplication;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.app.cordova.widget.URIGifImageView;
import com.bm.jokes.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * ClassName:JokesGifViewHolder
 * </p>
 */
public class JokesGifViewHolder extends JokesViewHolder {

    @Bind(R.id.iv_article)
    URIGifImageView mIvArticle;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_praise)
    TextView mTvPraise;
    @Bind(R.id.tv_fav)
    TextView mTvFav;
    @Bind(R.id.iv_jokes_gif)
    ImageView mIvGif;
    /**
     * Hides the inherited mPosition; super.onBindView sets that one, and this one is assigned
     * right after it.
     */
    protected int mPosition;
    ImageLoader imageLoader;
    Article article;

    public JokesGifViewHolder(View itemView, ArticleAdapter adapter) {
        super(itemView,adapter);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mPosition = position;
        article= mAdapter.getArticles().get(position);
        try {
            mIvArticle.setGifImageURI(Uri.parse(article.getArticleImages().get(0)));
            // Reached only if parsing and loading the first image did not throw, so the marker is
            // shown only for rows that have an image.
            mIvGif.setVisibility(View.VISIBLE);
        }catch (Exception e){
            // With no first image the view is emptied and the marker hidden; since both branches
            // set visibility, the marker never stays visible from the row's previous bind.
            mIvArticle.setImageURI(null);
            mIvGif.setVisibility(View.GONE);
        }
        mTvTitle.setText(article.getTitle());
        updateFav();
        updatePraise();

    }

    private void updatePraise() {
        mTvPraise.setEnabled(!article.isPraised());
        mTvPraise.setText(CordovaApplication.CTX.getResources().getString(R.string.praise, article.getPraiseCount()));

    }

    private void updateFav() {
        mTvFav.setEnabled(!article.isFavorite());
        int strId = article.isFavorite() ? R.string.un_fav : R.string.fav;
        mTvFav.setText(CordovaApplication.CTX.getResources().getString(strId));
    }

    /**
     * Replaces the first image with the second and hides the gif marker; with fewer than two
     * images it does nothing. It needs a prior bind, since article is null before one.
     */
    @OnClick(R.id.iv_article)
    public void onArticle() {
        if (article.getArticleImages() == null || article.getArticleImages().size() < 2) {
            return;
        }
        mIvGif.setVisibility(View.GONE);
        mIvArticle.setImageURI(Uri.parse(article.getArticleImages().get(1)));
    }
}
