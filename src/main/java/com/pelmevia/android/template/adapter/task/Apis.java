/*
 * Runs each server call through Task, so the network work happens off the main thread and the
 * result arrives on it. List calls turn the answer's rows into model objects with fromJson, write
 * them to SqlStore, and answer only the server's total. Screens see the rows through their loaders
 * once the write notifies the table. POST calls check the code of a BaseEntity answer and fail
 * with an IOException unless it is 200.
 */
package com.pelmevia.android.template.adapter.task;

import android.text.TextUtils;

import com.pelmevia.android.frame.datalayer.sql.Columns;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlStore;
import com.pelmevia.android.template.adapter.config.Template;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.android.template.adapter.model.Category;
import com.pelmevia.android.template.adapter.model.Favorite;
import com.pelmevia.android.template.adapter.model.base.BaseEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The content server's client: HTTP and JSON at Template's server address. Lists are answered
 * as {"total": n, "list": [...]}; the rows are stored in the local tables and the total is
 * answered.
 */
public class Apis {

    private static final Apis INSTANCE = new Apis();

    public static Apis getInstance() {
        return INSTANCE;
    }

    /**
     * Stores all the categories in the Category table, replacing it, and answers their count.
     */
    public void getCategoryList(Task.OnResult<Integer> result) {
        Task.run(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Replacing means category rows missing from the answer are dropped from the local
                // table.
                return store(request("GET", "categories"), Category.class, true);
            }
        }, result);
    }

    /**
     * Stores one page of a category's articles and answers the category's total.
     */
    public void getArticleList(final Category category, final int pageIndex, final int pageSize, Task.OnResult<Integer> result) {
        Task.run(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Pages are saved without replacing, so rows from earlier pages and from other
                // categories stay in the Article table.
                return store(request("GET", "articles?categoryId=" + category.getCategoryId()
                        + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize), Article.class, false);
            }
        }, result);
    }

    /**
     * Stores one page of the user's favourites (page 0 replaces them) and answers their total.
     */
    public void getFavoriteList(final int pageIndex, final int pageSize, Task.OnResult<Integer> result) {
        Task.run(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Page 0 clears the table first, so favourites removed on the server disappear;
                // later pages add to it.
                return store(request("GET", "favorites?pageIndex=" + pageIndex + "&pageSize=" + pageSize),
                        Favorite.class, pageIndex == 0);
            }
        }, result);
    }

    /**
     * Toggles the article's favourite on the server.
     */
    public void favArticle(Article article, Task.OnResult<BaseEntity> result) {
        post("fav", article, result);
    }

    /**
     * Praises the article on the server.
     */
    public void goodArticle(Article article, Task.OnResult<BaseEntity> result) {
        post("praise", article, result);
    }

    /**
     * Posts to this path for the article and answers the server's entity, failing unless its code is
     * 200.
     */
    private void post(final String path, final Article article, Task.OnResult<BaseEntity> result) {
        Task.run(new Callable<BaseEntity>() {
            @Override
            public BaseEntity call() throws Exception {
                // Only the server state changes here; the local rows are not touched.
                return entity(request("POST", path + "?articleId=" + article.getArticleId()));
            }
        }, result);
    }

    /**
     * Removes these favourites on the server and from the Favorite table; answers the count left.
     */
    public void unFavArticle(final List<String> articleIds, Task.OnResult<Integer> result) {
        // Copied on the calling thread, so later changes to the caller's list cannot reach the
        // background call.
        final List<String> ids = new ArrayList<>(articleIds);
        Task.run(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The ids are joined with commas and URL-encoded as one value.
                JSONObject json = request("POST", "unfav?articleIds=" + URLEncoder.encode(TextUtils.join(",", ids), "UTF-8"));
                // One placeholder per id, so three ids give '?,?,?' and each id is bound as its
                // own argument.
                String marks = TextUtils.join(",", Collections.nCopies(ids.size(), "?"));
                // Local rows are deleted only after the server call succeeds, because a failing
                // request throws before this line.
                SqlStore.getInstance().delete(Favorite.class, "articleId IN (" + marks + ")", ids.toArray(new String[0]));
                // Answers the total the server reports, not a local count.
                return json.getInt("total");
            }
        }, result);
    }

    private static JSONObject request(String method, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Template.getInstance().getServer() + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 fails the call with the method, path and status in the
            // message; the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(method + " " + path + ": HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads the whole body into memory before parsing.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body must be a JSON object in UTF-8; anything else fails the call.
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect();
        }
    }

    private static BaseEntity entity(JSONObject json) throws Exception {
        BaseEntity entity = fromJson(json, BaseEntity.class);
        // A well-formed answer with any code other than 200 still fails and carries the server's
        // message.
        if (entity.getCode() != 200) {
            throw new IOException(entity.getMessage());
        }
        return entity;
    }

    /**
     * Saves the answer's list in the type's table, in place of its rows when asked to.
     */
    private static <T> int store(JSONObject json, Class<T> type, boolean replace) throws Exception {
        // A missing 'list' fails the call before anything is stored; 'total' is read only after
        // the write.
        JSONArray array = json.getJSONArray("list");
        List<T> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(fromJson(array.getJSONObject(i), type));
        }
        if (replace) {
            SqlStore.getInstance().replaceAll(type, items);
        } else {
            SqlStore.getInstance().save(type, items);
        }
        return json.getInt("total");
    }

    /**
     * Sets each field of a new T from the JSON member of its name.
     */
    static <T> T fromJson(JSONObject json, Class<T> type) throws Exception {
        // Needs a no-argument constructor. Columns supplies the fields, so JSON members map to the
        // same fields as the table columns.
        T item = type.newInstance();
        for (Field field : Columns.of(type)) {
            // Members absent from the JSON leave the field at its default, such as 0 or false.
            if (!json.has(field.getName())) {
                continue;
            }
            Class<?> fieldType = field.getType();
            if (fieldType == int.class) {
                field.setInt(item, json.getInt(field.getName()));
            } else if (fieldType == boolean.class) {
                field.setBoolean(item, json.getBoolean(field.getName()));
            } else if (List.class.isAssignableFrom(fieldType)) {
                // The member must be a JSON array; its entries become strings.
                field.set(item, SqlConvert.toList(json.getJSONArray(field.getName())));
            } else {
                // Every other field type is read with getString.
                field.set(item, json.getString(field.getName()));
            }
        }
        return item;
    }
}
