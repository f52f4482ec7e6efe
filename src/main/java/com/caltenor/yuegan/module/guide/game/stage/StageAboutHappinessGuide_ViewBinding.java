/*
 * Binds a StageAboutHappinessGuide: it sets the mask image field, routes action-button taps
 * through a debouncing listener to onClick, and loads the two dimensions as whole pixel sizes.
 * unbind clears the image field and the listener but leaves the dimension values.
 */
package com.caltenor.yuegan.module.guide.game.stage;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class StageAboutHappinessGuide_ViewBinding<T extends StageAboutHappinessGuide>
        implements Unbinder {
    private View actionView;
    protected T target;

    public StageAboutHappinessGuide_ViewBinding(final T target, View source) {
        this.target = target;
        target.mTargetMask =
                Utils.findRequiredViewAsType(source, R.id.targetMask, "field 'mTargetMask'", ImageView.class);
        actionView =
                Utils.findRequiredView(source, R.id.actionBtn, "method 'onClick'");
        actionView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick();
                    }
                });
        // getDimensionPixelSize rounds to whole pixels, so px30 and px10 are int offsets ready for
        // the point and corner maths in the guide.
        Resources res = source.getResources();
        target.px30 = res.getDimensionPixelSize(R.dimen.px_30);
        target.px10 = res.getDimensionPixelSize(R.dimen.px_10);
    }

    @Override
    public void unbind() {
        // Fails on a second call because target is nulled at the end.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTargetMask = null;
        actionView.setOnClickListener(null);
        actionView = null;
        this.target = null;
    }
}
