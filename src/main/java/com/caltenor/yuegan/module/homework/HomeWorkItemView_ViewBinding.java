/*
 * Binds the slot's icon, title and cover container by id, throwing if any is missing or of another
 * type, and nulls them on unbind. Calling unbind twice throws because the target is already
 * cleared.
 */
package com.caltenor.yuegan.module.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkItemView_ViewBinding<T extends HomeWorkItemView> implements Unbinder {
  protected T target;

  public HomeWorkItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.itemIcon, "field 'mItemIcon'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'mItemName'", TextView.class);
    target.mBookCover = Utils.findRequiredViewAsType(source, R.id.bookCover, "field 'mBookCover'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemIcon = null;
    target.mItemName = null;
    target.mBookCover = null;

    this.target = null;
  }
}
