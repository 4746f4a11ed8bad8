/*
 * Gives a favorites row FavoriteAdapter's edit mode. In edit mode the row shows a checkbox, and a
 * click toggles the article's selection. Outside edit mode it shows its praise text or footer, and
 * clicks go to ArticleViewHolder. A long press outside edit mode posts a LongClickEvent on the
 * default EventBus. Visibility is rewritten on every bind, so recycled rows follow the adapter's
 * current mode.
 */
package com.pelmevia.app.cordova.view.fav.holder.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.template.adapter.config.Template;
import com.pelmevia.app.cordova.event.LongClickEvent;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.app.cordova.view.article.holder.ArticleViewHolder;
import com.pelmevia.app.cordova.view.fav.FavoriteAdapter;
import com.bm.jokes.R;

import org.greenrobot.eventbus.EventBus;

public class EditJokesViewHolder extends ArticleViewHolder implements View.OnLongClickListener {

    protected FavoriteAdapter mFavAdapter;

    @Bind(R.id.tv_praise)
    protected TextView mTvPraise;

    @Bind(R.id.cb_checked)
    protected CheckBox mCbChecked;

    @Bind(R.id.ll_footer)
    LinearLayout mLlFooter;

    public EditJokesViewHolder(View itemView, ArticleAdapter adapter) {
        super(itemView, adapter);
        // The cast requires a FavoriteAdapter; any other ArticleAdapter throws ClassCastException
        // here.
        mFavAdapter = (FavoriteAdapter) adapter;
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        if (mFavAdapter.isEditMode()) {
            // With a client value of 1 only the praise text is hidden; otherwise the whole footer
            // is hidden. The else branch below shows whichever one this hides.
            if (Template.getInstance().getClient() == 1) {
                mTvPraise.setVisibility(View.GONE);
            } else
                mLlFooter.setVisibility(View.GONE);
            mCbChecked.setVisibility(View.VISIBLE);
            mCbChecked.setChecked(mFavAdapter.isChecked(mFavAdapter.getArticles().get(mPosition)));
        } else {
            mCbChecked.setVisibility(View.GONE);
            if (Template.getInstance().getClient() == 1)
                mTvPraise.setVisibility(View.VISIBLE);
            else
                mLlFooter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (mFavAdapter.isEditMode()) {
            // The box is re-read from isChecked after check, so it shows the adapter's state
            // whatever check did.
            mFavAdapter.check(mFavAdapter.getArticles().get(mPosition));
            mCbChecked.setChecked(mFavAdapter.isChecked(mFavAdapter.getArticles().get(mPosition)));
        } else
            super.onClick(view);
    }

    @Override
    public boolean onLongClick(View v) {
        if (!mFavAdapter.isEditMode())
            EventBus.getDefault().post(new LongClickEvent());
        // Returning true consumes the long press in both modes, so no click follows it.
        return true;
    }

}
