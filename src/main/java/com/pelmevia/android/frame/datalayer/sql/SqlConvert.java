package com.pelmevia.android.frame.datalayer.sql;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns query rows into model objects: one object a row, each column into the field of its name.
 */
public class SqlConvert {

    public static <T> List<T> convertAll(Cursor cursor, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            list.add(convert(cursor, type));
        }
        return list;
    }

    /**
     * Converts the cursor's current row.
     */
    public static <T> T convert(Cursor cursor, Class<T> type) {
        T item = Columns.newInstance(type);
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Field field = Columns.find(type, cursor.getColumnName(i));
            if (field == null || cursor.isNull(i)) {
                continue;
            }
            try {
                field.set(item, value(field.getType(), cursor, i));
            } catch (IllegalAccessException | JSONException e) {
                throw new IllegalStateException("column " + cursor.getColumnName(i), e);
            }
        }
        return item;
    }

    private static Object value(Class<?> type, Cursor cursor, int i) throws JSONException {
        if (type == int.class) {
            return cursor.getInt(i);
        }
        if (type == boolean.class) {
            return cursor.getInt(i) != 0;
        }
        if (List.class.isAssignableFrom(type)) {
            return toList(new JSONArray(cursor.getString(i)));
        }
        return cursor.getString(i);
    }

    /**
     * The strings of a JSON array; list fields are stored as JSON array text.
     */
    public static ArrayList<String> toList(JSONArray array) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
