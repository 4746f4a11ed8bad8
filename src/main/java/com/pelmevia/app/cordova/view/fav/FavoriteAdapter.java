/*
 * Adapter for the favorites list that adds an edit mode and a selection of checked article ids on
 * top of ArticleAdapter. Ids are kept as strings of getArticleId(). check toggles one id and posts
 * a CheckEvent, selectAll checks every loaded article, and leaving edit mode clears the selection.
 * Each new data list keeps only the checked ids still present in it. Layout and holder are both
 * chosen from the template client and the view type, and the two switches must agree so that each
 * holder is built over its matching layout.
 */
package com.pelmevia.app.cordova.view.fav;

import android.content.Context;
import android.view.View;

import com.pelmevia.android.template.adapter.config.Template;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.android.template.adapter.model.Favorite;
import com.pelmevia.app.cordova.event.CheckEvent;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.app.cordova.view.article.holder.ArticleViewHolder;
import com.pelmevia.app.cordova.view.fav.holder.EditBigViewHolder;
import com.pelmevia.app.cordova.view.fav.holder.EditJokesBigViewHolder;
import com.pelmevia.app.cordova.view.fav.holder.EditJokesGifViewHolder;
import com.pelmevia.app.cordova.view.fav.holder.EditJokesTextViewHolder;
import com.pelmevia.app.cordova.view.fav.holder.EditSmallViewHolder;
import com.pelmevia.app.cordova.view.fav.holder.EditThreeViewHolder;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.bm.jokes.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteAdapter extends ArticleAdapter<Favorite> {
    /**
     * Set only through notifyDataSetChanged(boolean); FavoriteFragment reads it through
     * isEditMode() to block pull to refresh.
     */
    boolean mEditMode = false;
    /**
     * Checked ids as strings. Because this is a list, lookups are linear, and duplicates stay out
     * only because check toggles and selectAll clears first.
     */
    List<String> mCheckFavorites = new ArrayList<>();

    public FavoriteAdapter(Context context) {
        super(context);
    }

    @Override
    public void notifyDataSetChanged(List<Favorite> articles) {
        // Prunes the selection against the new rows before the base class takes them. With "5" and
        // "7" checked and rows 5 and 9 arriving, the selection becomes just "5".
        List<String> tempFav = new ArrayList<>();

        for (Favorite favorite : articles) {
            String articleId = String.valueOf(favorite.getArticleId());
            if (mCheckFavorites.contains(articleId)) {
                tempFav.add(articleId);
            }
        }
        mCheckFavorites.clear();
        mCheckFavorites.addAll(tempFav);
        super.notifyDataSetChanged(articles);
    }

    /**
     * Switching edit mode off clears the selection, while switching it on keeps whatever is
     * checked. Either way the whole list is redrawn.
     */
    public void notifyDataSetChanged(boolean editMode) {
        mEditMode = editMode;
        if (!mEditMode) {
            mCheckFavorites.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Posts no CheckEvent, so callers must refresh any count themselves, as FavoriteFragment.onAll
     * does.
     */
    public void selectAll() {
        mCheckFavorites.clear();
        for (Article favorite : getArticles()) {
            String articleId = String.valueOf(favorite.getArticleId());
            mCheckFavorites.add(articleId);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Later checks show through, and changes made by the caller
     * alter the selection.
     */
    public List<String> getFavorites() {
        return mCheckFavorites;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public void check(Favorite favorite) {
        String articleId = String.valueOf(favorite.getArticleId());

        if (mCheckFavorites.contains(articleId)) {
            // With a String argument this is List.remove(Object), which removes the id by value
            // rather than by index.
            mCheckFavorites.remove(articleId);
        } else {
            mCheckFavorites.add(articleId);
        }

        // Posted on every toggle; the list itself is not redrawn here.
        EventBus.getDefault().post(new CheckEvent());
    }

    public boolean isChecked(Favorite favorite) {
        String articleId = String.valueOf(favorite.getArticleId());
        return mCheckFavorites.contains(articleId);
    }

    @Override
    public int getLayoutId(int viewType) {
        int layoutId = R.layout.list_item_fav_small_image;

        // client 1 uses the article layouts, any other client the jokes layouts
        if (Template.getInstance().getClient() == 1) {
            // Client 1: types 2 and 3 get the three-image layout, type 4 the big one, and every
            // other type keeps the small default.
            switch (viewType){
                case 2:
                case 3:
                    layoutId = R.layout.list_item_fav_three_image;
                    break;
                case 4:
                    layoutId = R.layout.list_item_fav_big_image;
                    break;
                default:
                    break;
            }
        } else {
            // Other clients: the default here is the big layout, so any unlisted type, say 7,
            // looks like types 1, 3 and 4.
            switch (viewType) {
                case 0:
                case 10:
                    layoutId = R.layout.list_item_fav_jokes_text_image;
                    break;
                case 1:
                case 3:
                case 4:
                    layoutId = R.layout.list_item_fav_jokes_big_image;
                    break;
                case 2:
                case 11:
                    layoutId = R.layout.list_item_fav_jokes_gif_image;
                    break;
                default:
                    layoutId = R.layout.list_item_fav_jokes_big_image;
                    break;
            }
        }

        return layoutId;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        ArticleViewHolder holder;

        // Mirrors the getLayoutId switches. For example, client 1 type 3 inflates the three-image
        // layout and gets an EditThreeViewHolder. A type handled in one switch but not the other
        // would pair a holder with a different layout.
        if (Template.getInstance().getClient() == 1) {
            switch (viewType) {
                case 1:
                    holder = new EditSmallViewHolder(view, this);
                    break;
                case 2:
                case 3:
                    holder = new EditThreeViewHolder(view, this);
                    break;
                case 4:
                    holder = new EditBigViewHolder(view, this);
                    break;
                default:
                    holder = new EditSmallViewHolder(view, this);
                    break;
            }
        } else {
            switch (viewType){
                case 0:
                case 10:
                    holder = new EditJokesTextViewHolder(view, this);
                    break;
                case 1:
                case 3:
                case 4:
                    holder = new EditJokesBigViewHolder(view, this);
                    break;
                case 2:
                case 11:
                    holder = new EditJokesGifViewHolder(view, this);
                    break;
                default:
                    holder = new EditJokesBigViewHolder(view, this);
                    break;
            }
        }

        return holder;
    }
}
