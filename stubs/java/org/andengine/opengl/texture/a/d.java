// Plain stand-in for the AndEngine game engine (not served): the region of one image.
package org.andengine.opengl.texture.a;

public class d implements b_2 {
    private final String name;
    private final float width, height;

    public d(String name, float width, float height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    @Override
    public float b() {
        return width;
    }

    @Override
    public float c() {
        return height;
    }
}
