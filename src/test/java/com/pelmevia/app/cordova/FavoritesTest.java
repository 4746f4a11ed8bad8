/*
 * Shows FavoriteFragment in a bare FragmentActivity and checks the favourites list against the
 * server. The checks cover its order, un-fav from a row, retrying a failed page, and edit mode
 * with checking, select all, cancel and delete.
 */
package com.pelmevia.app.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bm.jokes.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.view.fav.FavoriteAdapter;
import com.pelmevia.app.cordova.view.fav.FavoriteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The favourites and their edit mode against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends Screens {

    View mPage;
    SuperRecyclerView mList;

    /**
     * Waits until the adapter holds exactly count rows, and keeps the page and list in fields for
     * the helpers below.
     */
    FavoriteAdapter showFavorites(int count) {
        // No argument is passed (null key and value).
        mPage = show(FragmentActivity.class, new FavoriteFragment(), null, null).getView();
        mList = (SuperRecyclerView) mPage.findViewById(R.id.srv_favorite);
        FavoriteAdapter adapter = (FavoriteAdapter) mList.getAdapter();
        await("the favourites", () -> adapter.getItemCount() == count);
        return adapter;
    }

    static List<Integer> ids(FavoriteAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (Article article : adapter.getArticles()) {
            ids.add(article.getArticleId());
        }
        return ids;
    }

    String deleteLabel() {
        return text(mPage, R.id.tv_del);
    }

    @Test
    public void showsFavouritesAndUnFavDropsRow() throws Exception {
        FavoriteAdapter adapter = showFavorites(5);
        // Listed highest id first.
        assertEquals(Arrays.asList(32, 26, 12, 8, 3), ids(adapter));
        assertEquals("Unfav", text(row(mList, 0), R.id.tv_fav));

        tap(row(mList, 0).findViewById(R.id.ll_fav));
        await("the row to drop", () -> adapter.getItemCount() == 4);
        assertEquals(Arrays.asList(26, 12, 8, 3), ids(adapter));
        // Un-fav removes the row locally and clears the flag on the server.
        assertFalse(mServer.article(32).getBoolean("favorite"));
    }

    @Test
    public void loadMoreAsksAgainForAPageThatFailed() throws Exception {
        // Marks articles 1 to 36 as favourites, so the list has two pages: 20, then 16.
        for (int id = 1; id <= 36; id++) {
            mServer.article(id).put("favorite", true);
        }
        FavoriteAdapter adapter = showFavorites(20);

        failCalls(true);
        int errors = ShadowLog.getLogsForTag("Task").size();
        // Reports 20 items and last visible position 19 to the load-more listener.
        more(mList).onMoreAsked(20, 1, 19);
        await("the failure", () -> ShadowLog.getLogsForTag("Task").size() == errors + 1);

        failCalls(false);
        more(mList).onMoreAsked(20, 1, 19);
        // The retry asks for pageIndex 1 again and brings the total to 36.
        await("the second page", () -> adapter.getItemCount() == 36);
        assertTrue(mServer.requests().contains("GET /favorites?pageIndex=1&pageSize=20"));
    }

    @Test
    public void editModeChecksSelectsCancelsAndDeletes() throws Exception {
        FavoriteAdapter adapter = showFavorites(5);
        View bar = mPage.findViewById(R.id.include_delete);
        assertEquals(View.GONE, bar.getVisibility());

        // A long click enters edit mode and shows the delete bar with nothing selected.
        row(mList, 0).performLongClick();
        assertTrue(adapter.isEditMode());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Delete (0)", deleteLabel());

        tap(mPage.findViewById(R.id.tv_del));
        // Delete with nothing selected only shows a toast.
        assertEquals("Select items to delete first", ShadowToast.getTextOfLatestToast());

        await("the checkboxes", () -> row(mList, 0).findViewById(R.id.cb_checked).getVisibility() == View.VISIBLE);
        // In edit mode a row tap toggles its check, and the label counts the selected rows.
        tap(row(mList, 0));
        tap(row(mList, 1));
        assertEquals("Delete (2)", deleteLabel());
        tap(row(mList, 1));
        assertEquals("Delete (1)", deleteLabel());

        // Select all checks all 5 rows.
        tap(mPage.findViewById(R.id.tv_all));
        assertEquals("Delete (5)", deleteLabel());

        tap(mPage.findViewById(R.id.tv_cancel));
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(adapter.isEditMode());
        // Cancel leaves edit mode and clears the selection.
        assertTrue(adapter.getFavorites().isEmpty());

        row(mList, 0).performLongClick();
        await("the checkboxes", () -> row(mList, 1).findViewById(R.id.cb_checked).getVisibility() == View.VISIBLE);
        tap(row(mList, 0));
        tap(row(mList, 1));
        tap(mPage.findViewById(R.id.tv_del));
        // Deleting rows 0 and 1 (ids 32 and 26) drops them from the list, hides the bar and
        // un-favs both on the server.
        await("the delete", () -> adapter.getItemCount() == 3);
        assertEquals(Arrays.asList(12, 8, 3), ids(adapter));
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(mServer.article(32).getBoolean("favorite"));
        assertFalse(mServer.article(26).getBoolean("favorite"));
    }
}
