// Plain stand-in for the AndEngine game engine (not served): a scene background made of layers.
package org.andengine.entity.a.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final List<org.andengine.entity.a.a.d.a_2> layers = new ArrayList<>();

    public a_2(float red, float green, float blue, float alpha) {
    }

    public void a(org.andengine.entity.a.a.d.a_2 layer) {
        layers.add(layer);
    }

    public List<org.andengine.entity.a.a.d.a_2> getLayers() {
        return layers;
    }
}
