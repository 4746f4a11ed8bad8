/*
 * Binds the praise text and checkbox into an EditViewHolder and nulls them on unbind. The small
 * and three-image row binders call this bind and unbind through super before handling their own
 * fields.
 */
package com.pelmevia.app.cordova.view.fav.holder.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.jokes.R;

public class EditViewHolder$$ViewBinder<T extends EditViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
        target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
        view = finder.findRequiredView(source, R.id.cb_checked, "field 'mCbChecked'");
        target.mCbChecked = finder.castView(view, R.id.cb_checked, "field 'mCbChecked'");
    }

    public void unbind(T target) {
        target.mTvPraise = null;
        target.mCbChecked = null;
    }
}
