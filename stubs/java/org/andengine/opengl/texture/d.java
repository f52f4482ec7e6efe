// Plain stand-in for the AndEngine game engine (not served): the texture manager, which keeps
// the loaded atlases.
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<Object> loaded = new ArrayList<>();

    public void load(Object atlas) {
        loaded.add(atlas);
    }

    public List<Object> getLoaded() {
        return loaded;
    }
}
