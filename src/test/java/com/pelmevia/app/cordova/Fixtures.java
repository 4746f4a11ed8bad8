/*
 * Each fixture is one MatrixCursor row that SqlConvert.convertAll turns into the requested model
 * class, so fields are filled by column name. The article method fixes every field except id,
 * type, content, the two flags and the images.
 */
package com.pelmevia.app.cordova;

import android.database.MatrixCursor;

import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.android.template.adapter.model.Category;

import org.json.JSONArray;

import java.util.Arrays;

/** Articles and categories made as the loaders make them: a row converted by SqlConvert. */
public class Fixtures {

    /**
     * These are the column names the article row is written under; the values in addRow must
     * follow this order one for one.
     */
    public static final String[] COLUMNS = {"articleId", "categoryId", "articleType", "title", "content", "url",
            "articleImages", "praiseCount", "viewCount", "praised", "favorite"};

    public static <T extends Article> T article(Class<T> type, int id, int articleType, String content,
                                                boolean favorite, boolean praised, String... images) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        cursor.addRow(new Object[]{id, 1, articleType, "Title " + id, content, "http://localhost/a/" + id,
                new JSONArray(Arrays.asList(images)).toString(), 5, 9, praised ? 1 : 0, favorite ? 1 : 0});
        // convertAll yields one object per cursor row; with a single row, get(0) is that row.
        return SqlConvert.convertAll(cursor, type).get(0);
    }

    public static Category category(int id, String name) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"categoryId", "name"});
        cursor.addRow(new Object[]{id, name});
        return SqlConvert.convertAll(cursor, Category.class).get(0);
    }
}
