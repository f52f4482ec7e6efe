// Plain stand-in for the AndEngine game engine (not served): a modifier that changes an item
// over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
    /** Advances by up to the given seconds; returns the seconds used. */
    float onUpdate(float secondsElapsed, T item);

    boolean isFinished();

    void reset();
}
