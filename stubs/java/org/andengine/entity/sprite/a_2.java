// Plain stand-in for the AndEngine game engine (not served): an animated sprite that steps
// through the tiles of its region, looping or once, and tells its listener.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.a.f;

/**
 * Advances a frame number through the region's tiles, looping or stopping after the last, telling
 * its listener; unlike AndEngine, which draws the current tile and the flipped image, this stub
 * only stores the frame and the flip flag.
 */
public class a_2 extends d {
    public interface a_3 {
        void a(a_2 sprite);

        void a(a_2 sprite, int initialLoopCount);

        void a(a_2 sprite, int oldFrame, int newFrame);

        void b(a_2 sprite, int remainingLoopCount, int initialLoopCount);
    }

    private final int frameCount;
    private boolean flipped, animating, loop;
    private long frameMs;
    private float elapsedMs;
    private int frame;
    private a_3 listener;

    public a_2(float x, float y, f region, org.andengine.opengl.vbo.d vbo) {
        super(x, y, region, vbo);
        frameCount = region.i();
    }

    public void a(long frameDurationMs) {
        a(frameDurationMs, true, null);
    }

    public void a(long frameDurationMs, boolean loop, a_3 listener) {
        this.frameMs = Math.max(1, frameDurationMs);
        this.loop = loop;
        this.listener = listener;
        frame = 0;
        elapsedMs = 0;
        animating = true;
        if (listener != null) listener.a(this, loop ? -1 : 1);
    }

    public void a() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    public int getFrame() {
        return frame;
    }

    public void a(boolean flipped) {
        this.flipped = flipped;
    }

    public boolean c() {
        return flipped;
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (!animating) return;
        elapsedMs += secondsElapsed * 1000;
        while (animating && elapsedMs >= frameMs) {
            elapsedMs -= frameMs;
            int next = frame + 1;
            if (next >= frameCount) {
                if (!loop) {
                    animating = false;
                    if (listener != null) listener.a(this);
                    return;
                }
                if (listener != null) listener.b(this, -1, -1);
                next = 0;
            }
            if (listener != null) listener.a(this, frame, next);
            frame = next;
        }
    }
}
