/*
 * Shows one category's articles in a paged, pull-to-refresh list. The rows come from a local
 * database loader, whose cursor updates are converted into Article objects and pushed into the
 * adapter. The server calls only ask for a page and record the total count. Refresh, load more,
 * resume and a category-checked event all go through getArticleList with the current page index.
 * Favourite and praise events change the article on the server, then toggle and persist it locally
 * and ask for the page again.
 */
package com.pelmevia.app.cordova.view.article;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.template.adapter.db.Where;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.android.template.adapter.model.Category;
import com.pelmevia.android.template.adapter.model.base.BaseEntity;
import com.pelmevia.android.template.adapter.task.Task;
import com.pelmevia.app.cordova.event.ArticleEvent;
import com.pelmevia.app.cordova.event.ArticlePraiseEvent;
import com.pelmevia.app.cordova.event.CategoryCheckedEvent;
import com.pelmevia.app.cordova.view.base.BaseFragment;
import com.pelmevia.widget.compat.RecycleViewDivider;
import com.bm.jokes.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ArticleFragment extends BaseFragment {

    @Bind(R.id.srv_article)
    SuperRecyclerView mSrvArticle;
    /**
     * Restored under the "Category" key; it is read without a null check by both the loader query
     * and the server request.
     */
    @Restore("Category")
    Category mCategory;
    @Restore("Position")
    String mPosition;  //用来状态还原

    ArticleAdapter mAdapter;

    /**
     * Zero-based page number. Refresh resets it to 0, load more advances it, and a failed request
     * moves it back one page.
     */
    int mPageIndex = 0;
    int mPageSize = 20;
    /**
     * Total item count reported by the last successful page request; load more compares the shown
     * item count against it.
     */
    int mTotalCount = 0;
    /**
     * -1 means no loader has been started yet, so articleLoader creates the loader only once per
     * fragment instance.
     */
    int mLoaderId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // The adapter starts with a null list and shows nothing until the loader delivers its
        // first cursor.
        mAdapter = new ArticleAdapter<>(getActivity());
        mSrvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSrvArticle.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.app_theme_divider)));
        mSrvArticle.setAdapter(mAdapter);

        setupOnRefreshListener();
        setupOnRefreshMoreListener();
    }

    @Subscribe
    public void onCategoryCheckEvent(CategoryCheckedEvent checkedEvent) {
        getArticleList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loader is started at most once, but the current page is asked for from the server on
        // every resume.
        articleLoader();
        getArticleList();
    }

    private void setupOnRefreshListener() {
        mSrvArticle.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts over from the first page.
                mPageIndex = 0;
                getArticleList();
            }
        });
    }

    private void setupOnRefreshMoreListener() {
        // Load more fires once scrolling gets within one item of the end of the list.
        mSrvArticle.setNumberBeforeMoreIsCalled(1);
        mSrvArticle.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                // With 20 items shown and a total of 45, the page goes from 0 to 1 and is fetched.
                // At 45 shown, no request is made and the progress footer is hidden.
                if (numberOfItems < mTotalCount) {
                    mPageIndex++;
                    getArticleList();
                } else {
                    mSrvArticle.hideMoreProgress();
                }
            }
        });
    }

    private void getArticleList() {
        // Requests page mPageIndex of mPageSize items for the current category; on success only
        // the total count is kept.
        apis().getArticleList(mCategory, mPageIndex, mPageSize, new Task.OnResult<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                mTotalCount = count;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The page that failed is asked for again by the next load more.
                if (mPageIndex > 0) {
                    mPageIndex--;
                }
            }
        });
    }

    private void articleLoader() {
        if (mLoaderId == -1) {
            mLoaderId = genLoaderId();
            // The query is limited to the current category's id; the callback runs for each cursor
            // the loader delivers.
            loader(mLoaderId, Article.class, Where.article(mCategory.getCategoryId()), new SqlLoader.CursorCallBack() {
                @Override
                public void onUpdate(Cursor cursor) {
                    // The whole cursor is converted each time, so the adapter always gets the full
                    // current result rather than a single page.
                    List<Article> articles = SqlConvert.convertAll(cursor, Article.class);
                    mAdapter.notifyDataSetChanged(articles);
                }
            });
        }
    }

    @Subscribe
    public void favClick(final ArticleEvent articleEvent) {
        showLoading();
        apis().favArticle(articleEvent.mArticle, new Task.OnResult<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity r) {
                articleEvent.mArticle.toggleFav();
                articleEvent.mArticle.update();
                articleLoader();
                getArticleList();
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    @Subscribe
    public void praiseClick(final ArticlePraiseEvent praiseEvent) {
        showLoading();
        apis().goodArticle(praiseEvent.mArticle, new Task.OnResult<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity r) {
                praiseEvent.mArticle.togglePraise();
                praiseEvent.mArticle.update();
                articleLoader();
                getArticleList();
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }
}
