// Plain stand-in for the AndEngine game engine (not served): texture options.
package org.andengine.opengl.texture;

public class e {
    public static final e a = new e();
}
