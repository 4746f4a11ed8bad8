/*
 * Adds favourite, share and praise actions under the article web view of ArticleBaseFragment. Each
 * action sends its request to the server, then flips the local flag, saves the article and redraws
 * the matching label. The labels are first filled from the restored article when the view is set
 * up.
 */
package com.pelmevia.app.cordova.view.article.detail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.template.adapter.model.base.BaseEntity;
import com.pelmevia.android.template.adapter.task.Task;
import com.pelmevia.app.cordova.tools.ShareHelper;
import com.bm.jokes.R;

public class ArticleDetailFragment extends ArticleBaseFragment {

    @Bind(R.id.tv_praise)
    TextView mTvPraise;
    @Bind(R.id.tv_fav)
    TextView mTvFav;

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // Runs after the base setup, so mArticle has already been restored when the labels are
        // drawn.
        updatePraise();
        updateFav();
    }

    @OnClick(R.id.ll_fav)
    public void onFavClick() {
        showLoading();
        // The local state changes only after the server accepts the request; the overlay is hidden
        // on both success and error.
        apis().favArticle(mArticle, new Task.OnResult<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity r) {
                mArticle.toggleFav();
                mArticle.update();
                updateFav();
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    @OnClick(R.id.ll_share)
    public void onShareClick() {
        // Hands the current article to ShareHelper together with this fragment's FragmentManager.
        ShareHelper.share(getFragmentManager(),mArticle);
    }


    @OnClick(R.id.ll_praise)
    public void onPraiseClick() {
        showLoading();
        apis().goodArticle(mArticle, new Task.OnResult<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity r) {
                mArticle.togglePraise();
                mArticle.update();
                updatePraise();
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    private void updatePraise() {
        // The label is disabled once the article is praised. For example, a count of 12 is
        // formatted into the R.string.praise text.
        mTvPraise.setEnabled(!mArticle.isPraised());
        mTvPraise.setText(getString(R.string.praise, mArticle.getPraiseCount()));
    }

    private void updateFav() {
        mTvFav.setEnabled(!mArticle.isFavorite());
        // Shows the fav text while the article is not a favourite and un_fav once it is.
        int textId = !mArticle.isFavorite() ? R.string.fav : R.string.un_fav;
        mTvFav.setText(getString(textId));
    }
}
