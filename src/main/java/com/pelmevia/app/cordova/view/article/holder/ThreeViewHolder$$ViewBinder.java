/*
 * Binds the six views of a ThreeViewHolder from a layout source. For each field it finds the view
 * by resource id, which ButterKnife requires to be present, then casts the view to the field's
 * type and stores it on the target. The quoted field name is what ButterKnife reports if a view is
 * missing or has the wrong type.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.app.cordova.widget.URIImageView;
import com.bm.jokes.R;

public class ThreeViewHolder$$ViewBinder<T extends ThreeViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_image_1, "field 'mIvArticle1'");
		target.mIvArticle1 = finder.castView(view, R.id.iv_image_1, "field 'mIvArticle1'");
		view = finder.findRequiredView(source, R.id.iv_image_2, "field 'mIvArticle2'");
		target.mIvArticle2 = finder.castView(view, R.id.iv_image_2, "field 'mIvArticle2'");
		view = finder.findRequiredView(source, R.id.iv_image_3, "field 'mIvArticle3'");
		target.mIvArticle3 = finder.castView(view, R.id.iv_image_3, "field 'mIvArticle3'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
		target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
		view = finder.findRequiredView(source, R.id.tv_view_count, "field 'mTvViewCount'");
		target.mTvViewCount = finder.castView(view, R.id.tv_view_count, "field 'mTvViewCount'");
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the six fields that bind set, so after unbind the holder keeps no
		// reference to those views.
		target.mIvArticle1 = null;
		target.mIvArticle2 = null;
		target.mIvArticle3 = null;
		target.mTvTitle = null;
		target.mTvPraise = null;
		target.mTvViewCount = null;
	}
}
