/*
 * Attaches the three click handlers shared by all joke rows: the favorite, share and praise areas
 * are each looked up by id and forwarded to the holder's onFav, onShare and onPraise methods. The
 * subclass binders call this bind before their own lookups. No fields are stored, so unbind has
 * nothing to clear.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.jokes.R;

/**
 * ClassName:JokesViewHolder$$ViewBinder
 * </p>
 */
public class JokesViewHolder$$ViewBinder<T extends JokesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_fav, "method 'onFav'");
        // Debouncing ignores a click that arrives before the listener re-enables itself, so a
        // double tap posts one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFav();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_share, "method 'onShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShare();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_praise, "method 'onPraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPraise();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
