package com.lorvirel.edu.lexue.frontend.architecture.repository.request;

import java.io.Serializable;

/**
 * Response envelope of the moss platform: code 0 is success, message the server's text, data the
 * payload.
 */
public class MossEntity<E> implements Serializable {
    private int code;
    private String message;
    private E data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public E getData() {
        return data;
    }
}
