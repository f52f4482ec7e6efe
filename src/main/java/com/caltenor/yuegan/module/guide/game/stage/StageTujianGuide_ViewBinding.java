/*
 * Wires a StageTujianGuide to views found under a source view. The constructor sets the target's
 * glow image field and hangs a debounced click listener on the fakeTujian view. unbind() may run
 * only once: it clears target at the end, so a second call throws.
 */
package com.caltenor.yuegan.module.guide.game.stage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

/**
 * Binds the guide's glow image and sends fakeTujian taps to target.onClick(). unbind() undoes both.
 */
public class StageTujianGuide_ViewBinding<T extends StageTujianGuide> implements Unbinder {
    protected T target;

    private View viewActionBtn;

    public StageTujianGuide_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mGuangView = Utils.findRequiredViewAsType(source, R.id.guangView, "field 'mGuangView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fakeTujian, "method 'onClick'");
        // Kept here only so unbind() can detach the listener, because the target has no field of
        // its own for this view.
        viewActionBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGuangView = null;

        viewActionBtn.setOnClickListener(null);
        viewActionBtn = null;

        this.target = null;
    }
}
