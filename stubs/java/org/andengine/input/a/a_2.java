// Plain stand-in for the AndEngine game engine (not served): a touch on the scene.
package org.andengine.input.a;

public class a_2 {
    /** Whether this is the finger going down: the only touch a scene is given here. */
    public boolean f() {
        return true;
    }
}
