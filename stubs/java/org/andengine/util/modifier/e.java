// Plain stand-in for the AndEngine game engine (not served): the base of loop modifiers.
package org.andengine.util.modifier;

public abstract class e<T> implements IModifier<T> {
}
