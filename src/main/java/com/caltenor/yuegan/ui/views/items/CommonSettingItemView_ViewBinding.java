/*
 * Fills the four view fields of a CommonSettingItemView from a source view by ID, and unbind nulls
 * them again so the target stops holding the views.
 */
package com.caltenor.yuegan.ui.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class CommonSettingItemView_ViewBinding<T extends CommonSettingItemView> implements Unbinder {
  protected T target;

  public CommonSettingItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type. The quoted field name
    // is used in that error message.
    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mLeftIcon'", ImageView.class);
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'mRightIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: the first call clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftIcon = null;
    target.mLeftText = null;
    target.mRightText = null;
    target.mRightIcon = null;

    this.target = null;
  }
}
