/*
 * Connects ChangeNickFragment's annotated fields and click handlers to views found under the given
 * root, and undoes this in unbind. The constructor looks up each required view, stores it in the
 * target field and attaches a debouncing click listener. The nickname field calls the no-argument
 * onClick, while Save and Back both call onClick(View), which switches on the view id. unbind
 * clears the fields and listeners and may run only once.
 */
package com.caltenor.yuegan.module.setting.nick;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.ALEditText;
import com.fugue.dosomi.k12.kjb.R;

public class ChangeNickFragment_ViewBinding<T extends ChangeNickFragment> implements Unbinder
{
    protected T target;
    /**
     * Each clickable view is kept here so unbind can remove its listener after the fragment's own
     * fields have been cleared.
     */
    private View nickEditView;
    private View rightTxtView;
    private View titleBackView;

    public ChangeNickFragment_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.nickEdit, "field 'mNickEdit' and method 'onClick'");
        target.mNickEdit = Utils.castView(view, R.id.nickEdit, "field 'mNickEdit'", ALEditText.class);
        nickEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick();
            }
        });
        target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.center_txt, "field 'mCenterTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_txt, "field 'mRightTxt' and method 'onClick'");
        target.mRightTxt = Utils.castView(view, R.id.right_txt, "field 'mRightTxt'", TextView.class);
        rightTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind finds target null and throws, because the fields and listeners were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNickEdit = null;
        target.mCenterTxt = null;
        target.mRightTxt = null;

        nickEditView.setOnClickListener(null);
        nickEditView = null;
        rightTxtView.setOnClickListener(null);
        rightTxtView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;

        this.target = null;
    }
}
