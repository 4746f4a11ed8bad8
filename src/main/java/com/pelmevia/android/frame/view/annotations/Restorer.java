/*
 * Copies annotated fields between an object and a Bundle by reflection, walking every class from
 * the target's own up to Object. restore and save use the same keys, so a bundle written by save
 * can be passed back to restore.
 */
package com.pelmevia.android.frame.view.annotations;

import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Fills and saves the {@link Restore} fields of a target and of its super classes.
 */
public class Restorer {

    /**
     * Sets each @Restore field whose key the bundle holds; a null bundle changes nothing.
     */
    public static void restore(Object target, Bundle bundle) {
        // With no bundle every field keeps its current value.
        if (bundle == null) {
            return;
        }
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Restore restore = field.getAnnotation(Restore.class);
                // Keys the bundle lacks leave the field unchanged, so field initial values
                // survive.
                if (restore != null && bundle.containsKey(restore.value())) {
                    set(field, target, bundle.get(restore.value()));
                }
            }
        }
    }

    /**
     * Puts each non-null @Restore field into the bundle under its key.
     */
    public static void save(Object target, Bundle bundle) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Restore restore = field.getAnnotation(Restore.class);
                if (restore != null) {
                    Object value = get(field, target);
                    // A null field writes nothing, so its key stays absent from the bundle.
                    if (value != null) {
                        // The cast throws ClassCastException if a field's value is not
                        // Serializable.
                        bundle.putSerializable(restore.value(), (Serializable) value);
                    }
                }
            }
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            // Made accessible on each call, so private fields of any class in the chain can be
            // written.
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field field, Object target) {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
