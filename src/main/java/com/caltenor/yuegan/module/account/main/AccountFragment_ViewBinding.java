/*
 * Connects AccountFragment's four buttons to its onClick. Each button is looked up by id and given
 * a debouncing listener that forwards the click. Each is also remembered so unbind can remove the
 * listener. Unlike the login binding it fills no fields on the fragment, so unbind only detaches
 * listeners and drops references; a second unbind throws.
 */
package com.caltenor.yuegan.module.account.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
	protected T target;

	private View loginBtnView;

	private View registerBtnView;

	private View qqBtnView;

	private View wechatBtnView;

	public AccountFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Fails with the quoted description if the layout lacks the id. No cast is needed because
		// only a View is stored.
		view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onClick'");
		loginBtnView = view;
		// Debouncing lets a fast double tap reach onClick once, so one gesture cannot open two
		// screens or start two social logins.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.registerBtn, "method 'onClick'");
		registerBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.qqBtn, "method 'onClick'");
		qqBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.wechatBtn, "method 'onClick'");
		wechatBtnView = view;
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
		// The target field doubles as the marker that unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		loginBtnView.setOnClickListener(null);
		loginBtnView = null;
		registerBtnView.setOnClickListener(null);
		registerBtnView = null;
		qqBtnView.setOnClickListener(null);
		qqBtnView = null;
		wechatBtnView.setOnClickListener(null);
		wechatBtnView = null;

		this.target = null;
	}
}
