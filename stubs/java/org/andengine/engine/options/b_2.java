// Plain stand-in for the AndEngine game engine (not served): the engine options.
package org.andengine.engine.options;

public class b_2 {
    public final boolean fullscreen;
    public final ScreenOrientation orientation;
    public final org.andengine.engine.a.a_2 camera;
    private final c touch = new c();
    private final c audio = new c();

    /**
     * The resolution policy is ignored here; the engine's options keep it.
     */
    public b_2(boolean fullscreen, ScreenOrientation orientation, org.andengine.engine.options.a.b_2 policy,
            org.andengine.engine.a.a_2 camera) {
        this.fullscreen = fullscreen;
        this.orientation = orientation;
        this.camera = camera;
    }

    public c c() {
        return touch;
    }

    public c d() {
        return audio;
    }
}
