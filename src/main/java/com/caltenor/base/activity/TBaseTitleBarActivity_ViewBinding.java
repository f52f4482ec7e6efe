package com.caltenor.base.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class TBaseTitleBarActivity_ViewBinding<T extends TBaseTitleBarActivity> implements Unbinder {

  protected T target;

  @UiThread
  @Deprecated
  public TBaseTitleBarActivity_ViewBinding(T target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public TBaseTitleBarActivity_ViewBinding(T target, Context context) {
    this.target = target;

    target.mImmerTitleDefaultColor = Utils.getColor(context.getResources(),
        context.getTheme(), R.color.title_bar_bg);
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
