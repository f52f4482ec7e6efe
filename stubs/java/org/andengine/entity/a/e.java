// Plain stand-in for the AndEngine game engine (not served): the scene, with its background and
// touch areas. touch(x, y) delivers a tap, as the screen would.
package org.andengine.entity.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.b_2;

public class e extends org.andengine.entity.c {
    private final List<d> touchAreas = new ArrayList<>();
    private org.andengine.entity.a.a.a_2 background;

    public e() {
        super(0, 0, 0, 0, null);
    }

    public void a(org.andengine.entity.a.a.a_2 background) {
        this.background = background;
    }

    public org.andengine.entity.a.a.a_2 getBackground() {
        return background;
    }

    public void a(d touchArea) {
        touchAreas.add(touchArea);
    }

    public List<d> getTouchAreas() {
        return touchAreas;
    }

    public void c(b_2 entity) {
        detach((org.andengine.entity.c) entity);
    }

    public void update(float secondsElapsed) {
        a(secondsElapsed);
    }

    /** A tap at scene coordinates goes to the topmost touch area under it; true when handled. */
    public boolean touch(float x, float y) {
        org.andengine.input.a.a_2 event = new org.andengine.input.a.a_2();
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            d area = touchAreas.get(i);
            b_2 entity = (b_2) area;
            if (area.contains(x, y) && area.a(event, x - entity.y(), y - entity.z())) return true;
        }
        return false;
    }
}
