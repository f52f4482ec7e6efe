// Plain stand-in for the AndEngine game engine (not served): a colour of 0-1 float parts.
package org.andengine.util.b;

public class a_2 {
    public static final a_2 i = new a_2(0, 0, 0, 0);
    public static final int j = 0xFFFFFFFF;

    private final float red, green, blue, alpha;

    public a_2(float red, float green, float blue) {
        this(red, green, blue, 1);
    }

    public a_2(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /** The colour packed as ARGB. */
    public int e() {
        return part(alpha) << 24 | part(red) << 16 | part(green) << 8 | part(blue);
    }

    private static int part(float value) {
        return Math.round(Math.max(0, Math.min(1, value)) * 255);
    }
}
