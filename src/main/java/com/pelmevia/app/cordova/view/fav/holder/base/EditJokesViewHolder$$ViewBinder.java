/*
 * Binds the praise text, the footer layout and the checkbox of a favorites row into an
 * EditJokesViewHolder by id, casting each to its field's type. unbind nulls the same three fields.
 * Unlike EditViewHolder's binder, it also binds the footer that the holder hides in edit mode.
 */
package com.pelmevia.app.cordova.view.fav.holder.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.jokes.R;

public class EditJokesViewHolder$$ViewBinder<T extends EditJokesViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
        target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
        // The footer lookup is required too, so a layout for this holder needs ll_footer as well
        // as the praise and checkbox ids.
        view = finder.findRequiredView(source, R.id.ll_footer, "field 'mLlFooter'");
        target.mLlFooter = finder.castView(view, R.id.ll_footer, "field 'mLlFooter'");
        view = finder.findRequiredView(source, R.id.cb_checked, "field 'mCbChecked'");
        target.mCbChecked = finder.castView(view, R.id.cb_checked, "field 'mCbChecked'");
    }

    public void unbind(T target) {
        target.mTvPraise = null;
        target.mLlFooter = null;
        target.mCbChecked = null;
    }
}
