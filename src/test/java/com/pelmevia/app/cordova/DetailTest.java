/*
 * Shows ArticleDetailFragment for article 25 in a TitleActivity and checks the page load, the
 * loading panel, the title, the back key and the fav and praise buttons. A second test stops the
 * server and checks that failed calls store no rows and leave both the article and the page
 * unchanged.
 */
package com.pelmevia.app.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.bm.jokes.R;
import com.pelmevia.android.frame.datalayer.sql.SqlStore;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.android.template.adapter.task.Apis;
import com.pelmevia.android.template.adapter.task.Task;
import com.pelmevia.app.cordova.view.CordovaTitleBar;
import com.pelmevia.app.cordova.view.article.detail.ArticleDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.atomic.AtomicReference;

/** The detail page against the content server stand-in, and the calls' error path. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest extends Screens {

    /**
     * A bare host that satisfies CordovaTitleBar through Activity.setTitle, giving the detail page
     * a title bar.
     */
    public static class TitleActivity extends FragmentActivity implements CordovaTitleBar {
    }

    View showDetail(Article article) {
        return show(TitleActivity.class, new ArticleDetailFragment(), "article", article).getView();
    }

    @Test
    public void loadsPageShowsCategoryAndFavsAndPraises() throws Exception {
        AtomicReference<Integer> categories = new AtomicReference<>();
        // The categories are fetched first, before the page is shown; the title check below waits
        // for the name Jokes.
        Apis.getInstance().getCategoryList(new Task.OnResult<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                categories.set(count);
            }
        });
        await("the categories", () -> categories.get() != null);

        Article article = Fixtures.article(Article.class, 25, 3, "x", false, false, "http://localhost/i/1.png");
        View page = showDetail(article);
        WebView web = (WebView) page.findViewById(R.id.wv_page);
        ShadowWebView shadowWeb = shadowOf(web);
        // The WebView is handed the article's URL.
        assertEquals(article.getUrl(), shadowWeb.getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_loading).getVisibility());
        // The loading panel is visible until progress reaches 100, then gone.
        shadowWeb.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.findViewById(R.id.ll_loading).getVisibility());
        await("the title", () -> "Jokes".contentEquals(mController.get().getTitle()));

        // The WebView's key listener, as View.dispatchKeyEvent calls it
        java.lang.reflect.Field infoField = View.class.getDeclaredField("mListenerInfo");
        infoField.setAccessible(true);
        Object info = infoField.get(web);
        java.lang.reflect.Field keyField = info.getClass().getDeclaredField("mOnKeyListener");
        keyField.setAccessible(true);
        View.OnKeyListener keys = (View.OnKeyListener) keyField.get(info);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // Back is not consumed while the WebView has no history; once canGoBack is true it is
        // consumed with exactly one goBack.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        shadowWeb.setCanGoBack(true);
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowWeb.getGoBackInvocations());

        assertEquals("Fav", text(page, R.id.tv_fav));
        tap(page.findViewById(R.id.ll_fav));
        await("the fav", () -> "Unfav".equals(text(page, R.id.tv_fav)));
        assertFalse(page.findViewById(R.id.tv_fav).isEnabled());
        assertTrue(mServer.article(25).getBoolean("favorite"));

        assertEquals("Like 5", text(page, R.id.tv_praise));
        tap(page.findViewById(R.id.ll_praise));
        await("the praise", () -> "Like 6".equals(text(page, R.id.tv_praise)));
        assertFalse(page.findViewById(R.id.tv_praise).isEnabled());
        assertEquals(5, mServer.article(25).getInt("praiseCount"));
    }

    @Test
    public void unreachableServerStoresNothingAndFlipsNothing() {
        // Stops the server so every call below fails.
        mServer.stop();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Apis.getInstance().getArticleList(Fixtures.category(1, "Jokes"), 0, 20, new Task.OnResult<Integer>() {
            @Override
            public void onSuccess(Integer count) {
            }

            @Override
            public void onError(Throwable e) {
                // super.onError still runs, so this failure is also logged under Task.
                super.onError(e);
                error.set(e);
            }
        });
        await("the error", () -> error.get() != null);
        // No articles reach the local store when the list call fails.
        assertEquals(0, SqlStore.getInstance().query(Article.class, null, null, null).getCount());

        Article article = Fixtures.article(Article.class, 25, 3, "x", false, false, "http://localhost/i/1.png");
        View page = showDetail(article);
        tap(page.findViewById(R.id.ll_fav));
        tap(page.findViewById(R.id.ll_praise));
        // Three Task log entries: the list call above plus the fav and the praise.
        await("both calls to fail", () -> ShadowLog.getLogsForTag("Task").size() == 3);
        assertEquals("Fav", text(page, R.id.tv_fav));
        assertEquals("Like 5", text(page, R.id.tv_praise));
        // The Article passed in is not flipped when its calls fail.
        assertFalse(article.isFavorite());
        assertFalse(article.isPraised());
    }
}
