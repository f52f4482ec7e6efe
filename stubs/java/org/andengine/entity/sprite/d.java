// Plain stand-in for the AndEngine game engine (not served): a sprite showing a texture region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.a.b_2;

public class d extends org.andengine.entity.d {
    private final b_2 region;

    public d(float x, float y, b_2 region, org.andengine.opengl.vbo.d vbo) {
        this(x, y, region.b(), region.c(), region, vbo);
    }

    public d(float x, float y, float width, float height, b_2 region, org.andengine.opengl.vbo.d vbo) {
        super(x, y, width, height, vbo);
        this.region = region;
    }

    public b_2 getTextureRegion() {
        return region;
    }
}
