/*
 * Single-method callback that hands a result value of type T to the listener.
 */
package com.caltenor.andengine.core.callback;

public interface ResultCallback<T> {
    void onResult(T t);
}
