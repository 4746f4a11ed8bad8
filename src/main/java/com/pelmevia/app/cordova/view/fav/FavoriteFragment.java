/*
 * Shows the user's favorites with paging, pull to refresh and a multi-select delete mode. Rows
 * reach the adapter from a cursor loader over Favorite records. Calls through apis() fetch pages,
 * delete, favorite or praise, then report a total count and redraw the list. A LongClickEvent
 * enters edit mode and shows the delete bar, a CheckEvent updates the number on the delete label,
 * and cancel or a successful delete leaves edit mode. The page index and total count are shared
 * between refresh, load more, error handling and deletion.
 */
package com.pelmevia.app.cordova.view.fav;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.template.adapter.db.Where;
import com.pelmevia.android.template.adapter.model.Favorite;
import com.pelmevia.android.template.adapter.model.base.BaseEntity;
import com.pelmevia.android.template.adapter.task.Task;
import com.pelmevia.app.cordova.event.CheckEvent;
import com.pelmevia.app.cordova.event.FavEvent;
import com.pelmevia.app.cordova.event.FavPraiseEvent;
import com.pelmevia.app.cordova.event.LongClickEvent;
import com.pelmevia.app.cordova.view.base.NavFragment;
import com.pelmevia.app.cordova.widget.SnackBar;
import com.pelmevia.widget.compat.RecycleViewDivider;
import com.bm.jokes.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FavoriteFragment extends NavFragment{
    @Bind(R.id.srv_favorite)    SuperRecyclerView mSrvFavorite;
    @Bind(R.id.include_delete) View mDelete;
    @Bind(R.id.tv_del)    TextView mTvDelete;

    FavoriteAdapter mAdapter;
    /**
     * Zero-based page. It is reset to 0 on refresh and after a delete, raised by load more, and
     * lowered again if that page fails.
     */
    int mPageIndex = 0;
    int mPageSize = 20;
    /**
     * Total reported by the last list or delete call; load more stops once the number of shown
     * items reaches it.
     */
    int mTotalCount = 0;
    /**
     * -1 means the cursor loader has not been registered yet.
     */
    int mLoaderId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fav;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new FavoriteAdapter(getActivity());

        mSrvFavorite.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSrvFavorite.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.app_theme_divider)));
        mSrvFavorite.setAdapter(mAdapter);
        setupOnRefreshListener();
        setupOnRefreshMoreListener();
        // The delete bar stays hidden until a long click starts edit mode.
        mDelete.setVisibility(View.GONE);
    }

    private void setupOnRefreshListener() {
        mSrvFavorite.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // In edit mode a pull to refresh is ignored and its spinner is stopped at once,
                // leaving the page index and selection as they were.
                if(!mAdapter.isEditMode()){
                    mPageIndex = 0;
                    getFavoriteList();
                } else {
                    mSrvFavorite.getSwipeToRefresh().setRefreshing(false);
                }
            }
        });
    }

    @Subscribe
    public void onLongClick(LongClickEvent event) {
        // Entering edit mode keeps any selection, but leaving it clears the selection, so the
        // label starts at 0.
        mAdapter.notifyDataSetChanged(true);
        mDelete.setVisibility(View.VISIBLE);
        mTvDelete.setText(getString(R.string.delete, 0));
    }

    @Subscribe
    public void onCheckEvent(CheckEvent checkEvent) {
        int size = mAdapter.getFavorites().size();
        mTvDelete.setText(getString(R.string.delete, size));
    }

    @OnClick(R.id.tv_all)
    public void onAll() {
        mAdapter.selectAll();
        // selectAll posts no CheckEvent, so the label is updated here; the null event is never
        // read.
        onCheckEvent(null);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        mDelete.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged(false);
    }

    @OnClick(R.id.tv_del)
    public void onDelete() {
        List<String> favorites = mAdapter.getFavorites();

        // With nothing checked, no call is made and only a snack bar is shown.
        if (favorites.size() > 0) {
            showLoading();
            apis().unFavArticle(favorites, new Task.OnResult<Integer>() {
                @Override
                public void onSuccess(Integer articleCount) {
                    // On success the refresh and load-more listeners are set again, the new total
                    // is taken, paging restarts at page 0, and edit mode is left, which also
                    // clears the selection.
                    setupOnRefreshListener();
                    setupOnRefreshMoreListener();
                    mTotalCount = articleCount;
                    mPageIndex = 0;
                    mDelete.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged(false);
                    mSrvFavorite.hideMoreProgress();
                    hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                }
            });
        } else {
            SnackBar.make(getActivity(), getString(R.string.delete_before_selected)).show();
        }
    }

    private void setupOnRefreshMoreListener() {
        // Load more fires when the list is within one item of its end.
        mSrvFavorite.setNumberBeforeMoreIsCalled(1);
        mSrvFavorite.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                // With 20 items shown and a total of 45, page 1 is fetched. With 45 of 45 shown,
                // the progress indicator is just hidden.
                if (numberOfItems < mTotalCount) {
                    mPageIndex += 1;
                    getFavoriteList();
                } else {
                    mSrvFavorite.hideMoreProgress();
                }
            }
        });
    }

    private void getFavoriteList() {
        apis().getFavoriteList(mPageIndex, mPageSize, new Task.OnResult<Integer>() {
            @Override
            public void onSuccess(Integer articleCount) {
                // The rows are not handled here; the adapter's data is set only by the cursor
                // loader, and this just stores the total and redraws.
                mTotalCount = articleCount;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The page that failed is asked for again by the next load more.
                if (mPageIndex > 0) {
                    mPageIndex -= 1;
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void articleLoader() {
        // Registers the loader once per fragment, even though onResume, favClick and praiseClick
        // all call this.
        if (mLoaderId == -1) {
            mLoaderId = genLoaderId();
            loader(mLoaderId, Favorite.class, Where.user(), new SqlLoader.CursorCallBack() {
                @Override
                public void onUpdate(Cursor cursor) {
                    // Every cursor update replaces the adapter data in full, which also drops
                    // checked ids that are no longer present.
                    List<Favorite> articles = SqlConvert.convertAll(cursor, Favorite.class);
                    mAdapter.notifyDataSetChanged(articles);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        articleLoader();
        // Re-fetches the current page without resetting mPageIndex.
        getFavoriteList();
    }

    @Override
    public void onChecked() {
        getFavoriteList();
    }

    @Subscribe
    public void favClick(final FavEvent favEvent) {
        showLoading();
        apis().favArticle(favEvent.mArticle, new Task.OnResult<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // Local state changes only after the call succeeds. On error the article is left
                // as it was and the error message is shown.
                favEvent.mArticle.toggleFav();
                favEvent.mArticle.update();
                articleLoader();
                getFavoriteList();
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SnackBar.make(getActivity(), e.getMessage()).show();
                hideLoading();
            }
        });
    }

    @Subscribe
    public void praiseClick(final FavPraiseEvent praiseEvent) {
        showLoading();
        apis().goodArticle(praiseEvent.mArticle, new Task.OnResult<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // Same flow as favClick, but toggling the praise flag instead.
                praiseEvent.mArticle.togglePraise();
                praiseEvent.mArticle.update();
                articleLoader();
                getFavoriteList();
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SnackBar.make(getActivity(), e.getMessage()).show();
                hideLoading();
            }
        });
    }
}
