/*
 * Wires the views of a HomeTitleView from a source layout into the target's eight fields, which
 * must not be private because they are assigned directly. The daily-task and advance-task buttons
 * also send clicks to target.onClick. unbind() reverses all of this, and it works only once.
 */
package com.caltenor.yuegan.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HomeTitleView_ViewBinding<T extends HomeTitleView> implements Unbinder {
    protected T target;
    private View dailyTaskView;
    private View txtAdvanceTaskView;

    /**
     * Each lookup throws if its id is missing from the source, and the quoted text names the field
     * in that error, so a layout that drops one of these ids fails here rather than later with a
     * null field.
     */
    public HomeTitleView_ViewBinding(final T target, View source) {
        this.target = target;
        target.mCompletionCount = Utils.findRequiredViewAsType(source, R.id.completionCount, "field 'mCompletionCount'", TextView.class);
        target.mCompletionDesc = Utils.findRequiredViewAsType(source, R.id.completionDesc, "field 'mCompletionDesc'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dailyTaskBtn, "field 'mDailyTaskBtn' and method 'onClick'");
        target.mDailyTaskBtn = Utils.castView(view, R.id.dailyTaskBtn, "field 'mDailyTaskBtn'", TextView.class);
        // The clickable view is kept in a field so unbind() can later remove the listener it sets.
        this.dailyTaskView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread runs its
        // queued re-enable, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both buttons call the same onClick, so the target must tell them apart by the
                // clicked view's id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.TxtAdvanceTask, "field 'mTxtAdvanceTask' and method 'onClick'");
        target.mTxtAdvanceTask = Utils.castView(view, R.id.TxtAdvanceTask, "field 'mTxtAdvanceTask'", TextView.class);
        this.txtAdvanceTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mEarnedEnerge = Utils.findRequiredViewAsType(source, R.id.earnedEnerge, "field 'mEarnedEnerge'", TextView.class);
        target.mEarnedCoins = Utils.findRequiredViewAsType(source, R.id.earnedCoins, "field 'mEarnedCoins'", TextView.class);
        target.mNewFinishedTaskAlerter = Utils.findRequiredViewAsType(source, R.id.newFinishedTaskAlerter, "field 'mNewFinishedTaskAlerter'", ImageView.class);
        target.mHappinessValue = Utils.findRequiredViewAsType(source, R.id.happinessValue, "field 'mHappinessValue'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mCompletionCount = null;
            target.mCompletionDesc = null;
            target.mDailyTaskBtn = null;
            target.mTxtAdvanceTask = null;
            target.mEarnedEnerge = null;
            target.mEarnedCoins = null;
            target.mNewFinishedTaskAlerter = null;
            target.mHappinessValue = null;
            // Clearing the listeners drops the anonymous classes' hold on target, so the views no
            // longer keep the target alive after unbinding.
            this.dailyTaskView.setOnClickListener(null);
            this.dailyTaskView = null;
            this.txtAdvanceTaskView.setOnClickListener(null);
            this.txtAdvanceTaskView = null;
            this.target = null;
            return;
        }
    }
}
