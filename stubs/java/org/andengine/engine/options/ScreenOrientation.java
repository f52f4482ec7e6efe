// Plain stand-in for the AndEngine game engine (not served): the screen orientation.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
