/*
 * Binds RegisterFragment's annotated fields to views in the inflated layout and routes taps on the
 * resend label, the password toggle and the submit button to its onClick. The constructor looks up
 * each required view by id and by type, and unbind() reverses every assignment and listener. The
 * three View fields are kept only so that unbind can detach their listeners.
 */
package com.caltenor.yuegan.module.account.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.ALEditText;
import com.fugue.dosomi.k12.kjb.R;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  protected T target;

  private View leftTimeView;

  private View pwdToggleView;

  private View loginBtnView;

  /**
   * Each lookup fails if the id is missing from source or the view has another type, and the
   * quoted field name appears in the error message.
   */
  public RegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'mPhoneTxt'", TextView.class);
    target.mSmsCodeTitle = Utils.findRequiredViewAsType(source, R.id.smsCodeTitle, "field 'mSmsCodeTitle'", TextView.class);
    target.mCodeTxt = Utils.findRequiredViewAsType(source, R.id.codeTxt, "field 'mCodeTxt'", ALEditText.class);
    view = Utils.findRequiredView(source, R.id.leftTime, "field 'mLeftTime' and method 'onClick'");
    target.mLeftTime = Utils.castView(view, R.id.leftTime, "field 'mLeftTime'", TextView.class);
    leftTimeView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick, so a
    // quick double tap does not fire the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPwdTitle = Utils.findRequiredViewAsType(source, R.id.pwdTitle, "field 'mPwdTitle'", TextView.class);
    target.mPwdTxt = Utils.findRequiredViewAsType(source, R.id.pwdTxt, "field 'mPwdTxt'", ALEditText.class);
    view = Utils.findRequiredView(source, R.id.pwdToggle, "field 'mPwdToggle' and method 'onClick'");
    target.mPwdToggle = Utils.castView(view, R.id.pwdToggle, "field 'mPwdToggle'", ImageView.class);
    pwdToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.loginBtn, "field 'mLoginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPhoneTxt = null;
    target.mSmsCodeTitle = null;
    target.mCodeTxt = null;
    target.mLeftTime = null;
    target.mPwdTitle = null;
    target.mPwdTxt = null;
    target.mPwdToggle = null;
    target.mLoginBtn = null;

    // Detaching the listeners means the views no longer hold the fragment.
    leftTimeView.setOnClickListener(null);
    leftTimeView = null;
    pwdToggleView.setOnClickListener(null);
    pwdToggleView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    this.target = null;
  }
}
