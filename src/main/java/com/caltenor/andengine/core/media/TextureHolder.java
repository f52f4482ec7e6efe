/*
 * Loads one image per call onto a new atlas sized textureWidth by textureHeight, with the image
 * placed at x, y. The result is returned but never stored in resource, so getResource stays null
 * and unload has nothing to do.
 */
package com.caltenor.andengine.core.media;

import android.content.Context;

import org.andengine.opengl.texture.a.d;

public class TextureHolder extends ResourceHolder<d, org.andengine.opengl.texture.d> {

    public d loadTexture(org.andengine.opengl.texture.d textureManager, Context context, String fileName,
            int textureWidth, int textureHeight, int x, int y) {
        org.andengine.opengl.texture.atlas.bitmap.a_2 textureAtlas = new org.andengine.opengl.texture.atlas.bitmap.a_2(
                textureManager, textureWidth, textureHeight);
        d textureRegion = org.andengine.opengl.texture.atlas.bitmap.b_2.a(textureAtlas,
                context, fileName, x, y);

        textureAtlas.f();

        return textureRegion;
    }

    @Override
    public void setup() {
        org.andengine.opengl.texture.atlas.bitmap.b_2.a("gfx/");
    }

    @Override
    public void unload() {
    }

}
