/*
 * Binder for TImmerImgActivity that assigns mHomeBg and mFragmentContent from the source view by
 * id, using required lookups that fail when a view is missing or has the wrong type. unbind nulls
 * both fields and then the target, and a second unbind throws IllegalStateException.
 */
package com.caltenor.base.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class TImmerImgActivity_ViewBinding<T extends TImmerImgActivity> implements Unbinder {

  protected T target;

  @UiThread
  public TImmerImgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHomeBg = Utils.findRequiredViewAsType(source, R.id.homeBg, "field 'mHomeBg'", ImageView.class);
    target.mFragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'mFragmentContent'",
        FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mHomeBg = null;
    target.mFragmentContent = null;

    this.target = null;
  }
}
