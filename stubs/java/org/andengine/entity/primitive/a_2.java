// Plain stand-in for the AndEngine game engine (not served): a rectangle.
package org.andengine.entity.primitive;

public class a_2 extends org.andengine.entity.d {
    public a_2(float x, float y, float width, float height, org.andengine.opengl.vbo.d vbo) {
        super(x, y, width, height, vbo);
    }
}
