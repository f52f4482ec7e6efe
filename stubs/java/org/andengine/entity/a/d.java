// Plain stand-in for the AndEngine game engine (not served): a touch area.
package org.andengine.entity.a;

public interface d {
    boolean a(org.andengine.input.a.a_2 event, float x, float y);

    boolean contains(float x, float y);
}
