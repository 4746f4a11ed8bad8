/*
 * Keeps one SQLiteOpenHelper whose tables are built lazily from model classes rather than in
 * onCreate. Every access goes through db(type), which creates the class's table on first use in
 * this process. Every write ends by telling registered observers the table's name, so loaders such
 * as SqlLoader query again. init must run before getInstance. Values are flattened by type on the
 * way in and read back by SqlConvert.
 */
package com.pelmevia.android.frame.datalayer.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local database: one table per model class, named as the class, with a column per field
 * (see {@link Columns}). Every write tells the observers of the table that changed.
 */
public class SqlStore extends SQLiteOpenHelper {

    public interface Observer {
        void onChanged(String table);
    }

    private static SqlStore sInstance;

    /**
     * Tables already created in this process; lets db skip the CREATE statement after a class's
     * first use.
     */
    private final Set<String> mTables = new HashSet<>();
    /**
     * Copy-on-write, so an observer may register or unregister while changed is iterating.
     */
    private final List<Observer> mObservers = new CopyOnWriteArrayList<>();

    private SqlStore(Context context) {
        super(context, "cordova.db", null, 1);
    }

    /**
     * Opens the database of this application; called once at start.
     */
    public static synchronized void init(Context context) {
        sInstance = new SqlStore(context.getApplicationContext());
    }

    public static synchronized SqlStore getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SqlStore.init was not called");
        }
        return sInstance;
    }

    /**
     * Empty because tables are created on demand in db(type), not when the database is created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Simple name only, so two classes of the same name in different packages share one table.
     */
    public static String table(Class<?> type) {
        return type.getSimpleName();
    }

    /**
     * Synchronized so that two threads using a new class do not both run the CREATE statement; IF
     * NOT EXISTS covers tables from an earlier process.
     */
    private synchronized SQLiteDatabase db(Class<?> type) {
        SQLiteDatabase db = getWritableDatabase();
        if (mTables.add(table(type))) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type)).append(" (");
            List<Field> fields = Columns.of(type);
            for (int i = 0; i < fields.size(); i++) {
                // For Article this gives 'CREATE TABLE IF NOT EXISTS Article (articleId INTEGER
                // PRIMARY KEY, categoryId INTEGER, ..., title TEXT, ...)', with the first field as
                // key.
                sql.append(i == 0 ? "" : ", ").append(fields.get(i).getName()).append(' ').append(Columns.sqlType(fields.get(i)));
                if (i == 0) {
                    sql.append(" PRIMARY KEY");
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    public Cursor query(Class<?> type, String selection, String[] args, String orderBy) {
        return db(type).query(table(type), null, selection, args, null, null, orderBy);
    }

    /**
     * Inserts or replaces the rows of these items, all of one class, in its table.
     */
    public void save(Class<?> type, List<?> items) {
        write(type, items, false);
    }

    /**
     * Makes these items the table's only rows, in one change.
     */
    public void replaceAll(Class<?> type, List<?> items) {
        write(type, items, true);
    }

    private void write(Class<?> type, List<?> items, boolean replace) {
        SQLiteDatabase db = db(type);
        // One transaction, so a replace's delete and its inserts land together.
        db.beginTransaction();
        try {
            if (replace) {
                db.delete(table(type), null, null);
            }
            List<Field> fields = Columns.of(type);
            for (Object item : items) {
                // CONFLICT_REPLACE makes an item whose key already exists overwrite that row
                // instead of failing.
                db.insertWithOnConflict(table(type), null, values(item, fields), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Reached only when the writes did not throw, after the transaction ends, so the
        // observers' queries see the new rows; observers run on the writing thread.
        changed(type);
    }

    /**
     * Deletes the rows that match.
     */
    public void delete(Class<?> type, String selection, String[] args) {
        db(type).delete(table(type), selection, args);
        // Observers are told even when no row matched.
        changed(type);
    }

    /**
     * Flattens an item into column values: booleans become 1 or 0, Integers are kept, lists become
     * JSON array text, any other value becomes its toString, and nulls become SQL NULL.
     */
    private static ContentValues values(Object item, List<Field> fields) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                Object value = field.get(item);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Integer) {
                    values.put(field.getName(), (Integer) value);
                } else if (value instanceof List) {
                    // SqlConvert parses this JSON text back into a list of strings.
                    values.put(field.getName(), new JSONArray((List<?>) value).toString());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public void register(Observer observer) {
        mObservers.add(observer);
    }

    public void unregister(Observer observer) {
        mObservers.remove(observer);
    }

    private void changed(Class<?> type) {
        for (Observer observer : mObservers) {
            observer.onChanged(table(type));
        }
    }
}
