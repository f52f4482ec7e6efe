/*
 * Binds CheckPhoneRegisterStateFragment's annotated fields to views in the inflated layout. Taps
 * on next, the agreement text, the login link and the agreement box all go to its single onClick.
 * The constructor resolves each required view by id and by type, and unbind() nulls every field
 * and listener. The four View fields exist only so that unbind can detach those listeners.
 */
package com.caltenor.yuegan.module.account.register.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.ALEditText;
import com.fugue.dosomi.k12.kjb.R;

public class CheckPhoneRegisterStateFragment_ViewBinding<T extends CheckPhoneRegisterStateFragment> implements Unbinder {
  protected T target;

  private View nextBtnView;

  private View protocolBtnView;

  private View toLoginBtnView;

  private View checkProtolBtnView;

  public CheckPhoneRegisterStateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The account field is only bound as a field; it gets no click handler.
    target.mAccountTxt = Utils.findRequiredViewAsType(source, R.id.accountTxt, "field 'mAccountTxt'", ALEditText.class);
    // findRequiredView fails when the id is absent, and castView fails when the view is not a
    // TextView; the quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.nextBtn, "field 'mNextBtn'", TextView.class);
    nextBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap on next
    // does not send two checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolBtn, "field 'mProtocolBtn' and method 'onClick'");
    target.mProtocolBtn = Utils.castView(view, R.id.protocolBtn, "field 'mProtocolBtn'", TextView.class);
    protocolBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toLoginBtn, "field 'mToLoginBtn' and method 'onClick'");
    target.mToLoginBtn = Utils.castView(view, R.id.toLoginBtn, "field 'mToLoginBtn'", TextView.class);
    toLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkProtolBtn, "field 'mCheckProtolBtn' and method 'onClick'");
    target.mCheckProtolBtn = Utils.castView(view, R.id.checkProtolBtn, "field 'mCheckProtolBtn'", ImageView.class);
    checkProtolBtnView = view;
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
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mAccountTxt = null;
    target.mNextBtn = null;
    target.mProtocolBtn = null;
    target.mToLoginBtn = null;
    target.mCheckProtolBtn = null;

    // Detaching the listeners stops the views from keeping the fragment reachable after unbind.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    protocolBtnView.setOnClickListener(null);
    protocolBtnView = null;
    toLoginBtnView.setOnClickListener(null);
    toLoginBtnView = null;
    checkProtolBtnView.setOnClickListener(null);
    checkProtolBtnView = null;

    this.target = null;
  }
}
