/*
 * Shows a text-only joke article with HTML content and praise and favourite buttons, and posts
 * taps as EventBus events. onBindView stores the position and article, renders the content, then
 * calls updateFav and updatePraise, which disable a button once its action already applies. The
 * click handlers re-read the adapter at mPosition and post FavEvent, ShareEvent or FavPraiseEvent
 * to the default bus.
 */
package com.pelmevia.app.cordova.view.fav.holder;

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
import com.bm.jokes.R;

import org.greenrobot.eventbus.EventBus;

public class EditJokesTextViewHolder extends EditJokesViewHolder {

    @Bind(R.id.tv_title)        TextView mTvTitle;
    @Bind(R.id.tv_content)      TextView mTvContent;
    @Bind(R.id.tv_praise)       TextView mTvPraise;
    @Bind(R.id.tv_fav)          TextView mTvFav;
    @Bind(R.id.ll_fav)          LinearLayout mLlFav;
    @Bind(R.id.ll_share)        LinearLayout mLlShare;
    @Bind(R.id.ll_praise)       LinearLayout mLlPraise;

    /**
     * Both fields are set only by onBindView, and the update methods rely on article from that
     * call.
     */
    Article article;
    protected int mPosition;

    public EditJokesTextViewHolder(View itemView, ArticleAdapter adapter) {
        super(itemView, adapter);
    }

    @Override public void onBindView(int position) {
        super.onBindView(position);
        mPosition = position;
        article = mAdapter.getArticles().get(position);
        // Markup in the content is rendered as styled text.
        mTvContent.setText(Html.fromHtml(article.getContent()));
        updateFav();
        updatePraise();
    }

    private void updatePraise() {
        // For example, isPraised true disables the button, while the count still shows through the
        // praise string's placeholder.
        mTvPraise.setEnabled(!article.isPraised());
        mTvPraise.setText(CordovaApplication.CTX.getResources()
                .getString(R.string.praise, article.getPraiseCount()));
    }

    private void updateFav() {
        mTvFav.setEnabled(!article.isFavorite());
        // fav is chosen while the article is not a favourite, un_fav once it is.
        int text = !article.isFavorite() ? R.string.fav : R.string.un_fav;
        mTvFav.setText(CordovaApplication.CTX.getResources().getString(text));
    }

    @OnClick(R.id.ll_fav) public void onFav() {
        // The article is looked up again at mPosition, so a list changed since binding can post a
        // different one, or throw if the position is gone.
        EventBus.getDefault().post(new FavEvent(mAdapter.getArticles().get(mPosition)));
    }

    @OnClick(R.id.ll_share) public void onShare() {
        // Share posts the same lookup in a ShareEvent.
        EventBus.getDefault().post(new ShareEvent(mAdapter.getArticles().get(mPosition)));
    }

    @OnClick(R.id.ll_praise) public void onPraise() {
        // Praise posts it in a FavPraiseEvent.
        EventBus.getDefault().post(new FavPraiseEvent(mAdapter.getArticles().get(mPosition)));
    }
}
