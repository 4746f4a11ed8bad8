/*
 * Adapter for the article list that picks a row layout and a matching view holder from each
 * article's type and the template client. getItemViewType reads the type from the article at that
 * position. getLayoutId and createViewHolder then map the same type to a layout and a holder. The
 * data list is swapped in wholesale through notifyDataSetChanged(List).
 */
package com.pelmevia.app.cordova.view.article;

import android.content.Context;
import android.view.View;

import com.pelmevia.android.template.adapter.config.Template;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.view.article.holder.BigViewHolder;
import com.pelmevia.app.cordova.view.article.holder.JokesBigViewHolder;
import com.pelmevia.app.cordova.view.article.holder.JokesGifViewHolder;
import com.pelmevia.app.cordova.view.article.holder.JokesTextViewHolder;
import com.pelmevia.app.cordova.view.article.holder.SmallViewHolder;
import com.pelmevia.app.cordova.view.article.holder.ThreeViewHolder;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.bm.jokes.R;

import java.util.List;

public class ArticleAdapter<T extends Article> extends AbsAdapter {

    /**
     * Null until the first notifyDataSetChanged(List); getItemCount reports 0 while it is null.
     */
    List<T> mArticles;

    public ArticleAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the given list as the new data set and redraws every row; passing null empties the
     * list.
     */
    public void notifyDataSetChanged(List<T> articles) {
        mArticles = articles;
        this.notifyDataSetChanged();
    }

    public List<T> getArticles() {
        return mArticles;
    }

    @Override
    public int getItemViewType(int position) {
        // The article's own type code is used directly as the view type, so it drives both
        // getLayoutId and createViewHolder.
        return mArticles.get(position).getArticleType();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Small-image layout is the fallback for client 1 when the type matches no case; for other
        // clients every path assigns its own layout.
        int id = R.layout.list_item_article_small_image;
        // client 1: blog layouts, otherwise jokes layouts
        if(Template.getInstance().getClient() == 1) {
            // This switch and the client 1 switch in createViewHolder must map types the same way,
            // so each holder gets the layout it expects: types 2 and 3 map to the three-image
            // layout and ThreeViewHolder, and type 4 maps to the big layout and BigViewHolder.
            switch (viewType) {
                case 2:
                case 3:
                    id = R.layout.list_item_article_three_image;
                    break;
                case 4:
                    id = R.layout.list_item_article_big_image;
                    break;
                default:
                    break;
            }
        }else {
            // Jokes mapping, kept in step with createViewHolder: 0 and 10 give text, 1, 3 and 4
            // give big, 2 and 11 give gif, and anything else falls back to big. For example, type
            // 11 on client 2 gets the gif layout and JokesGifViewHolder.
            switch (viewType) {
                case 0:
                case 10:
                    id = R.layout.list_item_article_jokes_text_image;
                    break;
                case 1:
                case 3:
                case 4:
                    id = R.layout.list_item_article_jokes_big_image;
                    break;
                case 2:
                case 11:
                    id = R.layout.list_item_article_jokes_gif_image;
                    break;
                default:
                    id = R.layout.list_item_article_jokes_big_image;
                    break;
            }
        }
        return id;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        AbsViewHolder holder;
        // Same client test as getLayoutId, so the layout and the holder are always chosen from one
        // branch.
        if(Template.getInstance().getClient() == 1) {
            switch (viewType) {
                // Type 1 and unknown types both get SmallViewHolder, which matches the small-image
                // fallback layout.
                case 1:
                    holder = new SmallViewHolder(view, this);
                    break;
                case 2:
                case 3:
                    holder = new ThreeViewHolder(view, this);
                    break;
                case 4:
                    holder = new BigViewHolder(view, this);
                    break;
                default:
                    holder = new SmallViewHolder(view, this);
                    break;
            }
        }else {
            switch (viewType) {
                case 0:
                case 10:
                    holder = new JokesTextViewHolder(view, this);
                    break;
                case 1:
                case 3:
                case 4:
                    holder = new JokesBigViewHolder(view, this);
                    break;
                case 2:
                case 11:
                    holder = new JokesGifViewHolder(view, this);
                    break;
                default:
                    holder = new JokesBigViewHolder(view, this);
                    break;
            }
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return mArticles == null ? 0 : mArticles.size();
    }
}
