/*
 * Wires BuyDanmakuFragment's annotated fields to views and dimensions in the inflated layout.
 * Clicks on the icon and the action button go to the fragment's onClick. The constructor does all
 * the binding at once, and unbind reverses it; after that the binding cannot be used again.
 */
package com.caltenor.yuegan.module.danmaku.buy;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class BuyDanmakuFragment_ViewBinding<T extends BuyDanmakuFragment> implements Unbinder {
    /**
     * Kept so that unbind can detach the click listener attached here.
     */
    private View iconView;
    protected T target;
    private View actionBtnView;

    public BuyDanmakuFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView fails with the given description if the id is missing, so each of these
        // views has to exist in the layout.
        View iconView = Utils.findRequiredView(source, R.id.icon, "field 'mIcon' and method 'onClick'");
        target.mIcon = Utils.castView(iconView, R.id.icon, "field 'mIcon'", ImageView.class);
        this.iconView = iconView;
        // The debounced listener forwards to the same onClick used by the action button, which
        // tells the two views apart by id.
        iconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'mItemContainer'", LinearLayout.class);
        target.mDescDetail = Utils.findRequiredViewAsType(source, R.id.descDetail, "field 'mDescDetail'", TextView.class);
        View mActionBtnView = Utils.findRequiredView(source, R.id.actionBtn, "field 'mActionBtn' and method 'onClick'");
        target.mActionBtn = Utils.castView(mActionBtnView, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
        this.actionBtnView = mActionBtnView;
        mActionBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSecondTitle = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'mSecondTitle'", TextView.class);
        // Both dimensions are read as whole pixel sizes from the source view's resources.
        final Resources resources = source.getResources();
        target.dimens40 = resources.getDimensionPixelSize(R.dimen.px_40);
        target.topMargin = resources.getDimensionPixelSize(R.dimen.px_20);
    }

    @Override
    public void unbind() {
        final T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mIcon = null;
        target.mItemContainer = null;
        target.mDescDetail = null;
        target.mActionBtn = null;
        target.mTitle = null;
        target.mSecondTitle = null;
        this.iconView.setOnClickListener(null);
        this.iconView = null;
        // Listeners are removed so the detached views no longer call into the fragment.
        this.actionBtnView.setOnClickListener(null);
        this.actionBtnView = null;
        this.target = null;
    }
}
