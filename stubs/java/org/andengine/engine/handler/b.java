// Plain stand-in for the AndEngine game engine (not served): an update handler, run on each frame.
package org.andengine.engine.handler;

public interface b {
    void a(float secondsElapsed);
}
