/*
 * Connects the container fragment's pager and title fields to views found by id under the given
 * root, and clears them again on unbind. Binding fails at once if either view is absent or of the
 * wrong type.
 */
package com.caltenor.yuegan.module.homework.all;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class AllHomeWorkContainerFragment_ViewBinding<T extends AllHomeWorkContainerFragment> implements Unbinder {
    protected T target;

    public AllHomeWorkContainerFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mHomeTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitle'", HomeWorkTitleView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mHomeTitle = null;

        this.target = null;
    }
}
