// Plain stand-in for the AndEngine game engine (not served): a tiled region, one tile per image.
package org.andengine.opengl.texture.a;

public class f implements b_2 {
    private final d[] tiles;

    public f(org.andengine.opengl.texture.atlas.bitmap.a_2 atlas, d... tiles) {
        this.tiles = tiles;
    }

    public d[] getTiles() {
        return tiles;
    }

    @Override
    public float b() {
        return tiles.length == 0 ? 0 : tiles[0].b();
    }

    @Override
    public float c() {
        return tiles.length == 0 ? 0 : tiles[0].c();
    }

    public int i() {
        return tiles.length;
    }
}
