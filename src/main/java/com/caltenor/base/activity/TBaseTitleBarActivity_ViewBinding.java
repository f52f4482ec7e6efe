/*
 * Binder for TBaseTitleBarActivity that resolves the title-bar background colour into
 * mImmerTitleDefaultColor. unbind only drops the target reference, and calling it a second time
 * throws.
 */
package com.caltenor.base.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import android.support.v4.content.ContextCompat;

import com.fugue.dosomi.k12.kjb.R;

public class TBaseTitleBarActivity_ViewBinding<T extends TBaseTitleBarActivity> implements Unbinder {

  protected T target;

  @UiThread
  @Deprecated
  public TBaseTitleBarActivity_ViewBinding(T target, View source) {
    // The View form uses that view's context for the same colour lookup.
    this(target, source.getContext());
  }

  @UiThread
  public TBaseTitleBarActivity_ViewBinding(T target, Context context) {
    this.target = target;

    target.mImmerTitleDefaultColor = ContextCompat.getColor(context, R.color.title_bar_bg);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
