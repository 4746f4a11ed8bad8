/*
 * Plain model filled from server JSON and from SQLite rows by reflection. Its field names are
 * therefore both JSON member names and column names, and its field order sets the table's columns.
 * The toggles change only this object; update writes it back, which makes the table's loaders
 * query again.
 */
package com.pelmevia.android.template.adapter.model;

import com.pelmevia.android.frame.datalayer.sql.SqlStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An article of a category as the server sends it; its fields are its table's columns, the first
 * the key.
 */
public class Article implements Serializable {

    /**
     * First field, so it is the table's primary key; saving a row with the same articleId replaces
     * it.
     */
    int articleId;
    int categoryId;
    int articleType;
    String title;
    String content;
    String url;
    /**
     * Stored as JSON array text in one TEXT column.
     */
    ArrayList<String> articleImages;
    int praiseCount;
    int viewCount;
    boolean praised;
    boolean favorite;

    public int getArticleId() {
        return articleId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getArticleType() {
        return articleType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getArticleImages() {
        return articleImages;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void toggleFav() {
        favorite = !favorite;
    }

    /**
     * Flips the praised flag and moves the count by one with it.
     */
    public void togglePraise() {
        praised = !praised;
        // The count follows the flag: not praised with count 4 becomes praised with 5, and
        // toggling back gives 4.
        praiseCount += praised ? 1 : -1;
    }

    /**
     * Saves this row in its own class's table, so the loaders of that table redraw.
     */
    public void update() {
        // Uses getClass, not Article.class, so a Favorite is saved in the Favorite table.
        SqlStore.getInstance().save(getClass(), Collections.singletonList(this));
    }
}
