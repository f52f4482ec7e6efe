// Plain stand-in for the AndEngine game engine (not served): a music, which may loop and pause.
package org.andengine.audio.music;

import org.andengine.audio.music.exception.MusicReleasedException;

public class a_2 extends org.andengine.audio.a {
    private boolean looping;

    a_2(String path) {
        super(path);
    }

    @Override
    protected RuntimeException releasedError() {
        return new MusicReleasedException();
    }

    public void a(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void f() {
        setPlaying(false);
    }

    public void g() {
        setPlaying(true);
    }
}
