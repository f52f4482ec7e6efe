// Plain stand-in for the AndEngine game engine (not served): a font (size, colour, typeface).
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class a_2 {
    private final Typeface typeface;
    private final float size;
    private final int color;

    public a_2(Typeface typeface, float size, int color) {
        this.typeface = typeface;
        this.size = size;
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public void d() {
    }
}
