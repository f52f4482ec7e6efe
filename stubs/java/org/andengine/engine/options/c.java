// Plain stand-in for the AndEngine game engine (not served): a group of engine option flags, with a nested group.
package org.andengine.engine.options;

public class c {
    private boolean enabled;
    private c nested;

    public c a(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public c b() {
        if (nested == null) nested = new c();
        return nested;
    }
}
