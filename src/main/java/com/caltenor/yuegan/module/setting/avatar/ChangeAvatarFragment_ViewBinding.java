/*
 * Wires ChangeAvatarFragment's annotated fields and click handler to views under a source view,
 * and undoes this in unbind. The constructor fails fast if either required view is missing or has
 * the wrong type. Clicks reach onClick through a debouncing listener.
 */
package com.caltenor.yuegan.module.setting.avatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class ChangeAvatarFragment_ViewBinding<T extends ChangeAvatarFragment> implements Unbinder {
  protected T target;

  private View changeAvatarBtnView;

  public ChangeAvatarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'mAvatarImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.changeAvatarBtn, "field 'mChangeAvatarBtn' and method 'onClick'");
    target.mChangeAvatarBtn = Utils.castView(view, R.id.changeAvatarBtn, "field 'mChangeAvatarBtn'", TextView.class);
    // Kept so unbind can detach the listener after the target's field has been cleared.
    changeAvatarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarImage = null;
    target.mChangeAvatarBtn = null;

    changeAvatarBtnView.setOnClickListener(null);
    changeAvatarBtnView = null;

    this.target = null;
  }
}
