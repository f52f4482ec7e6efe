/*
 * Wires AuthFragment's fields and click handlers to views in the inflated layout, and undoes that
 * wiring on unbind. The constructor looks up each view by id as a required view, so a layout
 * missing any of these ids fails at bind time. It then assigns the four fields and attaches
 * debounced listeners. submitBtn calls the no-argument onClick, while avatarBtn and warrentBtn
 * both call onClick(View). The views that carry listeners are kept in fields so unbind can detach
 * them. unbind ends by clearing target, so it can run only once.
 */
package com.caltenor.yuegan.module.exam.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class AuthFragment_ViewBinding<T extends AuthFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the fragment's own reference lives in mSubmitBtn.
   */
  private View submitBtnView;

  private View avatarBtnView;

  private View warrentBtnView;

  public AuthFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'mNameEdit'", EditText.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'mAvatarView'", ImageView.class);
    target.mWarrentView = Utils.findRequiredViewAsType(source, R.id.warrentView, "field 'mWarrentView'", ImageView.class);
    // The view is fetched untyped first because it serves both as the mSubmitBtn field and as a
    // click source. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submitBtn, "field 'mSubmitBtn'", TextView.class);
    submitBtnView = view;
    // DebouncingOnClickListener ignores a tap that arrives too soon after a previous one, so rapid
    // taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    // avatarBtn and warrentBtn are click sources only, so they are held here rather than assigned
    // to the fragment.
    view = Utils.findRequiredView(source, R.id.avatarBtn, "method 'onClick'");
    avatarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.warrentBtn, "method 'onClick'");
    warrentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameEdit = null;
    target.mAvatarView = null;
    target.mWarrentView = null;
    target.mSubmitBtn = null;

    // Each listener is removed before its view reference is dropped, so the views can no longer
    // call back into the fragment.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    avatarBtnView.setOnClickListener(null);
    avatarBtnView = null;
    warrentBtnView.setOnClickListener(null);
    warrentBtnView = null;

    this.target = null;
  }
}
