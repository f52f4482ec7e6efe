// Plain stand-in for the AndEngine game engine (not served): runs modifiers one after another.
package org.andengine.entity.modifier;

public class f implements b_2 {
    private final b_2[] modifiers;
    private int index;

    /**
     * An empty list is accepted and finishes at once; the engine throws.
     */
    public f(b_2... modifiers) {
        this.modifiers = modifiers;
    }

    @Override
    public float onUpdate(float secondsElapsed, org.andengine.entity.b_2 item) {
        float used = 0;
        while (index < modifiers.length) {
            used += modifiers[index].onUpdate(secondsElapsed - used, item);
            if (!modifiers[index].isFinished()) break;
            index++;
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return index >= modifiers.length;
    }

    @Override
    public void reset() {
        index = 0;
        for (b_2 m : modifiers) m.reset();
    }
}
