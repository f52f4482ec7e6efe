// Plain stand-in for the AndEngine game engine (not served): the timer callback.
package org.andengine.engine.handler.c;

public interface a_2 {
    void a(b_2 timerHandler);
}
