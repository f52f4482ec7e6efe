// Plain stand-in for the AndEngine game engine (not served): a texture region (width, height).
package org.andengine.opengl.texture.a;

public interface b_2 {
    float b();

    float c();
}
