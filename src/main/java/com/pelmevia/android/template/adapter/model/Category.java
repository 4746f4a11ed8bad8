/*
 * Category row keyed by categoryId, its first field; filled from server JSON and SQLite alike.
 */
package com.pelmevia.android.template.adapter.model;

import java.io.Serializable;

public class Category implements Serializable {

    int categoryId;
    String name;

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
