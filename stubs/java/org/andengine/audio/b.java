// Plain stand-in for the AndEngine game engine (not served): an audio manager, which keeps what
// was loaded.
package org.andengine.audio;

import java.util.ArrayList;
import java.util.List;

public class b<T extends a> {
    private final List<T> loaded = new ArrayList<>();

    public T add(T audio) {
        loaded.add(audio);
        return audio;
    }

    public List<T> getLoaded() {
        return loaded;
    }
}
