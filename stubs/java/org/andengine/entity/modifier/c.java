// Plain stand-in for the AndEngine game engine (not served): repeats a modifier a number of
// times (-1: forever), telling its listeners as each loop starts and ends.
package org.andengine.entity.modifier;

/**
 * Runs the wrapped modifier again and again within one update, resetting it after each loop, until
 * loopCount loops are done (a negative count never ends), and tells the loop listener as each loop
 * starts and ends.
 */
public class c extends org.andengine.util.modifier.e<org.andengine.entity.b_2> implements b_2 {
    public interface a_2 {
        void a(org.andengine.util.modifier.e<org.andengine.entity.b_2> modifier, int loop, int loopCount);

        void b(org.andengine.util.modifier.e<org.andengine.entity.b_2> modifier, int loop, int loopCount);
    }

    private final b_2.a_2 listener;
    private final int loopCount;
    private final a_2 loopListener;
    private final b_2 modifier;
    private int loop;
    private boolean started, finished;

    public c(b_2.a_2 listener, int loopCount, a_2 loopListener, b_2 modifier) {
        this.listener = listener;
        this.loopCount = loopCount;
        this.loopListener = loopListener;
        this.modifier = modifier;
    }

    @Override
    public float onUpdate(float secondsElapsed, org.andengine.entity.b_2 item) {
        if (finished) return 0;
        if (!started) {
            started = true;
            if (listener != null) listener.a(this, item);
            if (loopListener != null) loopListener.a(this, loop, loopCount);
        }
        float used = 0;
        while (!finished && used < secondsElapsed) {
            float step = modifier.onUpdate(secondsElapsed - used, item);
            used += step;
            if (!modifier.isFinished()) break;
            if (loopListener != null) loopListener.b(this, loop, loopCount);
            loop++;
            if (loopCount >= 0 && loop >= loopCount) {
                finished = true;
                if (listener != null) listener.b(this, item);
            } else {
                modifier.reset();
                if (loopListener != null) loopListener.a(this, loop, loopCount);
                if (step <= 0) break;
            }
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void reset() {
        loop = 0;
        started = finished = false;
        modifier.reset();
    }
}
