// Plain stand-in for the AndEngine game engine (not served): the vertex buffer manager (nothing
// is drawn).
package org.andengine.opengl.vbo;

public class d {
}
