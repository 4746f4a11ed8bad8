/*
 * Decides by reflection which fields of a model class become table columns, gives each its SQLite
 * type, and creates empty instances. The store, the row converter and the JSON reader all use this
 * one column order, so the first field is everywhere the key.
 */
package com.pelmevia.android.frame.datalayer.sql;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a model's table: its instance fields, the super classes' first. The first
 * column is the table's key. Supported field types are int, boolean, String and List of String.
 */
public class Columns {

    public static List<Field> of(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Recursion stops at Object or at a null super class, so an empty list comes back and
        // Object itself adds no columns.
        if (type == null || type == Object.class) {
            return fields;
        }
        // Super class fields come first, so a subclass that adds no fields gets exactly its
        // parent's columns with the same key.
        fields.addAll(of(type.getSuperclass()));
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Static, transient and synthetic fields are never columns.
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                // Made accessible here once, so callers can read and write package-private fields
                // with no further setup.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * The SQLite type of a field: INTEGER for int and boolean, TEXT otherwise.
     */
    static String sqlType(Field field) {
        Class<?> type = field.getType();
        return type == int.class || type == boolean.class ? "INTEGER" : "TEXT";
    }

    /**
     * Needs an accessible no-argument constructor; any failure is rethrown as
     * IllegalArgumentException naming the class.
     */
    static <T> T newInstance(Class<T> type) {
        try {
            return type.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + type.getName(), e);
        }
    }
}
