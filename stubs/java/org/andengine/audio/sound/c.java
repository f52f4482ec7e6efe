// Plain stand-in for the AndEngine game engine (not served): the sound manager.
package org.andengine.audio.sound;

public class c extends org.andengine.audio.b<a_2> {
}
