package com.caltenor.apifactory;

import java.io.IOException;

/**
 * A failed reply: the server's code and message, or 204 when the reply could not be read.
 */
public class ApiException extends IOException {
    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
