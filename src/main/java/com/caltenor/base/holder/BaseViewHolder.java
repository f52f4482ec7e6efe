/*
 * Holds a row or section view, binds its annotated fields at construction, and shows or hides the
 * whole root view. makeInvisible keeps the view's space in the layout, while hide removes it.
 * onDetached and onShow are empty hooks for subclasses.
 */
package com.caltenor.base.holder;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder {
    protected View view;
    private Context context;

    public BaseViewHolder(View view) {
        // Fields are bound before view is stored, so subclass field initialisers must not expect
        // view or context.
        ButterKnife.bind(this, view);
        this.view = view;
        context = this.view.getContext();
    }

    public void onDetached() {
        // to implement in subclass
    }

    public void onShow() {
    }

    public Context getContext() {
        return context;
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void makeInvisible() {
        view.setVisibility(View.INVISIBLE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public View getView() {
        return view;
    }
}
