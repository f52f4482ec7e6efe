/*
 * Adds nothing to SoundHolder; the separate type lets ResourceManager keep effects apart from
 * sounds.
 */
package com.caltenor.andengine.core.media;

public class EffectSoundHolder extends SoundHolder {
}
