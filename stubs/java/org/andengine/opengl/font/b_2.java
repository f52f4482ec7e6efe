// Plain stand-in for the AndEngine game engine (not served): the font factory.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class b_2 {
    public static a_2 a(c fontManager, org.andengine.opengl.texture.d textureManager, int width, int height,
            org.andengine.opengl.texture.e options, Typeface typeface, float size, int color) {
        return new a_2(typeface, size, color);
    }
}
