/*
 * Shows one ArticleFragment for category 1 in a bare FragmentActivity. It drives the list through
 * paging, a failed page, refresh and the CategoryCheckedEvent, then through the fav and praise
 * buttons of a row. Each step checks both the rows and the requests the server received.
 */
package com.pelmevia.app.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.bm.jokes.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.pelmevia.app.cordova.event.CategoryCheckedEvent;
import com.pelmevia.app.cordova.view.article.ArticleFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/** A category's list against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListTest extends Screens {

    SuperRecyclerView showList(int categoryId) {
        // Passes the category under the "Category" argument, the key MainActivity uses for
        // category tabs.
        ArticleFragment fragment = show(FragmentActivity.class, new ArticleFragment(), "Category", Fixtures.category(categoryId, "Jokes"));
        return (SuperRecyclerView) fragment.getView();
    }

    List<String> articleRequests() {
        // Only the article-list requests, in the order they were made.
        return mServer.requests().stream().filter(r -> r.startsWith("GET /articles")).collect(Collectors.toList());
    }

    @Test
    public void pagesRefreshAndCategoryChecked() throws Exception {
        SuperRecyclerView list = showList(1);
        await("the first page", () -> list.getAdapter().getItemCount() == 20);
        assertEquals(List.of("GET /articles?categoryId=1&pageIndex=0&pageSize=20"), articleRequests());

        // A page that fails is asked for again by the next load more.
        failCalls(true);
        // Failures are counted by their log entries under the Task tag, relative to the count
        // before the call.
        int errors = ShadowLog.getLogsForTag("Task").size();
        // Calls the load-more listener directly, reporting 20 items and last visible position 19.
        more(list).onMoreAsked(20, 1, 19);
        await("the failure", () -> ShadowLog.getLogsForTag("Task").size() == errors + 1);
        failCalls(false);

        list.getRecyclerView().scrollToPosition(19);
        // The second page adds 5 rows to the first 20.
        await("the second page", () -> list.getAdapter().getItemCount() == 25);
        assertTrue(articleRequests().contains("GET /articles?categoryId=1&pageIndex=1&pageSize=20"));

        int before = articleRequests().size();
        list.getRecyclerView().scrollToPosition(24);
        await("the end of the list", () -> list.getRecyclerView().findViewHolderForAdapterPosition(24) != null);
        // After the 5-row page, which is shorter than the page size of 20, no third page is
        // requested.
        assertEquals(before, articleRequests().size());

        // SwipeRefreshLayout keeps its listener in a private field; calling onRefresh on it acts
        // as a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getSwipeToRefresh())).onRefresh();
        await("the refresh", () -> articleRequests().size() == before + 1);
        // The refresh starts over at page 0.
        assertTrue(articleRequests().get(before).contains("pageIndex=0"));

        // The same event showTab posts for a fragment that is not a NavFragment; it makes this
        // list fetch once more.
        EventBus.getDefault().post(new CategoryCheckedEvent());
        await("the fetch of the checked category", () -> articleRequests().size() == before + 2);
    }

    @Test
    public void favAndPraiseFromJokesRow() throws Exception {
        SuperRecyclerView list = showList(1);
        await("the first page", () -> list.getAdapter().getItemCount() == 20);
        // Row 0 holds article 25, the server record checked below.
        View row = row(list, 0);
        assertEquals("Fav", text(row, R.id.tv_fav));
        assertEquals("Like 4", text(row, R.id.tv_praise));

        tap(row.findViewById(R.id.ll_fav));
        await("the fav", () -> "Unfav".equals(text(row(list, 0), R.id.tv_fav)));
        assertTrue(mServer.article(25).getBoolean("favorite"));
        // A successful fav disables the button as well as relabelling it.
        assertFalse(row(list, 0).findViewById(R.id.tv_fav).isEnabled());

        tap(row(list, 0).findViewById(R.id.ll_praise));
        await("the praise", () -> "Like 5".equals(text(row(list, 0), R.id.tv_praise)));
        assertEquals(5, mServer.article(25).getInt("praiseCount"));
        assertFalse(row(list, 0).findViewById(R.id.tv_praise).isEnabled());

        // A second praise is refused by the server: the row keeps its praise.
        int errors = ShadowLog.getLogsForTag("Task").size();
        tap(row(list, 0).findViewById(R.id.ll_praise));
        await("the refusal", () -> ShadowLog.getLogsForTag("Task").size() == errors + 1);
        assertEquals("Like 5", text(row(list, 0), R.id.tv_praise));
    }
}
