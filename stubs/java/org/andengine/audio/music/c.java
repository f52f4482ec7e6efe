// Plain stand-in for the AndEngine game engine (not served): the music manager.
package org.andengine.audio.music;

public class c extends org.andengine.audio.b<a_2> {
}
