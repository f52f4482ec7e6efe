/*
 * Implemented by components that ResetManager resets together on demand.
 */
package com.caltenor.base.utils;

public interface Resettable {

    void reset();
}
