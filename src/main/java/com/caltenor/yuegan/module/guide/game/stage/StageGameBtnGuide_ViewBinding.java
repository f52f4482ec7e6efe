/*
 * Binds a StageGameBtnGuide: it sets the dismiss button and highlight image fields, and routes
 * taps on the dismiss and start buttons through separate debouncing listeners to the same
 * onClick(View), which tells them apart by id. unbind clears both fields and detaches both
 * listeners.
 */
package com.caltenor.yuegan.module.guide.game.stage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class StageGameBtnGuide_ViewBinding<T extends StageGameBtnGuide>
        implements Unbinder {
    private View dismissView;
    private View startView;
    protected T target;

    public StageGameBtnGuide_ViewBinding(final T target, View source) {
        this.target = target;
        target.mDismissBtn =
                Utils.findRequiredView(source, R.id.dismissBtn, "field 'mDismissBtn' and method 'onClick'");
        // Kept apart from the field so unbind can detach the listener after mDismissBtn is
        // cleared.
        dismissView = target.mDismissBtn;
        dismissView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // The tapped view is passed on so onClick can switch on its id.
                        target.onClick(view);
                    }
                });
        target.mHoloView =
                Utils.findRequiredViewAsType(source, R.id.holoView, "field 'mHoloView'", ImageView.class);
        // The start button has no field; it is held only in startView for unbind.
        startView = Utils.findRequiredView(source, R.id.startGameBtn, "method 'onClick'");
        startView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, since target is cleared last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mDismissBtn = null;
        target.mHoloView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
        startView.setOnClickListener(null);
        startView = null;
        this.target = null;
    }
}
