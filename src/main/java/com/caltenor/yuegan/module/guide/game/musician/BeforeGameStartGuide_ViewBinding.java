/*
 * Fills BeforeGameStartGuide's public action button field from the layout and clears it on unbind;
 * no click listener is set here.
 */
package com.caltenor.yuegan.module.guide.game.musician;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class BeforeGameStartGuide_ViewBinding<T extends BeforeGameStartGuide>
        implements Unbinder {
    protected T target;

    public BeforeGameStartGuide_ViewBinding(T target, View source) {
        this.target = target;
        target.mActionBtn =
                Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Fails on a second unbind, since the target reference is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mActionBtn = null;
        this.target = null;
    }
}
