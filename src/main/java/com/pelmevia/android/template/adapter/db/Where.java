/*
 * Bundles a selection, its arguments and an order for SqlLoader or SqlStore.query. The column
 * names are the model field names.
 */
package com.pelmevia.android.template.adapter.db;

/**
 * The selections that the loaders query with, newest articles first.
 */
public class Where {

    public final String selection;
    public final String[] args;
    public final String orderBy;

    private Where(String selection, String[] args, String orderBy) {
        this.selection = selection;
        this.args = args;
        this.orderBy = orderBy;
    }

    /**
     * A category's articles.
     */
    public static Where article(int categoryId) {
        // For category 7 this gives the selection 'categoryId = ?' with args {"7"}, highest
        // articleId first.
        return new Where("categoryId = ?", new String[]{String.valueOf(categoryId)}, "articleId DESC");
    }

    /**
     * One category.
     */
    public static Where category(int categoryId) {
        return new Where("categoryId = ?", new String[]{String.valueOf(categoryId)}, null);
    }

    /**
     * The user's favourites: every row of the Favorite table.
     */
    public static Where user() {
        // A null selection and null args match every row.
        return new Where(null, null, "articleId DESC");
    }
}
