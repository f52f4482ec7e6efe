/*
 * Single-method callback that hands an error value of type T to the listener.
 */
package com.caltenor.andengine.core.callback;

public interface ErrorCallback<T> {
    void onError(T t);
}
