/*
 * Abstract base for the Big and Small article rows: it keeps the adapter given at construction and
 * records each bound position, so a later click can look up its article in the adapter's list.
 * Subclasses call super.onBindView first, which sets mPosition. A click posts the article object
 * itself on the default EventBus, but only when the template's client value is 1.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.pelmevia.android.template.adapter.config.Template;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.CordovaApplication;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.bm.jokes.R;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>ArticleViewHolder.java</p>
 * <p/>
 **/
public abstract class ArticleViewHolder extends AbsViewHolder {
    protected ArticleAdapter<? extends Article> mAdapter;
    protected int mPosition;

    public ArticleViewHolder(View itemView,ArticleAdapter adapter) {
        super(itemView);
        this.mAdapter=adapter;
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if(Template.getInstance().getClient()==1){
            EventBus.getDefault().post(mAdapter.getArticles().get(mPosition));
        }
    }

    protected void setPraiseDrawableSize(TextView mTvPraise) {
        Drawable d = CordovaApplication.CTX.getResources().getDrawable(R.drawable.ic_praise);
        // setCompoundDrawables draws with the drawable's own bounds, so they are fixed here at 35
        // by 35 pixels before the icon is attached on the left.
        d.setBounds(0, 0, 35, 35);
        mTvPraise.setCompoundDrawables(d, null, null, null);
    }
}
