// Plain stand-in for the AndEngine game engine (not served): use of a released sound.
package org.andengine.audio.sound.exception;

public class SoundReleasedException extends RuntimeException {
}
