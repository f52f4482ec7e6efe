// Plain stand-in for the AndEngine game engine (not served): a sound.
package org.andengine.audio.sound;

import org.andengine.audio.sound.exception.SoundReleasedException;

public class a_2 extends org.andengine.audio.a {
    a_2(String path) {
        super(path);
    }

    @Override
    protected RuntimeException releasedError() {
        return new SoundReleasedException();
    }
}
