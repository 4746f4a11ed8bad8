/*
 * Maps SQLite cursor rows back into model objects by matching column names to the fields that
 * Columns lists. The column-to-field map is built once per cursor and reused for every row. Each
 * value is read by the field's type, and list fields are parsed back from the JSON array text that
 * SqlStore writes.
 */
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
        // A null cursor gives an empty list rather than failing.
        if (cursor == null) {
            return list;
        }
        Field[] fields = fields(cursor, type);
        // Rewinds to before the first row, so the whole result is read wherever the cursor was
        // left.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            list.add(convert(cursor, type, fields));
        }
        return list;
    }

    /**
     * Converts the cursor's current row.
     */
    public static <T> T convert(Cursor cursor, Class<T> type) {
        // Rebuilds the column map for this one row; convertAll builds it once for all rows.
        return convert(cursor, type, fields(cursor, type));
    }

    /**
     * The field of each column of the cursor, or null where the type has none of its name.
     */
    private static Field[] fields(Cursor cursor, Class<?> type) {
        Field[] fields = new Field[cursor.getColumnCount()];
        for (Field field : Columns.of(type)) {
            // Result columns with no field of that name stay null in the array and are skipped
            // later.
            int column = cursor.getColumnIndex(field.getName());
            if (column >= 0) {
                fields[column] = field;
            }
        }
        return fields;
    }

    private static <T> T convert(Cursor cursor, Class<T> type, Field[] fields) {
        T item = Columns.newInstance(type);
        for (int i = 0; i < fields.length; i++) {
            // SQL NULL leaves the field at the default of a new instance: 0, false or null.
            if (fields[i] == null || cursor.isNull(i)) {
                continue;
            }
            try {
                fields[i].set(item, value(fields[i].getType(), cursor, i));
            } catch (IllegalAccessException | JSONException e) {
                // Wrapped with the column name, so a bad JSON list or an access failure points at
                // the column.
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
            // Any non-zero value reads as true, which matches the 1 or 0 that SqlStore writes.
            return cursor.getInt(i) != 0;
        }
        if (List.class.isAssignableFrom(type)) {
            // The stored text must be a JSON array; anything else fails the whole conversion.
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
