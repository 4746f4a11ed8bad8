/*
 * Binds a JokesTextViewHolder to its text-only layout: super.bind wires the favorite, share and
 * praise click areas, then the title, content, praise and favorite views are looked up by id and
 * stored in the holder. Lookups are required, so a layout lacking any id fails at bind. unbind
 * calls the parent first and then clears the four fields, dropping the view references.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.jokes.R;

/**
 * ClassName:JokesTextViewHolder$$ViewBinder
 * </p>
 */
public class JokesTextViewHolder$$ViewBinder<T extends JokesTextViewHolder> extends JokesViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
        target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
        view = finder.findRequiredView(source, R.id.tv_fav, "field 'mTvFav'");
        target.mTvFav = finder.castView(view, R.id.tv_fav, "field 'mTvFav'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvPraise = null;
        target.mTvFav = null;
    }
}
