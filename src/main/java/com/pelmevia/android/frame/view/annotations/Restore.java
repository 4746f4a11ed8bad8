/*
 * Read at run time by Restorer, which finds tagged fields through reflection.
 */
package com.pelmevia.android.frame.view.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that is filled from the fragment's arguments under the given key and kept across
 * state restore. See {@link Restorer}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Restore {
    /**
     * The bundle key the field is read from and saved under.
     */
    String value();
}
