// Plain stand-in for the AndEngine game engine (not served): moves an entity between two points.
package org.andengine.entity.modifier;

public class d extends a {
    private final float fromX, toX, fromY, toY;

    public d(float duration, float fromX, float toX, float fromY, float toY, b_2.a_2 listener) {
        super(duration, listener);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void apply(org.andengine.entity.b_2 item, float progress) {
        item.a_(fromX + (toX - fromX) * progress, fromY + (toY - fromY) * progress);
    }
}
