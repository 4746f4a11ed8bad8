/*
 * Ties a query to SqlStore's change notices. start registers this loader as an observer and runs
 * the query once. After that, every write to the same table posts a fresh query to the main
 * thread. The callback owns the cursor only while onUpdate runs. stop unregisters and clears the
 * flag, so queries that are already posted do nothing.
 */
package com.pelmevia.android.frame.datalayer.sql;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

/**
 * Queries one model's table and calls back on the main thread, first once started and again each
 * time that table changes, until stopped.
 */
public class SqlLoader implements SqlStore.Observer {

    public interface CursorCallBack {
        /**
         * The cursor is closed once this returns.
         */
        void onUpdate(Cursor cursor);
    }

    public interface CallBack<T> {
        /**
         * The first matching row, or null when none does.
         */
        void onUpdate(T t);
    }

    private final Class<?> mType;
    private final String mSelection;
    private final String[] mArgs;
    private final String mOrderBy;
    private final CursorCallBack mCallBack;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Checked by each posted runnable, so a query posted before stop is skipped.
     */
    private volatile boolean mStarted;

    public SqlLoader(Class<?> type, String selection, String[] args, String orderBy, CursorCallBack callBack) {
        mType = type;
        mSelection = selection;
        mArgs = args;
        mOrderBy = orderBy;
        mCallBack = callBack;
    }

    public <T> SqlLoader(final Class<T> type, String selection, String[] args, String orderBy, final CallBack<T> callBack) {
        this(type, selection, args, orderBy, new CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                // Only the first row is converted; when moveToFirst is false no row matched, so
                // null is passed.
                callBack.onUpdate(cursor.moveToFirst() ? SqlConvert.convert(cursor, type) : null);
            }
        });
    }

    public void start() {
        mStarted = true;
        SqlStore.getInstance().register(this);
        // The first load takes the same path as a change notice, so it too arrives later on the
        // main thread, not within start.
        onChanged(SqlStore.table(mType));
    }

    public void stop() {
        mStarted = false;
        SqlStore.getInstance().unregister(this);
    }

    @Override
    public void onChanged(String table) {
        // Tables are named by simple class name, so a write to Favorite is ignored by a loader of
        // Article.
        if (!table.equals(SqlStore.table(mType))) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStarted) {
                    Cursor cursor = SqlStore.getInstance().query(mType, mSelection, mArgs, mOrderBy);
                    try {
                        mCallBack.onUpdate(cursor);
                    } finally {
                        // Closed in finally even if the callback throws, so callbacks must not
                        // keep the cursor.
                        cursor.close();
                    }
                }
            }
        });
    }
}
