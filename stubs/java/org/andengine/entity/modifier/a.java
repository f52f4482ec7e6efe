// Plain stand-in for the AndEngine game engine (not served): a modifier that runs for a
// duration and tells its listener when it starts and ends.
package org.andengine.entity.modifier;

abstract class a implements b_2 {
    private final float duration;
    private final b_2.a_2 listener;
    private float elapsed;
    private boolean started, finished;

    a(float duration, b_2.a_2 listener) {
        this.duration = duration;
        this.listener = listener;
    }

    /** Sets the item to the given share (0 to 1) of the way. */
    protected abstract void apply(org.andengine.entity.b_2 item, float progress);

    @Override
    public float onUpdate(float secondsElapsed, org.andengine.entity.b_2 item) {
        if (finished) return 0;
        if (!started) {
            started = true;
            if (listener != null) listener.a(this, item);
        }
        float used = Math.min(secondsElapsed, duration - elapsed);
        elapsed += used;
        apply(item, duration <= 0 ? 1 : elapsed / duration);
        if (elapsed >= duration) {
            finished = true;
            if (listener != null) listener.b(this, item);
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void reset() {
        elapsed = 0;
        started = finished = false;
    }
}
