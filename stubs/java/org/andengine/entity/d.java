// Plain stand-in for the AndEngine game engine (not served): a shape, which has a colour and can
// be a touch area.
package org.andengine.entity;

public class d extends c implements org.andengine.entity.a.d {
    private org.andengine.util.b.a_2 color;

    public d(float x, float y, float width, float height, org.andengine.opengl.vbo.d vbo) {
        super(x, y, width, height, vbo);
    }

    public void a(org.andengine.util.b.a_2 color) {
        this.color = color;
    }

    public org.andengine.util.b.a_2 getColor() {
        return color;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        return false;
    }
}
