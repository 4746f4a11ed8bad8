/*
 * Checks which view holder ArticleAdapter and FavoriteAdapter choose for each articleType, what
 * each row displays, and how FavoriteAdapter keeps its selection in edit mode. No RecyclerView is
 * involved: row feeds the list to the adapter, then creates and binds one holder by hand and
 * attaches its view to mParent inside a live FragmentActivity. Articles come from Fixtures, so
 * titles read "Title <id>", praise counts are 5 and view counts are 9.
 */
package com.pelmevia.app.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bm.jokes.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmevia.android.template.adapter.config.Template;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.android.template.adapter.model.Favorite;
import com.pelmevia.app.cordova.view.article.ArticleAdapter;
import com.pelmevia.app.cordova.view.article.holder.BigViewHolder;
import com.pelmevia.app.cordova.view.article.holder.JokesBigViewHolder;
import com.pelmevia.app.cordova.view.article.holder.JokesGifViewHolder;
import com.pelmevia.app.cordova.view.article.holder.JokesTextViewHolder;
import com.pelmevia.app.cordova.view.article.holder.SmallViewHolder;
import com.pelmevia.app.cordova.view.article.holder.ThreeViewHolder;
import com.pelmevia.app.cordova.view.fav.FavoriteAdapter;
import com.pelmevia.app.cordova.view.fav.holder.EditBigViewHolder;
import com.pelmevia.app.cordova.view.fav.holder.EditJokesBigViewHolder;
import com.pelmevia.app.cordova.view.fav.holder.EditJokesGifViewHolder;
import com.pelmevia.app.cordova.view.fav.holder.EditJokesTextViewHolder;
import com.pelmevia.app.cordova.view.fav.holder.EditSmallViewHolder;
import com.pelmevia.app.cordova.view.fav.holder.EditThreeViewHolder;
import com.pelmevia.widget.compat.AbsViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The row layouts and holders of ArticleAdapter and FavoriteAdapter, and the favourites' selection. */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {

    /**
     * mParent is the activity's content view and the parent of every created row; rows pile up in
     * it across one test's loops.
     */
    FrameLayout mParent;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mParent = new FrameLayout(activity);
        activity.setContentView(mParent);
    }

    /** Creates and binds the row at this position, attached to the window as a list's rows are. */
    @SuppressWarnings("unchecked")
    AbsViewHolder row(ArticleAdapter adapter, List<? extends Article> articles, int position) {
        // This List overload is the adapter's own method, distinct from RecyclerView's no-argument
        // one. It must run first, because the view type and the binding depend on the data at the
        // position.
        adapter.notifyDataSetChanged(articles);
        // The view type for the position decides the holder class, which the tests compare with
        // getClass.
        AbsViewHolder holder = adapter.onCreateViewHolder(mParent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        mParent.addView(holder.itemView);
        return holder;
    }

    static String text(AbsViewHolder holder, int id) {
        return Screens.text(holder.itemView, id);
    }

    @Test
    public void blogRowsShowTitleAndCounts() {
        // Client 1 is set here. jokesRowsShowContentAndState sets no client and expects jokes
        // holders for the same types 1 and 2.
        Template.getInstance().setClient(1);
        // The expected arrays below give type 7 the same small holders as type 1 in both adapters.
        int[] types = {1, 2, 4, 7};
        Class<?>[] holders = {SmallViewHolder.class, ThreeViewHolder.class, BigViewHolder.class, SmallViewHolder.class};
        Class<?>[] favHolders = {EditSmallViewHolder.class, EditThreeViewHolder.class, EditBigViewHolder.class, EditSmallViewHolder.class};
        for (int i = 0; i < types.length; i++) {
            // Each article has blank content and one image. The favourite copy has favorite set,
            // like the rows of the favourites list.
            List<Article> articles = Arrays.asList(Fixtures.article(Article.class, 1, types[i], "", false, false, "file:///a.png"));
            List<Favorite> favorites = Arrays.asList(Fixtures.article(Favorite.class, 1, types[i], "", true, false, "file:///a.png"));
            AbsViewHolder holder = row(new ArticleAdapter<>(mParent.getContext()), articles, 0);
            AbsViewHolder favHolder = row(new FavoriteAdapter(mParent.getContext()), favorites, 0);
            assertEquals(holders[i], holder.getClass());
            assertEquals(favHolders[i], favHolder.getClass());
            // Both adapters must fill the same three views. From the Fixtures counts, praise shows
            // "5" and the view count shows "9 views".
            for (AbsViewHolder each : new AbsViewHolder[]{holder, favHolder}) {
                assertEquals("Title 1", text(each, R.id.tv_title));
                assertEquals("5", text(each, R.id.tv_praise));
                assertEquals("9 views", text(each, R.id.tv_view_count));
            }
            // The favourite row's checkbox must be GONE, since edit mode is never switched on with
            // notifyDataSetChanged(true) here.
            assertEquals(View.GONE, favHolder.itemView.findViewById(R.id.cb_checked).getVisibility());
        }
    }

    @Test
    public void jokesRowsShowContentAndState() {
        // Type 99 is not among the other types, and the arrays expect it to get the same holders
        // as type 1.
        int[] types = {0, 1, 2, 99};
        Class<?>[] holders = {JokesTextViewHolder.class, JokesBigViewHolder.class, JokesGifViewHolder.class, JokesBigViewHolder.class};
        Class<?>[] favHolders = {EditJokesTextViewHolder.class, EditJokesBigViewHolder.class, EditJokesGifViewHolder.class, EditJokesBigViewHolder.class};
        for (int i = 0; i < types.length; i++) {
            // The content carries HTML that rows must show as plain text: "<b>Ha</b> ha" becomes
            // "Ha ha". Two images are given so the gif type has a second one.
            List<Article> articles = Arrays.asList(Fixtures.article(Article.class, 1, types[i], "<b>Ha</b> ha", false, false, "file:///a.gif", "file:///b.png"));
            // The favourite copy is both favourited and praised, which the assertions below expect
            // to disable its buttons.
            List<Favorite> favorites = Arrays.asList(Fixtures.article(Favorite.class, 1, types[i], "<b>Ha</b> ha", true, true, "file:///a.gif", "file:///b.png"));
            AbsViewHolder holder = row(new ArticleAdapter<>(mParent.getContext()), articles, 0);
            AbsViewHolder favHolder = row(new FavoriteAdapter(mParent.getContext()), favorites, 0);
            assertEquals(holders[i], holder.getClass());
            assertEquals(favHolders[i], favHolder.getClass());
            // A type 2 row shows the title where the other types show the content.
            if (types[i] == 2) {
                assertEquals("Title 1", text(holder, R.id.tv_title));
                assertEquals("Title 1", text(favHolder, R.id.tv_title));
            } else {
                assertEquals("Ha ha", text(holder, R.id.tv_content));
                assertEquals("Ha ha", text(favHolder, R.id.tv_content));
            }
            // The plain article offers "Fav" and "Like 5" with both views enabled. The favourite
            // shows "Unfav" and has both its fav and praise views disabled.
            assertEquals("Fav", text(holder, R.id.tv_fav));
            assertEquals("Like 5", text(holder, R.id.tv_praise));
            assertTrue(holder.itemView.findViewById(R.id.tv_fav).isEnabled());
            assertTrue(holder.itemView.findViewById(R.id.tv_praise).isEnabled());
            assertEquals("Unfav", text(favHolder, R.id.tv_fav));
            assertFalse(favHolder.itemView.findViewById(R.id.tv_fav).isEnabled());
            assertFalse(favHolder.itemView.findViewById(R.id.tv_praise).isEnabled());
        }
    }

    @Test
    public void gifTapHidesMarkAndShowsSecondImage() {
        // Type 2 with a gif first and a png second.
        List<Article> articles = Arrays.asList(Fixtures.article(Article.class, 1, 2, "", false, false, "file:///a.gif", "file:///b.png"));
        AbsViewHolder holder = row(new ArticleAdapter<>(mParent.getContext()), articles, 0);
        View mark = holder.itemView.findViewById(R.id.iv_jokes_gif);
        // The gif mark is visible until the picture is tapped.
        assertEquals(View.VISIBLE, mark.getVisibility());

        // Idling the main looper after the click lets work the click posted run before the checks.
        holder.itemView.findViewById(R.id.iv_article).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, mark.getVisibility());
        // The key the image loader keeps for the view begins with the URI it was asked to load, so
        // startsWith is used rather than equals.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) holder.itemView.findViewById(R.id.iv_article)).startsWith("file:///b.png"));

        // A gif with one image has nothing to show in its place: the tap leaves the row as it is.
        List<Favorite> oneImage = Arrays.asList(Fixtures.article(Favorite.class, 2, 2, "", true, false, "file:///a.gif"));
        // The raw array holds a FavoriteAdapter as an ArticleAdapter, so FavoriteAdapter extends
        // it and the same check runs on both.
        for (ArticleAdapter adapter : new ArticleAdapter[]{new ArticleAdapter<>(mParent.getContext()), new FavoriteAdapter(mParent.getContext())}) {
            AbsViewHolder gif = row(adapter, oneImage, 0);
            // Screens.tap is the same click followed by an idle of the main looper, as above.
            Screens.tap(gif.itemView.findViewById(R.id.iv_article));
            // After the tap the mark must still show and the first image must still be the one
            // loading.
            assertEquals(View.VISIBLE, gif.itemView.findViewById(R.id.iv_jokes_gif).getVisibility());
            assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) gif.itemView.findViewById(R.id.iv_article)).startsWith("file:///a.gif"));
        }
    }

    @Test
    public void favouriteSelection() {
        FavoriteAdapter adapter = new FavoriteAdapter(mParent.getContext());
        List<Favorite> favorites = new ArrayList<>();
        for (int id = 5; id <= 7; id++) {
            // This makes three text-type favourites with ids 5, 6 and 7 and no images.
            favorites.add(Fixtures.article(Favorite.class, id, 0, "x", true, false));
        }
        adapter.notifyDataSetChanged(favorites);
        // The boolean overload turns edit mode on before any check or selectAll.
        adapter.notifyDataSetChanged(true);

        adapter.check(favorites.get(0));
        adapter.check(favorites.get(1));
        // Checking the same favourite twice unchecks it, so check 5, check 6, check 6 leaves only
        // 5.
        adapter.check(favorites.get(1));
        // getFavorites gives the selected ids as strings.
        assertEquals(Arrays.asList("5"), adapter.getFavorites());

        // selectAll selects every favourite in the list, and getFavorites then lists them in list
        // order.
        adapter.selectAll();
        assertEquals(Arrays.asList("5", "6", "7"), adapter.getFavorites());

        // Replacing the data with 5 and 7 must drop 6 from the selection, keep the ids still
        // present, and leave edit mode on.
        adapter.notifyDataSetChanged(Arrays.asList(favorites.get(0), favorites.get(2)));
        assertEquals(Arrays.asList("5", "7"), adapter.getFavorites());
        assertTrue(adapter.isEditMode());

        // Leaving edit mode must empty the selection.
        adapter.notifyDataSetChanged(false);
        assertTrue(adapter.getFavorites().isEmpty());
    }
}
