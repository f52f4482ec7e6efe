package com.caltenor.apifactory;

/**
 * Result of one API request, delivered on the main thread.
 */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onFailure(int code, String message);
}
