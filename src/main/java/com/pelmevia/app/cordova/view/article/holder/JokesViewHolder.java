/*
 * Base of the joke rows: it keeps the adapter and the last bound position, and its three click
 * handlers each look up the article at that position and post a favorite, share or praise event on
 * the default EventBus. The holder itself changes no state on a click. A bind should come before
 * any click, since mPosition is 0 until the first bind.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.view.View;

import butterknife.OnClick;

import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.event.ArticleEvent;
import com.pelmevia.app.cordova.event.ArticlePraiseEvent;
import com.pelmevia.app.cordova.event.ShareEvent;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.bm.jokes.R;

import org.greenrobot.eventbus.EventBus;

/**
 * ClassName:JokesViewHolder
 * </p>
 */
public class JokesViewHolder extends AbsViewHolder {
    protected int mPosition;
    protected ArticleAdapter<? extends Article> mAdapter;

    public JokesViewHolder(View itemView, ArticleAdapter adapter) {
        super(itemView);
        this.mAdapter=adapter;
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mPosition = position;
    }
    @OnClick(R.id.ll_fav)
    public void onFav(){
        // The article is read from the list at click time, not at bind time, so the event carries
        // whatever the list holds at that index then.
        EventBus.getDefault().post(new ArticleEvent(mAdapter.getArticles().get(mPosition)));
    }

    @OnClick(R.id.ll_share)
    public void onShare(){
        EventBus.getDefault().post(new ShareEvent(mAdapter.getArticles().get(mPosition)));

    }

    @OnClick(R.id.ll_praise)
    public void onPraise(){
        EventBus.getDefault().post(new ArticlePraiseEvent(mAdapter.getArticles().get(mPosition)));
    }
}
