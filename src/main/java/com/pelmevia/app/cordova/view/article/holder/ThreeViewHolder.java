/*
 * Shows one article row with three images, a title, a praise count and a view count. onBindView
 * runs the base binding first and takes the article at the given position from the adapter's list.
 * It fills each image slot from the article's image list and formats both counts through string
 * resources read from the application-wide context.
 */
package com.pelmevia.app.cordova.view.article.holder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.CordovaApplication;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.app.cordova.widget.URIImageView;
import com.bm.jokes.R;

import java.util.List;

public class ThreeViewHolder extends ArticleViewHolder{
    @Bind(R.id.iv_image_1)  URIImageView mIvArticle1;
    @Bind(R.id.iv_image_2)  URIImageView mIvArticle2;
    @Bind(R.id.iv_image_3)  URIImageView mIvArticle3;
    @Bind(R.id.tv_title)    TextView mTvTitle;
    @Bind(R.id.tv_praise)   TextView mTvPraise;
    @Bind(R.id.tv_view_count)   TextView mTvViewCount;

    public ThreeViewHolder(View itemView, ArticleAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        // The position indexes the adapter's list directly, so it must lie within that list.
        Article article = mAdapter.getArticles().get(position);
        List<String> imageList = article.getArticleImages();

        // Each slot is tried on its own. With a two-entry image list, slots 0 and 1 show images,
        // and slot 2 is cleared when get(2) throws.
        setImage(imageList, 0);
        setImage(imageList, 1);
        setImage(imageList, 2);

        mTvTitle.setText(article.getTitle());
        mTvPraise.setText(CordovaApplication.CTX.getResources().getString(R.string.praise_count, article.getPraiseCount()));
        mTvViewCount.setText(CordovaApplication.CTX.getResources().getString(R.string.view_count, article.getViewCount()));
        setPraiseDrawableSize(mTvPraise);
    }

    /**
     * Fills one of the three slots by index. A null list, an index past the end or a bad entry is
     * caught, and that slot is emptied.
     */
    private void setImage(List<String> imageList, int position) {
        try {
            if (position == 0) {
                mIvArticle1.setImageURI(Uri.parse(imageList.get(position)));
            } else if (position == 1) {
                mIvArticle2.setImageURI(Uri.parse(imageList.get(position)));
            } else if (position == 2) {
                mIvArticle3.setImageURI(Uri.parse(imageList.get(position)));
            }
        } catch (Exception e){
            (position == 0 ? mIvArticle1 : position == 1 ? mIvArticle2 : mIvArticle3).setImageURI(null);
        }
    }
}
