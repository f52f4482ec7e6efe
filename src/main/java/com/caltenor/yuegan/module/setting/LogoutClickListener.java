/*
 * Forwards clicks on the logout button to SettingFragment.onLogoutClick, and holds the fragment
 * for as long as the button keeps this listener.
 */
package com.caltenor.yuegan.module.setting;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {
  private final SettingFragment fragment;

  private LogoutClickListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SettingFragment fragment) {
    return new LogoutClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onLogoutClick(view);
  }
}
