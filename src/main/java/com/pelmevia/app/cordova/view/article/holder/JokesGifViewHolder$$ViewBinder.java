/*
 * Binds a JokesGifViewHolder to its layout: super.bind first wires the favorite, share and praise
 * click areas, then this method stores the image, title, content, praise, favorite and gif-marker
 * views in the holder's fields. The image view also gets a click listener that calls onArticle, so
 * tapping it swaps in the second image. unbind calls the parent's unbind and then clears all six
 * fields.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.app.cordova.widget.URIGifImageView;
import com.bm.jokes.R;

/**
 * ClassName:JokesGifViewHolder$$ViewBinder
 * </p>
 */
public class JokesGifViewHolder$$ViewBinder<T extends JokesGifViewHolder> extends JokesViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_article, "field 'mIvArticle' and method 'onArticle'");
        target.mIvArticle = finder.castView(view, R.id.iv_article, "field 'mIvArticle'");
        // The debouncing listener ignores a click that arrives before it has re-enabled itself, so
        // a rapid double tap reaches onArticle once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onArticle();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
        target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
        view = finder.findRequiredView(source, R.id.tv_fav, "field 'mTvFav'");
        target.mTvFav = finder.castView(view, R.id.tv_fav, "field 'mTvFav'");
        view = finder.findRequiredView(source, R.id.iv_jokes_gif, "field 'mIvGif'");
        target.mIvGif = finder.castView(view, R.id.iv_jokes_gif, "field 'mIvGif'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mIvArticle = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvPraise = null;
        target.mTvFav = null;
        target.mIvGif = null;
    }
}
