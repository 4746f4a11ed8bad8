/*
 * Drives MainActivity end to end against the ContentServer that Screens starts. launch builds the
 * activity and returns once the tab bar is filled, and each test then reaches lists, rows and
 * fragments only through helpers that poll with await. Rows, dialogs and fragments appear
 * asynchronously, so no assertion relies on timing. Tests that expect the detail page and
 * ShareFragment call Template.getInstance().setClient(1) before launch.
 */
package com.pelmevia.app.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bm.jokes.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.pelmevia.android.template.adapter.config.Template;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The launcher against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends Screens {

    /**
     * The controller is stored in mController so Screens.stopAll can end the activity after the
     * test. The method returns only once the tab group holds four buttons.
     */
    MainActivity launch() {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        RadioGroup tabs = (RadioGroup) mController.get().findViewById(R.id.rg_tabs);
        await("the tabs", () -> tabs.getChildCount() == 4);
        return (MainActivity) mController.get();
    }

    /**
     * Waits until the adapter reports at least one row, so callers can ask for positions at once.
     * If the list stays empty, await fails the test after its timeout.
     */
    static SuperRecyclerView list(MainActivity activity, int id) {
        SuperRecyclerView list = (SuperRecyclerView) activity.findViewById(id);
        await("the rows", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Waits for the dialog with this tag, then returns the id of the Article it was given under
     * "shareContent". That id tells which row's article the share control handed over.
     */
    static int sharedArticle(FragmentManager fm, String tag) {
        await(tag, () -> fm.findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(tag);
        return ((Article) dialog.getArguments().getSerializable("shareContent")).getArticleId();
    }

    /** Client 1: taps the first row of the first category; answers the detail page shown. */
    Fragment openDetail(MainActivity activity) {
        // list waits for rows and row waits for position 0 to have a view holder, so the tap lands
        // on a laid-out row.
        tap(row(list(activity, R.id.srv_article), 0));
        await("the detail page", () -> activity.getSupportFragmentManager().findFragmentByTag("detail") != null);
        return activity.getSupportFragmentManager().findFragmentByTag("detail");
    }

    @Test
    public void showsCategoryTabsRowsAndFavourites() {
        MainActivity activity = launch();
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rg_tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Jokes", "Pictures", "Blog", "Favourites"), names);
        // The row count is checked inside await because rows arrive asynchronously; exactly 20
        // must be present.
        await("the first category's rows", () -> list(activity, R.id.srv_article).getAdapter().getItemCount() == 20);

        // Child 3 is the Favourites tab. After it is chosen, srv_article must be gone from the
        // view tree and srv_favorite must hold 5 rows.
        tap(tabs.getChildAt(3));
        await("the favourites", () -> list(activity, R.id.srv_favorite).getAdapter().getItemCount() == 5);
        assertNull(activity.findViewById(R.id.srv_article));
    }

    @Test
    public void blogRowOpensDetailAndBackReturns() {
        Template.getInstance().setClient(1);
        MainActivity activity = launch();
        Fragment detail = openDetail(activity);
        // The tapped row 0 must hand article 25 to the detail page, the same id the share tests
        // below expect for that row.
        assertEquals(25, ((Article) detail.getArguments().getSerializable("article")).getArticleId());
        assertTrue(detail.isVisible());

        // Back must remove the detail fragment and leave the fragment tagged tab1 visible again.
        activity.onBackPressed();
        await("the list again", () -> activity.getSupportFragmentManager().findFragmentByTag("detail") == null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab1").isVisible());
    }

    @Test
    public void jokesRowShareOpensJokesShareDialog() {
        MainActivity activity = launch();
        // The tap goes to the ll_share view inside the row rather than to the row. With the client
        // left unset, this opens JokesShareFragment for the row's article.
        tap(row(list(activity, R.id.srv_article), 0).findViewById(R.id.ll_share));
        assertEquals(25, sharedArticle(activity.getSupportFragmentManager(), "JokesShareFragment"));
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("JokesShareFragment")).dismiss();
        await("the dialog to close", () -> activity.getSupportFragmentManager().findFragmentByTag("JokesShareFragment") == null);

        tap(((RadioGroup) activity.findViewById(R.id.rg_tabs)).getChildAt(3));
        // Row 1 of the favourites must give article 26, which shows the dialog takes the tapped
        // row's article and not the first one.
        tap(row(list(activity, R.id.srv_favorite), 1).findViewById(R.id.ll_share));
        assertEquals(26, sharedArticle(activity.getSupportFragmentManager(), "JokesShareFragment"));
    }

    @Test
    public void detailShareOpensGeneralShareDialog() {
        Template.getInstance().setClient(1);
        MainActivity activity = launch();
        View page = openDetail(activity).getView();
        // With client 1, the detail page's share opens ShareFragment rather than
        // JokesShareFragment, still for article 25.
        tap(page.findViewById(R.id.ll_share));
        assertEquals(25, sharedArticle(activity.getSupportFragmentManager(), "ShareFragment"));
    }
}
