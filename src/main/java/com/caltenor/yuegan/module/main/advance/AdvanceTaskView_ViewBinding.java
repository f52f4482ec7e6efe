/*
 * Binds the list view and the empty-text view of an AdvanceTaskView by id, and reads the px_50
 * dimension in pixels into both headerHeight and footHeight. getDimensionPixelSize rounds to a
 * whole pixel count and returns at least one pixel for a non-zero size. unbind nulls only the two
 * view fields and leaves the dimension ints in place. A second call to unbind throws.
 */
package com.caltenor.yuegan.module.main.advance;

import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class AdvanceTaskView_ViewBinding<T extends AdvanceTaskView> implements Unbinder {
    protected T target;

    public AdvanceTaskView_ViewBinding(T target, View source) {
        this.target = target;
        target.mAdvanceTaskList = Utils.findRequiredViewAsType(source, R.id.advanceTaskList, "field 'mAdvanceTaskList'", ListView.class);
        target.mEmptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'mEmptyContent'", TextView.class);
        Resources res = source.getResources();
        target.headerHeight = res.getDimensionPixelSize(R.dimen.px_50);
        target.footHeight = res.getDimensionPixelSize(R.dimen.px_50);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mAdvanceTaskList = null;
        target.mEmptyContent = null;
        this.target = null;
    }
}
