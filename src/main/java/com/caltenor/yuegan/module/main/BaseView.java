/*
 * Wraps an inflated view and binds the annotated fields of the runtime subclass through
 * ButterKnife. It caches the view's context and switches the view between VISIBLE and GONE, so a
 * hidden view takes no layout space.
 */
package com.caltenor.yuegan.module.main;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public class BaseView {
    private Context context;
    protected View view;

    public BaseView(View view) {
        ButterKnife.bind(this, view);
        this.view = view;
        this.context = this.view.getContext();
    }

    public Context getContext() {
        return this.context;
    }

    public void show() {
        this.view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        this.view.setVisibility(View.GONE);
    }

    public View getView() {
        return this.view;
    }
}
