/*
 * Binds the three image fields of a GamePropsViewHolder to views found by id in the inflated cell,
 * and clears them again in unbind. Each lookup is required, so a layout without one of these ids
 * fails when the binding is built rather than later.
 */
package com.caltenor.yuegan.module.game.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class GamePropsViewHolder_ViewBinding<T extends GamePropsViewHolder> implements Unbinder {
    protected T target;

    public GamePropsViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mPropsImg = Utils.findRequiredViewAsType(source, R.id.propsImg, "field 'mPropsImg'", ImageView.class);
        target.mBtmadditionImg = Utils.findRequiredViewAsType(source, R.id.btmadditionImg, "field 'mBtmadditionImg'",
                ImageView.class);
        target.mRightTopadditionImg = Utils.findRequiredViewAsType(source, R.id.rightTopadditionImg,
                "field 'mRightTopadditionImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mPropsImg = null;
        target.mBtmadditionImg = null;
        target.mRightTopadditionImg = null;

        this.target = null;
    }
}
