/*
 * Binds FeedBackFragment's two edit fields and its commit button from the inflated view, and
 * routes commit clicks to onClick through ButterKnife's debouncing listener. unbind reverses this
 * by nulling the fields and the button's listener. A second call to unbind throws, because target
 * is already null by then.
 */
package com.caltenor.yuegan.module.setting.feedback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.ALEditText;
import com.fugue.dosomi.k12.kjb.R;

public class FeedBackFragment_ViewBinding<T extends FeedBackFragment> implements Unbinder {
    protected T target;

    private View commitView;

    public FeedBackFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mComplainEdit = Utils.findRequiredViewAsType(source, R.id.complainEdit, "field 'mComplainEdit'", ALEditText.class);
        target.mContactEdit = Utils.findRequiredViewAsType(source, R.id.contactEdit, "field 'mContactEdit'", ALEditText.class);
        // The button is looked up once and kept as commitView, so unbind can still detach its
        // click listener after the fragment's field is nulled.
        View view = Utils.findRequiredView(source, R.id.commitBtn, "field 'mCommitBtn' and method 'onClick'");
        target.mCommitBtn = Utils.castView(view, R.id.commitBtn, "field 'mCommitBtn'", TextView.class);
        commitView = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one is
        // handled, so one tap gives one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mComplainEdit = null;
        target.mContactEdit = null;
        target.mCommitBtn = null;

        commitView.setOnClickListener(null);
        commitView = null;

        // Clearing target is what makes a repeated unbind throw instead of silently running twice.
        this.target = null;
    }
}
