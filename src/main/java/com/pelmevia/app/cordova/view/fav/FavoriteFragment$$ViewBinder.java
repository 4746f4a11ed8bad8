/*
 * Wires FavoriteFragment to its layout. It binds the list, the delete bar and its delete label,
 * and attaches debouncing click listeners that call onDelete, onAll and onCancel on the fragment.
 * unbind clears only the three fields; the listeners stay attached to their views.
 */
package com.pelmevia.app.cordova.view.fav;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.jokes.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class FavoriteFragment$$ViewBinder<T extends FavoriteFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.srv_favorite, "field 'mSrvFavorite'");
		target.mSrvFavorite = finder.castView(view, R.id.srv_favorite, "field 'mSrvFavorite'");
		view = finder.findRequiredView(source, R.id.include_delete, "field 'mDelete'");
		// The delete bar is stored as a plain View, so no cast is needed.
		target.mDelete = view;
		view = finder.findRequiredView(source, R.id.tv_del, "field 'mTvDelete' and method 'onDelete'");
		target.mTvDelete = finder.castView(view, R.id.tv_del, "field 'mTvDelete'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onDelete();
			}
		});
		// The select-all and cancel views only get listeners; no field keeps them.
		view = finder.findRequiredView(source, R.id.tv_all, "method 'onAll'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAll();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCancel();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mSrvFavorite = null;
		target.mDelete = null;
		target.mTvDelete = null;
	}
}
