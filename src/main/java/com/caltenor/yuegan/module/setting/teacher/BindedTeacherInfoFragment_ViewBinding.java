/*
 * Binds BindedTeacherInfoFragment's list and change-teacher button from the given root view and
 * routes debounced clicks on the button to onClick. unbind clears both fields and the listener,
 * and a second call throws IllegalStateException.
 */
package com.caltenor.yuegan.module.setting.teacher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class BindedTeacherInfoFragment_ViewBinding<T extends BindedTeacherInfoFragment> implements Unbinder
{
    protected T target;
    /**
     * The button is kept separately so unbind can detach its listener after the fragment's field
     * has been cleared.
     */
    private View changeTeacherView;

    public BindedTeacherInfoFragment_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.changeTeacherBtn, "field 'mChangeTeacherBtn' and method 'onClick'");
        target.mChangeTeacherBtn = Utils.castView(view, R.id.changeTeacherBtn, "field 'mChangeTeacherBtn'", TextView.class);
        changeTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerview = null;
        target.mChangeTeacherBtn = null;

        changeTeacherView.setOnClickListener(null);
        changeTeacherView = null;

        this.target = null;
    }
}
