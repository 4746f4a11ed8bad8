/*
 * Builds the home screen once the category list has been fetched. The categories are read back
 * from the local store in categoryId order and become radio tabs with ids 1..n, followed by one
 * favourites tab, and checking the first tab opens it. Each check runs showTab, which detaches
 * every other tab fragment, reattaches or creates the chosen one under the tag "tab"+id, and then
 * notifies it. While started, the activity listens on the EventBus: a ShareEvent opens the share
 * dialog, and a posted Article pushes a detail fragment over the current tab, which switching tabs
 * pops again. CordovaTitleBar is satisfied by Activity's own setTitle.
 */
package com.pelmevia.app.cordova.view;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bm.jokes.R;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlStore;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.android.template.adapter.model.Category;
import com.pelmevia.android.template.adapter.task.Apis;
import com.pelmevia.android.template.adapter.task.Task;
import com.pelmevia.app.cordova.event.CategoryCheckedEvent;
import com.pelmevia.app.cordova.event.ShareEvent;
import com.pelmevia.app.cordova.tools.JokesShareHelper;
import com.pelmevia.app.cordova.view.article.ArticleFragment;
import com.pelmevia.app.cordova.view.article.detail.ArticleDetailFragment;
import com.pelmevia.app.cordova.view.base.NavFragment;
import com.pelmevia.app.cordova.view.fav.FavoriteFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a tab per category from the server and one for the favourites, one fragment per
 * tab. It opens the share dialog of a jokes row and the detail page of a blog row.
 */
public class MainActivity extends FragmentActivity implements CordovaTitleBar {

    /**
     * Tag and back-stack name of the detail page; showTab pops everything up to and including it.
     */
    static final String DETAIL = "detail";

    RadioGroup mTabs;
    /**
     * Empty until the category list arrives, then replaced whole; showTab uses its size to tell
     * category tabs from the favourites tab.
     */
    List<Category> mCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabs = (RadioGroup) findViewById(R.id.rg_tabs);
        // Set before any tab exists, so that mTabs.check(1) below already goes through showTab.
        mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        Apis.getInstance().getCategoryList(new Task.OnResult<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // The count passed to onSuccess is not used; the categories are read back from the
                // local store, ordered by categoryId.
                Cursor cursor = SqlStore.getInstance().query(Category.class, null, null, "categoryId");
                try {
                    mCategories = SqlConvert.convertAll(cursor, Category.class);
                } finally {
                    cursor.close();
                }
                // Runs size + 1 times, and the extra pass makes the favourites tab. With 3
                // categories the ids are 1, 2, 3 for the categories and 4 for favourites; with
                // none, favourites alone gets id 1.
                for (int i = 0; i <= mCategories.size(); i++) {
                    RadioButton tab = new RadioButton(MainActivity.this);
                    tab.setId(i + 1);
                    tab.setText(i < mCategories.size() ? mCategories.get(i).getName() : getString(R.string.favorites));
                    mTabs.addView(tab);
                }
                mTabs.check(1);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so share and article events posted while
        // stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Shows the fragment of tab id (1 = the first category; the last one is the favourites),
     * keeping the others detached.
     */
    void showTab(int id) {
        FragmentManager fm = getSupportFragmentManager();
        // Closes an open detail page first; popping its transaction also unhides the tab fragment
        // it hid, so no detail stays over the new tab.
        fm.popBackStackImmediate(DETAIL, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fm.beginTransaction();
        // Tab tags run from tab1 to tab(n+1), the same ids onCreate gave the buttons.
        for (int i = 1; i <= mCategories.size() + 1; i++) {
            Fragment tab = fm.findFragmentByTag("tab" + i);
            if (tab != null && i != id) {
                transaction.detach(tab);
            }
        }
        Fragment fragment = fm.findFragmentByTag("tab" + id);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            // Ids up to the category count map to index id-1, so tab 1 shows mCategories.get(0);
            // the next id is the favourites.
            if (id <= mCategories.size()) {
                fragment = new ArticleFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("Category", mCategories.get(id - 1));
                fragment.setArguments(arguments);
            } else {
                fragment = new FavoriteFragment();
            }
            transaction.add(R.id.fl_content, fragment, "tab" + id);
        }
        transaction.commit();
        // Runs the commit now, so the fragment is attached, or created, before it is told it was
        // checked.
        fm.executePendingTransactions();
        // A NavFragment is called directly; any other fragment gets the news as a
        // CategoryCheckedEvent on the bus.
        if (fragment instanceof NavFragment) {
            ((NavFragment) fragment).onChecked();
        } else {
            EventBus.getDefault().post(new CategoryCheckedEvent());
        }
    }

    @Subscribe
    public void onShare(ShareEvent event) {
        JokesShareHelper.share(getSupportFragmentManager(), event.mArticle);
    }

    /**
     * A blog row's tap: its article's detail page over the list, until back.
     */
    @Subscribe
    public void onArticle(Article article) {
        // Subscribes to Article itself, so any Article posted on the default bus opens a detail
        // page.
        Bundle arguments = new Bundle();
        arguments.putSerializable("article", article);
        Fragment detail = new ArticleDetailFragment();
        detail.setArguments(arguments);
        FragmentManager fm = getSupportFragmentManager();
        // Hides, rather than detaches, the fragment in fl_content, so its view is kept. Back, or
        // showTab's pop, reverses both the hide and the add.
        fm.beginTransaction().hide(fm.findFragmentById(R.id.fl_content)).add(R.id.fl_content, detail, DETAIL)
                .addToBackStack(DETAIL).commit();
    }
}
