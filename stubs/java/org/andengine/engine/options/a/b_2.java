// Plain stand-in for the AndEngine game engine (not served): the resolution policy (nothing is drawn).
package org.andengine.engine.options.a;

public class b_2 {
}
