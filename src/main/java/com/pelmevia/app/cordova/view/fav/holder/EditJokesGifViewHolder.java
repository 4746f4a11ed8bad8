/*
 * Shows a joke article whose image may be a GIF, along with a title and praise and favourite
 * buttons. onBindView stores the position and article and tries to load the first image URI as a
 * GIF, showing or hiding mIvGif to match. It then sets the title and the button states. Tapping
 * the image through onArticle switches the view to the second image URI and hides the marker. The
 * fav, share and praise handlers post events for the article at the stored position on the default
 * EventBus.
 */
package com.pelmevia.app.cordova.view.fav.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.CordovaApplication;
import com.pelmevia.app.cordova.event.FavEvent;
import com.pelmevia.app.cordova.event.FavPraiseEvent;
import com.pelmevia.app.cordova.event.ShareEvent;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.app.cordova.view.fav.holder.base.EditJokesViewHolder;
import com.pelmevia.app.cordova.widget.URIGifImageView;
import com.bm.jokes.R;

import org.greenrobot.eventbus.EventBus;

public class EditJokesGifViewHolder extends EditJokesViewHolder {

    @Bind(R.id.iv_article)      URIGifImageView mIvArticle;
    @Bind(R.id.iv_jokes_gif)    ImageView mIvGif;
    @Bind(R.id.tv_title)        TextView mTvTitle;
    @Bind(R.id.tv_content)      TextView mTvContent;
    @Bind(R.id.tv_praise)       TextView mTvPraise;
    @Bind(R.id.tv_fav)          TextView mTvFav;
    @Bind(R.id.ll_fav)          LinearLayout mLlFav;
    @Bind(R.id.ll_share)        LinearLayout mLlShare;
    @Bind(R.id.ll_praise)       LinearLayout mLlPraise;

    /**
     * article and mPosition come from the last onBindView; onArticle reads the cached article,
     * while the post handlers read the adapter again.
     */
    Article article;
    protected int mPosition;

    public EditJokesGifViewHolder(View itemView, ArticleAdapter adapter) {
        super(itemView, adapter);
    }

    @Override public void onBindView(int position) {
        super.onBindView(position);
        mPosition = position;
        article = mAdapter.getArticles().get(position);
        try {
            // The GIF marker is made visible only if the first image loads without throwing.
            // Otherwise the image is emptied and the marker hidden.
            mIvArticle.setGifImageURI(Uri.parse(article.getArticleImages().get(0)));
            mIvGif.setVisibility(View.VISIBLE);
        }catch (Exception e){
            // The failure path clears the image with setImageURI rather than setGifImageURI.
            mIvArticle.setImageURI(null);
            mIvGif.setVisibility(View.GONE);
        }
        // Title text is set whether or not the image loaded.
        mTvTitle.setText(article.getTitle());
        updateFav();
        updatePraise();
    }

    private void updatePraise() {
        // The button is disabled once the article is praised, and the count fills the praise
        // string's placeholder.
        mTvPraise.setEnabled(!article.isPraised());
        mTvPraise.setText(CordovaApplication.CTX.getResources()
                .getString(R.string.praise, article.getPraiseCount()));
    }

    private void updateFav(){
        mTvFav.setEnabled(!article.isFavorite());
        // Shows fav for a non-favourite and un_fav otherwise; the un_fav label sits on a disabled
        // view.
        int text = !article.isFavorite() ? R.string.fav : R.string.un_fav;
        mTvFav.setText(CordovaApplication.CTX.getResources().getString(text));
    }

    /**
     * Hides the GIF marker and loads the image at index 1; with fewer than two image URIs it does
     * nothing. Requires a prior bind, since article is null before the first bind.
     */
    @OnClick(R.id.iv_article) public void onArticle() {
        if (article.getArticleImages() == null || article.getArticleImages().size() < 2) {
            return;
        }
        mIvGif.setVisibility(View.GONE);
        // Index 1 is used here, so with exactly two URIs the tap shows the second one. A later
        // bind restores the first.
        mIvArticle.setImageURI(Uri.parse(article.getArticleImages().get(1)));
    }

    @OnClick(R.id.ll_fav) public void onFav() {
        // Uses the adapter's current element at mPosition, which can differ from article if the
        // list changed after binding.
        EventBus.getDefault().post(new FavEvent(mAdapter.getArticles().get(mPosition)));
    }

    @OnClick(R.id.ll_share) public void onShare() {
        // Share taps post a ShareEvent for that same adapter element.
        EventBus.getDefault().post(new ShareEvent(mAdapter.getArticles().get(mPosition)));
    }

    @OnClick(R.id.ll_praise) public void onPraise() {
        // Praise taps post a FavPraiseEvent.
        EventBus.getDefault().post(new FavPraiseEvent(mAdapter.getArticles().get(mPosition)));
    }
}
