// Plain stand-in for the AndEngine game engine (not served): moves an entity vertically.
package org.andengine.entity.modifier;

public class e extends a {
    private final float fromY, toY;

    public e(float duration, float fromY, float toY) {
        super(duration, null);
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void apply(org.andengine.entity.b_2 item, float progress) {
        item.a_(item.y(), fromY + (toY - fromY) * progress);
    }
}
