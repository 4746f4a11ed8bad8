/*
 * Shows a text-only joke: binding takes the article at the given position from the adapter,
 * renders its content as HTML and refreshes the praise and favorite controls from the article's
 * flags and count. The update methods read the article field, so they work only after a bind.
 * Clicks on the controls go to the inherited methods, which post events for the same index.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.CordovaApplication;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.bm.jokes.R;

/**
 * ClassName:JokesTextViewHolder
 * </p>
 */
public class JokesTextViewHolder extends JokesViewHolder {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_praise)
    TextView mTvPraise;
    @Bind(R.id.tv_fav)
    TextView mTvFav;

    /**
     * Hides the inherited mPosition, which super.onBindView sets and the click handlers read.
     */
    protected int mPosition;
    Article article;

    public JokesTextViewHolder(View itemView,ArticleAdapter adapter) {
        super(itemView,adapter);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mPosition = position;
        article= mAdapter.getArticles().get(position);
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
        int strId = article.isFavorite() ? R.string.un_fav : R.string.fav;
        mTvFav.setText(CordovaApplication.CTX.getResources().getString(strId));
    }
}
