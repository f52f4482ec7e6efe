/*
 * One shared slot: setListener replaces whatever listener was stored, and null clears it. Any
 * Object fits.
 */
package com.caltenor.afdl.utils;

/**
 * Keeps one listener handed between screens.
 */
public class ListenerHolder {
    private static final ListenerHolder instance = new ListenerHolder();
    private Object listener;

    public static ListenerHolder getInstance() {
        return instance;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }
}
