/*
 * Binds the fragment's RecyclerView by id, throwing if the layout lacks it, and clears it on
 * unbind; a second unbind throws.
 */
package com.caltenor.yuegan.module.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkFragment_ViewBinding<T extends HomeWorkFragment> implements Unbinder {
  protected T target;

  public HomeWorkFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;

    this.target = null;
  }
}
