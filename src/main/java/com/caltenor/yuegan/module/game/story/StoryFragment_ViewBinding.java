/*
 * Wires StoryFragment's views from a layout root: it looks up the title, content and close views
 * by id, stores them in the fragment's fields, and routes close taps through a debouncing listener
 * to onClick. unbind reverses this once, clearing the fields and the listener; a second call
 * throws.
 */
package com.caltenor.yuegan.module.game.story;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class StoryFragment_ViewBinding<T extends StoryFragment> implements Unbinder {
    private View closeView;
    protected T target;

    /**
     * Each findRequired call throws if the id is missing or the view has the wrong type, and its
     * description string names the field in that error.
     */
    public StoryFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.mStoryTitle = Utils.findRequiredViewAsType(source, R.id.storyTitle, "field 'mStoryTitle'", TextView.class);
        target.mStoryContent = Utils.findRequiredViewAsType(source, R.id.storyContent, "field 'mStoryContent'", TextView.class);
        View closeBtnView = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn' and method 'onClick'");
        target.mCloseBtn = Utils.castView(closeBtnView, R.id.closeBtn, "field 'mCloseBtn'", TextView.class);
        // Kept apart from the field so unbind can detach the listener after mCloseBtn is nulled.
        closeView = closeBtnView;
        closeBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check runs before any field is cleared, making a repeat
        // unbind fail fast.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mStoryTitle = null;
        target.mStoryContent = null;
        target.mCloseBtn = null;
        closeView.setOnClickListener(null);
        closeView = null;
        this.target = null;
    }
}
