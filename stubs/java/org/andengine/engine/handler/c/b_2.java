// Plain stand-in for the AndEngine game engine (not served): the timer: calls back each time its seconds have passed (once unless auto-reset).
package org.andengine.engine.handler.c;

public class b_2 implements org.andengine.engine.handler.b {
    private final float seconds;
    private final boolean autoReset;
    private final a_2 callback;
    private float elapsed;
    private boolean done;

    public b_2(float seconds, boolean autoReset, a_2 callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void a(float secondsElapsed) {
        elapsed += secondsElapsed;
        // a small tolerance keeps float frame steps from drifting a frame late
        while (!done && elapsed + 1e-4f >= seconds) {
            elapsed -= seconds;
            done = !autoReset;
            callback.a(this);
        }
    }
}
