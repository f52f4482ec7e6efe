// Plain stand-in for the AndEngine game engine (not served): a bitmap atlas.
package org.andengine.opengl.texture.atlas.bitmap;

public class a_2 {
    private final org.andengine.opengl.texture.d manager;

    public a_2(org.andengine.opengl.texture.d manager, int width, int height) {
        this.manager = manager;
    }

    public void f() {
        manager.load(this);
    }
}
