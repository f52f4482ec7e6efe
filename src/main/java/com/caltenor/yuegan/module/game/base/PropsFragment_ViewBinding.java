/*
 * Binds the four view fields of a PropsFragment by id and wires the back button to the fragment's
 * onClick. unbind nulls those fields, removes the click listener and drops the target. Every
 * lookup is required, so a layout missing any of these ids fails when the binding is built.
 */
package com.caltenor.yuegan.module.game.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class PropsFragment_ViewBinding<T extends PropsFragment> implements Unbinder {
    protected T target;
    private View backButtonView;

    public PropsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'",
                RecyclerView.class);
        View backButton = Utils.findRequiredView(source, R.id.backBtn,
                "field 'mBackBtn' and method 'onClick'");
        target.mBackBtn = Utils.castView(backButton, R.id.backBtn, "field 'mBackBtn'",
                ImageView.class);
        // The button is kept in a field so unbind can remove its listener later.
        this.backButtonView = backButton;
        // The debouncing listener forwards a click to target.onClick, and it captures target,
        // which is why the listener is removed in unbind.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mPropsDesc = Utils.findRequiredViewAsType(source, R.id.propsDesc, "field 'mPropsDesc'", TextView.class);
        target.mLayoutBackground = Utils.findRequiredView(source, R.id.layout_background,
                "field 'mLayoutBackground'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecyclerview = null;
        target.mBackBtn = null;
        target.mPropsDesc = null;
        target.mLayoutBackground = null;

        // Removing the listener means the button no longer holds the fragment through the
        // anonymous listener.
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;

        this.target = null;
    }
}
