// Plain stand-in for the AndEngine game engine (not served): the entity type.
package org.andengine.entity;

public interface b_2 {
    void a_(float x, float y);

    float y();

    float z();
}
