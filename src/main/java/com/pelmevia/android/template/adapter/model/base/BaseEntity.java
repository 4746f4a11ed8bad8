/*
 * Apis fills it from JSON by reflection, so the field names must match the answer's member names.
 */
package com.pelmevia.android.template.adapter.model.base;

import java.io.Serializable;

/**
 * The server's answer to a fav or praise call: a status code (200 is success) and a message.
 */
public class BaseEntity implements Serializable {

    int code;
    String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
