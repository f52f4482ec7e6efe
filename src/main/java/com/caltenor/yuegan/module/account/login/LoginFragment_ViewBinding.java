/*
 * Wires LoginFragment's fields and click handler to the inflated layout in the ButterKnife style.
 * The constructor looks up each view by id and casts it to the field's type. For the four
 * clickable views it also installs a debouncing listener that forwards to onClick. Those four
 * views are kept in private fields so unbind can detach their listeners and clear every reference.
 * A binding can be unbound once; a second unbind throws.
 */
package com.caltenor.yuegan.module.account.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.ALEditText;
import com.fugue.dosomi.k12.kjb.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	protected T target;

	private View pwdToggleView;

	private View loginBtnView;

	private View resetPwdBtnView;

	private View toRegisterBtnView;

	public LoginFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails with an error naming the quoted field if the id is missing
		// or the view is of another type. The two text fields get no listener.
		target.mAccountTxt = Utils.findRequiredViewAsType(source, R.id.accountTxt, "field 'mAccountTxt'", ALEditText.class);
		target.mPwdTxt = Utils.findRequiredViewAsType(source, R.id.pwdTxt, "field 'mPwdTxt'", ALEditText.class);
		view = Utils.findRequiredView(source, R.id.pwdToggle, "field 'mPwdToggle' and method 'onClick'");
		target.mPwdToggle = Utils.castView(view, R.id.pwdToggle, "field 'mPwdToggle'", ImageView.class);
		pwdToggleView = view;
		// ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
		// debounced click is still pending, so a double tap reaches onClick once.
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
		view = Utils.findRequiredView(source, R.id.resetPwdBtn, "field 'mResetPwdBtn' and method 'onClick'");
		target.mResetPwdBtn = Utils.castView(view, R.id.resetPwdBtn, "field 'mResetPwdBtn'", TextView.class);
		resetPwdBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.toRegisterBtn, "field 'mToRegisterBtn' and method 'onClick'");
		target.mToRegisterBtn = Utils.castView(view, R.id.toRegisterBtn, "field 'mToRegisterBtn'", TextView.class);
		toRegisterBtnView = view;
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
		// Guards against a second unbind, since by then the listener views below are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing the fragment's fields lets the discarded view hierarchy be collected while the
		// fragment object lives on.
		target.mAccountTxt = null;
		target.mPwdTxt = null;
		target.mPwdToggle = null;
		target.mLoginBtn = null;
		target.mResetPwdBtn = null;
		target.mToRegisterBtn = null;

		// Each listener holds the target through its closure, so detaching it also drops that
		// reference.
		pwdToggleView.setOnClickListener(null);
		pwdToggleView = null;
		loginBtnView.setOnClickListener(null);
		loginBtnView = null;
		resetPwdBtnView.setOnClickListener(null);
		resetPwdBtnView = null;
		toRegisterBtnView.setOnClickListener(null);
		toRegisterBtnView = null;

		this.target = null;
	}
}
