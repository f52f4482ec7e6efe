// Plain stand-in for the AndEngine game engine (not served): use of a released music.
package org.andengine.audio.music.exception;

public class MusicReleasedException extends RuntimeException {
}
