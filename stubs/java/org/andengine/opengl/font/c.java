// Plain stand-in for the AndEngine game engine (not served): the font manager.
package org.andengine.opengl.font;

public class c {
}
