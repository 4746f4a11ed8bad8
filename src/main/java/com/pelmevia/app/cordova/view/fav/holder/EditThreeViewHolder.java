package com.pelmevia.app.cordova.view.fav.holder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.CordovaApplication;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.app.cordova.view.fav.holder.base.EditViewHolder;
import com.pelmevia.app.cordova.widget.URIImageView;
import com.bm.jokes.R;

import java.util.List;

/**
 * Row showing up to three images from the article's image list, plus the title, praise count and
 * view count.
 */
public class EditThreeViewHolder extends EditViewHolder {

    @Bind(R.id.tv_view_count)
    TextView mTvViewCount;

    @Bind(R.id.iv_image_1)
    URIImageView mIvArticle1;
    @Bind(R.id.iv_image_2)
    URIImageView mIvArticle2;
    @Bind(R.id.iv_image_3)
    URIImageView mIvArticle3;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public void onBindView(int position) {
        // Edit-mode visibility is applied before the row content is filled.
        super.onBindView(position);

        Article article = mAdapter.getArticles().get(position);

        List<String> imageList = article.getArticleImages();

        // Each slot is set on its own so a short list fills only the first slots. With two images,
        // the third view is emptied.
        setImage(imageList, 0);
        setImage(imageList, 1);
        setImage(imageList, 2);

        mTvTitle.setText(article.getTitle());
        mTvPraise.setText(CordovaApplication.CTX.getResources().getString(R.string.praise_count, article.getPraiseCount()));
        mTvViewCount.setText(CordovaApplication.CTX.getResources().getString(R.string.view_count, article.getViewCount()));

        setPraiseDrawableSize(mTvPraise);
    }

    /**
     * Maps index 0, 1 and 2 onto the three image views. An index past the end of the list, or a
     * null list, throws and is caught here, and the slot is emptied.
     */
    private void setImage(List<String> imageList, int position) {
        try {
            if (position == 0)
                mIvArticle1.setImageURI(Uri.parse(imageList.get(position)));
            else if (position == 1)
                mIvArticle2.setImageURI(Uri.parse(imageList.get(position)));
            else if (position == 2)
                mIvArticle3.setImageURI(Uri.parse(imageList.get(position)));
        } catch (Exception e) {
            // fewer images than slots
            (position == 0 ? mIvArticle1 : position == 1 ? mIvArticle2 : mIvArticle3).setImageURI(null);
        }
    }

    public EditThreeViewHolder(View itemView, ArticleAdapter adapter) {
        super(itemView, adapter);

    }
}
