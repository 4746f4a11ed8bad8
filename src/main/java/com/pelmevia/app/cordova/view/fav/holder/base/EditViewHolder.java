/*
 * Adds FavoriteAdapter's edit mode to an article row. In edit mode the checkbox shows the
 * article's selection and a click toggles it. Otherwise the checkbox is hidden and clicks go to
 * ArticleViewHolder. A long press outside edit mode posts a LongClickEvent on the default
 * EventBus. The small and three-image rows extend this class and reach its onBindView through
 * super.
 */
package com.pelmevia.app.cordova.view.fav.holder.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.template.adapter.config.Template;
import com.pelmevia.app.cordova.event.LongClickEvent;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.app.cordova.view.article.holder.ArticleViewHolder;
import com.pelmevia.app.cordova.view.fav.FavoriteAdapter;
import com.bm.jokes.R;

import org.greenrobot.eventbus.EventBus;

public class EditViewHolder extends ArticleViewHolder implements View.OnLongClickListener {

    protected FavoriteAdapter mFavAdapter;

    @Bind(R.id.tv_praise)
    protected TextView mTvPraise;

    @Bind(R.id.cb_checked)
    protected CheckBox mCbChecked;

    public EditViewHolder(View itemView, ArticleAdapter adapter) {
        super(itemView, adapter);
        mFavAdapter = (FavoriteAdapter) adapter;
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        if (mFavAdapter.isEditMode()) {
            // Only with a client value of 1 is the praise text hidden here and shown again below;
            // for other values its visibility is left untouched.
            if (Template.getInstance().getClient() == 1)
                mTvPraise.setVisibility(View.GONE);
            mCbChecked.setVisibility(View.VISIBLE);
            mCbChecked.setChecked(mFavAdapter.isChecked(mFavAdapter.getArticles().get(mPosition)));
        } else {
            mCbChecked.setVisibility(View.GONE);
            if (Template.getInstance().getClient() == 1)
                mTvPraise.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (mFavAdapter.isEditMode()) {
            // mPosition picks the article from the adapter's list. Re-reading isChecked after
            // check keeps the box in step with the adapter's selection.
            mFavAdapter.check(mFavAdapter.getArticles().get(mPosition));
            mCbChecked.setChecked(mFavAdapter.isChecked(mFavAdapter.getArticles().get(mPosition)));
        } else
            super.onClick(view);
    }

    @Override
    public boolean onLongClick(View v) {
        if (!mFavAdapter.isEditMode())
            EventBus.getDefault().post(new LongClickEvent());
        // Returning true consumes the long press even in edit mode, where nothing is posted, so no
        // click follows it.
        return true;
    }

}
