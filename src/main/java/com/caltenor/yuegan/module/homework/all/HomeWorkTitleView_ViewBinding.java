/*
 * Wires the title view's two buttons. Each is looked up by id, cast to TextView and stored on the
 * target. Each also gets a debouncing click listener that forwards to the target's onClick. The
 * views are kept here as well, so unbind can detach those listeners after clearing the target's
 * fields.
 */
package com.caltenor.yuegan.module.homework.all;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkTitleView_ViewBinding<T extends HomeWorkTitleView> implements Unbinder {
    protected T target;

    private View allView;
    private View commentedView;

    public HomeWorkTitleView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.commentedHomeWorkBtn, "field 'mCommentedHomeWorkBtn' and method 'onClick'");
        target.mCommentedHomeWorkBtn = Utils.castView(view, R.id.commentedHomeWorkBtn, "field 'mCommentedHomeWorkBtn'", TextView.class);
        commentedView = view;
        // The debouncing listener drops clicks that follow each other too closely, so a quick
        // double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.allHomeWorkBtn, "field 'mAllHomeWorkBtn' and method 'onClick'");
        target.mAllHomeWorkBtn = Utils.castView(view, R.id.allHomeWorkBtn, "field 'mAllHomeWorkBtn'", TextView.class);
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCommentedHomeWorkBtn = null;
        target.mAllHomeWorkBtn = null;

        // Detaching the listeners stops them from keeping the target reachable through their
        // captured reference.
        commentedView.setOnClickListener(null);
        commentedView = null;
        allView.setOnClickListener(null);
        allView = null;

        this.target = null;
    }
}
