/*
 * Shows a joke article with an image, HTML content and praise and favourite buttons, and turns
 * button taps into EventBus posts. onBindView stores the position and article, loads the first
 * image, renders the content, then calls updateFav and updatePraise. Those two set each button's
 * label and disable it once the article is already favourited or praised. The click handlers look
 * the article up again in the adapter at the stored position and post FavEvent, ShareEvent or
 * FavPraiseEvent on the default bus. Subscribers decide what each event does.
 */
package com.pelmevia.app.cordova.view.fav.holder;

import android.net.Uri;
import android.text.Html;
import android.view.View;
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
import com.pelmevia.app.cordova.widget.URIImageView;
import com.bm.jokes.R;

import org.greenrobot.eventbus.EventBus;

public class EditJokesBigViewHolder extends EditJokesViewHolder {

    @Bind(R.id.iv_article)      URIImageView mIvArticle;
    @Bind(R.id.tv_title)        TextView mTvTitle;
    @Bind(R.id.tv_content)      TextView mTvContent;
    @Bind(R.id.tv_praise)       TextView mTvPraise;
    @Bind(R.id.tv_fav)          TextView mTvFav;
    @Bind(R.id.ll_fav)          LinearLayout mLlFav;
    @Bind(R.id.ll_share)        LinearLayout mLlShare;
    @Bind(R.id.ll_praise)       LinearLayout mLlPraise;

    /**
     * article and mPosition are set only in onBindView, so both hold the state of the last bind.
     */
    Article article;
    protected int mPosition;

    public EditJokesBigViewHolder(View itemView, ArticleAdapter adapter) {
        super(itemView, adapter);
    }

    @Override public void onBindView(int position) {
        super.onBindView(position);
        mPosition = position;
        article = mAdapter.getArticles().get(position);
        // A missing or unparsable first image empties the view, and content and buttons still bind.
        try {
            mIvArticle.setImageURI(Uri.parse(article.getArticleImages().get(0)));
        }catch (Exception e){
            mIvArticle.setImageURI(null);
        }
        // Html.fromHtml turns markup in the content into styled text rather than showing raw tags.
        mTvContent.setText(Html.fromHtml(article.getContent()));
        updateFav();
        updatePraise();
    }

    private void updatePraise(){
        // A praised article gets a disabled button; for example, isPraised true leads to
        // setEnabled(false).
        mTvPraise.setEnabled(!article.isPraised());
        // The praise count fills the placeholder in the praise string resource.
        mTvPraise.setText(CordovaApplication.CTX.getResources().getString(R.string.praise, article.getPraiseCount()));
    }

    private void updateFav(){
        mTvFav.setEnabled(!article.isFavorite());
        // Picks fav while the article is not a favourite and un_fav once it is. In the second case
        // the view was just disabled above.
        int text = !article.isFavorite() ? R.string.fav : R.string.un_fav;
        mTvFav.setText(CordovaApplication.CTX.getResources().getString(text));
    }

    @OnClick(R.id.ll_fav) public void onFav() {
        // Posts the list's current element at mPosition, not the cached article, so a list changed
        // since the last bind can post a different article. A position now out of range throws.
        EventBus.getDefault().post(new FavEvent(mAdapter.getArticles().get(mPosition)));
    }

    @OnClick(R.id.ll_share) public void onShare() {
        // Same lookup as onFav, wrapped in a ShareEvent.
        EventBus.getDefault().post(new ShareEvent(mAdapter.getArticles().get(mPosition)));
    }

    @OnClick(R.id.ll_praise) public void onPraise() {
        // Praise taps post a FavPraiseEvent for the article at mPosition.
        EventBus.getDefault().post(new FavPraiseEvent(mAdapter.getArticles().get(mPosition)));
    }
}
