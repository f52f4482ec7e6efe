// Plain stand-in for the AndEngine game engine (not served): an entity modifier and its
// listener.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.IModifier;

public interface b_2 extends IModifier<org.andengine.entity.b_2> {
    interface a_2 {
        void a(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 item);

        void b(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 item);
    }
}
