// Plain stand-in for the AndEngine game engine (not served): a sound or music loaded from an
// asset. It keeps its playing state; nothing is heard.
package org.andengine.audio;

import android.content.Context;

import java.io.IOException;

public abstract class a {
    private final String path;
    private boolean playing, released;

    protected a(String path) {
        this.path = path;
    }

    /** The asset's path; an IOException when it is missing (a null name included). */
    public static String open(Context context, String basePath, String name) throws IOException {
        String path = basePath + name;
        context.getAssets().open(path).close();
        return path;
    }

    public String getPath() {
        return path;
    }

    protected abstract RuntimeException releasedError();

    protected void setPlaying(boolean playing) {
        if (released) throw releasedError();
        this.playing = playing;
    }

    public boolean a() {
        return playing && !released;
    }

    public void e() {
        setPlaying(true);
    }

    public void h() {
        setPlaying(false);
    }

    public void i() {
        setPlaying(false);
        released = true;
    }
}
