// Plain stand-in for the AndEngine game engine (not served): one background layer (an entity).
package org.andengine.entity.a.a.d;

public class a_2 {
    private final org.andengine.entity.b_2 entity;

    public a_2(float parallaxFactor, org.andengine.entity.b_2 entity) {
        this.entity = entity;
    }

    public org.andengine.entity.b_2 getEntity() {
        return entity;
    }
}
